/*
 * Starts activities on behalf of an activity held only through a weak reference, so the navigator
 * never keeps it alive. Every start method first checks that the activity still exists, through
 * ifActivityExist or an equivalent null check, so once the activity is collected each call does
 * nothing.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.common.navigator.NavigatorForResult
import java.lang.ref.WeakReference

class ActivityNavigator(activity: Activity) : INavigator {

    val ref = WeakReference<Activity>(activity)

    fun ifActivityExist(action: Activity.() -> Unit) {
        ref.get()?.action()
    }


    override fun startForResult(intent: Intent, onResultOk: (Intent?) -> Unit) {
        ref.get()?.let { it ->
            if (it is FragmentActivity) {
                NavigatorForResult(it).startForResult(intent, object: NavigatorForResult.Callback {
                    override fun onActivityResultOk(data: Intent?) {
                        onResultOk.invoke(data)
                    }
                })
            } else {
                throw RuntimeException("not support for $it")
            }
        }
    }

    override fun startForResult(intent: Intent, requestCode: Int) = ifActivityExist {
        startActivityForResult(intent, requestCode)
    }

    override fun start(intent: Intent) = ifActivityExist {
        startActivity(intent)
    }

    override fun start(args: Bundle, clazz: Class<out Activity>) = ifActivityExist {
        startActivity(Intent(this, clazz).putExtras(args))
    }

    override fun startForResult(clazz: Class<out Activity>, requestCode: Int, args: Bundle?) = ifActivityExist{
        // A null args bundle starts the activity with no extras.
        startActivityForResult(Intent(this, clazz).apply {
            args?.let {
                putExtras(args)
            }
        }, requestCode)
    }
}
