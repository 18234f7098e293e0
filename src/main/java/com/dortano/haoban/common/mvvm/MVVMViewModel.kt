package com.dortano.haoban.common.mvvm

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dortano.haoban.common.repository.http.Status
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * # MVVMViewModel
 *
 */
open class MVVMViewModel<M : IModel>
    : AndroidViewModel, IViewModel, LifecycleObserver,
    LifecycleScopeProvider<MVVMViewModel.ViewModelEvent> {

    /**
     * Model
     */
    lateinit var model: M

    /**
     * Data flow helper
     */
    protected var dataFlow = DataFlowHelper()

    /**
     * Lifecycle events of this view model
     */
    private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)!!

    /**
     * Status
     */
    private val STATUS: SingleLiveEvent<Status> = SingleLiveEvent()

    /**
     * get Status
     */
    fun getSTATUS(): SingleLiveEvent<Status> = STATUS

    /**
     * The model stays uninitialised here; assign it before any access, or reading it throws
     * UninitializedPropertyAccessException.
     */
    constructor(application: Application) : super(application)

    constructor(application: Application, model: M) : super(application) {
        this.model = model
    }

    /**
     * Status transformer
     */
    fun <T> statusTransformer(): FlowableTransformer<T, T> {
        return FlowableTransformer {
            // postValue lets these callbacks run on any thread; SUCCESS fires per item, so a
            // stream that completes empty stays LOADING, and rapid posts may coalesce to the last.
            it.doOnSubscribe { getSTATUS().postValue(Status.LOADING) }
                .doOnNext { getSTATUS().postValue(Status.SUCCESS) }
                .doOnError { getSTATUS().postValue(Status.ERROR) }
        }
    }

    /**
     * load Intent
     */
    override fun loadIntent(intent: Intent) {
        dataFlow.load(intent)
    }

    /**
     * Save bundle
     */
    override fun writeTo(bundle: Bundle) {
        dataFlow.writeTo(bundle)
    }

    /**
     * Load bundle
     */
    override fun readFrom(bundle: Bundle) {
        dataFlow.readFrom(bundle)
    }

    /**
     * Load requestCode resultCode and resulted data from an activity result
     */
    override fun activityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        dataFlow.activityResult(requestCode, resultCode, intent)
    }

    /**
     * start fetching data here
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onStart() {
    }

    /**
     * Called when the ViewModel is cleared
     */
    override fun onCleared() {
        // Emitting CLEARED disposes every stream scoped to this view model; without it they would
        // outlive it.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)

        super.onCleared()
    }

    /**
     * ViewModel events
     */
    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    /**
     * support lifecycle
     */
    override fun lifecycle(): Observable<ViewModelEvent> = lifecycleEvents.hide()

    /**
     * Resolve lifecycle events
     */
    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return CORRESPONDING_EVENTS
    }

    /**
     * Peek the latest lifecycle events
     */
    override fun peekLifecycle(): ViewModelEvent {
        // Never null: the subject starts with CREATED and is never completed or errored.
        return lifecycleEvents.value!!
    }

    /**
     * Return an object representing how to resolve itself from any lifecycle source so it
     * disposes at the end of its lifecycle.
     */
    override fun requestScope(): CompletableSource {
        // Maps the current event through CORRESPONDING_EVENTS, so a call after clearing fails.
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    /**
     * CompanionObject
     */
    companion object {

        /**
         * Binding the events to a specific scope
         */
        val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> {
            // While CREATED, scoped streams end at CLEARED; once cleared, resolving a scope throws
            // LifecycleEndedException instead of binding to a finished lifecycle.
            when (it) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot use ViewHolder lifecycle after cleared.")
            }
        }

    }
}
