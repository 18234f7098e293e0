/*
 * Lets the user pick a store, then either opens a caller-chosen screen with it or returns it to
 * the caller. start and request pack the settings into the intent extras, and the lazy properties
 * read them back. onStoreSelected saves the choice in StoreDatabase under prefName, then forwards
 * or returns the store and finishes.
 */
package com.dortano.haoban.base.biz.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.base.entitiy.StoreForApp

class ChooseStoreActImpl : BaseChooseStoreAct(){

    companion object {
        /**
         * Sends type 1, so the chosen store is forwarded to destClass; destClass travels as a
         * Serializable extra and is read back in onStoreSelected.
         */
        fun start(activity: Activity, prefName: String, enterpriseId: String, destClass: Class<*>,
                  manageOnly: Int? = null, extras: Bundle? = null, userId: String) {
            val intent = Intent(activity, ChooseStoreActImpl::class.java)
            intent.putExtra("enterpriseId", enterpriseId)
            intent.putExtra("userId", userId)
            intent.putExtra("type", 1)
            intent.putExtra("destClass", destClass)
            intent.putExtra("prefName", prefName)
            if (extras != null)
                intent.putExtra("to_extras", extras)

            if (manageOnly != null)
                intent.putExtra("manageOnly", manageOnly)

            activity.startActivity(intent)
        }

        /**
         * Sends type 2 and uses startActivityForResult, so the caller gets the store under the
         * "store" key for requestCode; storeId may be null.
         */
        fun request(activity: Activity, enterpriseId: String, prefName: String, userId: String,
                    requestCode: Int, manageOnly: Int? = null, storeId: String? = null) {
            val intent = Intent(activity, ChooseStoreActImpl::class.java)
            intent.putExtra("storeId", storeId)
            intent.putExtra("enterpriseId", enterpriseId)
            intent.putExtra("userId", userId)
            intent.putExtra("prefName", prefName)
            intent.putExtra("type", 2)

            if (manageOnly != null)
                intent.putExtra("manageOnly", manageOnly)

            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The containsKey check keeps "not passed" as null, so onStoreSelected forwards manageOnly
     * only when the caller supplied one.
     */
    override val manageOnly by lazy {
        if (intent.extras?.containsKey("manageOnly") == true) intent.getIntExtra("manageOnly", 1)
        else null
    }

    override val userId by lazy {
        intent.getStringExtra("userId")
    }

    override val enterpriseId by lazy {
        intent.getStringExtra("enterpriseId")
    }

    override val storeId by lazy {
        intent.getStringExtra("storeId")
    }

    private val prefName by lazy {
        intent.getStringExtra("prefName")
    }

    private val toExtras by lazy {
        intent.getBundleExtra("to_extras")
    }

    // 1: open destClass with the chosen store, 2: return the chosen store as the result
    private val type by lazy {
        // A missing type falls back to 1, the forwarding mode.
        intent.getIntExtra("type", 1)
    }

    override fun onStoreSelected(store: Store) {
        // The choice is saved before branching, so both modes record it under the prefName app
        // code.
        StoreDatabase.storeForAppDao.insert(StoreForApp(appCode = prefName, storeId = store.storeId))
        if (type == 1) {
            // Only start puts destClass, and it always sends type 1, so this branch has the extra
            // when entered through start.
            val c = intent.getSerializableExtra("destClass") as Class<*>

            val intent = Intent(this, c)
            intent.putExtra("store", store)
            intent.putExtra("userId", userId)
            intent.putExtra("prefName", prefName)
            intent.putExtra("enterpriseId", enterpriseId)
            if (toExtras != null)
                // These are copied after the fixed keys, so same-named entries in the caller's
                // bundle replace them.
                intent.putExtras(toExtras!!)

            if (manageOnly != null)
                intent.putExtra("manageOnly", manageOnly!!)

            startActivity(intent)
        }
        else {
            val intent = Intent()
            intent.putExtra("store", store)
            setResult(Activity.RESULT_OK, intent)
        }

        // Both branches finish, so the picker leaves the back stack; in type 2 the result set
        // above is delivered.
        finish()
    }
}
