/*
 * Shows a screen comparing a store's current content with content still under audit. It has a
 * white toolbar with the passed title and a divider, then a scrolling column. That column holds a
 * "变更前" heading with the current images and text, then a "审核中" heading with the pending images and
 * text. Callers launch it through the companion start, which puts every value into intent extras
 * under fixed keys. The lazy properties read those extras back by the same keys when onCreate
 * first touches them.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dortano.haoban.base.ImageUploadAdapter
import com.dortano.haoban.base.base2.drawable.tintDrawable
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class StoreMessageAuditAct : BaseAct() {

    /**
     * The key must match the one used in start; the value is read once, on first access.
     */
    val titleText: String by lazy {
        intent.getStringExtra("title")
    }

    /**
     * start defaults both arrays to empty, so a launch through start always carries these extras.
     */
    val currentImageList: Array<String> by lazy {
        intent.getStringArrayExtra("currentImageList")
    }

    val auditingImageList: Array<String> by lazy {
        intent.getStringArrayExtra("auditingImageList")
    }

    /**
     * A null value means no text row and no divider are drawn for this side.
     */
    val currentText: String? by lazy {
        intent.getStringExtra("currentText")
    }

    val auditingText: String? by lazy {
        intent.getStringExtra("auditingText")
    }

    companion object {
        /**
         * Every argument but title has a default, so a caller can pass one side only. For example,
         * start(act, "Name", currentText = "A", auditingText = "B") shows two text rows and no
         * image grids.
         */
        fun start(activity: Activity, title: String, currentImageList: Array<String> = arrayOf(), auditingImageList: Array<String> = arrayOf(), currentText: String? = null, auditingText: String? = null) {
            activity.startActivity<StoreMessageAuditAct>("title" to title, "currentImageList" to currentImageList, "auditingImageList" to auditingImageList, "currentText" to currentText, "auditingText" to auditingText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            backgroundColorResource = R.color.c9_color
            // A theme of 0 means Anko applies no theme override to the toolbar.
            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE
                setTitle(titleText)
            }
            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(width = matchParent, height = dimen(com.dortano.haoban.common.R.dimen.line_size))
            nestedScrollView {
                verticalLayout {
                    horizontalPadding = dimen(R.dimen.h_margin)
                    textView {
                        text = "变更前"
                        textSizeDimen = R.dimen.text_t3_14pt
                        textColorResource = R.color.personal_information_89949c
                        // The icon is tinted with the same color resource as the heading text.
                        val iconOld = tintDrawable(R.drawable.ic_audit_old, R.color.personal_information_89949c)
                        setCompoundDrawablesWithIntrinsicBounds(iconOld, null, null, null)
                        compoundDrawablePadding = dimen(R.dimen.size_3)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dimen(R.dimen.size_27)
                        bottomMargin = dimen(R.dimen.size_17)
                    }
                    // Either call may add nothing, which leaves the heading with no content below
                    // it.
                    auditImageUI(currentImageList)
                    auditTextUI(currentText)
                    textView {
                        text = "审核中"
                        textSizeDimen = R.dimen.text_t3_14pt
                        textColorResource = R.color.main_color_448cfa
                        compoundDrawablePadding = dimen(R.dimen.size_3)
                        val iconAuditing = tintDrawable(R.drawable.ic_auditing, R.color.main_color_448cfa)
                        setCompoundDrawablesWithIntrinsicBounds(iconAuditing, null, null, null)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dimen(R.dimen.size_27)
                        bottomMargin = dimen(R.dimen.size_17)
                    }
                    auditImageUI(auditingImageList)
                    auditTextUI(auditingText)
                }
            }
        }
    }

    /** 审核的图片的 UI ; */
    private fun _LinearLayout.auditImageUI(imageList: Array<String>) {
        // Returning early means an empty list adds no RecyclerView at all.
        if (imageList.isEmpty()) return
        val adapter = ImageUploadAdapter(10)
        adapter.isUploadMode = false
        // Each string is parsed into a Uri, and the list keeps the order of the array.
        adapter.replaceData(imageList.map { Uri.parse(it) })
        recyclerView {
            this.adapter = adapter
            // Images fill three columns, so seven images form rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this@StoreMessageAuditAct, 3)
        }.lparams(width = matchParent, height = wrapContent)
    }

    /**
     * 审核的文本的 UI , 带分割线
     */
    private fun _LinearLayout.auditTextUI(text: String?) {
        // Only null skips the row; an empty string still draws an empty row and its divider.
        if (text == null) return
        textView(text) {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            textSizeDimen = R.dimen.text_t6_17pt
            // The minimum height keeps short text rows at least size_48 tall, with the text
            // centered vertically.
            minHeight = dimen(R.dimen.size_48)
        }.lparams(width = matchParent, height = wrapContent)
        // A full-width divider of line_size height follows each text row.
        ankoView({ View(it) }, theme = 0) {
            backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
        }.lparams(width = matchParent, height = dimen(R.dimen.line_size))
    }
}
