/*
 * Builds the row view for one verification-cancel record with Anko and fills it from a
 * VerificationCancel. createView has to run before bind, because bind writes to the lateinit views
 * that createView assigns; calling bind first throws UninitializedPropertyAccessException. The row
 * has three parts: a header with the order number and the state label, a nested product list
 * driven by this component's ProductAdapter, and a footer with the order type and the payment
 * amount. bind passes the same record to the adapter and swaps its data, so the nested list
 * follows the row it sits in.
 */
package com.dortano.haoban2.verification.mvvm.view.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.lang.BooleanExt
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.adapter.ProductAdapter

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.recyclerview.v7.recyclerView

class ItemVerificationCancel : AnkoComponent<Context> {

    /**
     * Created once per component and kept for its lifetime; bind reuses it and replaces its data
     * rather than building a new adapter.
     */
    var adapter = ProductAdapter()

    /**
     * Assigned to the vertical layout that carries the selectable background; the nested list's
     * touch listener forwards its events here.
     */
    lateinit var root: View
    lateinit var orderId: TextView
    lateinit var orderIdTitle: TextView
    lateinit var verificationCancelStateView: TextView
    lateinit var orderTypeText: TextView
    lateinit var payText: TextView
    lateinit var recyclerView: RecyclerView

    @SuppressLint("ClickableViewAccessibility")
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        frameLayout {
            backgroundColorResource = R.color.c9_color

            root = verticalLayout {
                // Children cannot take focus, so the whole row acts as one selectable item; the
                // recycler's isFocusable = false below serves the same end.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                backgroundDrawable = ctx.selectableItemBackground()

                frameLayout {
                    horizontalPadding = dimen(R.dimen.size_15)

                    linearLayout {
                        textView(R.string.order_code) {
                            textColorResource = R.color.c1_color
                            textSizeDimen = R.dimen.text_t2_13pt
                        }

                        orderId = textView {
                            textSizeDimen = R.dimen.text_t2_13pt
                            textColorResource = R.color.c1_color
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    verificationCancelStateView = textView {
                        textColorResource = R.color.c1_color
                        textSizeDimen = R.dimen.text_t2_13pt
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.END.or(Gravity.CENTER_VERTICAL)
                    }
                }.lparams(width = matchParent, height = dimen(R.dimen.size_38)) {
                    gravity = Gravity.CENTER_VERTICAL
                }

                view {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                }.lparams(width = matchParent, height = dimen(com.dortano.haoban.common.R.dimen.line_size))

                recyclerView = recyclerView {
                    isFocusable = false
                    verticalPadding = dimen(R.dimen.size_5)
                    // With clipping off, product rows can draw into the 5-unit vertical padding
                    // instead of being cut at the padded edge.
                    clipToPadding = false

                    layoutManager = LinearLayoutManager(ctx)
                    // The label is needed because inside this block a bare adapter would resolve
                    // to RecyclerView.adapter rather than this component's field.
                    adapter = this@ItemVerificationCancel.adapter

                    // Touches on the list are handled by the item root
                    setOnTouchListener { _, event ->
                        root.onTouchEvent(event)
                    }
                }.lparams(width = matchParent, height = wrapContent)

                view {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                }.lparams(width = matchParent, height = dimen(com.dortano.haoban.common.R.dimen.line_size))

                frameLayout {
                    horizontalPadding = dimen(R.dimen.size_15)

                    // bind overwrites this text with the order_type string formatted with the
                    // record's origin name.
                    orderTypeText = textView {
                        text = ctx.getString(R.string.order_type, "")
                        textResource = R.string.actual_pay
                        textSizeDimen = R.dimen.text_t3_14pt
                    }.lparams(width = matchParent, height = wrapContent) {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    // The label and the amount sit in a FrameLayout that also holds orderTypeText,
                    // so end gravity keeps this pair on the right while the type text stays at the
                    // start.
                    linearLayout {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        textView(R.string.actual_pay) {
                            textSizeDimen = R.dimen.text_t3_14pt
                        }.lparams(width = matchParent, height = wrapContent) {
                            gravity = Gravity.END.or(Gravity.CENTER_VERTICAL)
                        }
                        payText = textView {
                            textSizeDimen = R.dimen.text_t3_14pt
                            typeface = Typeface.DEFAULT_BOLD
                        }.lparams(width = matchParent, height = wrapContent) {
                            gravity = Gravity.END.or(Gravity.CENTER_VERTICAL)
                        }
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_40)) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }.lparams(width = matchParent, height = dimen(R.dimen.size_40))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(verificationCancel: VerificationCancel?) {
        // A null record returns without touching any view, so every view keeps whatever it showed
        // before.
        verificationCancel?.let {
            orderId.text = verificationCancel.orderNo
            orderTypeText.text =
                getHBApp().getString(R.string.order_type, verificationCancel.origin?.name)
            payText.text = verificationCancel.getPayText()

            // A canceled record wraps c1_color in WithData; any other record yields Otherwise,
            // which the when below maps to main_color_448cfa. For example, verificationCanceled()
            // returning false leads to Otherwise and then to main_color_448cfa.
            val ext: BooleanExt<Int> = if (verificationCancel.verificationCanceled()) {
                WithData(R.color.c1_color)
            } else {
                Otherwise
            }
            // The else branch throws IllegalAccessException for any other BooleanExt subtype; the
            // if above only ever produces WithData or Otherwise.
            val color = when (ext) {
                is Otherwise -> R.color.main_color_448cfa
                is WithData -> ext.data
                else -> throw IllegalAccessException()
            }

            verificationCancelStateView.textColorResource = color
            // Uses the same verificationCanceled() check as the color, so the label text and its
            // color always agree.
            verificationCancelStateView.text = if (verificationCancel.verificationCanceled()) {
                "已核销"
            } else {
                "待核销"
            }

                // Assigned before replaceData, so the adapter already holds this record when its
                // list changes.
                adapter.verifyCancel = verificationCancel
                // A null product list becomes an empty list, which clears the nested rows left
                // from an earlier record.
                adapter.replaceData(verificationCancel.products ?: emptyList())
        }
    }
}
