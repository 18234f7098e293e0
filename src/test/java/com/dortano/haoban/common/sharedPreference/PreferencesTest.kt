/*
 * These tests cover three things. First, EnvironmentManager.mCurrentEnvironment, read from the
 * "config" preferences unless the switch is off. Second, DelegatesExt.preference properties, which
 * keep lists as JSON and ints as ints in HBApp's "config" preferences. Third, BooleanTypeAdapter,
 * which reads numbers as booleans. SERVER_SWITCH_ENABLE is static, so switchOn() puts it back
 * after every test, even one that fails halfway.
 */
package com.dortano.haoban.common.sharedPreference

import android.content.Context
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.gson.BooleanTypeAdapter
import com.google.gson.GsonBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import org.robolectric.RuntimeEnvironment

/** The stored environment and the "config" preferences. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    class Settings {
        /**
         * A list stored as a JSON string, with an empty list as the default.
         */
        var names: List<String> by DelegatesExt.preference("names", listOf<String>())
        var count: Int by DelegatesExt.preference("count", 0)
    }

    /**
     * Each flag defaults to false, so a field that is missing or null stays false.
     */
    class Flags { var a = false; var b = false; var c = false }

    /**
     * A getter, so each use reads the current test's application, not the first one.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)

    @After
    fun switchOn() {
        EnvironmentManager.SERVER_SWITCH_ENABLE = true
    }

    @Test
    fun theAppTalksToTheStoredEnvironment() {
        // The test expects the environment stored at start to point at the stub server.
        assertEquals(StubServer.url, EnvironmentManager.mCurrentEnvironment.apiServerHost)
        // the switch off: always the online server, whatever is stored
        EnvironmentManager.SERVER_SWITCH_ENABLE = false
        assertEquals(EnvironmentManager.ONLINE.apiServerHost, EnvironmentManager.mCurrentEnvironment.apiServerHost)
        EnvironmentManager.SERVER_SWITCH_ENABLE = true
        // nothing stored, or something unreadable: online too
        prefs.edit().putString(EnvironmentManager.ENV_KEY, "{not json").commit()
        assertEquals(EnvironmentManager.ONLINE.apiServerHost, EnvironmentManager.mCurrentEnvironment.apiServerHost)
        prefs.edit().remove(EnvironmentManager.ENV_KEY).commit()
        assertEquals(EnvironmentManager.ONLINE.apiServerHost, EnvironmentManager.mCurrentEnvironment.apiServerHost)
    }

    @Test
    fun preferencesStoreTypedValuesAndObjectsAsJson() {
        // the delegates keep the first application's preferences (HBApp), as the app does
        val prefs = HBApp.getSharedPreferences("config", Context.MODE_PRIVATE)
        val s = Settings()
        assertEquals(listOf<String>(), s.names)
        s.names = listOf("张三", "李四")
        s.count = 3
        // The list goes in as a JSON array string, and its non-ASCII names are kept as they are.
        assertEquals("[\"张三\",\"李四\"]", prefs.getString("names", null))
        assertEquals(3, prefs.getInt("count", 0))
        // A new Settings reads the same values, so they live in the preferences and not in the
        // object.
        assertEquals(listOf("张三", "李四"), Settings().names)
        // unreadable JSON gives the default and is removed
        prefs.edit().putString("names", "{").commit()
        assertEquals(listOf<String>(), Settings().names)
        assertFalse(prefs.contains("names"))
    }

    @Test
    fun booleansMayComeAsNumbers() {
        val gson = GsonBuilder().registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter()).create()
        // Here 1 reads as true and 0 as false.
        val f = gson.fromJson("""{"a":1,"b":0,"c":true}""", Flags::class.java)
        assertTrue(f.a)
        assertFalse(f.b)
        assertTrue(f.c)
        // A null leaves the default false, and the test expects 2 to give false as well.
        assertFalse(gson.fromJson("""{"a":null,"b":2}""", Flags::class.java).let { it.a || it.b })
    }
}
