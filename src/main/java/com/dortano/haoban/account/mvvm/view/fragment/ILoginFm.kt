package com.dortano.haoban.account.mvvm.view.fragment

import android.graphics.Rect
import android.view.View
import androidx.databinding.ViewDataBinding
import com.dortano.haoban.account.mvvm.view.activity.LoginActivity
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.mvvm.MVVMViewModel
import kotlin.reflect.KClass

/**
 * A page of LoginActivity: knows whether the login was started for a result ("forResult" in its
 * arguments), and keeps its login button above the soft keyboard.
 */
abstract class ILoginFm<DB : ViewDataBinding, VM : MVVMViewModel<*>>(clazz: KClass<VM>) :
    BaseFragment<DB, VM>(clazz), LoginActivity.IKeyboardChangeListener {

    /** True when the login screen was opened to return RESULT_OK rather than to go home. */
    val forResult: Boolean
        get() = arguments?.getBoolean("forResult", false) ?: false

    /** The button that must stay visible while the keyboard is up. */
    abstract fun getButton(): View

    override fun onKeyboardShow(keyboardHeight: Int, windowVisibleDisplayFrame: Rect) {
        val root = view ?: return
        val location = IntArray(2)
        getButton().getLocationInWindow(location)
        val buttonBottom = location[1] - root.translationY + getButton().height
        val overlap = buttonBottom - windowVisibleDisplayFrame.bottom
        root.translationY = if (overlap > 0) -overlap else 0f
    }

    override fun onKeyboardDismiss() {
        view?.translationY = 0f
    }
}
