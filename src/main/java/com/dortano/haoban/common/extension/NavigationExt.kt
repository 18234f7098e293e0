/*
 * Each property read creates a new navigator wrapping an Activity, a Fragment or a View's host
 * FragmentActivity, and a navigator can be mapped back to its Activity.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

val Activity.navigator: INavigator
    get() = ActivityNavigator(this)

val Fragment.navigator: INavigator
    get() = FragmentNavigator(this)

val View.navigator: INavigator
    get() {
        var context = context

        // Unwraps ContextWrapper base contexts until a FragmentActivity appears; any other kind of
        // context throws.
        while (context !is FragmentActivity) {
            context = when (context) {
                is ContextWrapper -> context.baseContext
                else -> throw RuntimeException("not found FragmentActivity")
            }
        }

        return ActivityNavigator(context)
    }

/**
 * requireActivity throws if the fragment is not attached; other INavigator types give null.
 */
val INavigator.activity: Activity?
    get() = when (this) {
        is ActivityNavigator -> this.ref.get()
        is FragmentNavigator -> this.ref.get()?.requireActivity()
        else -> null
    }
