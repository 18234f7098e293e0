/*
 * Lets the user search a brand's stores by name or code and hands the tapped store back to the
 * caller. The activity is started for a result through start, which puts storeId and enterpriseId
 * into the extras. Each non-blank text change, and each toolbar action, calls search. search
 * clears the list, drops the previous request and feeds the paged response through PageHelper2
 * into MultiTypeAdapter. StoreType binds each HBStore row and marks up its name and code with the
 * toolbar's current text. A tap sets RESULT_OK with that store and finishes.
 */
package com.dortano.haoban.phonebook.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.pretty
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.pageListSubscribe
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi

import io.reactivex.disposables.Disposable

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * 品牌搜索门店
 */
class SearchStoreForBrandAct : BaseAct() {

    companion object {
        /**
         * The extra keys must match the ones read by the enterpriseId and storeId fields, and the
         * caller receives the picked store under the given requestCode.
         */
        fun start(navigator: INavigator, storeId: String, enterpriseId: String, requestCode: Int) {
            navigator.startForResult(
                    SearchStoreForBrandAct::class.java,
                    requestCode,
                    createBundleFromPairs(
                            "enterpriseId" to enterpriseId,
                            "storeId" to storeId
                    )
            )
        }
    }

    // Retrofit instance comes from the global Koin container
    private val api: PhoneBookApi by lazy {
        // Resolved only on the first search, because of lazy.
        GlobalContext.get().koin.get<Retrofit>()
                .create(PhoneBookApi::class.java)
    }

    private val adapter = MultiTypeAdapter()
    private val helper = PageHelper2()

    /**
     * Both are null when the extra is missing, and search passes them to the API as they are.
     */
    private val enterpriseId: String? by lazy { intent.getStringExtra("enterpriseId") }
    private val storeId: String? by lazy { intent.getStringExtra("storeId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search_store_for_brand)

        findViewById<SearchToolbar>(R.id.toolbar).searchBar.setHint("请输入门店名称/门店code", true)

        // 0xff448cfa is a Long literal above Int.MAX_VALUE, so toInt() is needed to get an ARGB
        // Int. The key lambda reads the toolbar text at bind time, so rows are marked up with
        // whatever is typed when they bind.
        adapter.register(
                HBStore::class.java,
                StoreType(
                        highlightColor = 0xff448cfa.toInt(),
                        key = { findViewById<SearchToolbar>(R.id.toolbar).text },
                        listener = { store ->
                            setResult(Activity.RESULT_OK, Intent().apply { from(KeyConst.KEY_STORE to store) })
                            finish()
                        }
                )
        )

        // setup recyclerView
        helper.wrap(
                this,
                context = this,
                adapter = adapter,
                option = EmptyType.Option(getString(R.string.no_search_result), R.drawable.search_null_image)
        )
        // Both calls fetch the same RecyclerView by id.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(Divider(this, dimen(R.dimen.h_margin)))

        // setup searchBar
        findViewById<SearchToolbar>(R.id.toolbar).searchBar.addAfterTextChanged {
            // A blank or null text starts no request and leaves the current list as it was.
            val key = it?.toString() ?: ""
            if (!key.isBlank()) {
                search(key)
            }
        }
        // The action searches with whatever string the toolbar supplies, with no blank check.
        findViewById<SearchToolbar>(R.id.toolbar).action = {
            search(it)
        }
    }

    /**
     * Holds the subscription of the latest search, so the next search can dispose it.
     */
    private var lastReq: Disposable? = null

    /**
     * Clearing the data before disposing means a new key never shows the old key's rows. Disposing
     * lastReq keeps a slower earlier response from landing after a newer one, because
     * doOnSubscribe replaces lastReq on each call.
     */
    private fun search(key: String) {
        // 防止显示上次的搜索结果
        adapter.setData(null)
        lastReq?.dispose()
        api.searchStoreForBrand(storeId, key, enterpriseId)
                .doOnSubscribe { d -> lastReq = d }
                .pageListSubscribe(helper)
    }

    /**
     * key用来做keyword的高亮
     */
    private class StoreType(
            val highlightColor: Int,
            val key: () -> String,
            val listener: (HBStore) -> Unit
    ) : MultiTypeAdapter.IType<VH, HBStore> {

        override fun onCreateViewHolder(parent: ViewGroup): VH = VH(
                parent.inflate(R.layout.item_store_for_brand_search, false)
        )

        /**
         * Null or empty fields show "--". The click listener is set again on every bind, so a
         * recycled row reports the item it shows now.
         */
        override fun onBindViewHolder(holder: VH, item: HBStore) {
            val storeName = item.storeName.ifNullOrEmpty("--")
            val keyword = key()
            val storeCode = item.storeCode.ifNullOrEmpty("--")
            with(holder) {
                tv_store_name.text = storeName.pretty(keyword, highlightColor)
                tv_store_code.text = storeCode.pretty(keyword, highlightColor)
                tv_store_address.text = item.areaChainName.ifNullOrEmpty("--")
                itemView.setOnClickListener(View.OnClickListener {
                    listener.invoke(item)
                })
            }
        }
    }

    /**
     * Shrinks each divider by hOffset on both sides. For example, with l=0, r=1080 and hOffset=32,
     * the bounds become 32 to 1048.
     */
    class Divider(context: Context, val hOffset: Int) : SimpleDividerDecoration(context) {
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            // hOffset左右边距
            return super.getBounds(l + hOffset, t, r - hOffset, b, child, parent)
        }
    }

    private class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tv_store_name: TextView = findViewById(R.id.tv_store_name)
        val tv_store_code: TextView = findViewById(R.id.tv_store_code)
        val tv_store_address: TextView = findViewById(R.id.tv_store_address)
    }
}
