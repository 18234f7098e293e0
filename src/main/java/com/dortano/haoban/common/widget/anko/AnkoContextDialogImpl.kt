package com.dortano.haoban.common.widget.anko

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.AnkoContext

/**
 * An Anko context whose one view becomes the content of [owner], a dialog:
 * `component.createView(AnkoContextDialogImpl(dialog))`.
 */
class AnkoContextDialogImpl(override val owner: Dialog) : AnkoContext<Dialog> {

    override val ctx: Context = owner.context

    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        check(myView == null) { "$this can't have more than one view" }
        myView = view
        if (params == null) owner.setContentView(view) else owner.setContentView(view, params)
    }
}
