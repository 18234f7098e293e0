package com.dortano.haoban.app

import android.content.Intent
import android.view.View
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.constant.key.KeyConst

/**
 * What the workbench hands the smaller apps when it opens them (AppEntryActImpl): the picked store
 * and the user's ids, and a phone-sized layout pass for their screens.
 */
object AppSide {

    /** user-1's store, as the store picker returns it; [manager] 1 makes the user its manager. */
    fun store(manager: Int = 1) = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = manager,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    /** The extras AbstractAppIndex screens read. */
    fun indexIntent(prefName: String, store: Store = store()) = Intent()
        .putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1").putExtra("prefName", prefName)
        .putExtra(KeyConst.KEY_STORE, store)

    /** Lays [v] out at a phone's size (a list inside a pull-to-refresh layout may not have been given one). */
    fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }
}
