/*
 * Builds a clickable tile that shows a Category's image above its name and passes the bound
 * Category to a callback when tapped. The Category is held in a LiveData: bindView writes it, and
 * the image and text views built in onCreateView observe it under ow's lifecycle to refresh
 * themselves. The click handler reads the same LiveData.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.message.R
import com.dortano.haoban.message.entity.Category

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class ActionButtonComponent(val ow: LifecycleOwner, val listener: (Category?) -> Unit) :
    IComponent<Category>() {
    /**
     * Shared state between binding and UI: the views observe it, and the click handler reads its
     * current value.
     */
    val m = MutableLiveData<Category>()

    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        frameLayout {
            verticalPadding = dip(10)
            backgroundDrawable = getSelectableItemBackground()
            verticalLayout {
                gravity = Gravity.CENTER
                imageView {
                    // LiveData delivers to this observer only while ow is at least started, and it
                    // replays the latest value on activation, so bindView may run before or after
                    // the view is built.
                    m.observe(ow, Observer<Category> {
                        setImageResource(it.image)
                    })
                }.lparams(dimen(R.dimen.size_50), dimen(R.dimen.size_50)) {
                    gravity = Gravity.CENTER
                }
                textView {
                    m.observe(ow, Observer<Category> {
                        text = it.name
                    })
                    gravity = Gravity.CENTER
                    textSizeDimen = R.dimen.text_t2_13pt
                    textColorResource = R.color.color_606266
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    topMargin = dimen(R.dimen.size_8)
                }
            }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                gravity = Gravity.CENTER
            }
            // Fills the parent's width with wrapped height, so the inner column centers
            // horizontally and the ripple covers the full width.
            layoutParams = ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
            setOnClickListener {
                // Until bindView has run, m.value is null, which is why the listener accepts
                // Category?.
                listener(m.value)
            }
        }
    }

    override fun bindView(data: Category, position: Int) {
        // setValue must be called on the main thread; observers then receive the new Category.
        m.value = data
    }
}
