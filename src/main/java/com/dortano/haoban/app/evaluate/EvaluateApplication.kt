/*
 * Implements the ILikeApplication lifecycle hooks for the evaluate module; only the logout hook
 * does anything, and it wipes the module's private preferences.
 */
package com.dortano.haoban.app.evaluate

import android.app.Application
import android.content.Context

import com.dortano.haoban.common.ILikeApplication

class EvaluateApplication : ILikeApplication {

    override fun attachBaseContext(context: Context) {}

    override fun onCreate(app: Application) {}

    override fun onTerminate() {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    override fun onLogout(context: Context) {
        // clear() followed by apply() empties the whole named store and writes it in the
        // background, so this returns before the change reaches disk.
        context.getSharedPreferences("com.dortano.haoban.app.evaluate", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
