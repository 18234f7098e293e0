/*
 * Wraps a content view in a new frame that also holds empty, error and loading views, and shows
 * one of them according to an integer page status. observe moves the content into the frame and
 * builds the three status views into the lateinit fields. It then registers an observer that reads
 * those fields. The fields are therefore only usable after observe has run.
 */
package com.dortano.haoban2.guanyuntai.liveData

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * errorAction runs when the error view is tapped. contentView must already have a ViewGroup parent
 * when observe is called.
 */
class PageHandler(val lifecycleOwner: LifecycleOwner, val errorAction: () -> Unit, val contentView: View) {

    /**
     * Assigned inside observe. Reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyView: View
    lateinit var errorView: View
    lateinit var loadingView: View

    /**
     * Replaces contentView in its parent with a FrameLayout holding the content plus the three
     * status views, then binds their visibility to pageStatusLiveData.
     */
    fun observe(pageStatusLiveData: PageStatusLiveData) {
        contentView.run {
            // The content's original layout params go to the wrapping frame, so the frame takes
            // the content's place with the same size rules, while the content itself is made to
            // fill the frame.
            val lp = layoutParams
            // The cast fails if contentView has no parent or its parent is not a ViewGroup.
            val group = parent as ViewGroup
            // The view must be detached first, because adding a view that still has a parent
            // throws IllegalStateException.
            group.removeView(this)
            group.frameLayout {
                layoutParams = lp

                addView(this@run.apply {
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                })
                // Children of a FrameLayout stack in the order they are added, so this view and
                // the later ones are drawn above the content.
                verticalLayout {
                    emptyView = this
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

                    textView {
                        text = pageStatusLiveData.errorMessage
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSizeDimen = R.dimen.text_t3_14pt
                        // Height 0 with weight 1 splits the vertical space evenly between the two
                        // lines.
                        layoutParams = LinearLayout.LayoutParams(wrapContent, 0, 1f)
                    }
                    textView {
                        text = pageStatusLiveData.errorMessage
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSizeDimen = R.dimen.text_t3_14pt
                        layoutParams = LinearLayout.LayoutParams(wrapContent, 0, 1f).apply {
                            topMargin = dimen(R.dimen.size_15)
                        }
                    }
                }

                verticalLayout {
                    errorView = this
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                    setOnClickListener {
                        errorAction()
                    }

                    backgroundColorResource = R.color.c9_color
                    gravity = Gravity.CENTER_HORIZONTAL
                    verticalPadding = dimen(R.dimen.size_30)
                    textView {
                        // Keeps the message in step with later status changes. Unlike the initial
                        // text below, it applies no fallback for a null or empty message.
                        pageStatusLiveData.observe(lifecycleOwner, Observer {
                            text = pageStatusLiveData.errorMessage
                        })
                        textColorResource = R.color.c2_color
                        // A null or empty message shows the fixed fallback string instead.
                        text = pageStatusLiveData.errorMessage.ifNullOrEmpty("未知错误")
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSizeDimen = R.dimen.text_t3_14pt
                        layoutParams = LinearLayout.LayoutParams(wrapContent, 0, 1F)
                    }
                    textView {
                        textColorResource = R.color.c2_color
                        text = pageStatusLiveData.errorMessage
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSizeDimen = R.dimen.text_t3_14pt
                        // This assignment comes last, so the line shows the reload prompt rather
                        // than the error message.
                        text = "点击屏幕，重新加载"
                        layoutParams = LinearLayout.LayoutParams(wrapContent, 0, 1F).apply {
                            topMargin = dimen(R.dimen.size_15)
                        }
                    }
                }
                progressBar {
                    loadingView = this
                    layoutParams = FrameLayout.LayoutParams(wrapContent, dimen(R.dimen.size_80)).apply {
                        gravity = Gravity.CENTER
                    }
                    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.c3_color))
                }
            }
        }.let {
            // Status 3 shows the empty view, 2 the error view, 0 the loading view, anything else the content
            pageStatusLiveData.observe(lifecycleOwner, Observer {
                // Each branch sets all four visibilities, so no earlier state lingers. GONE rather
                // than INVISIBLE also keeps the hidden views out of layout.
                when (it) {
                    3 -> {
                        emptyView.visibility = View.VISIBLE
                        contentView.visibility = View.GONE
                        errorView.visibility = View.GONE
                        loadingView.visibility = View.GONE
                    }
                    2 -> {
                        emptyView.visibility = View.GONE
                        contentView.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                        loadingView.visibility = View.GONE
                    }
                    0 -> {
                        emptyView.visibility = View.GONE
                        contentView.visibility = View.GONE
                        errorView.visibility = View.GONE
                        loadingView.visibility = View.VISIBLE
                    }
                    else -> {
                        emptyView.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                        errorView.visibility = View.GONE
                        loadingView.visibility = View.GONE
                    }
                }
            })
        }
    }

}

/**
 * Passes the receiver as the lifecycle owner. The argument order differs from the constructor's,
 * with contentView first here.
 */
fun LifecycleOwner.createPageHandler(contentView: View, errorAction: () -> Unit) = PageHandler(
    this, errorAction, contentView
)
