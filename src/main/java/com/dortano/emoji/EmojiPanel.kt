/*
 * Builds an emoji picker view: a vertical layout with a pager of emoji pages and, below it, a page
 * indicator bound to that pager. Taps reported by the pager adapter are passed on through the two
 * mutable callback properties. The callbacks are read at tap time, so they can be assigned after
 * construction. An extension function lets the panel be declared inside Anko layout builders.
 */
package com.dortano.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.dortano.emoji.adapter.EmojiPagerAdapter
import com.dortano.emoji.entity.Emoji
import com.dortano.haoban.common.extension.windowWidth
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import android.view.ViewManager

class EmojiPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the tapped emoji; while null, emoji taps do nothing.
     */
    var emojiAction: ((Emoji) -> Unit)? = null
    var deleteAction: (() -> Unit)? = null

    init {
        verticalLayout {
            lparams(matchParent, matchParent)
            val pager = viewPager {

                // These lambdas read the properties when invoked instead of capturing their values
                // at init, so later assignments of emojiAction or deleteAction still take effect.
                adapter = EmojiPagerAdapter(context, {
                    emojiAction?.invoke(it)
                }, {
                    deleteAction?.invoke()
                })
            }.lparams(wrapContent, context.windowWidth() * 3 / 8)
            ankoView({ PageIndicatorView(it) }, theme = 0) {
                setViewPager(pager)
                setDynamicCount(true)
                setAnimationType(AnimationType.SCALE)
                selectedColor = ResourcesCompat.getColor(resources, R.color.c8_color, null)
                unselectedColor = ResourcesCompat.getColor(resources, R.color.c7_color, null)
            }.lparams(wrapContent, wrapContent){
                topMargin = dimen(R.dimen.size_10)
                gravity = Gravity.CENTER_HORIZONTAL
            }

        }
    }
}

inline fun ViewManager.emojiPanel(theme: Int = 0, init: EmojiPanel.() -> Unit = {}): EmojiPanel {
    return ankoView({ EmojiPanel(it) }, theme, init)
}
