/*
 * Builds a read-only notice-detail screen whose whole view tree is declared in code with the Anko
 * DSL and holds only literal text, with no data source, adapter or listeners. EWashNoticeAct does
 * all its work in onCreate, which stacks a toolbar above a RelativeLayout. That RelativeLayout
 * pins an action bar to its bottom and fits a scrolling column of cards into the space above it.
 * Cross-references between siblings use ids from View.generateViewId, each stored in a local val
 * before the rules that name it. All sizes and margins pass through sizeByRatio.
 */
package com.dortano.haoban.app.ewash.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

/**
 * Screen with no fields or state of its own; every view is created once in onCreate and none is
 * kept in a property, so later code cannot reach them except by walking the tree.
 */
class EWashNoticeAct : BaseAct() {

    /**
     * Builds the whole layout in one pass. The top-level verticalLayout called on the activity
     * becomes its content view, so no setContentView call is needed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before any view is built so BaseAct and the platform finish their setup first.
        super.onCreate(savedInstanceState)

        verticalLayout {
            // The theme argument 0 applies no extra theme to the toolbar; the trailing block sets
            // its title and a white background.
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                setTitle("通知详情")
                backgroundColor = Color.WHITE
            }

            // Its match_parent height, set at the end of this block, makes it take all the height
            // the vertical root has left below the toolbar.
            relativeLayout {
                // Created before the scroll view because the scroll view's ABOVE rule needs this
                // id while the bottom bar, which receives it, is declared later. RelativeLayout
                // resolves rules only at layout time, so declaring the bar after the scroll view
                // is fine.
                val bottomBarId = View.generateViewId()

                nestedScrollView {
                    verticalLayout {
                        // Side padding of the column, so every card is inset from the screen edges
                        // by the same amount.
                        horizontalPadding = sizeByRatio(15)

                        // Order card: one rounded white block of stacked text lines, with inner
                        // padding on all four sides.
                        verticalLayout {
                            backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f)
                            horizontalPadding = sizeByRatio(15)
                            verticalPadding = sizeByRatio(15)

                            // The first line takes no top margin, so it begins right at the card's
                            // top padding; each following line adds a margin of sizeByRatio(5).
                            textView("订单编号：D201907180002") {
                                textColorStr = "#222222"
                                textSizeDip = 14f
                            }

                            textView("送件时间：2019-07-20 09:00-21:30") {
                                textColorStr = "#222222"
                                textSizeDip = 14f
                            }.lparams {
                                topMargin = sizeByRatio(5)
                            }

                            textView("服务项目：洗衣") {
                                textColorStr = "#222222"
                                textSizeDip = 14f
                            }.lparams {
                                topMargin = sizeByRatio(5)
                            }

                            textView("会员用券：60元金卡会员抵扣券") {
                                textColorStr = "#222222"
                                textSizeDip = 14f
                            }.lparams {
                                topMargin = sizeByRatio(5)
                            }

                            textView("备      注：备注内容备注内容备注内容备注内容") {
                                textColorStr = "#222222"
                                textSizeDip = 14f
                            }.lparams {
                                topMargin = sizeByRatio(5)
                            }
                        }.lparams(width = matchParent) {
                            topMargin = sizeByRatio(15)
                        }

                        // Service list block, drawn as the upper part of one visual card made of
                        // this block, the divider after it and the total row. Its radii array is
                        // non-zero only in its first two entries, and the total row's only in its
                        // last two.
                        verticalLayout {
                            backgroundDrawable = createGradientDrawable(
                                Color.WHITE,
                                radii = floatArrayOf(4f, 4f, 0f, 0f)
                            )
                            horizontalPadding = sizeByRatio(15)
                            // Only top padding is set, so the last item row sits directly on the
                            // divider that follows this block.
                            topPadding = sizeByRatio(10)

                            textView("预约服务") {
                                textColorStr = "#89949C"
                                textSizeDip = 14f
                            }.lparams {
                                verticalMargin = sizeByRatio(10)
                            }

                            // Thin separator; its height comes from the shared line_size
                            // dimension, so every divider on the screen has the same thickness.
                            view {
                                backgroundColorResource = R.color.divider_color
                            }.lparams(width = matchParent, height = dimen(R.dimen.line_size))

                            // One item row: name at the start, price pinned to the end, quantity
                            // placed just left of the price.
                            relativeLayout {
                                // Local to this row; the next row declares its own priceId.
                                // RelativeLayout looks up a rule's anchor only among its own
                                // children, so each LEFT_OF rule binds to the price in the same
                                // row.
                                val priceId = View.generateViewId()
                                verticalPadding = sizeByRatio(14)

                                textView("单衬衫") {
                                    textColorStr = "#2C3038"
                                    textSizeDip = 14f
                                }

                                textView("¥19.00") {
                                    id = priceId
                                    textColorStr = "#FF5339"
                                    textSizeDip = 14f
                                }.lparams {
                                    // Pins the price to the end edge, which gives the anchor the
                                    // quantity is laid out against.
                                    addRule(RelativeLayout.ALIGN_PARENT_END)
                                }

                                textView("×1") {
                                    textColorStr = "#2C3038"
                                    textSizeDip = 14f
                                }.lparams {
                                    addRule(RelativeLayout.LEFT_OF, priceId)
                                    // The margin of sizeByRatio(46) is the fixed gap between the
                                    // quantity and the price, so quantities line up as a column
                                    // for prices of the same width.
                                    rightMargin = sizeByRatio(46)
                                }
                            }

                            view {
                                backgroundColorResource = R.color.divider_color
                            }.lparams(width = matchParent, height = dimen(R.dimen.line_size))

                            // Same structure as the row above; only the item name differs.
                            relativeLayout {
                                val priceId = View.generateViewId()
                                verticalPadding = sizeByRatio(14)

                                textView("T恤/polo衫") {
                                    textColorStr = "#2C3038"
                                    textSizeDip = 14f
                                }

                                textView("¥19.00") {
                                    id = priceId
                                    textColorStr = "#FF5339"
                                    textSizeDip = 14f
                                }.lparams {
                                    addRule(RelativeLayout.ALIGN_PARENT_END)
                                }

                                textView("×1") {
                                    textColorStr = "#2C3038"
                                    textSizeDip = 14f
                                }.lparams {
                                    addRule(RelativeLayout.LEFT_OF, priceId)
                                    rightMargin = sizeByRatio(46)
                                }
                            }
                        }.lparams(width = matchParent) {
                            topMargin = sizeByRatio(10)
                        }

                        view {
                            backgroundColorResource = R.color.divider_color
                        }.lparams(width = matchParent, height = dimen(R.dimen.line_size))

                        // Total row with a fixed height of sizeByRatio(48), name at the start and
                        // amount pinned to the end.
                        relativeLayout {
                            backgroundDrawable = createGradientDrawable(
                                Color.WHITE,
                                radii = floatArrayOf(0f, 0f, 4f, 4f)
                            )
                            verticalPadding = sizeByRatio(14)
                            horizontalPadding = sizeByRatio(15)

                            textView("服务总额") {
                                textColorStr = "#2C3038"
                                textSizeDip = 16f
                            }

                            // The amount is literal text, not a sum. With both rows at 19.00 it
                            // reads 38.00, and editing a row's price leaves it unchanged.
                            textView("¥38.00") {
                                textColorStr = "#FF5339"
                                textSizeDip = 16f
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                            }
                        }.lparams(width = matchParent, height = sizeByRatio(48))

                        // Member card
                        verticalLayout {
                            backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f)
                            horizontalPadding = sizeByRatio(15)
                            bottomPadding = sizeByRatio(15)

                            // Header row: avatar at the start, a name column to its right and a
                            // badge pinned to the end.
                            relativeLayout {
                                verticalPadding = sizeByRatio(20)
                                // Generated before the avatar so the name column's RIGHT_OF rule
                                // can refer to it.
                                val avatarId = View.generateViewId()

                                // The avatar is a black square of sizeByRatio(48) on each side; no
                                // image source is set.
                                imageView {
                                    id = avatarId
                                    backgroundColor = Color.BLACK
                                }.lparams(sizeByRatio(48), sizeByRatio(48))

                                verticalLayout {
                                    relativeLayout {
                                        // Lets the small square after the name sit on the name's
                                        // right, so it moves with the name's width.
                                        val nameId = View.generateViewId()

                                        textView("赵天") {
                                            id = nameId
                                            textColorStr = "#222222"
                                            textSizeDip = 18f
                                        }

                                        imageView {
                                            backgroundColor = Color.BLACK
                                        }.lparams(sizeByRatio(12), sizeByRatio(12)) {
                                            leftMargin = sizeByRatio(5)
                                            addRule(RelativeLayout.RIGHT_OF, nameId)
                                            // Adds vertical centring next to RIGHT_OF, so the
                                            // square stays level with the text.
                                            addRule(RelativeLayout.CENTER_IN_PARENT)
                                        }
                                    }

                                    textView("27岁 . 生日 1月1日") {
                                        textColorStr = "#88949C"
                                        textSizeDip = 13f
                                    }.lparams {
                                        topMargin = sizeByRatio(8)
                                    }
                                }.lparams {
                                    addRule(RelativeLayout.RIGHT_OF, avatarId)
                                    leftMargin = sizeByRatio(12)
                                    addRule(RelativeLayout.CENTER_IN_PARENT)
                                }

                                // Badge: a horizontal LinearLayout with a fixed size of
                                // sizeByRatio(76) by sizeByRatio(28). Gravity CENTER keeps its
                                // icon and text grouped in the middle of that box.
                                ankoView({ _LinearLayout(it) }, 0) {
                                    orientation = LinearLayout.HORIZONTAL
                                    gravity = Gravity.CENTER
                                    backgroundResource = com.dortano.haoban.app.ewash.R.drawable.shape_green_radius

                                    imageView(com.dortano.haoban.app.ewash.R.drawable.ic_vec_sg_msg) {
                                    }.lparams(sizeByRatio(14), sizeByRatio(14))

                                    textView("周乐") {
                                        textColorStr = "#448CFA"
                                        textSizeDip = 12f
                                    }.lparams {
                                        leftMargin = sizeByRatio(5)
                                    }
                                }.lparams(width = sizeByRatio(76), height = sizeByRatio(28)) {
                                    addRule(RelativeLayout.ALIGN_PARENT_END)
                                }
                            }

                            // Stats area made of two side-by-side columns of label and value
                            // pairs. The _LinearLayout form is used so the children can take
                            // LinearLayout lparams while the orientation is set to horizontal.
                            ankoView({ _LinearLayout(it) }, 0) {
                                orientation = LinearLayout.HORIZONTAL

                                // Left column. Each pair is its own horizontal layout so label and
                                // value share a baseline row, and every pair after the first adds
                                // a top margin of sizeByRatio(10).
                                verticalLayout {
                                    ankoView({ _LinearLayout(it) }, 0) {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView("关注时间：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 12f
                                        }

                                        textView("2018-08-08") {
                                            textColorStr = "#606266"
                                            textSizeDip = 12f
                                        }
                                    }

                                    ankoView({ _LinearLayout(it) }, 0) {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView("开卡时间：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 12f
                                        }

                                        textView("2018-08-08") {
                                            textColorStr = "#606266"
                                            textSizeDip = 12f
                                        }
                                    }.lparams {
                                        topMargin = sizeByRatio(10)
                                    }

                                    ankoView({ _LinearLayout(it) }, 0) {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView("会员卡号：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 12f
                                        }

                                        textView("13000000000") {
                                            textColorStr = "#606266"
                                            textSizeDip = 12f
                                        }
                                    }.lparams {
                                        topMargin = sizeByRatio(10)
                                    }
                                }

                                // Right column with the same spacing as the left, so its three
                                // rows line up with the left column's rows.
                                verticalLayout {
                                    ankoView({ _LinearLayout(it) }, 0) {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView("消费总额：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 12f
                                        }

                                        textView("¥20.00") {
                                            textColorStr = "#606266"
                                            textSizeDip = 12f
                                        }
                                    }

                                    ankoView({ _LinearLayout(it) }, 0) {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView("消费次数：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 12f
                                        }

                                        textView("2") {
                                            textColorStr = "#606266"
                                            textSizeDip = 12f
                                        }
                                    }.lparams {
                                        topMargin = sizeByRatio(10)
                                    }

                                    ankoView({ _LinearLayout(it) }, 0) {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView("最近消费：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 12f
                                        }

                                        textView("¥10.00") {
                                            textColorStr = "#606266"
                                            textSizeDip = 12f
                                        }
                                    }.lparams {
                                        topMargin = sizeByRatio(10)
                                    }
                                }.lparams {
                                    leftMargin = sizeByRatio(42)
                                }
                            }
                        }.lparams(width = matchParent) {
                            topMargin = sizeByRatio(10)
                        }
                    }
                }.lparams(width = matchParent) {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ABOVE, bottomBarId)
                }

                // Bottom action bar
                ankoView({ _LinearLayout(it) }, 0) {
                    orientation = LinearLayout.HORIZONTAL
                    // Gives the bar the id the scroll view's ABOVE rule points to; changing or
                    // removing this breaks that rule.
                    id = bottomBarId

                    verticalLayout {
                        // Gives the cell touch feedback from the theme's selectable-item
                        // background. Gravity CENTER centres the icon and label in the cell.
                        backgroundDrawable = context.selectableItemBackground()
                        gravity = Gravity.CENTER

                        imageView(com.dortano.haoban.app.ewash.R.drawable.ic_vec_member) {
                        }.lparams(sizeByRatio(18), sizeByRatio(18))

                        textView("联系会员") {
                            textColorStr = "#657184"
                            textSizeDip = 12f
                        }.lparams {
                            topMargin = sizeByRatio(4)
                        }
                    }.lparams(width = sizeByRatio(75), height = matchParent)

                    verticalLayout {
                        backgroundDrawable = context.selectableItemBackground()
                        gravity = Gravity.CENTER

                        imageView(com.dortano.haoban.app.ewash.R.drawable.ic_vec_assign) {
                        }.lparams(sizeByRatio(18), sizeByRatio(18))

                        textView("指派店员") {
                            textColorStr = "#657184"
                            textSizeDip = 12f
                        }.lparams {
                            topMargin = sizeByRatio(4)
                        }
                    }.lparams(width = sizeByRatio(75), height = matchParent)

                    // The main action fills the rest of the bar's height. Its background comes
                    // from the shared buttonPrettyBackground helper rather than from the theme.
                    button("确认揽收") {
                        backgroundDrawable = buttonPrettyBackground()
                        textSizeDip = 17f
                    }.lparams(width = sizeByRatio(225), height = matchParent)
                }.lparams(width = matchParent, height = sizeByRatio(50)) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }.lparams(width = matchParent, height = matchParent)
        }
    }
}
