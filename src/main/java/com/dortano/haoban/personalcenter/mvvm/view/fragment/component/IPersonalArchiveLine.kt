/*
 * Contract for one archive line that builds its views into a parent and reports an integer input
 * type.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component

import android.view.ViewGroup

interface IPersonalArchiveLine {
    fun create(parent: ViewGroup)
    fun getInputType(): Int
}
