/*
 * Inflates one archive section and binds itself to the layout as its container. It then lets each
 * line build its views inside layout_2, clears default focus on the root and its descendants, and
 * attaches the root to the parent.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveLayoutBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.AbstractPersonalArchiveLine

import org.jetbrains.anko.applyRecursively

class ComponentContainer(title: String?, private val lineList: List<AbstractPersonalArchiveLine>) :
    IPersonalArchive {
    override var title: String? = title
    override fun createLayout(parent: ViewGroup) {
        val b: ArchiveLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.archive_layout,
            parent,
            false
        )
        b.setContainer(this)
        // Lines are created in list order, so they appear in layout_2 in that order.
        lineList.forEach {
            it.create(b.layout_2)
        }
        // This runs after every line has been created, so the focus changes also reach views that
        // the lines added.
        b.root.viewPatcher()
        b.root.applyRecursively {
            it.viewPatcher()
        }

        // The root is inflated with attachToRoot false, so it is added here only after all of its
        // content is built.
        parent.addView(b.root)
    }

    // 取消默认焦点，并禁止 RecyclerView 抢占焦点和嵌套滑动
    private fun View.viewPatcher() {
        isFocusableInTouchMode = true
        ViewCompat.setFocusedByDefault(this, false)
        if (this is RecyclerView) {
            isFocusable = false
            isNestedScrollingEnabled = false
        }
        clearFocus()
    }
}
