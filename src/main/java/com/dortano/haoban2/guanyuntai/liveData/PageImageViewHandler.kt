/*
 * Replaces a content view with a frame that holds it plus empty, error and loading views, then
 * shows exactly one of these four views for each integer status a PageStatusLiveData emits. The
 * caller builds the handler around a view that is already attached to a parent, then calls
 * observe. observe detaches the view, builds the frame where it was, assigns the three lateinit
 * views, and registers a status observer tied to lifecycleOwner. Tapping the error view calls
 * errorAction.
 */
package com.dortano.haoban2.guanyuntai.liveData

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * contentView must already have a ViewGroup parent and layout params when observe runs, because
 * both are read there.
 */
class PageImageViewHandler(val lifecycleOwner: LifecycleOwner, val errorAction: () -> Unit, val contentView: View) {

    /**
     * All three views are assigned only inside observe, so reading them before observe has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emptyView: View
    lateinit var errorView: View
    lateinit var loadingView: View

    fun observe(pageStatusLiveData: PageStatusLiveData) {
        // The content view's layout params are read before it is detached, so the new frame can
        // reuse them through this@with.
        with(contentView.layoutParams) {

            // This cast fails if contentView has no parent or if its parent is not a ViewGroup.
            val parent = contentView.parent as ViewGroup
            // The view is detached first because a view can have only one parent, and adding it to
            // the frame while it is still attached would throw.
            parent.removeView(contentView)

            // Wrap the content view in a frame that also holds the empty, error and loading views
            parent.frameLayout {
                // The frame takes over the content view's original size and layout rules in the
                // parent.
                layoutParams = this@with
                // The content is added first, so it sits lowest in the frame's drawing order and
                // every placeholder added later draws over it.
                contentView.apply {
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }
                    .apply { this@frameLayout.addView(this) }

                emptyView = verticalLayout {
                    backgroundColorResource = R.color.c9_color
                    gravity = Gravity.CENTER_HORIZONTAL
                    verticalPadding = dimen(R.dimen.size_30)

                    imageView(R.drawable.content_null_image) {
                        scaleType = ImageView.ScaleType.FIT_XY
                    }.apply {
                        layoutParams =
                            LinearLayout.LayoutParams(dimen(R.dimen.size_104), dimen(R.dimen.size_104))
                    }

                    textView("暂无数据") {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSizeDimen = R.dimen.text_t3_14pt
                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = dimen(R.dimen.size_15)
                        }
                    }

                }.apply { layoutParams = FrameLayout.LayoutParams(matchParent, matchParent) }

                // The whole error area is clickable, not just its image or text.
                errorView = verticalLayout {
                    setOnClickListener {
                        errorAction()
                    }
                    backgroundColorResource = R.color.c9_color
                    gravity = Gravity.CENTER_HORIZONTAL
                    verticalPadding = dimen(R.dimen.size_30)

                    imageView(R.drawable.signal_null_image) {
                        scaleType = ImageView.ScaleType.FIT_XY
                    }.apply {
                        layoutParams =
                            LinearLayout.LayoutParams(dimen(R.dimen.size_104), dimen(R.dimen.size_104))
                    }

                    textView() {
                        // The error message is copied into the view once, when the view is built;
                        // the status observer below never refreshes it.
                        text = pageStatusLiveData.errorMessage
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSizeDimen = R.dimen.text_t3_14pt
                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = dimen(R.dimen.size_15)
                        }
                    }

                }.apply { layoutParams = FrameLayout.LayoutParams(matchParent, matchParent) }

                // The spinner keeps its natural width, has a fixed height and is centred in the
                // frame.
                loadingView = progressBar {
                    indeterminateTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.c3_color
                            )
                        )
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, dimen(R.dimen.size_80)) {
                    gravity = Gravity.CENTER
                }

            }.apply {
                // Because the observer is bound to lifecycleOwner, updates stop once that owner is
                // destroyed. Until the first status arrives, all four views keep Android's default
                // VISIBLE state and overlap.
                pageStatusLiveData.observe(lifecycleOwner, object : Observer<Int> {
                    override fun onChanged(status: Int?) {
                        // Only 3, 2 and 0 have their own views. Any other value, for example 1 or
                        // null, falls to else and shows the content.
                        when (status) {
                            // empty
                            3 -> {
                                // Every branch sets all four visibilities, so the result does not
                                // depend on which status came before.
                                emptyView.visibility = View.VISIBLE
                                contentView.visibility = View.GONE
                                errorView.visibility = View.GONE
                                loadingView.visibility = View.GONE
                            }

                            // error
                            2 -> {
                                emptyView.visibility = View.GONE
                                contentView.visibility = View.GONE
                                errorView.visibility = View.VISIBLE
                                loadingView.visibility = View.GONE
                            }

                            // loading
                            0 -> {
                                emptyView.visibility = View.GONE
                                contentView.visibility = View.GONE
                                errorView.visibility = View.GONE
                                loadingView.visibility = View.VISIBLE
                            }

                            else -> {
                                // GONE rather than INVISIBLE, so hidden placeholders take no space
                                // and receive no clicks while the content is shown.
                                emptyView.visibility = View.GONE
                                contentView.visibility = View.VISIBLE
                                errorView.visibility = View.GONE
                                loadingView.visibility = View.GONE
                            }
                        }
                    }

                })
            }
        }
    }
}
