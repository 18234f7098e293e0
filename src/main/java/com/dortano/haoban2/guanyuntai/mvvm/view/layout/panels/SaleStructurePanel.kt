/*
 * Builds, with Anko, the sales-structure card of GuanyuntaiActivity: a title bar with a mode
 * switcher, a four-column header, a list bound to the activity's saleStructureAdapter, and a
 * summary row of three percentages. The dynamic parts are driven by observers registered on
 * owner.viewModel. structureMode picks labels, tip keys and which list the summary reads;
 * saleStructureResponse feeds the numbers and hides the content while null; dateRange and
 * isDateRange toggle the transactions column. In this file the mode is changed only through the
 * shared pop in structureTitle, and loading goes through the page handler attached at the end of
 * saleStructurePanel.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.div
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.constant.Structure
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.headerStyle
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.mvvm.view.pop.StructurePop
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.SaleStructureResponse
import com.dortano.haoban.base.base2.livedata.observe
import java.math.BigDecimal
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * One StructurePop, created on first use and shared by every title bar that structureTitle builds,
 * so all panels open the same popup instance.
 */
val pop by lazy { StructurePop() }

/**
 * Appends the whole panel to the receiver. store and enterpriseId are passed unchanged to each
 * TipFragment opened from the header cells, and ui supplies the owning activity whose viewModel,
 * adapter and fragment manager are used.
 */
