/*
 * Builds the confirmation screen shown before an enterprise is dissolved, with the whole layout
 * written in code through the Anko DSL. The companion `start` stores the id under the
 * "enterpriseId" extra, and the lazy `enterpriseId` property reads it back. `onCreate` stacks
 * these views in one column: a toolbar, an icon, a headline, a warning line, a grey box listing
 * the data that will be lost, and a confirm button. Tapping the button passes the same id on to
 * `DismissEnterpriseAct` and then closes this screen.
 */
package com.dortano.haoban.phonebook.ui.act

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 作用：解散企业
 */
class DismissEnterprisePreAct : BaseAct() {
    /**
     * The value is read on first access, which happens only in the confirm button's click handler.
     * A missing extra becomes an empty string, so the next screen always receives a non-null id.
     */
    val enterpriseId: String by lazy {
        intent.getStringExtra("enterpriseId") ?: ""
    }
    companion object {
        /**
         * The extra key written here must match the one read by `enterpriseId`; if the two differ,
         * the next screen receives an empty id.
         */
        fun start(navigator: INavigator, enterpriseId: String?) {
            // The intent is built against `HBApp` rather than an activity, and the actual launch
            // is left to the supplied navigator.
            val intent = Intent(HBApp, DismissEnterprisePreAct::class.java)
            intent.from(
                "enterpriseId" to enterpriseId
            )
            navigator.start(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling `verticalLayout` on an Activity makes this column the content view, and
        // `CENTER_HORIZONTAL` centres each fixed-width child below.
        verticalLayout {
            backgroundColor = Color.WHITE
            gravity = Gravity.CENTER_HORIZONTAL


         // A theme value of 0 makes `ankoView` build the toolbar with the activity's own context
         // and no extra theme.
         ankoView({ _Toolbar(it) }, 0)
         {
            setBackgroundColor(Color.WHITE)
            title = "解散企业"
        }



            imageView(R.drawable.ic_dismiss_enterprise) {

            }.lparams(width = sizeByRatio(86), height = sizeByRatio(86)) {
                topMargin = sizeByRatio(60)
            }
            textView {

                text = "确认解散企业？"
                textColorStr = "#222222"
                textSizeDip = 16f



                }.lparams {

                    topMargin = sizeByRatio(40)

            }
          textView {

              text = "确认后将正式进入解散流程，好办企业的以下数据将会全部丢失"
              textColorStr = "#606266"
              // The text has a fixed width of 210, so long lines wrap, and this gravity centres
              // each wrapped line.
              gravity = Gravity.CENTER_HORIZONTAL
              textSizeDip = 12f

          }.lparams(
             width = sizeByRatio(210),
             height=wrapContent
            ){
              topMargin=sizeByRatio(20)
              bottomMargin=sizeByRatio(20)
          }
            verticalLayout {
                // The rounded grey background groups the two rows that describe what will be lost.
                backgroundDrawable =
                    createGradientDrawable(color = Color.parseColor("#F3F4F8"),
                        radius = 4f, density = density)




                ankoView({ _LinearLayout(it) }, 0) {

                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL

                    imageView {

                        // Only this icon is tinted. The second row's icon keeps the colours of its
                        // own drawable.
                        imageTintList = ColorStateList.valueOf(color(R.color.deep_green))
                        setImageResource(R.drawable.ic_vec_enterprise)

                    }.lparams(width = sizeByRatio(14), height = sizeByRatio(14)) {
                        rightMargin = sizeByRatio(4)
                    }
                    textView {
                        text = "组织架构及所有员工信息"
                        textColorStr = "#606266"
                        textSizeDip = 12f

                    }
                }.lparams(
                    width = sizeByRatio(276)
                ) {
                    topMargin = sizeByRatio(16)
                    // Both rows use the same width and left inset, so their icons line up
                    // vertically inside the box.
                    leftMargin = sizeByRatio(60)
                }

                ankoView({ _LinearLayout(it) }, 0) {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL

                    imageView {

                        setImageResource(R.drawable.ic_vec_enterprise_app)


                    }.lparams(width = sizeByRatio(14), height = sizeByRatio(12)) {
                        rightMargin = sizeByRatio(4)
                    }
                    textView {
                        text = "企业应用中的工作信息"
                        textColorStr = "#606266"
                        textSizeDip = 12f

                    }
                }.lparams(width = sizeByRatio(276)) {

                    topMargin=sizeByRatio(16)
                    // Only the last row sets a bottom margin, which keeps matching space above and
                    // below the two rows.
                    bottomMargin = sizeByRatio(16)
                    leftMargin = sizeByRatio(60)
                }


            }.lparams {

                // The box's only layout setting is a horizontal margin of 50 on each side, and it
                // keeps the column's centring.
                horizontalMargin=sizeByRatio(50)
            }



            textView {
                 text="确认解散"
                gravity = Gravity.CENTER
                verticalPadding = sizeByRatio(10)
                backgroundDrawable = createGradientDrawable(
                    stroke = Stroke(1f, Color.parseColor("#448CFA")),
                    color = Color.WHITE,radius = 4f, density = density)

                textColorStr = "#448CFA"
                textSizeDip = 16f
                // The next screen is started before `finish()`, so pressing back from it skips
                // this confirmation page.
                setOnClickListener {
                    DismissEnterpriseAct.start(navigator,enterpriseId)
                    finish()
                }
            }.lparams(width = sizeByRatio(192)) {
                      topMargin=sizeByRatio(100)

            }













        }
    }
}
