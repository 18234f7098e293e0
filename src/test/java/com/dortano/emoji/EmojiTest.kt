/*
 * Runs under Robolectric. One test checks the spans that getEmojiString puts into a string, one
 * span per known key. The other builds an EmojiPanel in a real activity, lays it out and taps
 * cells on its first page.
 */
package com.dortano.emoji

import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortano.emoji.entity.Emoji
import com.dortano.haoban.common.test.all
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The emoji panel's pages and taps, and emoji keys in a message turned into pictures. */
@RunWith(RobolectricTestRunner::class)
class EmojiTest {

    @Test
    fun pictureKeysInAMessageBecomePictures() {
        val text = getEmojiString("好的[微笑]，明天见[点赞]")
        val spans = text.getSpans(0, text.length, ImageSpan::class.java)
        assertEquals(2, spans.size)
        // Offsets are UTF-16 positions. 好的 takes 0 and 1, so [微笑] spans 2 until 6; ，明天见 takes 6 to
        // 9, so [点赞] spans 10 until 14.
        assertEquals(listOf(2, 10), spans.map { text.getSpanStart(it) })
        assertEquals(listOf(6, 14), spans.map { text.getSpanEnd(it) })
        // an unknown key and plain Unicode emoji stay text
        assertEquals(0, getEmojiString("[不存在]😀").getSpans(0, 6, ImageSpan::class.java).size)
    }

    @Test
    fun thePanelPagesTheEmojiAndReportsTaps() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = EmojiPanel(activity)
        val picked = ArrayList<Emoji>()
        var deleted = 0
        panel.emojiAction = { picked.add(it) }
        panel.deleteAction = { deleted++ }
        activity.setContentView(panel, ViewGroup.LayoutParams(800, 600))
        // Measured and laid out explicitly, so the pager has a size before its pages are looked
        // up.
        panel.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        panel.layout(0, 0, 800, 600)

        val pager = all(panel, ViewPager::class.java).first()
        // 36 emoji switched on (one is off), 24 cells a page
        assertEquals(2, pager.adapter!!.count)

        val page = all(pager, RecyclerView::class.java).first()
        // The page gets the same explicit size, so its cells are bound and have view holders to
        // click.
        page.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 800, 600)
        val adapter = page.adapter!!
        // 24 emoji and the delete cell
        assertEquals(25, adapter.itemCount)
        // Position 0 is the first emoji and position 24 is the delete cell after the page's 24
        // emoji.
        page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.findViewHolderForAdapterPosition(24)!!.itemView.performClick()
        // Only one emoji was picked, so the tap on the delete cell reached deleteAction and not
        // emojiAction.
        assertEquals(listOf("😀"), picked.map { it.key })
        assertEquals(1, deleted)
        assertTrue(page.findViewHolderForAdapterPosition(0)!!.itemView is FrameLayout)
    }
}