fun _LinearLayout.saleStructurePanel(store: Store, enterpriseId: String, ui: AnkoContext<GuanyuntaiActivity>) {
    with(ui) {
        val viewModel = owner.viewModel
        this@saleStructurePanel.verticalLayout {
            //标题
            structureTitle(ui)
            // Content container below the title; it is also the view handed to createPageHandler
            // at the end of this function.
            verticalLayout {
                // Hides only the content (header, list, summary) while the response is null; the
                // title bar above stays visible.
                owner.viewModel::saleStructureResponse.observe<SaleStructureResponse?>(owner) { visibility = if (it == null) View.GONE else View.VISIBLE }
                // Header row of four cells, each with width 0 and weight 1, so the visible cells
                // split the row equally; when the transactions cell is gone the other three widen
                // to thirds.
                linearLayout {
                    headerStyle()

                    //新老客 LinearLayout
                    linearLayout {
                        // Opens the explanation tip for the current mode, and the same key doubles
                        // as the fragment tag.
                        setOnClickListener {
                            // An unknown mode maps to null, so nothing is shown. GRADE uses its
                            // display label as the key, while the other modes use short keys.
                            var tip: String? = when(viewModel.structureMode){
                                Structure.GRADE -> "会员等级"
                                Structure.BIRTHDAY -> "birth"
                                Structure.NEW_OR_OLD -> "newold"
                                else -> null
                            }

                            tip?.also { TipFragment.newInstance(it, store, enterpriseId).show(owner.supportFragmentManager, it) }
                        }
                        gravity = Gravity.CENTER_VERTICAL
                        //标题 textView
                        textView {
                            // Labels the first column after the current mode; any other mode
                            // leaves the label empty.
                            owner.viewModel::structureMode.observe<Int>(owner) { mode ->
                                text = when(mode){
                                    Structure.GRADE -> "会员等级"
                                    Structure.BIRTHDAY -> "生日会员"
                                    Structure.NEW_OR_OLD -> "新老客"
                                    else -> ""
                                }
                            }
                            titleTextStyle(Gravity.START)
                            text = "新老客"
                        }


                        imageView {
                            // The info icon appears only for NEW_OR_OLD and BIRTHDAY; hiding the
                            // icon does not remove the click listener on the cell.
                            owner.viewModel::structureMode.observe<Int>(owner) {
                                visibility = when (it) {
                                    Structure.NEW_OR_OLD, Structure.BIRTHDAY -> View.VISIBLE
                                    else -> View.GONE
                                }
                            }
                            setImageResource(R.drawable.ic_message)
                        }.layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                            marginStart = dimen(R.dimen.size_3)
                        }

                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)




                    //成交人数 LinearLayout
                    linearLayout {
                        // The transactions cell is shown only when the selected date range has
                        // currentType "2"; for any other type it is gone.
                        owner.viewModel.dateRange.observe(owner, Observer<DateRange> {
                            if (it.currentType == "2") show() else gone()
                        })
                        // Fixed tip key, also used as the fragment tag; unlike the first cell it
                        // does not depend on the mode.
                        setOnClickListener {
                            var tip =  "transactions"
                            TipFragment.newInstance(tip, store, enterpriseId).show(owner.supportFragmentManager, tip)
                        }
                        gravity = Gravity.CENTER_VERTICAL
                        //标题 textView
                        textView {
                            titleTextStyle(Gravity.START)
                            text = "成交人数"
                        }.apply {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                        }

                        imageView {
                            setImageResource(R.drawable.ic_message)
                        }.layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                            marginStart = dimen(R.dimen.size_3)
                        }

                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)



                    //订单总数 LinearLayout
                    linearLayout {
                        setOnClickListener {
                            var tip =  "total_orders"
                            TipFragment.newInstance(tip, store, enterpriseId).show(owner.supportFragmentManager, tip)
                        }
                        gravity = Gravity.CENTER_VERTICAL
                        //标题 textView
                        textView {
                            titleTextStyle(Gravity.START)
                            text = "订单总数"
                        }.apply {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                        }

                        imageView {
                            setImageResource(R.drawable.ic_message)
                        }.layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                            marginStart = dimen(R.dimen.size_3)
                        }

                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)




                    //销售额 LinearLayout
                    linearLayout {
                        setOnClickListener {
                            var tip =  "sales"
                            TipFragment.newInstance(tip, store, enterpriseId).show(owner.supportFragmentManager, tip)
                        }
                        gravity = Gravity.CENTER_VERTICAL
                        //标题 textView
                        textView {
                            titleTextStyle(Gravity.START)
                            text = "销售额"
                        }.apply {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                        }

                        imageView {
                            setImageResource(R.drawable.ic_message)
                        }.layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                            marginStart = dimen(R.dimen.size_3)
                        }
                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)


                }

                // Rows come from the activity's saleStructureAdapter; this panel only attaches it
                // with a vertical LinearLayoutManager and never feeds it data itself.
                recyclerView {
                    adapter = owner.saleStructureAdapter
                    layoutManager = LinearLayoutManager(owner)
                }

                // Summary row, visible only in NEW_OR_OLD and BIRTHDAY. Its label and three value
                // columns use the same width 0, weight 1 sizing and size_45 height as the header
                // cells.
                linearLayout {
                    gravity  = Gravity.CENTER_VERTICAL
                    backgroundColorResource = R.color.color_f9fafb
                    owner.viewModel::structureMode.observe<Int>(owner) {
                        visibility = when (it) {
                            Structure.NEW_OR_OLD, Structure.BIRTHDAY -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    horizontalPadding = dimen(R.dimen.size_15)
                    textView {
                        textSizeDimen = R.dimen.text_t3_14pt
                        gravity = Gravity.CENTER_VERTICAL
                        // The label follows the mode; GRADE blanks it, though the row is gone in
                        // that mode anyway.
                        owner.viewModel::structureMode.observe<Int>(owner) {
                            text = when(it){
                                Structure.BIRTHDAY -> "生日占比"
                                Structure.NEW_OR_OLD -> "老客占比"
                                else -> ""
                            }
                        }
                        text = "老客占比"
                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)
                    textView {
                        textSizeDimen = R.dimen.text_t3_14pt

                        gravity = Gravity.CENTER_VERTICAL or Gravity.START

                        // This column is hidden whenever isDateRange() emits true and shown
                        // otherwise.
                        owner.viewModel.isDateRange().observe(owner, Observer {
                            if (it) gone() else show()
                        })

                        // Recomputed on every new response, from the birthday list in mode 1 and
                        // from the newOrOld list otherwise.
                        owner.viewModel::saleStructureResponse.observe<SaleStructureResponse?>(owner) {
                            // Share of the payed value of the entry with numerator 1 against the
                            // sum of payed over the chosen list, where a missing payed counts as
                            // zero. Example: payed 30 and 70, with the numerator-1 entry at 30,
                            // give a sum of 100, so 30 is passed to div with 4 and 100, and the
                            // result goes to toPercent.
                            with(viewModel){
                                // structureMode is read at the moment the response arrives; GRADE
                                // falls through to the newOrOld branch.
                                if (structureMode == Structure.BIRTHDAY) {
                                    val birthday = saleStructureResponse?.birthday
                                    val member = birthday?.find { it.numerator == 1 }
                                    val total = birthday?.fold(BigDecimal(0)){ acc, birthdayMember ->
                                        acc.add(birthdayMember.payed?.toBigDecimal() ?: 0.toBigDecimal())
                                    }
                                    // A null list or a zero sum skips the division and hands the
                                    // sum itself (null or zero) to toPercent, so div is never
                                    // called with a zero sum.
                                    text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                        total.toPercent()
                                    }else{
                                        // checkNotNull cannot fail here because the first branch
                                        // already handled null. If no entry has numerator 1, the
                                        // safe calls yield null and that null is what reaches
                                        // toPercent.
                                        member?.payed?.toBigDecimal()?.div(4, checkNotNull(total)).toPercent()
                                    }
                                    // Returns early so the newOrOld computation below does not
                                    // overwrite the birthday result.
                                    return@observe
                                }
                                //找到新客 numerator = 1，累加得到总数
                                val newOrOldList = saleStructureResponse?.newOrOld
                                val newCount = newOrOldList?.find { it.numerator == 1 }
                                val total = newOrOldList?.fold(BigDecimal(0)){ acc, newOrOld ->
                                    acc.add(newOrOld.payed?.toBigDecimal() ?: BigDecimal(0))
                                }

                                text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                    total.toPercent()
                                }else{
                                    newCount?.payed?.toBigDecimal()?.div(4, checkNotNull(total)).toPercent()
                                }
                            }

                        }

                        // Same calculation as the response observer, re-run on a mode change so
                        // the column switches lists without waiting for a new response. GRADE
                        // matches no branch and leaves the last text in place. Any change to the
                        // formula must be made in both observers.
                        owner.viewModel::structureMode.observe<Int>(owner) { mode ->
                            with(viewModel){
                                when (mode) {
                                    Structure.NEW_OR_OLD -> {
                                        val newOrOldList = saleStructureResponse?.newOrOld
                                        val newCount = newOrOldList?.find { it.numerator == 1 }
                                        val total = newOrOldList?.fold(BigDecimal(0)){ acc, newOrOld ->
                                            acc.add(newOrOld.payed?.toBigDecimal() ?: BigDecimal(0))
                                        }

                                        text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                            total.toPercent()
                                        }else{
                                            // Here toPercent sits behind a safe call, so a missing
                                            // numerator-1 entry sets the text to null, which shows
                                            // as empty, instead of passing null to toPercent.
                                            newCount?.payed?.toBigDecimal()?.div(4, checkNotNull(total))?.toPercent()
                                        }
                                    }
                                    Structure.BIRTHDAY -> {
                                        val birthday = saleStructureResponse?.birthday
                                        val member = birthday?.find { it.numerator == 1 }
                                        val total = birthday?.fold(BigDecimal(0)){ acc, birthdayMember ->
                                            acc.add(birthdayMember.payed?.toBigDecimal() ?: 0.toBigDecimal())
                                        }

                                        text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                            total.toPercent()
                                        }else{
                                            member?.payed?.toBigDecimal()?.div(4, checkNotNull(total)).toPercent()
                                        }
                                    }
                                }
                            }
                        }


                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)
                    // Second value column: the same scheme as the payed column, but over each
                    // entry's total field, again counting a missing value as zero.
                    textView {
                        textSizeDimen = R.dimen.text_t3_14pt

                        gravity = Gravity.CENTER_VERTICAL or Gravity.START

                        owner.viewModel::saleStructureResponse.observe<SaleStructureResponse?>(owner) {
                            with(viewModel){
                                if (structureMode == Structure.BIRTHDAY) {
                                    val birthday = saleStructureResponse?.birthday
                                    val member = birthday?.find { it.numerator == 1 }
                                    val total = birthday?.fold(BigDecimal(0)){ acc, birthdayMember ->
                                        acc.add(birthdayMember.total?.toBigDecimal() ?: BigDecimal(0))
                                    }
                                    text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                        total.toPercent()
                                    }else{
                                        member?.total?.toBigDecimal()?.div(4, checkNotNull(total)).toPercent()
                                    }
                                    // Returns early so the birthday share is not replaced by the
                                    // newOrOld one.
                                    return@observe
                                }
                                //找到新客 numerator = 1，累加得到总数
                                val newOrOldList = saleStructureResponse?.newOrOld
                                val newCount = newOrOldList?.find { it.numerator == 1 }
                                val total = newOrOldList?.fold(BigDecimal(0)){ acc, newOrOld ->
                                    acc.add(newOrOld.total?.toBigDecimal() ?: 0.toBigDecimal())
                                }

                                text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                    total.toPercent()
                                }else{
                                    newCount?.total?.toBigDecimal()?.div(4, checkNotNull(total)).toPercent()
                                }
                            }

                        }

                        // Mode-driven twin of the response observer above; keep both in step when
                        // changing the formula.
                        owner.viewModel::structureMode.observe<Int>(owner) { mode ->
                            with(viewModel){
                                when (mode) {
                                    Structure.NEW_OR_OLD -> {
                                        val newOrOldList = saleStructureResponse?.newOrOld
                                        val newCount = newOrOldList?.find { it.numerator == 1 }
                                        val total = newOrOldList?.fold(BigDecimal(0)){ acc, newOrOld ->
                                            acc.add(newOrOld.total?.toBigDecimal() ?: 0.toBigDecimal())
                                        }

                                        text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                            total.toPercent()
                                        }else{
                                            // As in the payed column, the safe call before
                                            // toPercent leaves the text null when no entry has
                                            // numerator 1.
                                            newCount?.total?.toBigDecimal()?.div(4, checkNotNull(total))?.toPercent()
                                        }
                                    }
                                    Structure.BIRTHDAY -> {
                                        val birthday = saleStructureResponse?.birthday
                                        val member = birthday?.find { it.numerator == 1 }
                                        val total = birthday?.fold(BigDecimal(0)){ acc, birthdayMember ->
                                            acc.add(birthdayMember.total?.toBigDecimal() ?: BigDecimal(0))
                                        }

                                        text = if (total == null || total.compareTo(BigDecimal.ZERO) == 0){
                                            total.toPercent()
                                        }else{
                                            member?.total?.toBigDecimal()?.div(4, checkNotNull(total)).toPercent()
                                        }
                                    }
                                }
                            }
                        }
                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)

                    // Third column: the share of amount, computed in Double instead of BigDecimal
                    // and formatted with format() plus a literal % rather than with div and
                    // toPercent.
                    textView {
                        textSizeDimen = R.dimen.text_t3_14pt
                        gravity = Gravity.CENTER_VERTICAL or Gravity.START

                        owner.viewModel::saleStructureResponse.observe<SaleStructureResponse?>(owner) {
                            with(viewModel){
                                if (structureMode == Structure.BIRTHDAY) {
                                    val birthday = saleStructureResponse?.birthday
                                    val member = birthday?.find { it.numerator == 1 }
                                    // An entry with a null amount adds 0.0 and a null list gives
                                    // 0.0, so the zero check below also covers missing data.
                                    val total = birthday?.sumByDouble { it.amount ?: 0.0 } ?: 0.0
                                    // The exact 0.0 test avoids dividing by zero and prints a
                                    // fixed 0.00%. Example: amounts 25.0 and 75.0, with the
                                    // numerator-1 entry at 25.0, give 25.0 / 100.0 * 100 = 25.0,
                                    // which is passed to format() and suffixed with %. With no
                                    // numerator-1 entry the share is 0.0.
                                    text = if (total == 0.0){
                                        "0.00%"
                                    }else{
                                        "${((member?.amount ?: 0.0) / total * 100).format()}%"
                                    }
                                    // Early return keeps the birthday figure from being
                                    // overwritten by the newOrOld branch.
                                    return@observe
                                }
                                //找到新客 numerator = 1，累加得到总金额
                                val newOrOldList = saleStructureResponse?.newOrOld
                                val newCount = newOrOldList?.find { it.numerator == 1 }
                                val total = newOrOldList?.sumByDouble { it.amount ?: 0.0 } ?: 0.0
                                text = if (total == 0.0){
                                    "0.00%"
                                }else{
                                    "${((newCount?.amount ?: 0.0) / total * 100).format()}%"
                                }
                            }
                        }

                        // Mode-change twin of the amount observer; GRADE leaves the text as it
                        // was.
                        owner.viewModel::structureMode.observe<Int>(owner) { mode ->
                            with(viewModel){
                                when (mode) {
                                    Structure.NEW_OR_OLD -> {
                                        val newOrOldList = saleStructureResponse?.newOrOld
                                        val newCount = newOrOldList?.find { it.numerator == 1 }
                                        val total = newOrOldList?.sumByDouble { it.amount ?: 0.0 } ?: 0.0
                                        text = if (total == 0.0){
                                            "0.00%"
                                        }else{
                                            "${((newCount?.amount ?: 0.0) / total * 100).format()}%"
                                        }
                                    }
                                    Structure.BIRTHDAY -> {
                                        val birthday = saleStructureResponse?.birthday
                                        val member = birthday?.find { it.numerator == 1 }
                                        val total = birthday?.sumByDouble { it.amount ?: 0.0 } ?: 0.0
                                        text = if (total == 0.0){
                                            "0.00%"
                                        }else{
                                            "${((member?.amount ?: 0.0) / total * 100).format()}%"
                                        }
                                    }
                                }
                            }
                        }
                    }.layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 1f)

                }

            }.also {
                // Passes the content container and a reload callback that calls loadSaleStructure
                // to createPageHandler, then binds the handler to saleStructurePage.
                owner.createPageHandler(it) { viewModel.loadSaleStructure() }
                        .observe(owner.viewModel.saleStructurePage)
            }

        }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
            topMargin = this@saleStructurePanel.dimen(R.dimen.size_10)
        }
    }
}

