/*
 * Shows an explanation tip inside a bottom sheet that holds a web page. newInstance stores the tip
 * key, root, brand and enterprise ids in the fragment arguments, and the lazy properties read them
 * back on first use. onCreateView builds the sheet content with Anko and loads the explanation
 * page, putting these values in the query string. The page can call closePage to dismiss the
 * sheet. onCreateDialog makes the sheet open fully expanded so it cannot be dragged away.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.windowHeight
import com.dortano.haoban.function.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class TipFragment : BottomSheetDialogFragment() {

    /**
     * Each value is read from the arguments on first access; it is null if the fragment has no
     * arguments or the key is missing.
     */
    val tip: String? by lazy { arguments?.getString("tip") }
    val root: String? by lazy { arguments?.getString("root") }
    val brandId: String? by lazy { arguments?.getString("brandId") }
    val enterpriseId: String? by lazy { arguments?.getString("enterpriseId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before onCreateDialog builds the dialog, or the custom bottom
        // sheet style is not applied.
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (dialog as? BottomSheetDialog)?.setCanceledOnTouchOutside(true)
        return UI {
            verticalLayout {
                // 背景
                makeBackground(color = Color.WHITE, radii = floatArrayOf(dimen(R.dimen.size_5).toFloat(), dimen(R.dimen.size_5).toFloat(), 0f, 0f))
                verticalPadding = dimen(R.dimen.size_10)

                // The web view is full width and 60% of the window height; for example, a 2000 px
                // window gives a 1200 px web view.
                ankoView({ HaobanWebView(it) }, theme = 0) {
                    // Values are inserted without encoding, and a null brandId or enterpriseId
                    // becomes the literal text null in the query.
                    loadUrl("${EnvironmentManager.webViewBaseUrl}haoban-html/explanation/index.html?type=1&key=$tip&brandId=$brandId&enterpriseId=$enterpriseId")
                    // The module is registered under the name tip. register does nothing, and
                    // closePage ignores its params and callback.
                    addModule("tip", object : IWebViewModule {
                        override fun register(iWebView: IWebView) {
                        }

                        override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf(
                            "closePage" to object : IApiForJS {
                                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                                    dismiss()
                                }
                            }
                        )
                    })
                }.lparams(width = matchParent, height = (requireActivity().windowHeight() * 0.6).toInt())
            }
        }.view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet view only exists once the dialog is shown, so the state change waits
        // for the show listener.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // The non-null assertion throws if the Material layout has no design_bottom_sheet
            // view.
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).isHideable = false
        }
        return dialog
    }

    companion object {
        /**
         * This factory is how the fragment receives its arguments; brandId and enterpriseId may be
         * null.
         */
        fun newInstance(tip: String, root: String, brandId: String?, enterpriseId: String?): BottomSheetDialogFragment {
            val tipFragment = TipFragment()
            val bundle = Bundle()
            bundle.putString("tip", tip)
            bundle.putString("root", root)
            bundle.putString("brandId", brandId)
            bundle.putString("enterpriseId", enterpriseId)
            tipFragment.arguments = bundle
            return tipFragment
        }
    }
}
