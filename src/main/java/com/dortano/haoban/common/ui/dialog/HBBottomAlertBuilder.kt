/*
 * Wraps an ActionSheetDialog.Builder in a chainable API. createTitle and createOption each return
 * the same instance, so calls can be chained to register a title and tap actions, and
 * showWithCancel then builds and shows the sheet. Each option's action first calls its listener
 * and then dismisses the dialog.
 */
package com.dortano.haoban.common.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.widget.easyTheme.RowHeaderView
import com.pelveto.lib.dialog.ActionSheetDialog
import kotlin.math.roundToInt

class HBBottomAlertBuilder(private val context: Context) {
    /**
     * Public, so callers can configure the underlying action sheet directly beyond what the
     * wrapper methods cover.
     */
    val builder: ActionSheetDialog.Builder = ActionSheetDialog.Builder(context)

    internal var padding = 0

    private var baseLayout: LinearLayout? = null
    private var contentLayout: LinearLayout? = null

    private val optionList =
        java.util.ArrayList<Option>()

    /**
     * Pixel heights from dp2px on the app instance, rounded with roundToInt, so a result such as
     * 120.4 becomes 120.
     */
    private val titleHeight: Int = getHBApp().dp2px(40).roundToInt()
    private val optionHeight: Int = getHBApp().dp2px(48).roundToInt()

    fun createTitle(title: String): HBBottomAlertBuilder {
        val titleView = RowHeaderView(context)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight)

        titleView.layoutParams = params

        titleView.gravity = Gravity.CENTER
        titleView.setText(title)

        titleView.setPadding(0, 0, 0, 0)

        contentLayout?.addView(titleView)
        // Sets the title on the wrapped builder, and that builder is what the shown sheet is built
        // from.
        builder.setTitle(title)

        return this
    }

    fun createOption(text: String?, onClickListener: View.OnClickListener): HBBottomAlertBuilder {
        builder.addAction(text, object : ActionSheetDialog.Action {
            override fun onAction(dialog: ActionSheetDialog, item: ActionSheetDialog.Item) {
                // The wrapped listener receives null instead of a View, so it must not rely on its
                // argument; the dialog is dismissed only after the listener returns.
                onClickListener.onClick(null)
                dialog.dismiss()
            }
        })

        return this
    }

    private class Option(internal var option: String?, internal var clickListener: View.OnClickListener)

    /**
     * Builds the dialog from the title and actions gathered on the builder so far and shows it at
     * once.
     */
    fun showWithCancel() {
        builder.build().show()
    }
}
