/*
 * Shows a three-column grid of the goods passed in the "goods" argument and plays an add-to-cart
 * animation when GoodsItemComponent reports an item. A copy of the item's image is laid over the
 * activity content, shrinks, flies along a curve to the host activity's shop-cart view, and is
 * then removed; after that the cart shakes and the good is handed to the activity. The cart view
 * is read from EWashGoodsGridAct, so the host must be that activity. tryInvalidate and clear let
 * callers refresh one item's count view or rebind every item.
 */
package com.dortano.haoban.app.ewash.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import com.dortano.haoban.app.ewash.component.GoodsItemComponent
import com.dortano.haoban.app.ewash.model.EWashGoods
import com.dortano.haoban.common.extension.getCenterLocationInWindow
import com.dortano.haoban.common.extension.getLocationInWindow
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.anko.IComponent
import kotlin.math.roundToInt
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI

class EWashGoodsGridFm: Fragment() {


    private val adapter = MultiTypeAdapter()

    private lateinit var rv: RecyclerView
    private lateinit var root: _FrameLayout

    /**
     * Set once from the fragment arguments in onActivityCreated; its observer copies each emitted
     * list into the adapter.
     */
    private val goods = MutableLiveData<List<EWashGoods>>()

    /**
     * Throws when the activity is not EWashGoodsGridAct, including when the fragment is detached
     * and activity is null.
     */
    internal fun getShopCartView() = activity.let {
        if (it is EWashGoodsGridAct)
            it.shopCartView
        else
            throw RuntimeException("activity must be EWashGoodsGridAct")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {
                root = this
                rv = ankoView({ RecyclerView(it) }, 0) {
                    val manager = XSGridLayoutManager(context, 3).apply {
                        setStyle(XSGridLayoutManager.SPACE_AROUND)
                    }
                    layoutManager = manager
                    manager.setHorizontalSpace(widthPercent(0.013f))
                    bottomPadding = sizeByRatio(80)
                    // With clipToPadding off, items scroll through the bottom padding instead of
                    // being clipped at its edge.
                    clipToPadding = false
                    adapter = this@EWashGoodsGridFm.adapter
                }.lparams(matchParent, matchParent)
            }.layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }.view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The type must be registered before data is set so the adapter can build a
        // GoodsItemComponent for each EWashGoods row.
        adapter.register(EWashGoods::class.java, object : AnkoType<EWashGoods, IComponent<EWashGoods>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<EWashGoods> {
                return GoodsItemComponent { goodsView, goods ->
                    scaleAnim(goodsView, goods)
                }
            }
        })

        goods.value = arguments?.getParcelableArrayList("goods")
        goods.observe(viewLifecycleOwner, Observer {
            // A mutable copy is handed over so the adapter does not hold the LiveData's list
            // itself.
            adapter.data = it.toMutableList()
        })
    }

    internal fun scaleAnim(target: ImageView, good: EWashGoods) {
        val fm = requireActivity()
        val root = fm.findViewById<View>(android.R.id.content)
        // The full-screen overlay is added to android.R.id.content, above the fragment's views.
        val content = (root as ViewManager).frameLayout {
            // swallow touches while the animation overlay is shown
            setOnTouchListener { _, _ -> true }
            val image = imageView {
                setImageDrawable(target.drawable)
                // shrink to 0.6, then fly along a curve to the shop cart
                OneShotPreDrawListener.add(this, Runnable {
                    // Runs only once the copy has been measured, because pathAnim reads
                    // measuredWidth and measuredHeight.
                    animate()
                        .scaleX(0.6f)
                        .scaleY(0.6f)
                        .setDuration(300)
                        .setListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                pathAnim(target, this@imageView, getShopCartView()) {
                                    // The overlay is removed before the shake and the addGood
                                    // call, so touches reach the screen again by then.
                                    this@frameLayout.removeSelfFromParent()
                                    shakeShopCartView()
                                    addGoods(good)
                                }
                            }
                        })
                        .start()
                })
            }
            // The copy has the target's size, and its margins are set to the target's window
            // coordinates.
            image.layoutParams = FrameLayout.LayoutParams(
                target.width, target.height
            ).apply {
                val location = target.getLocationInWindow()
                leftMargin = location.x
                topMargin = location.y
            }
        }
        content.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
    }

    /**
     * If the host is not EWashGoodsGridAct, nothing happens.
     */
    internal fun addGoods(good: EWashGoods) {
        val activity = activity
        if (activity is EWashGoodsGridAct) {
            activity.addGood(good)
        }
    }

    internal fun shakeShopCartView() {
        // The rotation pivots on the cart's centre, from 0 toward 20 degrees.
        val anim = RotateAnimation(0f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // One sine cycle swings the cart 0→+20→0→−20→0 degrees within 300 ms.
        anim.interpolator = CycleInterpolator(1f)
        anim.duration = 300
        getShopCartView().startAnimation(anim)
    }

    internal fun pathAnim(target: View, from: View, to: View, onEnd: (Animator) -> Unit) {
        // `target` only supplies the start point, and `from` is the view that is moved.
        val startPoint = PointF(target.getCenterLocationInWindow())
        val endPoint = PointF(to.getCenterLocationInWindow())

        // Scaling does not change measured size, so these halves are of the unscaled copy. Because
        // scale pivots on the centre, a view centred on the path point still looks centred at 0.6.
        // Integer division means an odd width such as 101 gives a laid-out width of 100.
        val halfWidth = from.measuredWidth / 2
        val halfHeight = from.measuredHeight / 2

        // The control point sits midway in x and 200 dp above the start, so the curve arcs upward.
        // For example, start (100,800) and end (500,1600) at density 3 give (300,200).
        val cPoint = PointF((startPoint.x + endPoint.x) / 2, startPoint.y - requireActivity().dip(200))

        val path = Path().apply {
            moveTo(startPoint.x, startPoint.y)
            quadTo(cPoint.x, cPoint.y, endPoint.x, endPoint.y)
        }

        val currentPosition = FloatArray(2)
        val pathMeasure = PathMeasure(path, false)
        // The animator runs over the path's length in pixels, so each value is a distance along
        // the curve, not a fraction.
        ValueAnimator.ofFloat(0f, pathMeasure.length).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                pathMeasure.getPosTan(value, currentPosition, null)
                // layout() is called directly so the copy is moved each frame without changing its
                // layout params.
                from.layout(
                    (currentPosition[0] - halfWidth).roundToInt(),
                    (currentPosition[1] - halfHeight).roundToInt(),
                    (currentPosition[0] + halfWidth).roundToInt(),
                    (currentPosition[1] + halfHeight).roundToInt()
                )
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnd(animation!!)
                }
                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
        }.start()
    }

    fun tryInvalidate(good: EWashGoods) {
        // indexOf uses equals, so the good must be equal to an item in the adapter's current data.
        val pos = adapter.data?.indexOf(good) ?: -1
        if (pos == -1)
            return
        // The holder is found only while that row is bound. Otherwise nothing is updated here.
        val vh = rv.findViewHolderForAdapterPosition(pos)
        if (vh is AnkoViewHolder<*, *>)
            (vh.component as? GoodsItemComponent)?.invalidateCountView(good)
    }

    /**
     * Rebinds all rows from the existing data. The list itself is left unchanged.
     */
    fun clear() {
        adapter.notifyDataSetChanged()
    }
}
