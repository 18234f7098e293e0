/*
 * Starts BaseAct through NavigatorForResult on a plain FragmentActivity and answers each request
 * with the activity shadow's receiveResult, checking the callback form and the Rx form on the same
 * navigator. The three requests run one after another, and each reads its own started intent
 * before it is answered.
 */
package com.dortano.haoban.common.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.common.navigator.NavigatorForResult
import com.dortano.haoban.common.ui.act.BaseAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen started for a result hands the result back through the headless fragment. */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    @Test
    fun onlyAnOkResultReachesTheCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val received = ArrayList<String?>()
        val navigator = NavigatorForResult(activity)
        val callback = object : NavigatorForResult.Callback {
            override fun onActivityResultOk(data: Intent?) {
                received.add(data?.getStringExtra("name"))
            }
        }

        navigator.startForResult(BaseAct::class.java, callback)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BaseAct::class.java.name, started.intent.component!!.className)
        // The result is matched to the request by the started intent, so the answer goes to the
        // request just made.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("name", "杭州店"))
        assertEquals(listOf<String?>("杭州店"), received)

        // a cancelled screen is dropped, and the next request works as before
        navigator.startForResult(BaseAct::class.java, callback)
        val second = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result must not reach onActivityResultOk, so the list still holds one entry.
        shadowOf(activity).receiveResult(second.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, received.size)

        // the Rx form emits the result code and data once
        val infos = navigator.startForResult(BaseAct::class.java).test()
        val third = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(third.intent, Activity.RESULT_CANCELED, null)
        infos.assertValueCount(1).assertComplete()
        assertEquals(Activity.RESULT_CANCELED, infos.values()[0].resultCode)
        assertNull(infos.values()[0].data)
    }
}
