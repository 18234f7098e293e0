/*
 * Contract for a component that sets up build-type plugins from a Context.
 */
package com.dortano.haoban.basic.mobile

import android.content.Context

interface IBuildTypePlugin {

    fun setupBuildTypePlugins(context: Context)

}
