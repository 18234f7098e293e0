// Stand-in for the AvoidOnResult library (io.github.anotherjack:avoidonresult, not served by any registry):
// only the members the app calls. Starts an activity for a result through a headless fragment added to the
// calling activity, and hands the result to a callback instead of the caller's onActivityResult.
package io.github.anotherjack.avoidonresult

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.util.SparseArray

class AvoidOnResult(activity: Activity) {

    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    private val fragment: ResultFragment = findOrAdd(activity)

    fun startForResult(intent: Intent, callback: Callback) {
        fragment.start(intent, callback)
    }

    @Suppress("DEPRECATION")
    private fun findOrAdd(activity: Activity): ResultFragment {
        val manager = activity.fragmentManager
        (manager.findFragmentByTag(TAG) as? ResultFragment)?.let { return it }
        val fragment = ResultFragment()
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        manager.executePendingTransactions()
        return fragment
    }

    @Suppress("DEPRECATION")
    class ResultFragment : Fragment() {
        private val callbacks = SparseArray<Callback>()
        private var nextCode = 1

        init {
            retainInstance = true
        }

        fun start(intent: Intent, callback: Callback) {
            val requestCode = nextCode++
            callbacks.put(requestCode, callback)
            startActivityForResult(intent, requestCode)
        }

        @Deprecated("platform callback")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val callback = callbacks.get(requestCode) ?: return
            callbacks.remove(requestCode)
            callback.onActivityResult(resultCode, data)
        }
    }

    private companion object {
        const val TAG = "io.github.anotherjack.avoidonresult"
    }
}
