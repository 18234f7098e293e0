/*
 * Anko builder extensions on _LinearLayout that add recurring pieces of the screen: bar and title
 * rows, weighted metric cells and an expand toggle, plus a sortable column header. Each builder
 * creates its views in order, sizes them from dimension resources and hands a view to a
 * crossinline lambda so the caller fills in text or style. Cells with a label open a TipFragment
 * keyed by tipKey. The toggle and the header read a Boolean or Int property through reflection,
 * reach the KotlinLiveData delegate behind it and observe its data with a lifecycle owner, so each
 * bound property must be delegated to a KotlinLiveData.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Builds a frame with a top divider, a 50-dim centered text, a small corner triangle and a bottom
 * divider, and returns the frame.
 */
inline fun _LinearLayout.timeLayout(
    crossinline action: ViewGroup.(TextView) -> Unit
): FrameLayout = frameLayout {
    backgroundColorResource = R.color.c9_color

    view {
        backgroundColorResource = R.color.divider_color
    }.lparams(matchParent, dimen(R.dimen.line_size))

    textView {
        gravity = Gravity.CENTER

        backgroundDrawable = context.selectableItemBackground()
        textSizeDimen = R.dimen.text_t4_15pt

        // The action gets the frame as receiver and the text view as argument. It runs after
        // gravity, background and text size are set, so it can override any of them.
        action(this)
    }.lparams(matchParent, dimen(R.dimen.size_50))

    view {
        backgroundDrawable = ShapeDrawable().apply {
            paint.style = Paint.Style.FILL_AND_STROKE

            // The color is read through getHBApp() resources rather than the view's context.
            paint.color = ResourcesCompat.getColor(getHBApp().resources, R.color.c3_color, null)

            val diameter = dimen(R.dimen.size_10).toFloat()
            // With diameter d the path runs (0,d), (d,d), (d,0) and back, a right triangle filling
            // the lower-right half of a d by d box; for d = 30 px the corners are (0,30), (30,30)
            // and (30,0).
            val path = Path()
            // 三角点
            path.moveTo(0f, diameter)
            path.lineTo(diameter, diameter)
            path.lineTo(diameter, 0f)
            path.lineTo(0f, diameter)

            path.close()
            // The standard size equals d, so the path is scaled to the view's bounds, which
            // lparams below also sets to a size_10 square.
            shape = PathShape(path, diameter, diameter)
        }
    }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_10)) {
        gravity = Gravity.END or Gravity.BOTTOM
    }

    view {
        backgroundColorResource = R.color.divider_color
    }.lparams(matchParent, dimen(R.dimen.line_size)) {
        gravity = Gravity.BOTTOM
    }
}

/**
 * Adds a 50-dim title row: bold title on the start side, an optional clickable action text with
 * arrow on the end side, and an optional bottom line.
 */
inline fun _LinearLayout.title(
    title: String,
    actionText: String = "",
    showLine: Boolean,
    crossinline action: () -> Unit = {}
) {
    frameLayout {
        backgroundColorResource = R.color.c9_color
        horizontalPadding = dimen(R.dimen.size_15)

        // The title fills the whole frame; the action row added after it is drawn over its end
        // side, since FrameLayout stacks later children on top.
        textView(title) {
            setTypeface(null, Typeface.BOLD)

            textSizeDimen = R.dimen.text_t6_17pt

            gravity = Gravity.START or Gravity.CENTER
        }.lparams(width = matchParent, height = matchParent)

        linearLayout {

            // The listener is set even when actionText is empty; the default action is an empty
            // lambda.
            setOnClickListener {
                action()
            }

            gravity = Gravity.CENTER

            textView(actionText) {
                gravity = Gravity.END or Gravity.CENTER

                textSizeDimen = R.dimen.text_t3_14pt

                textColorResource = R.color.c2_color
            }

            // The arrow appears only beside a non-empty action text, so an empty actionText leaves
            // an empty, wrap-content row.
            if (actionText.isNotEmpty()) {
                imageView(R.drawable.ic_arrow_right).lparams(dimen(R.dimen.size_14), dimen(R.dimen.size_14))
            }

        }.lparams(wrapContent, matchParent) {
            gravity = Gravity.END
        }

        if (showLine) {
            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.lparams(matchParent, dimen(R.dimen.size_1)) {
                gravity = Gravity.BOTTOM
            }
        }

    }.lparams(matchParent, dimen(R.dimen.size_50))
}


/**
 * Adds a vertical cell with width 0 and weight 1, so cells in a horizontal parent share its width
 * equally. It holds an 80-dim square value text and a clickable title row under it.
 */
