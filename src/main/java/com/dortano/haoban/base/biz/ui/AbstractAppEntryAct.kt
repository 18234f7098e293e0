/*
 * Builds a store-picker screen from a toolbar, a divider and a StateLayout that switches between
 * loading, error and store-list states. Stores come from the launching intent or, if none are
 * passed, from a request through GlobalBizApi. Without forResult, a single store or a locally
 * remembered one is confirmed without showing the list. A chosen store is saved per appId, then
 * either returned as the activity result or passed to the subclass's onStoreConfirmed, and the
 * activity finishes.
 */
package com.dortano.haoban.base.biz.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.R
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.biz.ui.state.StoreListState
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.base.entitiy.StoreForApp
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.ui.ErrorState
import com.dortano.haoban.common.ui.LoadingState
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.state.StateLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Description:
 * App的入口
 */
abstract class AbstractAppEntryAct : BaseAct() {

    /**
     * Assigned inside onCreate's layout block, and the refresh and selection callbacks read its
     * current state, so those callbacks rely on it already being set.
     */
    lateinit var stateLayout: StateLayout

    lateinit var toolbar: Toolbar

    /**
     * 是否只展示管理员权限的门店
     */
    protected val manageOnly by lazy { intent.getIntExtra("manageOnly", 0) }

    /**
     * When true, a selection goes back through setResult instead of onStoreConfirmed, and a
     * fetched list is always shown rather than auto-picked.
     */
    val forResult by lazy { intent.getBooleanExtra("forResult", false) }

    @SuppressLint("AutoDispose", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            toolbar = ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                backgroundColor = Color.WHITE
            }.lparams(matchParent, wrapContent)
            view {
                backgroundColorResource = CommonR.color.divider_color
            }.lparams(matchParent, dimen(CommonR.dimen.line_size))
            stateLayout = customView<StateLayout> {
                register(LoadingState.Option::class, LoadingState())
                register(
                    ErrorState.Option::class, ErrorState {
                    }
                )
                // Refresh re-runs req and passes the new list or the error to whichever
                // StoreListState is currently shown; the safe cast makes this a no-op if another
                // state has replaced it.
                register(
                    StoreListState.Data::class,
                    StoreListState(refresh = {
                        req().subscribe({
                            ((stateLayout.mCurrentState as StateLayout.StateWrapper<*>).state as? StoreListState)?.onRefresh(it)
                        }, {
                            this@AbstractAppEntryAct.showErrorToast(it.getPromptMessage())
                            ((stateLayout.mCurrentState as StateLayout.StateWrapper<*>).state as? StoreListState)?.onRefreshError(
                                it
                            )
                        })
                    }, listener = { store, list, manual ->
                        if (manual) {
                            // Only manual picks save or return a store, but the finish() below
                            // runs for every listener call, so a non-manual callback closes the
                            // screen without a result.
                            if (forResult) {
                                saveStore(store)
                                val intent = Intent()
                                intent.putExtra(KeyConst.KEY_STORE, store)
                                // The shared ActionTrack.store value is updated only on the
                                // forResult path.
                                ActionTrack.store.value = store
                                setResult(Activity.RESULT_OK, intent)
                            } else {
                                onStoreSelectedWidthSerialize(store, list)
                            }
                        }
                        finish()
                    })
                )
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        }
        val storeList = intent.getParcelableArrayListExtra<Store>(KeyConst.KEY_STORE_LIST)
        val targetStore = intent.getStringExtra(KeyConst.KEY_STORE_ID)
        // A non-empty list from the intent skips the network request; targetStore goes to the list
        // state along with it.
        if (!storeList.isNullOrEmpty()) {
            displayStoreList(storeList, targetStore)
        } else {
            // Shows the loading state while req runs; onError replaces it on failure.
            stateLayout.mCurrentData = LoadingState.Option()
            req().subscribe({
                if (forResult) {
                    displayStoreList(it, targetStore)
                } else {
                    onResultFor(it)
                }
            }, {
                onError(it)
            })
        }
    }

    /**
     * Exactly one store is saved and confirmed immediately. Otherwise the id from
     * tryFindLocalStore is matched against the list. For example, with three stores and one
     * matching id, that store is confirmed without being saved again, while no match or a null id
     * shows the picker.
     */
    private fun onResultFor(it: List<Store>) {
        if (it.size != 1) {
            val targetId = tryFindLocalStore()
            if (it.firstOrNull { it.storeId == targetId } != null) {
                onStoreConfirmed(it.first { it.storeId == targetId }, it)
                finish()
                return
            }
            // 列表不为1，弹出门店列表选择
            displayStoreList(it)
            return
        }
        onStoreSelectedWidthSerialize(it.first(), it)
        finish()
    }

    /**
     * 如果找到，返回storeId，否找返回null
     */
    abstract fun tryFindLocalStore(): String?

    abstract fun onStoreConfirmed(selectedStore: Store, stores: List<Store>)

    abstract val userId: String

    abstract val enterpriseId: String

    private fun displayStoreList(intent: List<Store>, targetStore: String? = null) {
        toolbar.title = "选择门店"
        stateLayout.mCurrentData = StoreListState.Data(intent, targetStore)
    }

    private fun onError(it: Throwable) {
        // A BizException with errorCode 0 shows the empty-store image and text; any other failure
        // uses the generic error option.
        stateLayout.mCurrentData = if (it is BizSubscriber.BizException && it.resp.errorCode == 0) {
            ErrorState.Option(imageRes = R.drawable.store_null_image, errorText = getString(R.string.manager_no_store))
        } else {
            ErrorState.Option(it)
        }
    }

    /**
     * singleOrError turns the stream into a Single, bindToLifecycle ties it to this activity, and
     * results arrive on the main thread so the callbacks can update views.
     */
    internal fun req(): Single<List<Store>> = GlobalBizApi.get()
        .findUserStoreList(userId, enterpriseId, manageOnly = manageOnly).singleOrError().bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread())

    /**
     * 门店选择之后，序列化门店
     */
    private fun onStoreSelectedWidthSerialize(store: Store, stores: List<Store>) {
        saveStore(store)
        onStoreConfirmed(store, stores)
    }

    abstract val appId: String

    /**
     * Inserts a StoreForApp row that pairs appId with the store id. It runs on every selection
     * path except the local-store match in onResultFor.
     */
    private fun saveStore(store:Store){
        // 保存store
        StoreDatabase.storeForAppDao.insert(
            StoreForApp(
                appCode = appId,
                storeId = store.storeId
            )
        )
    }

}
