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

class PageHandler(
    val lifecycleOwner: LifecycleOwner,
    val errorAction: () -> Unit,
    val contentView: View
) {
    var times = 0

    lateinit var emptyView: View
    lateinit var errorView: View
    lateinit var loadingView: View


    /**
     * Call once per content view. A second call would nest another frame inside the first.
     */
    fun observe(
        pageStatusLiveData: PageStatusLiveData?,
        emptyViewCreator: _FrameLayout.(pageStatusLiveData: PageStatusLiveData) -> View = emptyView(),
        errorViewCreator: LifecycleOwner.(frameLayout: _FrameLayout, pageStatusLiveData: PageStatusLiveData) -> View = defaultErrorView(),
        loadingViewCreator: _FrameLayout.(pageStatusLiveData: PageStatusLiveData) -> View = defaultLoadingView()
    ) {
        // With null live data nothing is wrapped and the content view stays as it is.
        pageStatusLiveData ?: return

        val lp = contentView.layoutParams
        // The content view must already be attached to a ViewGroup, or this cast throws.
        val parent = contentView.parent as ViewGroup

        Timber.d("parent count:${parent.childCount}")

        // Saved before removal so the frame can take the content's original slot.
        val index = parent.indexOfChild(contentView)

        // A view has only one parent, so the content must be detached before the frame adds it.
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

            // Added last, so the content sits above the status views.
            addView(contentView, ViewGroup.MarginLayoutParams(matchParent, matchParent))
        }

        // frameLayout appends the frame at the end of parent. Re-adding puts it at the saved index
        // with the original params.
        parent.removeView(frameLayout)
        parent.addView(frameLayout, index, lp)

        // Until the first status arrives, the empty view shows.
        emptyView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
        contentView.visibility = View.GONE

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
