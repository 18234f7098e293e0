/*
 * Contract for a component that sets up flavor plugins from a Context.
 */
package com.dortano.haoban.basic.mobile

import android.content.Context

interface IFlavorPlugin {

    fun setupFlavorPlugins(context: Context)

}
