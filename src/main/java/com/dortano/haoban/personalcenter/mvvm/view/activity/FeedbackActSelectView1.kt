/*
 * Holds an empty setup block for a View, which changes nothing when applied.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.view.View

val selectViewInit: View.() -> Unit = {}