/**
 * Builds the title bar inside the receiver and also colours the receiver itself, so the background
 * covers the whole panel built by saleStructurePanel, not just the bar.
 */
fun _LinearLayout.structureTitle(ui: AnkoContext<GuanyuntaiActivity>) {
    //标题样式
    with(ui){
        val viewModel = owner.viewModel
        backgroundColorResource = R.color.c9_color
        // The title and the mode switcher share one frame: the title fills it with start gravity,
        // the switcher is pinned to the end, and a 1-high divider sits at the bottom.
        this@structureTitle.frameLayout{
            horizontalPadding = dimen(R.dimen.size_15)
            textView {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt

                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                text = "销售结构"
            }.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            //模式切换 倒三角
            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                // The shared pop receives this switcher view, the activity and three callbacks,
                // given in the order NEW_OR_OLD, BIRTHDAY, GRADE. Each callback only assigns
                // structureMode; the structureMode observers across this panel then relabel and
                // recompute.
                setOnClickListener {
                    pop.show(this, owner,
                            {
                                viewModel.structureMode = Structure.NEW_OR_OLD
                            },
                            {
                                viewModel.structureMode = Structure.BIRTHDAY
                            },
                            {
                                viewModel.structureMode = Structure.GRADE
                            }
                    )
                }
                textView {
                    // Shows the current mode name next to the arrow; an unknown mode shows
                    // nothing.
                    viewModel::structureMode.observe<Int>(owner) {
                        text = when(it){
                            Structure.NEW_OR_OLD -> "新老客"
                            Structure.BIRTHDAY -> "生日会员"
                            Structure.GRADE -> "会员等级"
                            else -> ""
                        }
                    }
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    textSizeDimen = R.dimen.text_t3_14pt
                    text = "新老客"
                }.layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)

                imageView {
                    val color = R.color.c1_color
                    setTint(color)
                    scaleType = ImageView.ScaleType.FIT_XY
                    adjustViewBounds = true
                    setImageResource(R.drawable.inverted_triangle)
                }.layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_20), dimen(R.dimen.size_20)).apply {
                    marginStart = dimen(R.dimen.size_1)
                }
            }.layoutParams = FrameLayout.LayoutParams(wrapContent, matchParent).apply {
                gravity = Gravity.END
            }
            view{
                backgroundColorResource = R.color.color_f3f4f8
            }.layoutParams = FrameLayout.LayoutParams(matchParent, dimen(R.dimen.size_1)).apply {
                gravity = Gravity.BOTTOM
            }
        }.layoutParams = LinearLayout.LayoutParams(matchParent, this@structureTitle.dimen(R.dimen.size_50))
    }
}
