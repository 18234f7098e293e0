/*
 * Builds a static verification-code screen in onCreate with the Anko layout DSL, and keeps no
 * state of its own. The outer vertical layout holds a white toolbar, then a white card with
 * rounded corners. The card stacks a heading, a row with an icon and a phone number, an input row
 * for the code with a tappable-looking text on its right, and a bottom bar with two text buttons
 * split by a thin divider. Every size except the divider heights goes through sizeByRatio.
 */
package com.dortano.haoban.phonebook.ui.act

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class VertifyCodeAct : BaseAct() {
    /**
     * super.onCreate must run first, so BaseAct can set itself up before any content is attached;
     * Anko's verticalLayout on an Activity then installs the new layout as the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {

            // Passing theme = 0 makes ankoView build the toolbar with the activity's own context
            // rather than wrapping it in a themed context.
            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE
                val toolbarTitle: CharSequence = "解散企业"
                // The title is set only for a non-empty value, so an empty string would leave
                // whatever title the toolbar shows by default.
                if (toolbarTitle.isNotEmpty()) {
                    title = toolbarTitle
                }
            }

            verticalLayout {
                // The card's background is a white gradient drawable with a 4f corner radius; the
                // screen density is passed alongside, so the radius is given before any density
                // scaling the helper may apply.
                backgroundDrawable = createGradientDrawable(Color.WHITE,
                        radius = 4f, density = density)

                textView {
                    text = "验证码验证"
                    topPadding = sizeByRatio(24)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                verticalLayout {
                    // A _LinearLayout is used instead of a plain LinearLayout so the children's
                    // lparams calls produce LinearLayout.LayoutParams, which the margins below
                    // depend on.
                    ankoView({ _LinearLayout(it) }, theme = 0) {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        verticalPadding = sizeByRatio(10)

                        // The icon has no image, only a black background, so it shows as a black
                        // 20 by 20 square.
                        imageView {
                            backgroundColor = Color.BLACK
                        }.lparams(width = sizeByRatio(20), height = sizeByRatio(20))

                        textView {
                            text = "+86 13800000000"
                            textColorStr = "#222222"
                            textSizeDip = 16f
                        }.lparams(width = wrapContent, height = wrapContent) {
                            leftMargin = sizeByRatio(10)
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = sizeByRatio(22)
                    }
                    // Each divider is full width, and its height comes from the line_size
                    // dimension resource instead of sizeByRatio.
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(width = matchParent, height = dimen(R.dimen.line_size))

                    // A RelativeLayout lets the code input and the right-hand text share one row,
                    // with each one positioned on its own.
                    relativeLayout {
                        verticalPadding = sizeByRatio(10)

                        editText {
                            centerVertical()

                            hint = "输入验证码"
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            textColor = Color.parseColor("#A5AFB8")
                        }

                        textView {
                            text = "获取验证码"

                            centerVertical()

                            textColorStr = "#448CFA"
                            textSizeDip = 14f
                        }.lparams(width = wrapContent, height = wrapContent) {
                            // alignParentRight pins this text to the row's right edge while the
                            // edit text keeps its default left position.
                            alignParentRight()
                        }
                    }.lparams(width = matchParent, height = wrapContent)
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(width = matchParent, height = dimen(R.dimen.line_size))
                }.lparams(width = matchParent, height = wrapContent) {
                    // horizontalMargin applies 24 to both the left and right of the whole input
                    // block, inset from the card's 280 width.
                    horizontalMargin = sizeByRatio(24)
                }

                // bottom part
                verticalLayout {

                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(width = matchParent, height = dimen(R.dimen.line_size))
                    // The bar is fixed at a height of 40; each button is 140 wide and vertically
                    // centred, with a 1-wide divider between them that matches the bar's height.
                    ankoView({ _LinearLayout(it) }, theme = 0) {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL

                        textView {
                            text = "取消"
                            gravity = Gravity.CENTER
                            textColorStr = "#448CFA"
                            textSizeDip = 16f
                        }.lparams(width = sizeByRatio(140),
                                height = wrapContent)

                        view {
                            backgroundColorResource = com.dortano.haoban.phonebook.R.color.divider_color
                        }.lparams(width = sizeByRatio(1),
                                height = matchParent)

                        textView {
                            text = "确认"
                            gravity = Gravity.CENTER
                            textColorStr = "#448CFA"
                            textSizeDip = 16f
                        }.lparams(width = sizeByRatio(140),
                                height = wrapContent)
                    }.lparams(width = matchParent, height = sizeByRatio(40))
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = sizeByRatio(30)
                }
            }.lparams(width = sizeByRatio(280)) {
                topMargin = sizeByRatio(100)
                leftMargin = sizeByRatio(50)
            }
        }
    }
}
