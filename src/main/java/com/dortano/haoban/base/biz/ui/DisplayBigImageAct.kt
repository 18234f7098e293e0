/*
 * A full-screen viewer on a black background for the image URI in the launching intent. The layout
 * is built in code with Anko: a toolbar whose icon goes back, above a zoomable PhotoView that
 * loads the URI.
 */
package com.dortano.haoban.base.biz.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.base.R
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.ui.act.BaseAct
import com.github.chrisbanes.photoview.PhotoView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.verticalLayout

class DisplayBigImageAct: BaseAct() {
    /**
     * The intent's data URI, which is null if the caller set none; it is passed to load as is.
     */
    val uri: Uri? by lazy {
        intent.data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            backgroundColor = Color.BLACK
            addView(Toolbar(this@DisplayBigImageAct).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

                navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_vec_navi_white, null)
                // The navigation icon runs the normal back behaviour instead of a separate close
                // path.
                setNavigationOnClickListener { onBackPressed() }
            })

            addView(PhotoView(this@DisplayBigImageAct).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)

                load(uri)
            })
        }
    }

    override fun initStatusBar() {
        // Replaces BaseAct's status-bar setup with the immersive call chain for this screen.
        immerseStatusBar().requestStatusBarMode(false)
    }
}
