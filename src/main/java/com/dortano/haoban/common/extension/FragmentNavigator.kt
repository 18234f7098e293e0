/*
 * Implements INavigator for a fragment that is held only weakly, so every navigation call silently
 * does nothing once the fragment has been collected. Activity intents are built from the
 * fragment's host activity, and result callbacks are delegated to NavigatorForResult.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortano.haoban.common.common.navigator.NavigatorForResult
import java.lang.ref.WeakReference

class FragmentNavigator(fm: Fragment) : INavigator {
    val ref = WeakReference(fm)

    fun ifFragmentExist(action: (Fragment) -> Unit) {
        ref.get()?.let { action(it) }
    }

    override fun startForResult(intent: Intent, onResultOk: (Intent?) -> Unit) {
        ref.get()?.also {
            // Only onActivityResultOk is overridden, and it forwards the data to onResultOk.
            NavigatorForResult(it).startForResult(intent, object : NavigatorForResult.Callback {

                override fun onActivityResultOk(data: Intent?) {
                    onResultOk(data)
                }
            })
        }
    }
    override fun startForResult(intent: Intent, requestCode: Int) {
        ref.get()?.startActivityForResult(intent, requestCode)
    }

    override fun start(intent: Intent) {
        ref.get()?.startActivity(intent)
    }

    override fun start(args: Bundle, clazz: Class<out Activity>) {
        // requireActivity throws if the fragment is not attached to an activity.
        ref.get()?.also { it.startActivity(Intent(it.requireActivity(), clazz).putExtras(args)) }
    }

    override fun startForResult(clazz: Class<out Activity>, requestCode: Int, args: Bundle?) {
        ref.get()?.also {
            val intent = Intent(it.requireActivity(), clazz)

            // Extras are added only when args is non-null.
            args?.run { intent.putExtras(args) }

            it.startActivityForResult(intent, requestCode)
        }
    }
}
