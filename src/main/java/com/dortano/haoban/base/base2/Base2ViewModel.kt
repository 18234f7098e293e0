/*
 * Base ViewModel that is also an AutoDispose scope provider, so Rx streams bound to it are
 * disposed when the ViewModel is cleared. A BehaviorSubject holds the lifecycle state, starting at
 * CREATED, and onCleared pushes CLEARED into it. The corresponding-events function maps CREATED to
 * CLEARED as the end event. Binding after CLEARED throws LifecycleEndedException. Subclasses also
 * get a shared DataFlowHelper instance.
 */
package com.dortano.haoban.base.base2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver

import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class Base2ViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver, LifecycleScopeProvider<Base2ViewModel.ViewModelEvent> {

    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    /**
     * 生命周期相关
     */
    private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)
    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> = CORRESPONDING_EVENTS
    /**
     * The subject is created with a default value, so it always holds a value and checkNotNull
     * does not fail here.
     */
    override fun peekLifecycle(): ViewModelEvent = checkNotNull(lifecycleEvents.value)
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)
    /**
     * hide() exposes the events read-only, so callers cannot push lifecycle events themselves.
     */
    override fun lifecycle(): Observable<ViewModelEvent> = lifecycleEvents.hide()

    companion object {
        // For example, a subscription made while CREATED ends when CLEARED is emitted, and a
        // subscription made after that hits the else branch.
        val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> {
            when (it) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot use ViewHolder lifecycle after cleared.")
            }
        }
    }

    /*************************** End ***************************/

    protected var dataFlow = DataFlowHelper()

    override fun onCleared() {
        // CLEARED is emitted before super.onCleared, so bound streams are disposed before the
        // superclass runs its cleanup.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }
}
