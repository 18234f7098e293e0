/*
 * Vertical compound view that inflates item_password_edit, shows a title above an edit field, and
 * takes the standard hint and title attributes from XML. It joins two-way data binding for a
 * "text" attribute: the @InverseBindingMethods declaration reads values through getText, the
 * textAttrChanged adapter stores the binding's listener, and the TextWatcher calls that listener
 * after every edit so the bound value is read back.
 */
package com.dortano.haoban.personalcenter.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.personalcenter.R

@InverseBindingMethods(
    InverseBindingMethod(type = PasswordInputView::class, attribute = "text", event = "textAttrChanged", method = "getText")
)
class PasswordInputView(context: Context,attrs: AttributeSet): LinearLayout(context, attrs) {
    /**
     * Both views are resolved on first use, which in init comes after inflation; touching them
     * before inflate would make the lookup fail.
     */
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.title) }
    private val editView: EditText by lazy { findViewById<EditText>(R.id.edit_text) }
    private var listener: InverseBindingListener? = null

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.item_password_edit, this)

        // Indices 0 and 1 follow the order of ATTRS, so hint and title must keep those positions.
        val array = context.obtainStyledAttributes(attrs, ATTRS)
        val hint = array.getString(0)
        val title = array.getString(1)
        array.recycle()

        titleTextView.text = title
        editView.hint = hint

        editView.addTextChangedListener(object: TextWatcher{
            // Only afterTextChanged notifies; while no adapter has bound a listener it is null and
            // edits go unreported.
            override fun afterTextChanged(s: Editable?) {
                listener?.onChange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignored
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignored
            }

        })
    }

    fun setText(value: CharSequence?) {
        // Skipping equal values avoids a redundant setText that would fire the watcher again and
        // move the cursor while the user types.
        if (editView.trimString() != value) {
            editView.setText(value)
        }
    }

    /**
     * The comparison in setText and the bound value both use trimString(), so they agree with each
     * other.
     */
    fun getText(): CharSequence? = editView.trimString()

    fun focus() {
        this.editView.requestFocus()
    }

    companion object {
        val ATTRS = intArrayOf(android.R.attr.hint, android.R.attr.title)

        /**
         * Data binding calls this with the listener for textAttrChanged, or with null to detach
         * it.
         */
        @BindingAdapter("textAttrChanged")
        @JvmStatic
        fun setValueChangedListener(psv: PasswordInputView, listener: InverseBindingListener?) {
            psv.listener = listener
        }

    }
}
