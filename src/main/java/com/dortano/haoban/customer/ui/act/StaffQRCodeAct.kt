/*
 * Shows a staff member's QR code screen and lets the user add a home-screen shortcut that reopens
 * it. On create, the store passed in the intent supplies the clerk ids for a member lookup, and
 * the reply fills the avatar, name and QR image. A one-time guide mask highlights the "add to
 * desktop" menu option, tracked by a global preference flag. Shortcut creation branches by API
 * level: a launcher broadcast below 7.1, a pin request on 8.0+ where supported, and a dynamic
 * shortcut otherwise.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dortano.haoban.base.biz.common.editGlobalPrefs
import com.dortano.haoban.base.biz.common.getGlobalPrefs
import com.dortano.haoban.base.biz.ui.AppShortcutEntryAct
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.pop.MenuPop
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.dialog.ShortcutConfirmDialog
import com.dortano.haoban.customer.ui.dialog.ShortcutPreviewDialog
import com.dortano.haoban.customer.ui.pop.MaskPop
import kotlinx.android.synthetic.main.act_add_cst_qr_code.*

class StaffQRCodeAct : BaseAct() {

    // Read on first use; both start helpers put this extra, and its ids are dereferenced directly
    // in onCreate.
    private val store by lazy { intent.getParcelableExtra<Store>(KeyConst.KEY_STORE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_add_cst_qr_code)
        // singleOrError turns an empty or multi-item reply into an error, so the success block
        // runs for exactly one result; it!! throws if that result is null.
        Api.getReleaseInstance()
            .bindMember(store.clerkId, store.gicClerkId)
            .result
            .singleOrError()
            .bindPrompt(this)
            .fullSubscribe {
                iv_avatar.loadCustomerAvatar(it!!.imageUrl)
                tv_name.text = it.clerkName
                iv_qr_code.load(it.qrImageUrl)
            }
        // The flag is false until the guided menu has shown once (set in the show action below),
        // so only the first entry gets the mask.
        if (!getGlobalPrefs().getBoolean(KEY_MASK, false)) {
            //首次进入时显示带指引遮罩的菜单
            openMenu(true)
        }
    }

    // Takes a View parameter it never reads and opens the menu without the guide mask.
    fun openMenu(v: View) = openMenu(false)

    private fun openMenu(displayMask: Boolean) {
        MenuPop.Builder(this)
            .setAttachView(tv_menu)
            .addOption(
                MenuPop.MenuOption(
                    "添加到桌面",
                    R.drawable.ic_vec_add_with_border,
                    tag = R.drawable.ic_vec_add_with_border
                ) { pop ->
                    pop.dismiss()
                    // The first callback leads to a confirm dialog, and only its confirmation
                    // creates the shortcut; the second opens the help page.
                    ShortcutPreviewDialog(this, {
                        ShortcutConfirmDialog(this) {
                            createShortCut()
                        }.show()
                    }, {
                        WebAct.start(ActivityNavigator(this), "http://office.example/office-mobile/#/help","快捷方式帮助")
                    }).show()
                }
            )
            .apply {
                if (displayMask) {
                    setShowAction {
                        editGlobalPrefs {
                            putBoolean(KEY_MASK, true)
                        }
                        // The option was tagged with its own drawable id so it can be found again
                        // here to anchor the mask.
                        val item =
                            it.findMenuItemByTag(R.drawable.ic_vec_add_with_border)
                        item?.let {
                            MaskPop().show(
                                item,
                                this@StaffQRCodeAct,
                                MaskPop.ImageDesc(R.drawable.guide_tip_02, 0.66f),
                                MaskPop.ImageDesc(R.drawable.guide_tip_btn_02, 0.3f)
                            ) { mask ->
                                mask.dismiss()
                                // Clicking the real item runs the option's action, so dismissing
                                // the guide goes straight into the shortcut preview.
                                item.performClick()
                            }
                        }
                    }
                }
            }
            .build()
            .show()
    }

    internal fun createShortCut() {
        // Every branch below launches this same intent.
        val shortCutVerifyIntent = AppShortcutEntryAct.createIntent(
            "CUSTOMER_MANAGEMENT", "com.dortano.haoban.customer",
            StaffQRCodeAct::class.java
        )
        // Below API 25 there is no ShortcutManager, so the legacy launcher install broadcast is
        // used; NEW_TASK is needed because the launcher starts it outside any task.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) { //7.1以下
            shortCutVerifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            val addIntent = Intent()
            //设置快捷方式的图片
            val iconRes = Intent.ShortcutIconResource.fromContext(
                this,
                R.mipmap.ic_staff_qr_code
            )
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes)
            //设置快捷方式执行的意图
            addIntent.putExtra(
                Intent.EXTRA_SHORTCUT_INTENT,
                shortCutVerifyIntent
            )
            //设置快捷方式的标题
            val title = "好办员工码"
            addIntent.putExtra(
                Intent.EXTRA_SHORTCUT_NAME, title
            )
            //设置添加快捷方式的类型
            addIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
            sendBroadcast(addIntent)
        } else { //7.1及以上
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            // A fixed id, so repeated requests target the same shortcut.
            var info =
                ShortcutInfo.Builder(this, "com.dortano.haoban.base.biz.ui.AppShortcutEntryAct")
                    .setShortLabel("好办员工码")
                    .setIcon(
                        Icon.createWithResource(this, R.mipmap.ic_staff_qr_code)
                    )
                    .setIntent(shortCutVerifyIntent)
                    .build()
            // Pinning needs API 26 and launcher support; on success it returns so no dynamic
            // shortcut is also set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (shortcutManager.isRequestPinShortcutSupported) {
                    val shortcutAddedIntent =
                        Intent(this, CallBackReceiver::class.java)
                    //回调
                    val intent = PendingIntent.getBroadcast(
                        this,
                        0,
                        shortcutAddedIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    shortcutManager.requestPinShortcut(info, intent.intentSender)
                    return
                }
            }
            // Reached on API 25, or on 26+ when pinning is unsupported; this replaces the whole
            // dynamic shortcut list with this one entry.
            shortcutManager.dynamicShortcuts = arrayListOf(info)
        }
    }


    //回调
    class CallBackReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            println("intent = $intent")
        }
    }

    companion object {
        /**
         * Global preference key recording that the guide mask was already shown.
         */
        const val KEY_MASK = "mask_to_staff_qr_code"

        fun start(activity: Activity, store: Store) {
            val intent = Intent(activity, StaffQRCodeAct::class.java)
            intent.putExtra(KeyConst.KEY_STORE, store)
            activity.startActivity(intent)
        }

        fun start(navigator: INavigator, store: Store) {
            // Uses the application context since the navigator, not an activity, starts the
            // intent.
            val intent = Intent(getHBApp(), StaffQRCodeAct::class.java)
            intent.from(KeyConst.KEY_STORE to store)
            navigator.start(intent)
        }
    }

}
