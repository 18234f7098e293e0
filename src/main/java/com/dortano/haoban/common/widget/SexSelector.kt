/*
 * A two-option selector built from two centered text views with a fixed space between them, where
 * a highlighted background marks the current sex value. Clicking the first view sets sex to 1 and
 * the second to 2, repaints both backgrounds and notifies every registered listener. Assigning sex
 * directly only repaints. The top-level data binding adapters let layouts set sex, size both
 * views, and observe user changes for two-way binding.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.annimon.stream.Stream
import com.dortano.haoban.common.R
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@InverseBindingMethods(
        InverseBindingMethod(type = SexSelector::class, attribute = "sex")
)
class SexSelector : LinearLayout {

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = -1
    ) : super(
            context,
            attrs,
            defStyleAttr
    )

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    internal var maleView: TextView? = null
    internal var femaleView: TextView? = null

    /**
     * The initial 0 goes to the backing field without the setter, so no repaint runs before the
     * views exist. Any value other than 1, including 0, shows the second view as selected.
     */
    var sex = 0
        set(value) {
            field = value
            invalidateSexView()
        }

    /**
     * Listeners are notified only from the click handlers, never from the sex setter.
     */
    private val listeners = arrayListOf<(Int) -> Unit>()

    fun addSexSelectorListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    init {
        this.init()
    }

    /**
     * The first view must be added before the space and the second after it. The final repaint
     * relies on both view fields being set, because invalidateSexView dereferences them with !!.
     */
    private fun init() {
        orientation = LinearLayout.HORIZONTAL

        addMaleView()

        val space = Space(context)

        space.layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.size_10), 0)
        addView(space)
        addFemaleView()

        invalidateSexView()
    }

    private fun addMaleView() {
        val tv = TextView(context)

        tv.layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.size_50), resources.getDimensionPixelSize(R.dimen.size_23))
        tv.setTextColor(resources.getColor(R.color.c9_color))
        tv.setText(R.string.male)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_t3_14pt).toFloat())

        tv.gravity = Gravity.CENTER

        tv.setOnClickListener {
            sex = 1
            invalidateSexView()

            Stream.of(listeners).forEach {
                it(sex)
            }
        }

        addView(tv)
        maleView = tv
    }

    private fun addFemaleView() {
        val tv = TextView(context)

        tv.layoutParams = ViewGroup.MarginLayoutParams(resources.getDimensionPixelSize(R.dimen.size_50), resources.getDimensionPixelSize(R.dimen.size_23))
        tv.setText(R.string.female)
        tv.setTextColor(resources.getColor(R.color.c9_color))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_t3_14pt).toFloat())

        tv.gravity = Gravity.CENTER

        tv.setOnClickListener {
            sex = 2

            invalidateSexView()

            Stream.of(listeners).forEach {
                it(sex)
            }
        }
        addView(tv)
        femaleView = tv
    }

     /**
      * Swaps the two background drawables: the gradient goes on the selected view and the solid
      * one on the other.
      */
     private fun invalidateSexView() {
        if (sex == 1) {
            maleView!!.setBackgroundResource(R.drawable.shape_hb_gradient_corner_5pt)
            femaleView!!.setBackgroundResource(R.drawable.shape_corner_5pt_solid_cbd0d7)
        } else {
            femaleView!!.setBackgroundResource(R.drawable.shape_hb_gradient_corner_5pt)
            maleView!!.setBackgroundResource(R.drawable.shape_corner_5pt_solid_cbd0d7)
        }
    }
}

/**
 * Both views receive the same params object, taken from the second view, with sizes truncated
 * toward zero, so a width of 50.7 becomes 50.
 */
@BindingAdapter(value = ["height", "width"])
fun setWidth(sexSelector: SexSelector, height: Float, width: Float) {
    val params = sexSelector.femaleView!!.layoutParams

    params.width = width.toInt()
    params.height = height.toInt()

    sexSelector.maleView?.layoutParams = params
    sexSelector.femaleView?.layoutParams = params
}

@BindingAdapter("sex")
fun setSex(view: SexSelector, sex: Int) {
    view.sex = sex
}

@InverseBindingAdapter(attribute = "sex", event = "sexAttrChanged")
fun sexChanged(view: SexSelector) = view.sex

/**
 * Each binding of sexAttrChanged adds another listener. Listeners fire only on clicks, so sex
 * values set through setSex do not call onChange back.
 */
@BindingAdapter(value = ["sexAttrChanged"], requireAll = false)
fun setListeners(sexSelector: SexSelector, inverseBindingListener: InverseBindingListener?) {
    sexSelector.addSexSelectorListener {
        inverseBindingListener?.onChange()
    }
}
