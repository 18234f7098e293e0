/*
 * Contract for an archive section that adds its own views to a ViewGroup and exposes a nullable
 * title.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component

import android.view.ViewGroup

interface IPersonalArchive {
    fun createLayout(viewGroup: ViewGroup)
    val title: String?
}
