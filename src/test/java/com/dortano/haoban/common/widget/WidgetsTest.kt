/*
 * Drives the common widgets on a fresh activity per test through taps, crumb edits, refresh
 * requests, a measured grid, state switches and layout passes, then checks the counters, texts,
 * visibility and positions that result. Views that need a size are either set as content with the
 * main looper idled, or measured and laid out by hand, as the grid is.
 */
package com.dortano.haoban.common.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView
import com.dortano.haoban.common.widget.carouse.CarouselLayout
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.common.widget.stateLayout.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The widgets' rules as screens use them. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun theMainButtonIgnoresASecondTapWithinASecond() {
        val button = HBMainButton(activity)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)
        // This is real time, 50 ms past the one-second window, so the third tap counts.
        Thread.sleep(1_050)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun breadCrumbsGoBackToTheTappedLevel() {
        val crumbs = BreadCrumbView(activity)
        activity.setContentView(crumbs)
        val tapped = ArrayList<Int>()
        crumbs.setOnCrumbClickListener { tapped.add(it); crumbs.removeCrumbToIndex(it) }
        crumbs.setCrumbs(listOf("好办科技", "华东区", "杭州店"))
        // A › sits between crumbs, so three levels give five shown texts.
        assertEquals(listOf("好办科技", "›", "华东区", "›", "杭州店"), texts(crumbs, shownOnly = true))
        val container = crumbs.getChildAt(0) as LinearLayout
        // the current level is not a link
        assertFalse(container.getChildAt(2).hasOnClickListeners())
        // The listener gets crumb index 0, and removeCrumbToIndex(0) keeps only that level,
        // dropping the separators after it.
        container.getChildAt(0).performClick()
        assertEquals(listOf(0), tapped)
        assertEquals(listOf("好办科技"), texts(crumbs, shownOnly = true))
        // addCrumb appends after the kept level with a new separator.
        crumbs.addCrumb("华南区")
        assertEquals(listOf("好办科技", "›", "华南区"), texts(crumbs, shownOnly = true))
    }

    @Test
    fun pullToRefreshCallsTheListenerUntilFinished() {
        val layout = RefreshLayout(activity)
        // The layout is given one content child before use.
        layout.addView(FrameLayout(activity))
        var refreshes = 0
        layout.setOnRefreshListener { refreshes++ }
        activity.setContentView(layout)
        layout.smoothScrollToRefreshPosition()
        // A second request while refreshing must not call the listener again; the next request
        // counts only after finishRefresh.
        layout.smoothScrollToRefreshPosition()
        assertEquals(1, refreshes)
        assertTrue(layout.isRefreshing)
        layout.finishRefresh()
        assertFalse(layout.isRefreshing)
        layout.smoothScrollToRefreshPosition()
        assertEquals(2, refreshes)
    }

    @Test
    fun spacedGridsShareOutTheRowsFreeRoom() {
        val list = RecyclerView(activity)
        val manager = XSGridLayoutManager(activity, 3)
        manager.setStyle(XSGridLayoutManager.SPACE_BETWEEN)
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 400)
        // Three 100-px items in 600 px leave 300 px; SPACE_BETWEEN splits it into two gaps of 150,
        // so the lefts are 0, 250 and 500.
        assertEquals(listOf(0, 250, 500), (0 until 3).map { list.getChildAt(it).left })

        // Changing the style takes effect only after a new measure and layout.
        manager.style = XSGridLayoutManager.SPACE_AROUND
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 400)
        // SPACE_AROUND gives each item 100 px, half on each side: 50 before the first and 100
        // between items, so the lefts are 50, 250 and 450.
        assertEquals(listOf(50, 250, 450), (0 until 3).map { list.getChildAt(it).left })
    }

    @Test
    fun aShownTrajectoryRedrawsWhenItsSelectionChanges() {
        val trajectory = TrajectoryView(activity)
        activity.setContentView(trajectory)
        // Idling runs the layout pass so width and height are above zero; createBitmap throws on a
        // zero size.
        shadowOf(Looper.getMainLooper()).idle()
        // the screen has drawn it
        trajectory.draw(Canvas(Bitmap.createBitmap(trajectory.width, trajectory.height, Bitmap.Config.ARGB_8888)))
        // Drawing clears the dirty flag, so the flag being set afterwards shows that the selection
        // change invalidated the view.
        assertFalse(trajectory.isDirty)
        trajectory.isSelected = true
        assertTrue(trajectory.isDirty)
    }

    @Test
    fun aStateWithoutAViewHidesTheOthersWhileCurrent() {
        val form = TextView(activity)
        val states = StateLayout.with<String>(FrameLayout(activity))
            .addIdentifycation("input", form)
            .addIdentifycation("sending", null)
        states.setCurrentState("input")
        assertEquals(View.VISIBLE, form.visibility)
        states.setCurrentState("sending")
        assertEquals(View.GONE, form.visibility)
        states.setCurrentState("input")
        assertEquals(View.VISIBLE, form.visibility)
    }

    @Test
    fun aCarouselWallTakesTheRowsItIsGiven() {
        val wall = CarouselLayout(activity).apply { rows = 2 }
        wall.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 8
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "tile" }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        })
        activity.setContentView(wall)
        // Idling lets the wall and its inner RecyclerView lay out their tiles.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = wall.getChildAt(0) as RecyclerView
        // Eight tiles with rows = 2 are expected to sit on exactly two distinct top offsets.
        assertEquals(2, (0 until grid.childCount).map { grid.getChildAt(it).top }.distinct().size)
    }
}
