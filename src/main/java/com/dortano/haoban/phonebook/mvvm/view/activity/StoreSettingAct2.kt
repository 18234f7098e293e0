/*
 * Shows a store settings menu built in code with Anko: a toolbar and one row that opens the store
 * message screen. Callers launch it through start, which packs the bread crumb and the enterprise
 * into the bundle under the same keys the lazy properties read back. Both properties are read only
 * on first use, here when the row is clicked, and crumb.id and the enterprise are then passed on
 * to StoreMessageActivity.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.graphics.Color
import android.os.Bundle
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.ActionView
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 门店设置
 */
class StoreSettingAct2 : BaseAct() {

    companion object {
        fun start(navigator: INavigator, crumb: BreadCrumb,enterprise: HBEnterprise) {
            val bundle = createBundleFromPairs(KeyConst.KEY_BREAD_CRUMB to crumb,KeyConst.KEY_ENTERPRISE to enterprise)
            navigator.start(bundle, StoreSettingAct2::class.java)
        }
    }

    /**
     * Lazy, so the extra is read from the intent only when first needed. getParcelableExtra
     * returns null when the key is absent.
     */
    val enterprise: HBEnterprise by lazy {
        intent.getParcelableExtra<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    }

    val crumb by lazy {
        intent.getParcelableExtra<BreadCrumb>(KeyConst.KEY_BREAD_CRUMB)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            backgroundColorResource = R.color.c8_color
            // A theme of 0 keeps the parent context instead of wrapping the view in a themed one.
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                titleResource = R.string.store_setting
                backgroundColorResource = R.color.c9_color
            }
            verticalLayout {
                ankoView({ ActionView(it) }, 0) {
                    setTitle(getString(R.string.store_message))
                    setOnClickListener {
                        StoreMessageActivity.start(ActivityNavigator(this@StoreSettingAct2),crumb.id,enterprise)
                    }
                }
            }.lparams(matchParent, wrapContent) {
                // Spaces the row block away from the toolbar above it.
                topMargin = dimen(R.dimen.size_10)
            }
        }
    }
}
