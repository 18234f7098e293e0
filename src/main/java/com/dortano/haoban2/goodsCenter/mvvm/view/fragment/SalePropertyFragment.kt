/*
 * Shows a goods item's property list: the layout is built in code as a bold heading above a
 * RecyclerView. Once the view exists, the fragment requests the properties using values read from
 * the hosting activity's intent. Results fill the adapter, and the request lives only as long as
 * the view.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.biz.createParams
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsInfo
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.GoodsInfoAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.functions.Consumer
import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.*
import org.jetbrains.anko.support.v4.UI
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class SalePropertyFragment : BaseFm() {

    /**
     * Lazy, so the intent is first read in onViewCreated, when the activity is attached; it is
     * null when there is no activity, no extra or no code.
     */
    val goodsCode by lazy {
        activity?.intent?.getParcelableExtra<Goods>("goods")?.goodsCode
    }

    private val store: Store? by lazy {
        activity?.intent?.getParcelableExtra<Store>("store")
    }

    private val enterpriseId by lazy {
        activity?.intent?.getStringExtra("enterpriseId")
    }

    private val userId by lazy {
        activity?.intent?.getStringExtra("userId")
    }


    /**
     * Built from the Retrofit instance registered in Koin's global context, so Koin must be
     * started before this is first used.
     */
    val goodsApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(GoodsApi::class.java)
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is attached again if the
     * view is rebuilt.
     */
    val infoAdapter = GoodsInfoAdapter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            verticalLayout {
                backgroundColorResource = R.color.c9_color
                horizontalPadding = dimen(R.dimen.size_15)

                textView {
                    textResource = R.string.goods_info
                    textSizeDimen = R.dimen.text_t6_17pt
                    textColorResource = R.color.c1_color
                    typeface = Typeface.DEFAULT_BOLD
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    topMargin = dimen(R.dimen.size_25)
                    bottomMargin = dimen(R.dimen.size_17)
                }


                recyclerView {
                    adapter = infoAdapter
                    layoutManager = LinearLayoutManager(activity)
                }.lparams(matchParent, matchParent)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The store, enterprise id and user id from the intent are turned into request parameters;
        // the subscription is bound to viewLifecycleOwner, so it is disposed when the view is
        // destroyed.
        goodsApi.goodsProperties(goodsCode, createParams(store, enterpriseId, userId))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(Consumer<List<GoodsInfo>> {
                // A null list leaves the current rows as they are.
                it?.let { list -> infoAdapter.replaceData(list) }
            }, Consumer<Throwable> {
                // Errors are only printed; the list keeps whatever it showed before.
                it.printStackTrace()
            })
    }
}
