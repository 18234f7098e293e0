/*
 * Shows a bottom sheet with a web page that explains a tip for a store and enterprise. newInstance
 * puts the values into the arguments Bundle, and lazy properties read them back when onCreateView
 * builds an Anko layout holding a HaobanWebView at 60% of the window height. The page URL carries
 * these values as query parameters. A JS module exposes closePage, which dismisses the sheet.
 * onCreateDialog opens the sheet fully expanded and turns off drag-to-hide.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.extension.windowHeight
import com.dortano.haoban2.guanyuntai.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class TipFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Values travel in the arguments Bundle, so a fragment the system recreates still has
         * them.
         */
        fun newInstance(tip: String, store: Store, enterpriseId: String): BottomSheetDialogFragment {
            return TipFragment().apply {
                arguments = Bundle().apply {
                    putString("tip", tip)
                    putParcelable("store", store)
                    putString("enterpriseId", enterpriseId)
                }
            }
        }
    }

    /**
     * Read once on first access. The value is null if arguments are missing or the key is absent.
     */
    val tip by lazy { arguments?.getString("tip") }

    val enterpriseId by lazy { arguments?.getString("enterpriseId") }

    val store by lazy { arguments?.getParcelable<Store>("store") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle must run before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 去除默认背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // 触摸屏幕取消
        dialog?.setCanceledOnTouchOutside(true)
        return UI {
            verticalLayout {
                backgroundDrawable = cornerDrawable(R.color.c9_color, R.dimen.size_10)
                verticalPadding = context.dimen(R.dimen.size_10)
                ankoView({ HaobanWebView(it) }, 0) {
                    // String concatenation turns a null tip, enterpriseId or brandId into the text
                    // "null" in the query.
                    loadUrl(EnvironmentManager.webViewBaseUrl + "haoban-html/explanation/index.html?type=0&key=" + tip + "&enterpriseId=" + enterpriseId + "&brandId=" + store?.brandId)
                    // The page calls closePage through this module. params and callback are
                    // ignored and the sheet just closes.
                    addModule("dailyDetail", object : IWebViewModule {
                        override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf(
                            "closePage" to object : IApiForJS {
                                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                                    dismiss()
                                }
                            }
                        )

                        override fun register(iWebView: IWebView) {

                        }

                    })
                }.lparams(matchParent, (requireActivity().windowHeight() * 0.6).toInt())
            }
        }.view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Because this is a BottomSheetDialogFragment, super returns a BottomSheetDialog, so
            // the cast holds.
            val bottomSheet = this as BottomSheetDialog
            bottomSheet.setOnShowListener {
                val view =
                    bottomSheet.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(view)
                // Expanding shows the whole web view at once instead of a partial peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // 禁止下拉关闭
                behavior.isHideable = false
            }
        }
    }
}
