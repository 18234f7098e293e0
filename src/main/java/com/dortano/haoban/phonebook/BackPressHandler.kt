package com.dortano.haoban.phonebook

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap

/**
 * The back callback of the first androidx.activity API, which this part's screens were written
 * against: it answers whether it took the press. The handlers are added to the activity's
 * dispatcher; one that answers false lets the press go on to the activity.
 */
fun interface BackPressHandler {
    fun handleOnBackPressed(): Boolean
}

private val registered = WeakHashMap<BackPressHandler, OnBackPressedCallback>()

fun ComponentActivity.addOnBackPressedCallback(handler: BackPressHandler) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handler.handleOnBackPressed()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    registered[handler] = callback
    onBackPressedDispatcher.addCallback(this, callback)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && registered[handler] === callback) {
            registered.remove(handler)
        }
    })
}

fun ComponentActivity.removeOnBackPressedCallback(handler: BackPressHandler) {
    registered.remove(handler)?.remove()
}