@Suppress("NAME_SHADOWING")
inline fun _LinearLayout.ringView(
    store: Store,
    enterpriseId: String,
    activity: AppCompatActivity,
    title: String,
    tipKey: String,
    crossinline chart: (TextView) -> Unit
) = verticalLayout {

    gravity = Gravity.CENTER

    val view = ankoView({ AppCompatTextView(it) }, theme = 0) {
        padding = activity.dimen(R.dimen.size_10)
        maxLines = 1
        typeface = ResourcesCompat.getFont(context, R.font.be_bas_neue_bold)
        // Auto-size from 5 to 25 dip in steps of 1, together with maxLines = 1, shrinks long
        // values to one line inside the fixed 80-dim box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 5, 25, 1, TypedValue.COMPLEX_UNIT_DIP)
        textSizeDimen = R.dimen.text_t8_20pt
        gravity = Gravity.CENTER
        // chart runs last, after every other setting, so it can override any of them.
        chart(this)
    }

    view.lparams(dimen(R.dimen.size_80), dimen(R.dimen.size_80)) {
        topMargin = dimen(R.dimen.size_20)
    }

    linearLayout {
        gravity = Gravity.CENTER

        // Shows a TipFragment built from tipKey, store and enterpriseId in the activity's support
        // fragment manager, with tipKey as its tag.
        setOnClickListener {
            TipFragment
                    .newInstance(tipKey, store, enterpriseId)
                    .show(activity.supportFragmentManager, tipKey)
        }

        textView(title) {
            textSizeDimen = R.dimen.text_t2_13pt
        }

        imageView(R.drawable.ic_message).lparams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)) {
            marginStart = dimen(R.dimen.size_3)
        }
    }.lparams(matchParent, wrapContent) {
        topMargin = dimen(R.dimen.size_10)
        bottomMargin = dimen(R.dimen.size_20)
    }
}.lparams(0, wrapContent, 1f)

/**
 * Adds a weighted cell 70 dims tall, holding a value text above a clickable title row that opens a
 * TipFragment.
 */
@Suppress("NAME_SHADOWING")
inline fun _LinearLayout.addItemBox(
    store: Store,
    enterpriseId: String,
    activity: AppCompatActivity,
    tipKey: String,
    title: String,
    crossinline action: TextView.() -> Unit
) {
    verticalLayout {
        gravity = Gravity.CENTER

        textView {
            gravity = Gravity.CENTER

            // The action runs before text size and color are set, so the two lines below override
            // any size or color it sets.
            action(this)

            textSizeDimen = R.dimen.text_t5_16pt

            textColorResource = R.color.c1_color
        }.lparams(width = wrapContent, height = dimen(R.dimen.size_22)) {
            topMargin = dimen(R.dimen.size_14)
        }

        linearLayout {
            gravity = Gravity.CENTER

            setOnClickListener {
                TipFragment
                        .newInstance(tipKey, store, enterpriseId)
                        .show(activity.supportFragmentManager, tipKey)
            }

            textView(title) {
                textColorResource = R.color.c2_color

                textSizeDimen = R.dimen.text_t2_13pt
            }


            imageView(R.drawable.ic_message).lparams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)) {
                gravity = Gravity.CENTER_VERTICAL
                marginStart = dimen(R.dimen.size_3)
            }
        }.lparams(width = wrapContent, height = dimen(R.dimen.size_37))

    }.lparams(0, dimen(R.dimen.size_70), 1f)
}

/**
 * Adds a full-width clickable frame with a top line inset by size_15 and a centered label that
 * switches between two texts as the bound Boolean changes.
 */
inline fun _LinearLayout.expandableLayout(
    ui: AnkoContext<GuanyuntaiActivity>,
    bindValue: KProperty0<Boolean>,
    crossinline clickAction: () -> Unit
) = frameLayout {
    backgroundColorResource = R.color.c9_color

    setOnClickListener {
        clickAction()
    }

    view {
        backgroundColorResource = R.color.color_f3f4f8
    }.lparams(matchParent, dimen(R.dimen.size_1)) {
        horizontalMargin = dimen(R.dimen.size_15)
        gravity = Gravity.TOP
    }

    val textView = textView {
        gravity = Gravity.CENTER
        textSizeDimen = R.dimen.text_t3_14pt
        textColorResource = R.color.main_color_448cfa

        // show the current value, then follow the LiveData that backs the property
        val owner = ui.owner
        // Sets the label once from the current value; the observer below updates it on later
        // changes.
        this.text = if (bindValue.get()) {
            "收起"
        } else {
            "展开"
        }
        // Access is opened so getDelegate can reach the delegate; if the property is not delegated
        // to a KotlinLiveData, the cast fails.
        bindValue.isAccessible = true
        (bindValue.getDelegate() as KotlinLiveData<Boolean>).data.observe(owner, Observer {
            this.text = if (it) {
                "收起"
            } else {
                "展开"
            }
        })
    }

    textView.lparams(matchParent, dimen(R.dimen.size_38)) {
        gravity = Gravity.CENTER
    }
}

