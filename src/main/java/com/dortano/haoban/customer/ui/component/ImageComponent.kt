/*
 * Builds a square image cell with an optional selection badge and binds it to a Uri and a list
 * position. Image loading goes through the url LiveData: bindView sets it, and the observer
 * registered while building the view loads the new value into the image. Selection is kept as the
 * selected state of the square layout. It is set from the isSelected callback on every bind and
 * toggled by clicks when editable. The badge mirrors that state through its state list drawable,
 * and each click reports the current position to listener.
 */
package com.dortano.haoban.customer.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.dipF
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.squareLayout
import com.dortano.haoban.customer.R
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class ImageComponent(
    val lo: LifecycleOwner,
    val editable: Boolean = false,
    val topMargin: Int = 0,
    val isSelected: ((Int) -> Boolean)? = null,
    val listener: (Int) -> Unit
) : IComponent<Uri>() {

    /**
     * Observed with lo, so a newly set Uri is loaded only while that owner is at least started,
     * and the latest value is delivered when it becomes active.
     */
    val url = MutableLiveData<Uri>()

    /**
     * Stays -1 until the first bindView, so a click before binding reports -1 to listener.
     */
    var position = -1

    /**
     * Null until onCreateView runs, and bindView then skips refreshing the selection.
     */
    private var selectionView: View? = null

    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        squareLayout {
            // Selection is read when the view is built, using whatever position holds then
            // (-1 before the first bindView), and read again in bindView.
            isSelected = this@ImageComponent.isSelected?.invoke(position) == true
            selectionView = this

            imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundColorResource = R.color.c3_color

                RoundRectViewOutlineProvider.attach(this, dipF(4))

                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

                url.observe(lo, Observer<Uri> {
                    load(it)
                })
            }

            if (editable) {
                imageView {
                    // Copies the parent's selected state, so the drawable switches between the
                    // white ring and the deep green filled ring with the ic_vec_right icon.
                    isDuplicateParentStateEnabled = true
                    backgroundDrawable = createStateListDrawable(
                        normal = createGradientDrawable(
                            shape = GradientDrawable.OVAL,
                            stroke = Stroke(0.8f, Color.WHITE)
                        ),
                        selected = LayerDrawable(
                            arrayOf(
                                createGradientDrawable(
                                    shape = GradientDrawable.OVAL,
                                    stroke = Stroke(0.8f, Color.WHITE),
                                    color = color(R.color.deep_green)
                                ),
                                getDrawable(R.drawable.ic_vec_right)
                            )
                        ).apply {
                            // Layer 1 is the icon, drawn 6dp inside each edge of the circle so it
                            // sits centred within the ring.
                            setLayerInset(1, dip(6), dip(6), dip(6), dip(6))
                        }
                    )
                }.lparams(sizeByRatio(24), sizeByRatio(24)) {
                    gravity = Gravity.END
                    // Inside lparams this is the layout field, not the constructor value, so the
                    // badge sits 4dp from the top and end.
                    topMargin = dip(4)
                    rightMargin = dip(4)
                }
            }

            setOnClickListener {
                if (editable) {
                    // bindView overwrites this with isSelected(position), so a toggle survives a
                    // rebind only if the listener's handling makes that callback return the new
                    // value.
                    isSelected = !isSelected
                }

                listener(position)
            }

            layoutParams = ViewGroup.MarginLayoutParams(matchParent, wrapContent).apply {
                // Qualified to read the constructor argument rather than the MarginLayoutParams
                // field being assigned.
                topMargin = this@ImageComponent.topMargin
            }
        }
    }

    override fun bindView(data: Uri, position: Int) {
        url.value = data
        this.position = position
        // The == true check turns a missing callback or a null result into unselected.
        selectionView?.isSelected = isSelected?.invoke(position) == true
    }
}
