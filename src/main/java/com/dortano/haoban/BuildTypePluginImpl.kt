package com.dortano.haoban

import android.content.Context
import androidx.core.content.edit
import com.dortano.haoban.basic.mobile.IBuildTypePlugin
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.gson.getGson

/**
 * Picks the server environment for this build. A release build keeps EnvironmentManager's choice
 * (ONLINE, with the switch off). The setting `haoban.server` (a system property holding a base url,
 * e.g. http://127.0.0.1:8080/ for stubs/server on this machine) points the app at that server instead:
 * the switch goes on and the environment is stored where EnvironmentManager reads it.
 */
class BuildTypePluginImpl : IBuildTypePlugin {

    override fun setupBuildTypePlugins(context: Context) {
        val server = System.getProperty(SERVER_SETTING)?.takeIf { it.isNotBlank() } ?: return
        val environment = EnvironmentManager.Environment(server, server, "local", "本地服务", 0)
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit(commit = true) {
            putString(EnvironmentManager.ENV_KEY, getGson().toJson(environment))
        }
        EnvironmentManager.SERVER_SWITCH_ENABLE = true
    }

    companion object {
        const val SERVER_SETTING = "haoban.server"
    }
}
