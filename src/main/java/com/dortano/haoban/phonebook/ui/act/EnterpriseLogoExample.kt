/*
 * Builds a logo-example screen in code with Anko: a white toolbar with a fixed title above a
 * scroll view. The scroll view holds one full-width image whose height is computed from the screen
 * width, so the picture keeps its proportions however wide the device is.
 */
package com.dortano.haoban.phonebook.ui.act

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class EnterpriseLogoExample : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            _Toolbar(context).apply {
                setBackgroundColor(Color.WHITE)
                "企业LOGO示例".takeIf(String::isNotEmpty)?.let(this::setTitle)
            }.let(::addView)

            scrollView {
                frameLayout {
                    imageView {
                        // FIT_XY stretches the image to the view bounds, so the height set in
                        // lparams below keeps the proportions. For example, on a 1080 px wide
                        // screen: 1080 / 654 × 735 ≈ 1213 px.
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(R.drawable.enterprise_logo_example)
                    }.lparams(width = matchParent, height = wrapContent) {

                        // 图片原宽654 高735
                        height = (resources.displayMetrics.widthPixels / 654f * 735).toInt()
                    }
                }.lparams(width = matchParent, height = wrapContent)
            }.lparams(width = matchParent, height = matchParent)
        }
    }
}