/**
 * Adds a 115 by 50 dim header cell with a text and a stacked up/down arrow pair. An arrow is
 * colored only when sortColumn equals targetColumn and asc matches its direction. For targetColumn
 * 2, sortColumn 2 and asc false, the down arrow is colored and the up one is grey; with sortColumn
 * 3 both are grey.
 */
@Suppress("NAME_SHADOWING")
inline fun _LinearLayout.sortItem(
    text: String,

    lifeCycleOwner: LifecycleOwner,
    targetColumn: Int,
    sortColumn: KProperty0<Int>,
    asc: KProperty0<Boolean>,

    crossinline onClick: () -> Unit
) = frameLayout {
    // Sets the cell's own layout params inside its builder block.
    lparams(dimen(R.dimen.size_115), dimen(R.dimen.size_50))

    setOnClickListener {
        onClick()
    }

    linearLayout {
        textView(text) {
            titleTextStyle()

            textColorResource = R.color.c1_color

            gravity = Gravity.CENTER
        }.lparams(wrapContent, dimen(R.dimen.size_50))

        verticalLayout {
            // Each arrow observes both properties: the changed value comes from the observer
            // argument and the other is read through its property getter, so either change
            // recomputes the same condition.
            imageView {
                // each binding shows the current state, then follows the LiveData behind the property
                imageResource = if (sortColumn.get() == targetColumn && asc.get()) {
                    R.drawable.triangle_up_448cfa
                } else {
                    R.drawable.triangle_up_88949c
                }
                sortColumn.isAccessible = true
                (sortColumn.getDelegate() as KotlinLiveData<Int>).data.observe(lifeCycleOwner, Observer {
                    this.imageResource = if (it == targetColumn && asc.get()) {
                        R.drawable.triangle_up_448cfa
                    } else {
                        R.drawable.triangle_up_88949c
                    }
                })

                val isAsc = asc.get()
                imageResource = if (sortColumn.get() == targetColumn && isAsc) {
                    R.drawable.triangle_up_448cfa
                } else {
                    R.drawable.triangle_up_88949c
                }
                asc.isAccessible = true
                (asc.getDelegate() as KotlinLiveData<Boolean>).data.observe(lifeCycleOwner, Observer {
                    // sortColumn is read live here, so the result reflects its latest value, not
                    // the one from setup.
                    this.imageResource = if (sortColumn.get() == targetColumn && it) {
                        R.drawable.triangle_up_448cfa
                    } else {
                        R.drawable.triangle_up_88949c
                    }
                })
            }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_5)) {
                gravity = Gravity.CENTER
            }

            // Mirror of the up arrow, colored only for the target column with asc false.
            imageView {
                imageResource = if (sortColumn.get() == targetColumn && !asc.get()) {
                    R.drawable.triangle_down_448cfa
                } else {
                    R.drawable.triangle_down_88949c
                }
                sortColumn.isAccessible = true
                (sortColumn.getDelegate() as KotlinLiveData<Int>).data.observe(lifeCycleOwner, Observer {
                    this.imageResource = if (it == targetColumn && !asc.get()) {
                        R.drawable.triangle_down_448cfa
                    } else {
                        R.drawable.triangle_down_88949c
                    }
                })

                val isAsc = asc.get()
                imageResource = if (sortColumn.get() == targetColumn && !isAsc) {
                    R.drawable.triangle_down_448cfa
                } else {
                    R.drawable.triangle_down_88949c
                }
                asc.isAccessible = true
                (asc.getDelegate() as KotlinLiveData<Boolean>).data.observe(lifeCycleOwner, Observer {
                    // Same check as the up arrow with the direction negated, so at most one arrow
                    // of the pair is colored at a time.
                    this.imageResource = if (sortColumn.get() == targetColumn && !it) {
                        R.drawable.triangle_down_448cfa
                    } else {
                        R.drawable.triangle_down_88949c
                    }
                })
            }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_5)) {
                gravity = Gravity.CENTER
            }

        }.lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER
        }
    }.lparams(wrapContent, wrapContent) {
        gravity = Gravity.CENTER
    }
}
