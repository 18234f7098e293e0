/*
 * Shows a list of VerificationCancel items under a toolbar. The list, store, enterprise id and
 * user id all arrive as intent extras packed by start. The rows are drawn by
 * VerificationCancelFromAdapter. Tapping a row opens VerificationCancelDetailAct with the same
 * store and ids, the tapped item and that item's verificationCanceled() value.
 */
package com.dortano.haoban2.verification.mvvm.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.DividerItemDecoration
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.adapter.VerificationCancelFromAdapter

import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class VerificationFromAct : BaseAct() {
    /**
     * Like the other extras, this is read lazily on first use, so it comes from the intent that
     * start packed under the same key.
     */
    private val store by lazy { intent.getParcelableExtra<Store>("store") }

    private val enterpriseId by lazy { intent.getStringExtra("enterpriseId") }

    private val userId by lazy { intent.getStringExtra("userId") }

    /**
     * getParcelableArrayListExtra returns null when the "list" extra is absent, and that null
     * would go on to replaceData unchanged.
     */
    private val list by lazy {
        intent.getParcelableArrayListExtra<VerificationCancel>("list")
    }

    companion object {
        fun start(navigator: INavigator, store: Store?, enterpriseId: String?, userId: String?, list: List<VerificationCancel>) {
            // The intent is built with the application context, and the navigator passed in is
            // what actually launches it.
            val intent = Intent(getHBApp(), VerificationFromAct::class.java)

            intent.from("store" to store,
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "list" to list)

            navigator.start(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view tree is built in code after the base onCreate, with no layout resource.
        layout()
    }

    private fun layout() {
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                backgroundColorResource = R.color.c9_color
                titleResource = R.string.verification_from
            }

            verticalLayout {
                recyclerView {
                    addItemDecoration(DividerItemDecoration(0, dimen(R.dimen.size_10), 1))
                    adapter = VerificationCancelFromAdapter().apply {
                        // The action receives the tapped item, which may be null; in that case the
                        // safe call passes null for the canceled value too.
                        action = {
                            VerificationCancelDetailAct.start(ActivityNavigator(this@VerificationFromAct), store, enterpriseId, userId, it, it?.verificationCanceled())
                        }
                        replaceData(list)
                    }
                    // The RecyclerView needs this layout manager before it can lay out any rows.
                    layoutManager = LinearLayoutManager(this@VerificationFromAct)
                }.lparams(matchParent, matchParent)
            }
        }
    }
}
