package com.dortano.haoban.common.ui.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortano.haoban.common.R

/**
 * The loading page shown in a screen's content slot until its data arrives (then the screen puts
 * its real fragment, or an [ErrorFm], in its place).
 */
class LoadFm : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_global_loading, container, false)
}
