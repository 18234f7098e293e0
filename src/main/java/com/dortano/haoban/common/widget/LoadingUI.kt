/*
 * Shows the global loading layout in the parent through the inflate extension; the string data is
 * not used.
 */
package com.dortano.haoban.common.widget

import android.view.ViewGroup
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.inflate

class LoadingUI<V: ViewGroup> : AbstractUI<String, V>() {
    override fun onCreateView(parent: V, data: String) {
        parent.inflate(R.layout.layout_global_loading)
    }
}
