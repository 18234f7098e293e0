/*
 * Builds the content of a chat item that shows a product card with a thumbnail, a one-line title
 * and a price. The base class supplies msg and owner, and bm turns each message into a JSONObject.
 * Every child view observes bm with owner, so all three views refresh whenever the message
 * changes.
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
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.json.JSONObject

class ItemGoodMessageLayout(owner: LifecycleOwner) : AbstractItemMessageLayout(owner, true) {
    // Message content parsed as JSON; an empty object when it cannot be parsed
    val bm: LiveData<JSONObject> = Transformations.map(msg) {
        try {
            // A null or malformed msgContent throws here and falls through to the empty object, so
            // the observers below still receive a JSONObject.
            JSONObject(it.msgContent)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    override fun onCreateContentView(parent: _LinearLayout) {
        with(parent) {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                // White card with 4f rounded corners, drawn behind the thumbnail and the text
                // column.
                backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f)
                horizontalPadding = sizeByRatio(10)
                verticalPadding = sizeByRatio(12)
                imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The pale rounded background shows until load fills the image.
                    backgroundDrawable = createGradientDrawable(Color.parseColor("#D1E1FA"), radius = 4f)
                    bm.observe(owner, Observer {
                        // Reloads the image from the "image" field each time bm emits a new
                        // object.
                        load(it.optString("image"))
                    })
                }.lparams(sizeByRatio(60), sizeByRatio(60))
                verticalLayout {
                    centerVertical()
                    textView {
                        textSizeDip = 12f
                        maxLines = 1
                        // Long titles are cut to a single line ending in an ellipsis.
                        ellipsize = TextUtils.TruncateAt.END
                        bm.observe(owner, Observer {
                            text = it.optString("title")
                        })
                    }
                    textView {
                        textColorStr = "#FF5339"
                        textSizeDip = 12f
                        bm.observe(owner, Observer {
                            // A missing or non-numeric price falls back to 0.0, so the text still
                            // shows the ￥ prefix with a formatted zero.
                            text = "￥${it.optDouble("price", 0.0).format()}"
                        })
                    }.lparams {
                        topMargin = sizeByRatio(14)
                    }
                }.lparams {
                    leftMargin = sizeByRatio(12)
                }
            }.lparams(sizeByRatio(255), wrapContent)
        }
    }
}
