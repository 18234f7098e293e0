/*
 * Shows the cart's goods in a white bottom sheet over a full-screen backdrop, and slides the sheet
 * in or out while fading the backdrop. The init block registers an item renderer on a
 * MultiTypeAdapter. Its two callbacks pass the tapped item to the caller's remove or add lambda.
 * After remove, an item whose count is zero is also dropped from the list. createView must run
 * before animShow or animHide, because both read the lateinit root and bgView that it assigns.
 * isAnimRunning is shared by both animations and makes new calls return early while it is set.
 */
package com.dortano.haoban.app.ewash.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.EWashGoods
import com.dortano.haoban.base.base2.drawable.muteTint
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.anko.IComponent
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import com.dortano.haoban.common.R as CommonR

/**
 * goods seeds the list. Both callbacks also receive this component, so the caller can reach its
 * adapter and animations.
 */
class ShopCartComponent(
    goods: List<EWashGoods>,
    val remove: (EWashGoods, ShopCartComponent) -> Unit, val add: (EWashGoods, ShopCartComponent) -> Unit
) : AnkoComponent<_FrameLayout> {
    internal val adapter = MultiTypeAdapter()
    lateinit var root: View
    lateinit var clearView: View
    lateinit var bgView: View
    /**
     * Set for the length of either animation. animShow sets it only once the pre-draw callback
     * fires, not when it is called.
     */
    var isAnimRunning = false

    init {
        adapter.register(EWashGoods::class.java, object: AnkoType<EWashGoods, IComponent<EWashGoods>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<EWashGoods> {
                // The first lambda calls remove and then prunes the list. The trailing lambda only
                // forwards to add.
                return ShopCartItemComponent({
                    remove(it, this@ShopCartComponent)
                    // Works on a mutable copy. If the adapter has no data yet, nothing is pruned.
                    val data = adapter.data?.toMutableList() ?: return@ShopCartItemComponent
                    // The caller's remove is expected to have lowered the count already. For
                    // example, with [A, B, C] and B reaching zero, indexOf finds 1, the list
                    // becomes [A, C] and only row 1 is notified as removed. indexOf depends on
                    // EWashGoods equality, and an item that is not found leaves the list
                    // unchanged.
                    if (it.count == 0) {
                        if (data.isEmpty()) return@ShopCartItemComponent
                        val index = data.indexOf(it)
                        if (index != -1) {
                            data.removeAt(index)
                            adapter.setData(data, false)
                            adapter.notifyItemRemoved(index)
                        }
                    }
                }) {
                    add(it, this@ShopCartComponent)
                }
            }
        })
        adapter.setData(goods, false)
    }

    fun animHide(action: () -> Unit) {
        if (isAnimRunning) return
        isAnimRunning = true
        val anim = ValueAnimator.ofFloat(0F, 1F)
        anim.addUpdateListener {
            val percent = it.animatedFraction
            // Interpolates from the translucent black of the shown state toward transparent as the
            // fraction goes from 0 to 1.
            val argb = 0x77000000.evaluateOfArgb(percent, Color.TRANSPARENT)
            bgView.backgroundColor = argb
            // Offset grows from 0 to the sheet's full height. With a height of 800 px, a fraction
            // of 0.5 puts the sheet 400 px lower.
            root.translationY = (root.height) * (percent)
        }

        anim.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) { }
            override fun onAnimationEnd(animator: Animator) {
                // Detaches the backdrop, and the sheet inside it, before the caller's action runs.
                // On a cancelled animation none of this happens and isAnimRunning stays set.
                bgView.removeSelfFromParent()
                isAnimRunning = false
                action()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })

        anim.duration = 300
        anim.start()
    }

    fun animShow() {
        if (isAnimRunning) return
        // Waits for the first pre-draw pass, so root.height has been measured. Otherwise the
        // height could still be 0 and the sheet would not slide.
        bgView.doOnPreDraw {
            isAnimRunning = true
            val anim = ValueAnimator.ofFloat(0F, 1F)
            anim.addUpdateListener {
                val percent = it.animatedFraction
                val argb = Color.TRANSPARENT.evaluateOfArgb(percent, 0x77000000)
                bgView.backgroundColor = argb
                // Mirrors animHide: the sheet starts one full height down and ends at offset 0.
                root.translationY = (root.height) * (1 - percent)
            }

            anim.addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    isAnimRunning = false
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })

            anim.duration = 300
            anim.start()
        }
    }

    override fun createView(ui: AnkoContext<_FrameLayout>) = with(ui) {
        frameLayout {
            // The outer frame is both the backdrop and the container that animHide removes.
            bgView = this
            root = verticalLayout {
                backgroundColor = Color.WHITE
                // Consumes every touch on the sheet so that it never reaches the backdrop or the
                // views beneath it.
                setOnTouchListener { v, event -> true }
                // 头
                frameLayout {
                    horizontalPadding = sizeByRatio(15)
                    textView("价格预估") {
                        setTextSizeDipInt(16)
                        textColorResource = R.color.default_text_color
                    }.lparams(wrapContent, wrapContent) { gravity = Gravity.CENTER_VERTICAL }
                    // Kept in a field. No click handler is set on it here.
                    clearView = linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        backgroundDrawable = context.selectableItemBackground()
                        gravity = Gravity.CENTER_VERTICAL

                        val drawable = resources.getDrawable(R.drawable.ic_vec_garbage_14, null)?.muteTint(0xFF222222.toInt())
                        imageView {
                            setImageDrawable(drawable)
                        }.lparams(dip(12), dip(12))

                        textView("清空洗衣篮") {
                            setTextSizeDipInt(14)
                        }.lparams(wrapContent, wrapContent) { leftMargin = sizeByRatio(4) }
                    }.lparams(wrapContent, sizeByRatio(50)) { gravity = Gravity.END }
                }.lparams(matchParent, wrapContent)
                view {
                    backgroundColorResource = CommonR.color.divider_color
                }.lparams(matchParent, dimen(CommonR.dimen.line_size))
                // 列表
                addView(RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@ShopCartComponent.adapter
                    // With clipToPadding off, the last rows can scroll up out of the 80-unit
                    // bottom gap while other rows still draw inside it.
                    bottomPadding = sizeByRatio(80)
                    clipToPadding = false
                }, LinearLayout.LayoutParams(matchParent, sizeByRatio(400)))
            }.lparams(matchParent, wrapContent) { gravity = Gravity.BOTTOM }
        }.apply { layoutParams = FrameLayout.LayoutParams(matchParent, matchParent) }
    }
}
