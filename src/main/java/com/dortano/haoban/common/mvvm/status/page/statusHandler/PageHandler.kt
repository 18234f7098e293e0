/*
 * Replaces a content view in its parent with a frame that stacks empty, error and loading views
 * over it, then shows one of them per page status. The caller builds a PageHandler, usually
 * through createPageHandler, then calls observe once with the live data and optional view
 * builders. Those builders run while the frame is being built, so their views share the frame with
 * the content. Tapping the error view runs errorAction.
 */
package com.dortano.haoban.common.mvvm.status.page.statusHandler

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.R
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import timber.log.Timber
import android.view.Gravity
import android.widget.ImageView
import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import org.jetbrains.anko.*

class PageHandler(
    val lifecycleOwner: LifecycleOwner,
    val errorAction: () -> Unit,
    val contentView: View
) {
    var times = 0

    lateinit var emptyView: View
    lateinit var errorView: View
    lateinit var loadingView: View


    // The emptyView, errorView and loadingView fields are filled only here, so reading them before
    // the first call throws.
    fun observe(
        pageStatusLiveData: PageStatusLiveData?,
        emptyViewCreator: _FrameLayout.(pageStatusLiveData: PageStatusLiveData) -> View = emptyView(),
        errorViewCreator: LifecycleOwner.(frameLayout: _FrameLayout, pageStatusLiveData: PageStatusLiveData) -> View = defaultErrorView(),
        loadingViewCreator: _FrameLayout.(pageStatusLiveData: PageStatusLiveData) -> View = defaultLoadingView()
    ) {
        // A null live data leaves the layout untouched and registers no observer.
        pageStatusLiveData ?: return

        // The original layout params and child index are saved before removal so the frame can
        // take the content's exact slot, e.g. index 2 of 4 stays index 2.
        val lp = contentView.layoutParams
        val parent = contentView.parent as ViewGroup

        Timber.d("parent count:${parent.childCount}")

        val index = parent.indexOfChild(contentView)

        // A view can have only one parent, so the content must be detached before it is added to
        // the frame.
        parent.removeView(contentView)

        // Wrap the content view in a frame that also holds the status views
        val frameLayout = parent.frameLayout {
            backgroundColorResource = R.color.c9_color
            layoutParams = lp
            emptyView = emptyViewCreator(pageStatusLiveData)
            errorView = errorViewCreator(lifecycleOwner, this, pageStatusLiveData).apply {
                setOnClickListener {
                    errorAction.invoke()
                }
            }
            loadingView = loadingViewCreator(pageStatusLiveData)

            // Added last, so the content sits above the status views in drawing order; the
            // visibility switches below decide which of them shows.
            addView(contentView, ViewGroup.MarginLayoutParams(matchParent, matchParent))
        }

        // Anko's frameLayout builder appends the frame at the end of parent, so it is removed and
        // re-inserted at the content's old index with the old params.
        parent.removeView(frameLayout)
        parent.addView(frameLayout, index, lp)

        // Until the first status arrives, the empty view is shown.
        emptyView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
        contentView.visibility = View.GONE

        // The four views are toggled so that at most one is visible; status 0 changes nothing, so
        // whatever was showing stays.
        pageStatusLiveData.observe(lifecycleOwner, Observer {
            when (it) {
                // empty
                3 -> {
                    emptyView.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    errorView.visibility = View.GONE
                    contentView.visibility = View.GONE
                }
                // error
                2 -> {
                    emptyView.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }
                // loading: views stay as they are
                0 -> {
                }
                else -> {
                    // Covers status 1 and any value not matched above.
                    emptyView.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    errorView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                    contentView.invalidate()
                }
            }

            parent.invalidate()
        })
    }
}

/**
 * Builds a default empty-state view: a centred column with an image and a label, sitting above
 * centre by a bottom margin.
 */
fun emptyView(@DrawableRes imageDrawable: Int = R.drawable.content_null_image,
              emptyText: String = "空空如也"): (_FrameLayout, PageStatusLiveData) -> View = { parent, statusLiveData: PageStatusLiveData ->

    with(parent) {
        verticalLayout {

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
 * Builds a default error view whose first label follows errorMessage; the second label is fixed
 * text.
 */
fun defaultErrorView(): (LifecycleOwner, _FrameLayout, PageStatusLiveData) -> View = { owner, parent, statusLiveData: PageStatusLiveData ->

    with(parent) {
        verticalLayout {
            backgroundColorResource = R.color.c9_color
            gravity = Gravity.CENTER_HORIZONTAL
            verticalPadding = dimen(R.dimen.size_30)

            // This observer runs on every status value, not just errors, so the label always shows
            // the latest errorMessage, even null.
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

/**
 * Builds a default centred indeterminate progress bar tinted with c3_color; the status argument is
 * not read.
 */
fun defaultLoadingView(): (_FrameLayout, PageStatusLiveData) -> View = { parent, statusLiveData: PageStatusLiveData ->

    with(parent) {

        progressBar {
            indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.c3_color))
        }.lparams(wrapContent, dimen(R.dimen.size_80)) {

            gravity = Gravity.CENTER
            bottomMargin = dimen(R.dimen.size_50)
        }
    }
}


/**
 * Only constructs the handler with the receiver as lifecycle owner; observe must be called
 * afterwards to wrap the view and start observing.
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
