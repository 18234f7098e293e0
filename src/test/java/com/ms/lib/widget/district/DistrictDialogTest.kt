/*
 * Tests DistrictDialog against an in-memory DataSource built from areas. The dialog calls onNext
 * with null for the top level, then with each picked node; the source either answers the next list
 * of choices or calls onFinish. Finishing closes the dialog and hands the path of picked nodes to
 * the result lambda.
 */
package com.ms.lib.widget.district

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Picking a province, then a city, in the area picker gives the whole path. */
@RunWith(RobolectricTestRunner::class)
class DistrictDialogTest {

    /**
     * Keyed by parent name, with "" for the top level; a name without its own key, such as "上海市",
     * has no further level.
     */
    private val areas = mapOf(
        "" to listOf("浙江省", "江苏省", "上海市"),
        "浙江省" to listOf("杭州市", "宁波市"),
        "江苏省" to listOf("南京市")
    )

    /** Lets the pages snap (2 s of the looper's clock), taps [text], and lets it settle again. */
    private fun tap(root: View, text: String) {
        waitFor(step = Duration.ofSeconds(2)) { true }
        // Names the missing text instead of failing on null.
        clickableUp(find(root, text) ?: error("no \"$text\" on screen")).performClick()
        waitFor(step = Duration.ofSeconds(2)) { true }
    }

    @Test
    fun eachPickAddsALevelUntilTheSourceHasNoMore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val asked = ArrayList<String?>()
        var result: List<Node<String>>? = null
        val source = object : DataSource<String> {
            override fun onNext(node: Node<String>?, callback: Callback<String>) {
                asked.add(node?.selected)
                val next = areas[node?.selected ?: ""]
                // && binds before ||, so this finishes when the picked node is at hierarchy 1 or
                // deeper, or when no list exists. Picking "浙江省" (0) returns its cities; picking
                // "杭州市" (1) finishes.
                if (node != null && node.hierarchy >= 1 || next == null) callback.onFinish() else callback.onResult(next)
            }
        }
        val dialog = DistrictDialog(activity, { it }, source, { result = it })
        dialog.show()
        val root = dialog.window!!.decorView

        tap(root, "浙江省")
        tap(root, "杭州市")

        // The first call has no node, hence the null.
        assertEquals(listOf(null, "浙江省", "杭州市"), asked)
        assertEquals(listOf("浙江省", "杭州市"), result!!.map { it.selected })
        // Hierarchy counts from 0 at the provinces.
        assertEquals(listOf(0, 1), result!!.map { it.hierarchy })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPickWithNoFurtherLevelEndsThePathThere() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: List<Node<String>>? = null
        val source = object : DataSource<String> {
            override fun onNext(node: Node<String>?, callback: Callback<String>) {
                val next = areas[node?.selected ?: ""]
                // No depth limit here: it finishes only when areas has no entry.
                if (next == null) callback.onFinish() else callback.onResult(next)
            }
        }
        val dialog = DistrictDialog(activity, { it }, source, { result = it })
        dialog.show()
        val root = dialog.window!!.decorView

        tap(root, "浙江省")
        tap(root, "浙江省") // its tab: back to the provinces, the cities' page stays behind
        tap(root, "上海市")

        // Picking again at level 0 restarts the path there, so the earlier city page adds nothing.
        assertEquals(listOf("上海市"), result!!.map { it.selected })
        assertFalse(dialog.isShowing)
    }
}
