/*
 * Shows a web page in this screen and gives it one JavaScript bridge call. initData hands the view
 * model to the binding, makes the view model's FINISH event close the screen, registers the
 * "daily-preview" module on the web view, and only then loads the view model's url. The bridge
 * call reads enterpriseId from its JSON params, fetches preview data through FunctionApi, and
 * passes the JSON result, or an error object, to the page's callback on the main thread.
 */
package com.dortano.haoban.workbench.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.constant.workbench.WorkbenchConst
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.workbench.R
import com.dortano.haoban.workbench.databinding.ActivityInnerApplicationBinding
import com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel
import com.google.gson.JsonObject
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

@Route(path = WorkbenchConst.InnerApplicationConst.URL)
class InnerApplicationActivity : BaseActivity<ActivityInnerApplicationBinding, InnerApplicationViewModel>(InnerApplicationViewModel::class) {

    /**
     * Built on first use from the Retrofit instance in Koin's global container, so nothing is
     * resolved until the page first calls the bridge.
     */
    val staffRecordsApi by lazy { GlobalContext.get().koin.get<Retrofit>().create<FunctionApi>(FunctionApi::class.java) }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_inner_application

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerObservers()
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.addModule("daily-preview", object : IWebViewModule {
            override fun register(iWebView: IWebView) {

            }

            // JS bridge: loads the preview data for the given enterprise and returns it as JSON
            override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf("getUserArchivesTempletContent" to object : IApiForJS {
                override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                    // getString throws if the params object has no enterpriseId key.
                    val id = JSONObject(params).getString("enterpriseId")

                    staffRecordsApi
                            .getPreviewData(id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`<SingleSubscribeProxy<JsonObject>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@InnerApplicationActivity)))
                            .subscribe({ result ->
                                callback.callback(result.toString())
                            }, Consumer<Throwable> {
                                it.printStackTrace()
                                // The page gets, for example,
                                // {"errorCode":-1,"message":"timeout"}; with a null message, put
                                // drops the key and only errorCode is sent.
                                callback.callback(JSONObject().put("errorCode", -1).put("message", it.message).toString())
                            })
                }

            })
        })
        // The module is registered before this load so the page finds the bridge as soon as it
        // starts.
        binding.webView.loadUrl(mViewModel.url.value)
    }


    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer<InnerApplicationViewModel.UIEvent> { event ->
            event?.let {
                when (it) {
                    // Any other event is ignored.
                    InnerApplicationViewModel.UIEvent.FINISH -> finish()
                    else -> {
                    }
                }
            }
        })
    }
}
