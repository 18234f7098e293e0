/*
 * Builds one list row for a FaceIdModel record as an Anko view tree inside a RelativeLayout: a
 * rounded avatar on the left, a middle column with the id and a line of comeStoreCount text, a
 * divider and the time, and a tappable text at the right edge. Three callbacks are wired in: the
 * whole row calls listener, the avatar calls imageListener and the right text calls
 * detailListener. Each one passes the second element of data.value, and does nothing while that
 * value is null. The observe blocks refresh the avatar and the texts from the bound item. rv and
 * lv are assigned only while createDisplayUI runs, so reading them earlier throws.
 */
package com.dortano.haoban.customer.ui.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.format1
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.toDateF
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.cropRound
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.widget.anko.LifecycleComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.FaceIdModel
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FaceIdItem(
    lifecycle: LifecycleOwner,
    val listener: (FaceIdModel) -> Unit,
    val imageListener: (FaceIdModel) -> Unit,
    val detailListener: (FaceIdModel) -> Unit
) : LifecycleComponent<FaceIdModel>(lifecycle) {
    /**
     * Each call builds a new tree and reassigns rv and lv to the views of that tree.
     */
    override fun onCreateView(ui: AnkoContext<Context>): View = createDisplayUI(ui)

    /**
     * Holds the right-side text view, assigned in createDisplayUI.
     */
    lateinit var rv: View

    /**
     * Holds the middle vertical column, assigned in createDisplayUI.
     */
    lateinit var lv: View

    // Sizes based on widthPixels are scaled to a 375-wide design.
    private fun createDisplayUI(ui: AnkoContext<Context>): View = with(ui) {
        relativeLayout {
            backgroundDrawable = getSelectableItemBackground()
            // For example, at 1080 px wide, 1080 / 375 * 15 = 43.2, which rounds to 43 px of
            // horizontal padding.
            horizontalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()
            verticalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 8).roundToInt()

            // Both ids are generated before any child is added, so the middle column can refer to
            // the right text's id even though that text is created after it.
            val recordId = View.generateViewId()
            val imageId = View.generateViewId()

            // Tapping the avatar or the right text does not fire this listener, because each of
            // those views has its own click listener and consumes the tap.
            setOnClickListener {
                data.value?.let { listener.invoke(it.second) }
            }

            imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The corner radius is 4 dp converted to pixels through density, not scaled by
                // width like the other sizes.
                cropRound(HBApp.resources.displayMetrics.density * 4f)
                id = imageId

                observe {
                    loadCustomerAvatar(it.image)
                }

                setOnClickListener {
                    data.value?.let { imageListener.invoke(it.second) }
                }

            }.lparams(
                width = (HBApp.resources.displayMetrics.widthPixels / 375f * 48).roundToInt(),
                height = (HBApp.resources.displayMetrics.widthPixels / 375f * 48).roundToInt()
            )

            lv = verticalLayout {
                textView {
                    setTextSizeDip(16f)

                    observe {
                        text = "FaceID: ${it.id}"
                    }
                }

                // Theme 0 applies no extra theme; the lambda only creates a horizontal
                // _LinearLayout for the visit line.
                ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.HORIZONTAL } }, 0) {
                    centerVertical()

                    textView {
                        observe {
                            text = "第${it.comeStoreCount}次进店"
                        }

                        setTextSizeDip(12f)
                        textColorResource = R.color.c3_color

                    }

                    val divider = view {
                        backgroundColorResource = R.color.divider_color
                    }

                    // The divider is 0.6 dp by 12 dp, so at density 3 it is 2 px wide (1.8
                    // rounded) and 36 px tall. It has 4 design units of margin on each side.
                    divider.layoutParams =
                        LinearLayout.LayoutParams(
                            (HBApp.resources.displayMetrics.density * 0.6f).roundToInt(),
                            (HBApp.resources.displayMetrics.density * 12).roundToInt()
                        ).apply {
                            horizontalMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 4).roundToInt()
                        }

                    // The initial literal stays on screen until observe overwrites it with time
                    // formatted through toDateF(format1).
                    textView("2019/10/28 15:33") {
                        observe {
                            text = it.time.toDateF(format1)
                        }

                        setTextSizeDip(12f)
                        textColorResource = R.color.c3_color
                    }

                }.lparams {
                    topMargin = (HBApp.resources.displayMetrics.density * 6).roundToInt()
                }

            }.lparams(width = wrapContent, height = wrapContent) {
                leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 14).roundToInt()
                // These rules hold the column between the avatar and the right text and centre it
                // vertically. Long content is therefore limited to the space between them.
                addRule(RelativeLayout.START_OF, recordId)
                addRule(RelativeLayout.END_OF, imageId)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }

            rv = textView("进店记录") {
                id = recordId
                setTextSizeDip(14f)

                setOnClickListener {
                    data.value?.let { detailListener.invoke(it.second) }
                }

                textColorResource = R.color.deep_green
            }.lparams {
                // Anchoring to the parent's end gives START_OF(recordId) above a fixed right
                // boundary.
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }

        }
    }
}
