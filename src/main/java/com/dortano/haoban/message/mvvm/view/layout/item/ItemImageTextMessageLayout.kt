/*
 * Lays out an image-and-text card: a fixed-width white box with a thumbnail on the left and a
 * one-line title and one-line description on the right. The message content is parsed once per msg
 * change into the bm LiveData. Three separate observers then read the "image", "title" and
 * "description" fields from that shared JSONObject. Only isSelf = true is passed to the base
 * layout, so this card is built for the sender's side.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.json.JSONObject

/**
 * 图文消息布局
 */
class ItemImageTextMessageLayout(owner: LifecycleOwner): AbstractItemMessageLayout(owner, true) {
    // 消息内容解析成的 JSON，解析失败时为空对象
    val bm: LiveData<JSONObject> = Transformations.map(msg) {
        // Transformations.map runs this for every new msg value, so the JSON is parsed once and
        // shared by all three observers below.
        try {
            JSONObject(it.msgContent)
        } catch (e: Exception) {
            // Bad or non-JSON content turns into an empty object instead of throwing, so the
            // optString reads below fall back to their defaults.
            JSONObject()
        }
    }

    /**
     * The override is written as an expression body over with(parent), which is why it must end in
     * Unit at the end.
     */
    override fun onCreateContentView(parent: _LinearLayout) = with(parent) {

        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            backgroundDrawable = createGradientDrawable(Color.WHITE, 0, null, 4f, null, null, null, density)
            horizontalPadding = sizeByRatio(10)
            verticalPadding = sizeByRatio(12)
            imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                // The grey rounded background sits behind the image, so the 60 by 40 slot stays
                // visible even before an image has loaded.
                backgroundDrawable = createGradientDrawable(Color.parseColor("#DCDCDC"), 0, null, 4f, null, null, null, density)
                bm.observe(owner, Observer {
                    load(it.optString("image"))
                })
            }.lparams(sizeByRatio(60), sizeByRatio(40))
            verticalLayout {
                centerVertical()
                textView {
                    textSizeDip = 13f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    bm.observe(owner, Observer {
                        text = it.optString("title")
                    })
                }.lparams(matchParent, wrapContent)

                textView {
                    textColorStr = "#88949C"
                    textSizeDip = 12f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    bm.observe(owner, Observer {
                        text = it.optString("description")
                    })
                }.lparams(matchParent, wrapContent) {
                    topMargin = sizeByRatio(4)
                }
            }.lparams(wrapContent, wrapContent) {
                leftMargin = sizeByRatio(12)
            }
        }.lparams(parent.sizeByRatio(255), wrapContent)
        // This returns Unit instead of the created LinearLayout, to match the Unit return type of
        // onCreateContentView.
        Unit
    }
}
