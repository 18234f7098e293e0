/*
 * Builds a selectable list row for a FaceIdModel: a check circle, a rounded avatar, and a text
 * column showing the id, visit count and date. Each child registers an observe block, so binding a
 * new model refreshes every part, and the row's selected flag is re-read from the isSelected
 * callback on each bind. Tapping an unselected row selects it and hands the bound model to
 * listener, while tapping the avatar hands it to imageListener. Most sizes scale with screen width
 * against a 375-unit base, so the layout keeps its proportions across devices.
 */
package com.dortano.haoban.customer.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.cropRound
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.widget.anko.horizontalLayout
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.format1
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.toDateF
import com.dortano.haoban.common.widget.anko.LifecycleComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.FaceIdModel
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FaceIdSelectableItem(
        val isSelected: (model: FaceIdModel) -> Boolean,
        val listener: (model: FaceIdModel) -> Unit,
        val imageListener: (model: FaceIdModel) -> Unit,
        lifecycle: LifecycleOwner
) : LifecycleComponent<FaceIdModel>(lifecycle) {
    override fun onCreateView(ui: AnkoContext<Context>): View = createSelectUI(ui)

    /**
     * Set to the root row while the view is built, so it must not be read before onCreateView has
     * run.
     */
    lateinit var rv: View

    /**
     * Set to the text column during view creation, with the same rule as rv.
     */
    lateinit var lv: View

    /**
     * 创建可以选择点item
     */
    private fun createSelectUI(ui: AnkoContext<Context>): View = ui.run {
        horizontalLayout {
            rv = this
            centerVertical()
            backgroundColor = Color.WHITE
            // Screen width over 375 gives a per-unit scale; on a 1080 px wide screen, 1080 / 375 =
            // 2.88, times 15 is 43.2, which rounds to 43 px.
            horizontalPadding = HBApp.resources.displayMetrics.widthPixels.div(375f).times(15).roundToInt()
            verticalPadding = HBApp.resources.displayMetrics.widthPixels.div(375f).times(8).roundToInt()
            // Only an unselected row reacts, so tapping a selected row cannot deselect it; the
            // model is taken as the second element of data.value and nothing fires while no data
            // is bound.
            setOnClickListener {
                if (!isSelected) {
                    isSelected = true
                    data.value?.run { listener(second) }
                }
            }
            // Recomputed on every bind, so a recycled row drops the previous model's selection
            // state.
            observe {
                isSelected = isSelected(it)
            }
            imageView {
                // Copies the row's selected state so the state-list background below follows it
                // without its own listener.
                isDuplicateParentStateEnabled = true

                // unchecked: outlined circle; checked: filled circle with a tick
                val normal = createGradientDrawable(
                        shape = GradientDrawable.OVAL,
                        stroke = Stroke(0.8f, color(R.color.c2_color))
                )
                // Layer 0 is the green disc and layer 1 is the tick icon drawn over it.
                val layer = LayerDrawable(
                        arrayOf(
                                createGradientDrawable(color(R.color.deep_green), GradientDrawable.OVAL),
                                getDrawable(R.drawable.ic_vec_right)
                        )
                ).apply {
                    val base = dip(4)
                    // Insets only the tick by 4 dp on each side, so the green ring shows around it
                    // inside the 22-unit box.
                    setLayerInset(1, base, base, base, base)
                }
                background = createStateListDrawable(
                        selected = layer,
                        normal = normal
                )
            }.lparams(sizeByRatio(22), sizeByRatio(22))
            imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The corner radius is 4 dp converted to pixels, for example density 3 gives 12
                // px.
                cropRound(HBApp.resources.displayMetrics.density.times(4))
                setOnClickListener {
                    data.value?.run { imageListener(second) }
                }
                // The avatar reloads from model.image on each bind, so a reused row does not keep
                // the previous customer's picture.
                observe { model ->
                    loadCustomerAvatar(model.image)
                }
            }.lparams(
                    width = HBApp.resources.displayMetrics.widthPixels.div(375f).times(48).roundToInt(),
                    height = HBApp.resources.displayMetrics.widthPixels.div(375f).times(48).roundToInt()
            ) {
                leftMargin = HBApp.resources.displayMetrics.widthPixels.div(375f).times(14).roundToInt()
            }
            lv = verticalLayout {
                textView {
                    textSizeDip = 16f
                    observe {
                        text = "FaceID: ${it.id}"
                    }
                }
                horizontalLayout {
                    centerVertical()
                    textView {
                        observe {
                            text = "第${it.comeStoreCount}次进店"
                        }
                        textSizeDip = 12f
                        textColorResource = R.color.c3_color
                    }
                    // Draws a thin separator 0.6 dp wide and 12 dp tall between the count and the
                    // date; at density 3 this is 1.8 rounded to 2 px wide and 36 px tall.
                    view { backgroundColorResource = R.color.divider_color }.lparams(
                            HBApp.resources.displayMetrics.density.times(0.6f).roundToInt(),
                            HBApp.resources.displayMetrics.density.times(12).roundToInt()
                    ) {
                        horizontalMargin = HBApp.resources.displayMetrics.widthPixels.div(375f).times(4).roundToInt()
                    }
                    textView {
                        observe {
                            text = it.time.toDateF(format1)
                        }
                        textSizeDip = 12f
                        textColorResource = R.color.c3_color
                    }
                }.lparams(wrapContent, wrapContent) {
                    topMargin = HBApp.resources.displayMetrics.density.times(6).roundToInt()
                }
            }.lparams(wrapContent, wrapContent) {
                leftMargin = HBApp.resources.displayMetrics.widthPixels.div(375f).times(14).roundToInt()
            }
            // Replaces the row's layout params so it spans the parent's full width and wraps its
            // content height.
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
    }
}
