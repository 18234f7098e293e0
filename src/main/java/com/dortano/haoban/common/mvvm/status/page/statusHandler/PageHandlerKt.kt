package com.dortano.haoban.common.mvvm.status.page.statusHandler

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.content.res.ColorStateList

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.R
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData

import org.jetbrains.anko.*

fun emptyView(@DrawableRes imageDrawable: Int = R.drawable.content_null_image,
              emptyText: String = "空空如也"): (_FrameLayout, PageStatusLiveData) -> View = { parent, statusLiveData: PageStatusLiveData ->

    with(parent) {
        // Each invocation adds a new column to parent, centered in the frame and lifted by the
        // bottom margin below.
        verticalLayout {

            // The image box is 200x150 dp; FIT_CENTER with adjustViewBounds keeps the drawable's
            // aspect ratio inside it.
            imageView {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER

                setImageResource(imageDrawable)
            }.lparams(dip(200), dip(150)) {
                gravity = Gravity.CENTER_HORIZONTAL
            }

            textView {
                text = statusLiveData.errorMessage
                gravity = Gravity.CENTER_HORIZONTAL
                setTextSizeDimen(R.dimen.text_t6_17pt)
                setTextColorResource(R.color.c3_color)
                // This assignment runs last, so emptyText is the text shown.
                text = emptyText
            }.lparams(matchParent, wrapContent) {

                topMargin = dimen(R.dimen.size_15)

            }

        }.lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER
            bottomMargin = dimen(R.dimen.size_50)
        }
    }

}

/**
 * Unlike the other builders, this one takes a LifecycleOwner, because the message text observes
 * statusLiveData.
 */
fun defaultErrorView(): (LifecycleOwner, _FrameLayout, PageStatusLiveData) -> View = { owner, parent, statusLiveData: PageStatusLiveData ->

    with(parent) {
        verticalLayout {
            backgroundColorResource = R.color.c9_color
            gravity = Gravity.CENTER_HORIZONTAL
            verticalPadding = dimen(R.dimen.size_30)

            // Height 0 with weight 1 on both texts splits the column's height evenly between them.
            // The observer is bound to owner, so updates stop when owner is destroyed.
            textView {
                // refresh the error message whenever the status changes
                statusLiveData.observe(owner, Observer {
                    text = statusLiveData.errorMessage
                })

                textColorResource = R.color.c3_color
                text = statusLiveData.errorMessage
                gravity = Gravity.CENTER_HORIZONTAL
                setTextSizeDimen(R.dimen.text_t3_14pt)

            }.lparams(wrapContent, 0, 1f)

            textView("点击刷新重试") {
                textColorResource = R.color.c3_color
                gravity = Gravity.CENTER_HORIZONTAL
                setTextSizeDimen(R.dimen.text_t3_14pt)

            }.lparams(wrapContent, 0, 1f){
                topMargin = dimen(R.dimen.size_15)
            }


        }.lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER
            bottomMargin = dimen(R.dimen.size_50)

        }
    }
}

fun defaultLoadingView(): (_FrameLayout, PageStatusLiveData) -> View = { parent, statusLiveData: PageStatusLiveData ->

    with(parent) {

        progressBar {
            indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.c3_color))
        }.lparams(wrapContent, dimen(R.dimen.size_80)) {

            // Centered, then raised by the bottom margin, matching the empty and error views.
            gravity = Gravity.CENTER
            bottomMargin = dimen(R.dimen.size_50)
        }
    }
}


/**
 * Passes this as the handler's lifecycle owner, with errorAction and contentView unchanged.
 */
fun LifecycleOwner.createPageHandler(
    contentView: View,
    errorAction: () -> Unit
): PageHandler {
    return PageHandler(
        this,
        errorAction,
        contentView
    )

}
