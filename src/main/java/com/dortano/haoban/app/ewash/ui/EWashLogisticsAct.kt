/*
 * Shows the logistics history of one order as a timeline list. The activity stacks a toolbar over
 * a pull-to-refresh layout that holds a RecyclerView. A paging helper fills the shared adapter
 * from the order-logistics request, using the order id read lazily from the launching intent. Each
 * entry is built by a component with a description line and a time line. An item decoration then
 * draws a divider, a vertical connecting line and a dot over every row, and gives the first row a
 * larger, differently coloured dot.
 */
package com.dortano.haoban.app.ewash.ui

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.model.EWashLogistics
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.sizeByRatioF
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

/**
 * @description 物流
 */
class EWashLogisticsAct : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the component as the view factory for EWashLogistics items, so every row the
        // helper adds to the adapter is built and bound by LogisticsComponent.
        adapter.register(EWashLogistics::class.java, object : AnkoType<EWashLogistics, IComponent<EWashLogistics>>(){
            override fun onCreateComponent(parent: ViewGroup): IComponent<EWashLogistics> {
                return LogisticsComponent()
            }
        })

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                setTitle("查看物流")
            }

            ankoView({ _SmartRefreshLayout(it) }, 0) {
                val recycler = ankoView({ RecyclerView(it) }, 0) {
                     layoutManager = LinearLayoutManager(context)
                }.lparams(matchParent, matchParent)
                // The request lambda reads orderId, which is null when the intent carried no
                // "orderId" extra.
                helper.wrap2(this@EWashLogisticsAct, this, adapter, this@EWashLogisticsAct, req = { Api.get().queryOrderLogistics(orderId) })
                recycler.addItemDecoration(Decoration())
                // Vertical padding combined with clipToPadding = false keeps a gap above the first
                // row and below the last, while rows can still scroll through that gap.
                recycler.verticalPadding = recycler.sizeByRatio(10)
                recycler.clipToPadding = false
                recycler.adapter = adapter
            }.lparams(matchParent, matchParent)
        }
    }

    private class Decoration: RecyclerView.ItemDecoration(){
        /**
         * Reads the divider drawable from the app's theme attributes and recycles the typed array
         * after the read; the !! throws if the attribute resolves to no drawable.
         */
        val mDivider: Drawable = HBApp.obtainStyledAttributes(SimpleDividerDecoration.ATTRS).run {
            getDrawable(0)!!.also { recycle() }
        }

        val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.style = Paint.Style.FILL }
        /**
         * Drawn after the children, so the line and dot appear on top of each row's white
         * background.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            canvas.save()
            val childCount = parent.childCount
            val childBounds = Rect()
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, childBounds)
                val holder = parent.findContainingViewHolder(child) ?: continue
                val component: Any? = (holder as? AnkoViewHolder<*, *>)?.component
                if (component !is LogisticsComponent) continue
                // Shifts the bounds by translationY so the decoration follows rows while they
                // animate.
                childBounds.offset(0, child.translationY.roundToInt())

                // The last adapter item gets no bottom divider, and its vertical line stops short
                // of its bottom edge.
                val lastFlag = holder.adapterPosition == parent.adapter!!.itemCount - 1
                if (!lastFlag){
                    //draw line
                    mDivider.bounds = Rect(childBounds.left + component.root.paddingLeft, childBounds.bottom,
                            childBounds.right - component.root.paddingRight, childBounds.bottom + mDivider.intrinsicHeight)
                    mDivider.draw(canvas)
                }

                val padding = parent.sizeByRatioF(24f)
                val padding2 = parent.sizeByRatioF(22f)
                // Used as the circle radius: 6 scaled units for the first row and 4 for the
                // others.
                val ballSize = parent.sizeByRatioF(if (holder.adapterPosition == 0) 6f else 4f)
                //draw left vertical line
                mDivider.bounds = Rect(
                        (padding - .5f * mDivider.intrinsicHeight).toInt(),
                        if (holder.adapterPosition == 0) (childBounds.top + padding2 + ballSize).roundToInt() else childBounds.top,
                        (padding + .5f * mDivider.intrinsicHeight).toInt(),
                        if (lastFlag) childBounds.bottom - parent.sizeByRatio(20f) else childBounds.bottom)

                // The vertical line is centred on x = padding, matching the dot centre, with a
                // width of intrinsicHeight; for example, a height of 2 gives x from padding−1 to
                // padding+1. In the first row the line starts at top + padding2 + ballSize, just
                // below the dot, so nothing is drawn above the first dot. In the last row it ends
                // 20 scaled units above the bottom.
                mDivider.draw(canvas)

                //draw ball
                ballPaint.color = if (holder.adapterPosition == 0) 0xff448cfaL.toInt() else 0xffe6e6e6L.toInt()
                // The dot centre is 24 scaled units from the left and 22 below the row top, inside
                // the 45-unit left padding that the component reserves.
                canvas.drawCircle(padding, childBounds.top + padding2, ballSize, ballPaint)
            }

            canvas.restore()
        }
    }

    private class LogisticsComponent: IComponent<EWashLogistics>(){
        lateinit var contentView: TextView
        lateinit var timeView: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View  = with(ui){
            verticalLayout {
                // The 45-unit left inset leaves room for the timeline line and dot that the
                // decoration draws at x = 24. The decoration also insets the divider by this
                // padding and the 15-unit right padding.
                setPadding(sizeByRatio(45), 0, sizeByRatio(15), 0)
                backgroundColor = Color.WHITE
                verticalPadding = sizeByRatio(12)

                contentView = textView {
                    setTextSizeDip(14f)
                    setTextColorStr("#2C3038")
                }

                timeView = textView {
                    setTextSizeDip(12f)
                    setTextColorStr("#2C3038")
                }.lparams(wrapContent, wrapContent)
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            }
        }

        override fun bindView(data: EWashLogistics, position: Int) {
            contentView.text = data.desc
            // The text colour is reset on every bind because views are recycled; otherwise a
            // reused first-row view would keep the dark colour.
            contentView.setTextColorStr(if (position == 0) "#2C3038" else "#88949C")
            timeView.setTextColorStr(if (position == 0) "#2C3038" else "#88949C")
            timeView.text = data.time
        }
    }

    /**
     * Read on first access, which happens when the helper runs the request lambda.
     */
    private val orderId: String? by lazy { intent.getStringExtra("orderId") }
    private val adapter = MultiTypeAdapter()
    private val helper = PageHelper2()

    companion object {
        // Builds the intent against the application object and stores the id under "orderId", the
        // same key the lazy property reads.
        fun start(navigator: INavigator, orderId: String){
            val intent = Intent(HBApp, EWashLogisticsAct::class.java)
            intent.from("orderId" to orderId)
            navigator.start(intent)
        }
    }
}
