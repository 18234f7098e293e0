/*
 * Builds and fills one card for a wash-order list with Anko's view DSL. onCreateView lays out a
 * header row with the time on the left and the status on the right, a divider line, and a body
 * holding a bold title and a description, and it keeps those four text views in lateinit fields.
 * bindView must run only after onCreateView has set those fields; it writes one order's values
 * into them and makes a tap on the card pass that order to the constructor's listener.
 */
package com.dortano.haoban.app.ewash.component

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortano.haoban.app.ewash.model.EWashOrderItem
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.widget.anko.IComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The listener receives the order item that was last bound to this card.
 */
class OrderItemComponent(val listener: (EWashOrderItem) -> Unit) : IComponent<EWashOrderItem>() {

    private lateinit var timeView: TextView
    private lateinit var stateView: TextView
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView

    override fun onCreateView(ui: AnkoContext<Context>): View {
        val view = ui.verticalLayout {
            backgroundDrawable = selectableItemBackground

            frameLayout {
                horizontalPadding = sizeByRatio(15)

                timeView = textView {
                    centerVertical()
                    textSizeDip = 12f
                }.lparams(height = matchParent, width = wrapContent)

                stateView = textView {
                    centerVertical()
                    textSizeDip = 12f
                }.lparams(height = matchParent, width = wrapContent) {
                    // Both text views fill the row height and are centred vertically, so END
                    // gravity puts the status at the right edge, level with the time at the start.
                    gravity = Gravity.END
                }
            }.lparams(height = sizeByRatio(38), width = matchParent)

            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(height = dimen(R.dimen.line_size), width = matchParent)

            verticalLayout {
                padding = sizeByRatio(15)

                titleView = textView {
                    paint.isFakeBoldText = true
                    textSizeDip = 16f
                }

                contentView = textView {
                    textSizeDip = 14f
                }.lparams(height = wrapContent, width = wrapContent) {
                    topMargin = sizeByRatio(8)
                }
            }.lparams(height = wrapContent, width = matchParent)

            // The root's own layout params are set here, and their top margin puts a gap above
            // each card.
            layoutParams = ViewGroup.MarginLayoutParams(matchParent, wrapContent).apply {
                topMargin = sizeByRatio(10)
            }
        }

        return view
    }

    override fun bindView(data: EWashOrderItem, position: Int) {
        timeView.text = data.preTime.toDate()
        val state = data.state
        stateView.text = data.statusName
        // The status colour comes from the second value of state, while the label text comes from
        // statusName.
        stateView.textColor = state.second

        val orderTypeStr = data.orderTypeStr
        titleView.text = "清洗服务"
        contentView.text = "客户${data.memberName}预约${orderTypeStr}服务"

        // The click handler is replaced on every bind, so a reused card reports the item it
        // currently shows.
        root.setOnClickListener {
            listener.invoke(data)
        }
    }
}
