/*
 * Shows one image full screen in a zoomable PhotoView built with the Anko DSL, loading the URI
 * that newInstance stores under the "imageUrl" argument. A long press opens an action sheet that
 * offers saving only while saved is false, and hands the save to the hosting ImageViewerActivity.
 * A tap closes the screen through onBackPressed. getBitmap exposes the shown bitmap for that save.
 */
package com.dortano.haoban.viewer

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dortano.haoban.common.extension.load
import com.github.chrisbanes.photoview.PhotoView
import com.pelveto.lib.dialog.ActionSheetDialog
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI

class ImageViewerFragment : Fragment() {
    private var imageView: ImageView? = null

    /**
     * Read once from the arguments on first access, and null when the arguments or the key are
     * absent.
     */
    val imageUrl: Uri? by lazy { arguments?.getParcelable<Uri>("imageUrl") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return UI {
            frameLayout {
                imageView = customView<PhotoView> {
                    load(imageUrl)
                    setOnLongClickListener {
                        activity?.let { a ->
                            ActionSheetDialog.Builder(a).apply {
                                if (!saved) {
                                    addAction("保存至手机", ActionSheetDialog.Action { _, _ ->
                                        (activity as? ImageViewerActivity)?.saveImage()
                                    })
                                }
                            }.build().show()
                        }
                        // Returning false leaves the long press unconsumed.
                        false
                    }
                    setOnPhotoTapListener { _, _, _ ->
                        activity?.onBackPressed()
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
            }
        }.view
    }

    /**
     * Checked each time the sheet is built. When it is true the sheet is still shown, just without
     * the save action.
     */
    var saved: Boolean = false

    inline fun ViewManager.scaleImageView(theme: Int = 0, init: SubsamplingScaleImageView.() -> Unit = {}): SubsamplingScaleImageView {
        // Builds a SubsamplingScaleImageView through ankoView, so it can be added inside an Anko
        // layout like the frameLayout above.
        return ankoView({ SubsamplingScaleImageView(it) }, theme, init)
    }

    /**
     * 获取保存bitmap
     */
    fun getBitmap() = (imageView?.drawable as? BitmapDrawable)?.bitmap

    companion object {
        fun newInstance(imageUrl: Uri): ImageViewerFragment {
            val bundle = Bundle()
            bundle.putParcelable("imageUrl", imageUrl)
            val fm = ImageViewerFragment()
            fm.arguments = bundle

            return fm
        }
    }
}
