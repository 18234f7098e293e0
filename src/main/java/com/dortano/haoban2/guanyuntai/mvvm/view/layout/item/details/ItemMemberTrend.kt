/*
 * Builds one table row as a horizontal LinearLayout of twelve centered, fixed-width text cells,
 * using Anko's layout DSL. createView creates the cells and stores each in a public field, and
 * stores the row itself in root. Callers must run createView first and can then fill the cells
 * through those fields. The columns appear on screen in the order the textView calls run, not in
 * the order the fields are declared.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.itemTextStyle
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ItemMemberTrend : AnkoComponent<Context> {

    /**
     * Every view field is lateinit, so reading one before createView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memberInversionRateView: TextView

    lateinit var newAddView: TextView

    lateinit var historyWeChatView: TextView

    lateinit var historyPosView: TextView

    lateinit var totalMemberCountView: TextView

    lateinit var totalWeChatMemberCountCountView: TextView

    lateinit var totalPosMemberCountCountView: TextView

    lateinit var totalPosOpenCardCountView: TextView

    lateinit var posOpenCardView: TextView

    lateinit var posInversionRateView: TextView

    lateinit var weChatView: TextView

    lateinit var posView: TextView

    /**
     * Set at the end of createView to the same LinearLayout that the method returns.
     */
    lateinit var root: View

    /**
     * Each call builds new views and points every field at them, so only the latest row can be
     * reached through the fields.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {

        linearLayout {
            // The width wraps its content, so the row is as wide as its twelve size_115 cells
            // added together.
            lparams(wrapContent, dimen(R.dimen.size_60))

            memberInversionRateView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            newAddView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            historyWeChatView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            historyPosView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            // The WeChat and POS cells sit fifth and sixth, between the history columns and the
            // totals, even though their fields are declared last.
            weChatView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            posView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            totalMemberCountView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            totalWeChatMemberCountCountView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            totalPosMemberCountCountView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            totalPosOpenCardCountView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            posOpenCardView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

            // This is the last column, and the apply on the closing brace stores the finished row
            // in root.
            posInversionRateView = this.textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(dimen(R.dimen.size_115), matchParent)

        }.apply { root = this }
    }
}
