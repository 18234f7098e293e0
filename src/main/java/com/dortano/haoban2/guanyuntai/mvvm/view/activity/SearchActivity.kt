/*
 * Shows a full-screen search toolbar prefilled from the "search" intent extra. When the toolbar's
 * action fires, it hands the entered text back to the caller as a "search" extra with RESULT_OK
 * and then finishes.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class SearchActivity : Base2Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immerseStatusBar().requestStatusBarMode(true)
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            // The background uses c9_color, the same resource the adapters use for even rows.
            backgroundColorResource = R.color.c9_color
            val toolbar = SearchToolbar(context, null)
            // A missing "search" extra leaves the toolbar with empty text rather than null.
            toolbar.text = intent["search"] ?: ""
            // Return the entered search text to the caller
            toolbar.action = {
                val intent = Intent()
                intent.putExtra("search", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            addView(toolbar)
        }
    }
}
