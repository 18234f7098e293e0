/*
 * Context helpers for pixel sizes, resources, view measuring, local broadcasts, toasts, and
 * dialing or texting a number. callDirectly checks the number and, from an Activity, asks for
 * confirmation before handing off to realCall. realCall and openSMSApp check that some app can
 * handle the intent before starting it, and they show failures as error toasts instead of
 * throwing.
 */
package com.dortano.haoban.common.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dortano.haoban.common.ui.dialog.Toast
import com.pelveto.lib.dialog.AlertDialog

/**
 * Returns a Float and does not round: at density 2.75, dp2px(3) gives 8.25.
 */
fun Context.dp2px(dp: Int) = resources.displayMetrics.density * dp

fun Context?.dimen(@DimenRes dimenResId: Int): Int {
    // A null context yields 0 rather than failing.
    return this?.resources?.getDimensionPixelSize(dimenResId) ?: 0
}

fun Context.color(@ColorRes colorResId: Int): Int {
    return ResourcesCompat.getColor(resources, colorResId, null)
}

fun Context.drawableResource(@DrawableRes resId: Int) =
    ResourcesCompat.getDrawable(resources, resId, null)

/**
 * Inflates without a parent and measures against the screen size, so with the default AT_MOST
 * modes the result is at most screen-sized.
 */
fun Context.measure(@LayoutRes resId: Int, widthMode: Int = View.MeasureSpec.AT_MOST, heightMode: Int = View.MeasureSpec.AT_MOST): View {
    return View.inflate(this, resId, null).apply {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, widthMode)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.heightPixels, heightMode)

        measure(widthSpec, heightSpec)
    }
}

fun Context.measure(v: View, widthMode: Int = View.MeasureSpec.AT_MOST, heightMode: Int = View.MeasureSpec.AT_MOST): View {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(v.resources.displayMetrics.widthPixels, widthMode)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(v.resources.displayMetrics.heightPixels, heightMode)
    v.measure(widthSpec, heightSpec)
    return v
}

fun Context.registerLocalReceiver(receiver: BroadcastReceiver, vararg actions: String) {
    val intentFilter = IntentFilter()
    actions.forEach(intentFilter::addAction)
    // Registration goes through the application context, so unregisterLocalReceiver reaches the
    // same manager instance.
    LocalBroadcastManager.getInstance(applicationContext)
        .registerReceiver(receiver, intentFilter)
}

fun Context.unregisterLocalReceiver(receiver: BroadcastReceiver) {
    // Must receive the same receiver object that was passed to registerLocalReceiver.
    LocalBroadcastManager.getInstance(applicationContext)
        .unregisterReceiver(receiver)
}

// 添加对Context的getScreenWidthByRatio的调用
inline fun Context.getScreenWidthByRatio(fraction: Float) = resources.getScreenWidthByRatio(fraction)

inline fun Context.widthPercent(fraction: Float) = resources.getScreenWidthByRatio(fraction)

inline fun Context.getScreenHeightByRatio(fraction: Float) = resources.getScreenHeightByRatio(fraction)

@SuppressLint("MissingPermission")
fun Context.callDirectly(phone: String?) {
    // Null or empty numbers stop here with an error toast, and nothing is dialed.
    if (phone.isNullOrEmpty()) {
        Toast.makeErrorToast(this, "电话号码为空", 0).show()
        return
    }
    // 传入的是一个Activity，弹出确认框，让用户主动选择是否确认
    if (this is Activity) {
        // The call only happens from the positive button; cancelling just closes the dialog.
        AlertDialog.Builder(this)
                .setTitle(phone)
                .setPositiveButton("拨打", object : AlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                        this@callDirectly.realCall(phone)
                    }
                }).setNegativeButton("取消", object : AlertDialog.OnClickListener {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                })
                .build()
                .show()
        return
    }

    realCall(phone)
}

// 实际上拨打电话的实现
@SuppressLint("MissingPermission")
fun Context.realCall(phone: String?) {
    val uri = Uri.parse("tel:${phone}")
    // The CALL action places the call directly and needs the call permission, hence the
    // SecurityException branch below.
    val intent = Intent("android.intent.action.CALL")
    intent.data = uri

    // 如果是Activity里开的拨打，就没有必要加上FLAG_ACTIVITY_NEW_TASK了
    if (this !is Activity) {
        // Starting an activity from a non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // 在这里检测是否安装了拨打电话的应用
    packageManager.queryIntentActivities(intent, 0)
            ?.takeIf { it.isNotEmpty() } ?: kotlin.run {
        // Without a handler, startActivity would throw, so the function exits early with a
        // message.
        Toast.makeErrorToast(this, "您的手机没有安装拨打电话的程序", 0).show()
        return
    }

    try {
        startActivity(intent)
    } catch (e: Exception) {
        // A missing call permission gets its own message; any other exception shows its message or
        // a fallback text.
        if (e is SecurityException) {
            Toast.makeErrorToast(this, "没有电话权限，请进入设置打开电话权限", 0).show()
        } else {
            Toast.makeErrorToast(this, e.message ?: "电话拨打发生异常", 0).show()
        }
    }
}

fun Context.openSMSApp(phone: String?) {
    if (phone.isNullOrEmpty()) {
        Toast.makeErrorToast(this, "电话号码为空", 0).show()
        return
    }

    // SENDTO with an sms Uri opens a messaging app addressed to the number without sending
    // anything.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", phone, null))
    packageManager.queryIntentActivities(intent, 0)
            ?.takeIf { it.isNotEmpty() } ?: kotlin.run {
        Toast.makeErrorToast(this, "您的手机没有安装发送信息的程序", 0).show()
        return
    }

    try {
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeErrorToast(this, e.message ?: "信息发送发生异常", 0).show()
    }
}

fun Context.showErrorToast(message: String, duration: Int = 0) {
    Toast.makeErrorToast(this, message, duration).show()
}

fun Context.showSuccessToast(message: String, duration: Int = 0) {
    Toast.makeSuccessToast(this, message, duration).show()
}

fun Context.showToast(message: String, duration: Int = 0) {
    Toast.makeText(this, message, duration).show()
}
