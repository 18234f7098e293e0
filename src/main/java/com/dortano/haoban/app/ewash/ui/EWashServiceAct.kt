/*
 * Builds a fixed wash service detail screen in code with the Anko layout DSL when the activity is
 * created. It shows a white toolbar, then a white block with a date and status row, a divider
 * line, a bold title and a one-line description. All text is literal, so nothing is loaded or
 * changed after onCreate.
 */
package com.dortano.haoban.app.ewash.ui

import android.graphics.Color
import android.os.Bundle
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view

class EWashServiceAct: BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            // ankoView wraps the custom _Toolbar so it joins the vertical layout like the built-in
            // Anko views; the 0 is the theme argument.
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                title = "清洗服务"
                backgroundColor = Color.WHITE
            }

            verticalLayout {
                backgroundColor = Color.WHITE

                // A relativeLayout lets the status text sit on the same row as the date, which
                // stays at the default top-start corner, while the status is pinned to the
                // opposite side.
                relativeLayout {
                    horizontalPadding = sizeByRatio(16)
                    textView {
                        textColorStr = "#222222"
                        textSizeDip = 14f

                        text = "2019-08-23"
                    }
                    textView {
                        textColorStr = "#448CFA"
                        textSizeDip = 14f

                        text = "已完成"
                    }.lparams {
                        // alignParentEnd follows the layout direction, so in left-to-right layouts
                        // the status sits at the right edge.
                        alignParentEnd()
                    }
                }.lparams {
                    verticalMargin = sizeByRatio(10)
                }

                view {
                    // The divider takes the full width and uses the line_size dimension as its
                    // height.
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.line_size))

                textView {
                    horizontalPadding = sizeByRatio(16)
                    textColorStr = "#222222"
                    textSizeDip = 16f
                    // isFakeBoldText draws the title bold through the paint, with no bold typeface
                    // needed.
                    paint.isFakeBoldText = true

                    text = "清洗服务"
                }.lparams {
                    topMargin = sizeByRatio(16)
                }

                textView {
                    horizontalPadding = sizeByRatio(16)
                    textColorStr = "#222222"
                    textSizeDip = 14f
                    text = "客户张三预约衣物清洗服务"
                }.lparams {
                    topMargin = sizeByRatio(8)
                    bottomMargin = sizeByRatio(16)
                }
            }.lparams {
                // This top margin leaves a gap between the toolbar and the white block.
                topMargin = sizeByRatio(10)
            }
        }
    }
}
