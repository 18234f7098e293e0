/*
 * Drives the image viewer under Robolectric: a throwaway host activity calls startImageViewer, and
 * the test takes the launch intent from the host's shadow. It then builds the viewer from that
 * intent and checks which page the ViewPager shows and what the "n/total" counter says. The second
 * test saves the viewer's state, destroys it, and rebuilds it from the same intent and Bundle.
 */
package com.dortano.haoban.viewer

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.test.all
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/** A list of pictures opened full screen at the tapped one, with a page counter. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    @Test
    fun theViewerOpensAtTheTappedPictureAndCountsPages() {
        // The host only gives startImageViewer something to start from; Robolectric records the
        // launch instead of carrying it out.
        val closet = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pictures = listOf("a", "b", "c").map { Uri.parse("file:///sdcard/DCIM/$it.jpg") }
        // Index 1 is the second of three pictures, so the counter reads position plus one over the
        // list size: 2/3.
        ImageViewerActivity.startImageViewer(ActivityNavigator(closet), pictures, 1)

        val intent = shadowOf(closet).nextStartedActivity
        assertEquals(pictures, intent.getParcelableArrayListExtra<Uri>("imageList"))
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val root = viewer.window.decorView
        val pager = all(root, ViewPager::class.java).single()
        assertEquals(1, pager.currentItem)
        // The counter is found by the slash in its text, taking the first TextView that has one,
        // not by an id.
        val counter = all(root, TextView::class.java).first { it.text.contains("/") }
        assertEquals("2/3", counter.text.toString())

        // The counter must update as soon as currentItem is set, because the assertion follows
        // with no looper idling.
        pager.currentItem = 2
        assertEquals("3/3", counter.text.toString())
    }

    @Test
    fun theViewerRestoredAfterTheAppWasKilledStillTurnsPages() {
        val closet = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pictures = listOf("a", "b", "c").map { Uri.parse("file:///sdcard/DCIM/$it.jpg") }
        ImageViewerActivity.startImageViewer(ActivityNavigator(closet), pictures, 1)
        val intent = shadowOf(closet).nextStartedActivity
        // a new process numbers generated view ids from the start again, so the pager gets its old id and pages back
        val ids = View::class.java.getDeclaredField("sNextGeneratedId").apply { isAccessible = true }.get(null) as AtomicInteger
        // The value is read from View's private static counter before the first viewer draws any
        // ids, so it can be rewound below.
        val firstId = ids.get()
        val state = Bundle()
        Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().saveInstanceState(state).pause().stop().destroy()
        // Rewinding the counter makes the rebuilt viewer draw the same generated ids, so the state
        // saved in the Bundle matches its pager.
        ids.set(firstId)
        val root = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup(state).get().window.decorView

        all(root, ViewPager::class.java).single().currentItem = 2
        assertEquals("3/3", all(root, TextView::class.java).first { it.text.contains("/") }.text.toString())
    }
}
