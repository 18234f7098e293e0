/*
 * Loads an enterprise's label groups when the screen is created and drives a StateLayout through
 * loading, error and content states. Each renderer is registered just before mCurrentData switches
 * to its option type, so the layout has a renderer for that data class. The content state opens
 * notice details with request code 1000, and a RESULT_OK reply makes it refresh.
 */
package com.dortano.haoban.notice.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.getResult
import com.dortano.haoban.common.ui.ErrorState
import com.dortano.haoban.common.ui.LoadingState
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.state.StateLayout
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.LabelGroup
import com.dortano.haoban.notice.model.NoticeItem
import com.dortano.haoban.notice.repository.Api
import com.dortano.haoban.notice.ui.state.NoticeIndexState
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.act_notice_main.*

/**
 * 入口BAct
 *
 * 1. 加载数据并创建StateLayout，管理在StateLayout的联合中
 */
class NoticeAppIndexAct : BaseAct() {

    // Read from the launching intent on first access; the non-null assertion throws if the extra
    // is missing, so both enterpriseId and userId must be supplied.
    val enterpriseId by lazy { intent.get("enterpriseId")!! }
    val userId by lazy { intent.get("userId")!! }


    // Data class used as the StateLayout key; setting an instance selects the registered
    // NoticeIndexState.
    class IndexData(val filters: List<LabelGroup>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_notice_main)

        /**
         * singleOrError makes the chain emit exactly one result or fail when the stream is empty
         * or has several items, and bindToLifecycle ties the request to this activity's lifecycle.
         */
        Api.get()
                .queryLabels(enterpriseId)
                .getResult()
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .bindToLifecycle(this)
                .doOnSubscribe {
                    stateLayout.register(LoadingState.Option::class, LoadingState())
                    runOnUiThread { stateLayout.mCurrentData = LoadingState.Option() }
                }.doOnError {
                    stateLayout.register(ErrorState.Option::class, ErrorState {
                    })
                    runOnUiThread {
                        stateLayout.mCurrentData = ErrorState.Option(it)
                    }
                }.fullSubscribe {

                    stateLayout.register(
                            IndexData::class,
                            NoticeIndexState(enterpriseId, userId, this, {
                                NoticeDetailActNew.start(this, 1000, it.announcementId, it.isReaded(), userId = userId)
                            }), true
                    )
                    // A null label list is shown as an empty list instead of failing.
                    stateLayout.mCurrentData = IndexData(it.orEmpty())
                }
    }

    companion object {
        /**
         * Two NoticeItems count as the same item only when they are equal as whole objects.
         */
        val NOTICE_COMPARATOR = object : DiffUtil.ItemCallback<NoticeItem>() {
            override fun areItemsTheSame(oldItem: NoticeItem, newItem: NoticeItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: NoticeItem, newItem: NoticeItem): Boolean {
                return oldItem.announcementId == newItem.announcementId
            }

        }
    }

    // requestCode is not checked, so any RESULT_OK reply triggers a refresh; the cast throws if
    // the current state is not a StateWrapper.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val state = (stateLayout.mCurrentState as StateLayout.StateWrapper<*>).state
            if (state is NoticeIndexState) {
                state.refresh()
            }
        }
    }
}
