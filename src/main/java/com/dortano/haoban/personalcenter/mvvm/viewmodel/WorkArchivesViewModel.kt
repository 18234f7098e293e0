/*
 * Feeds a work-archive screen with a list of trajectory items built from the model's record
 * history. One-shot FINISH and MORE events go to the view through uiEvent. Nothing loads on
 * construction, so loadHistoryTrajectory() must be called to fill the list.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.WorkArchivesModel
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter
import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Consumer

class WorkArchivesViewModel(application: Application, model: WorkArchivesModel) :
        BaseViewModel<WorkArchivesModel>(application, model) {
    enum class UIEvent {
        FINISH,
        MORE
    }

    /**
     * Stays null until loadHistoryTrajectory succeeds.
     */
    var trajectoryMutableLiveData = MutableLiveData<List<WorkTrajectoryAdapter.RecordTrajectory>>()

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun more() {
        uiEvent.value = UIEvent.MORE
    }

    /**
     * Each history entry becomes one RecordTrajectory in the same order. An empty history gives an
     * empty list. On error, only the stack trace is printed and the list keeps its previous value.
     */
    fun loadHistoryTrajectory() {
        model.getRecordHistory()
            .map { recordHistories ->
                val trajectories = arrayListOf<WorkTrajectoryAdapter.RecordTrajectory>()
                recordHistories.forEach { recordHistory ->
                    trajectories.add(WorkTrajectoryAdapter.RecordTrajectory(recordHistory))
                }
                trajectories
            }.`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                trajectoryMutableLiveData.value = it
            }, Consumer {
                it.printStackTrace()
            })
    }

    fun loadWorkMessage() {

    }

}
