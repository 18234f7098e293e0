/*
 * Builds the goods-center entry screen in code with Anko: a white toolbar with a switch-store
 * icon, a large gradient scan button, and a rounded text button for typing a goods code. onCreate
 * calls layout once to attach the view tree. The two click handlers launch GoodsCenterScanAct or
 * InputGoodsCodeAct. Each passes the current store from mStoreLiveData plus enterpriseId and
 * userId, all read at the moment of the tap. buttonDrawable supplies the scan button's pressed and
 * unpressed backgrounds.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.goodsCenter.R

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView

class GoodsCenterActivity : AbstractAppIndex() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view tree is built only here, after super.onCreate has run.
        layout()
    }

    /**
     * Fixed page identifier exposed through the base class's trackName property.
     */
    override val trackName: String = "page_enterStorecenter"

    private fun layout() {
        // An Anko layout called directly on the activity becomes its content view, and this
        // background color fills whatever the children leave uncovered.
        verticalLayout {
            backgroundColorResource = R.color.c9_color
            // Theme 0 means no extra theme wraps the toolbar's context.
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                title = getString(R.string.goods_center)
                imageView {
                    imageResource = R.drawable.ic_switch
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setOnClickListener {
                        // switchStore is inherited, not defined in this class.
                        switchStore()
                    }
                }.lparams(wrapContent, wrapContent, Gravity.END) {
                    marginEnd = dimen(R.dimen.size_15)
                }
            }

            verticalLayout {
                verticalLayout {
                    backgroundDrawable = buttonDrawable()
                    setOnClickListener {
                        // mStoreLiveData.value is read on each tap rather than when the layout is
                        // built, so it reflects the latest posted store and may be null if none
                        // has been posted.
                        GoodsCenterScanAct.start(
                            this@GoodsCenterActivity,
                            mStoreLiveData.value,
                            enterpriseId,
                            userId
                        )
                    }
                    imageView {
                        imageResource = R.drawable.ic_vec_scan_goods
                        // The icon and label use the same color resource as the page background,
                        // so they stand out only against the gradient from buttonDrawable.
                        setTint(R.color.c9_color)
                    }.lparams(dimen(R.dimen.size_74), dimen(R.dimen.size_74)) {
                        topMargin = dimen(R.dimen.size_20)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    textView {
                        textResource = R.string.scan_goods
                        textSizeDimen = R.dimen.text_t3_14pt
                        textColorResource = R.color.c9_color
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dimen(R.dimen.size_5)
                        gravity = Gravity.CENTER
                    }
                }.lparams(dimen(R.dimen.size_127), dimen(R.dimen.size_127)) {
                    topMargin = dimen(R.dimen.size_161)
                    gravity = Gravity.CENTER
                }

                // Zero elevation keeps the card flat; it serves only to round the corners of the
                // frame inside it.
                cardView {
                    cardElevation = 0f
                    radius = dimen(R.dimen.size_14).toFloat()
                    frameLayout {
                        backgroundColorResource = R.color.color_f0f2f5
                        textView {
                            setOnClickListener {
                                // Here the store argument comes last, unlike
                                // GoodsCenterScanAct.start where it comes first.
                                InputGoodsCodeAct.start(
                                    this@GoodsCenterActivity,
                                    enterpriseId, userId, mStoreLiveData.value
                                )
                            }
                            gravity = Gravity.CENTER
                            // The text view fills the whole frame, so this selectable background
                            // shows touch feedback over the full rounded area.
                            backgroundDrawable = this@GoodsCenterActivity.selectableItemBackground()
                            textResource = R.string.input_goods_code
                            textColorResource = R.color.c3_color
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.text_t3_14pt
                        }.lparams(matchParent, matchParent) {
                            gravity = Gravity.CENTER
                        }
                    }.lparams(matchParent, matchParent) {
                        gravity = Gravity.CENTER
                    }
                }.lparams(dimen(R.dimen.size_188), dimen(R.dimen.size_28)) {
                    topMargin = dimen(R.dimen.size_35)
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    /**
     * A StateListDrawable uses the first entry whose state set matches. The first entry requires
     * state_pressed to be absent and the second requires it present, so exactly one matches and
     * their order does not decide the result.
     */
    private fun buttonDrawable(): Drawable {
        val result = StateListDrawable()

        val releaseStatus = intArrayOf(-android.R.attr.state_pressed)
        val releaseStatusDrawable = GradientDrawable().apply {
            // Colors are resolved from the application's resources with a null theme, so the
            // activity theme does not affect them.
            val colorFrom = ResourcesCompat.getColor(
                getHBApp().resources,
                com.dortano.haoban.common.R.color.main_color_448cfa,
                null
            )
            val colorTo = ResourcesCompat.getColor(
                getHBApp().resources,
                com.dortano.haoban.common.R.color.main_color_gradient_00CCFF,
                null
            )
            // No orientation is set, so the gradient runs top to bottom with colorFrom at the top.
            colors = intArrayOf(colorFrom, colorTo)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dimen(com.dortano.haoban.common.R.dimen.size_64).toFloat()
        }
        result.addState(releaseStatus, releaseStatusDrawable)

        val status = intArrayOf(android.R.attr.state_pressed)
        val btnDrawable = GradientDrawable().apply {
            val from = Color.parseColor("#99EBFF")
            val to = Color.parseColor("#B5D1FD")
            colors = intArrayOf(from, to)
            shape = GradientDrawable.RECTANGLE
            // Same corner radius as the unpressed drawable, so only the colors change on press,
            // not the shape.
            cornerRadius = dimen(com.dortano.haoban.common.R.dimen.size_64).toFloat()
        }
        result.addState(status, btnDrawable)

        return result
    }
}
