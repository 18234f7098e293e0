/*
 * Builds a LifecyclePublisher for an androidx Fragment by translating the fragment's lifecycle
 * events into RxLifecycle events. Two kinds of observer feed the same publisher: one on the
 * fragment itself, and one on each view lifecycle owner as it appears, which adds DESTROY_VIEW.
 */
package com.dortano.haoban.common.repository.http.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.nekocode.rxlifecycle.LifecycleEvent
import cn.nekocode.rxlifecycle.LifecyclePublisher

/**
 * RxLifecycle's binding for an androidx [Fragment]: the fragment's lifecycle events, with
 * DESTROY_VIEW sent when its view is destroyed.
 */
object RxLifecycleCompact {

    @JvmStatic
    fun bind(fragment: Fragment): LifecyclePublisher {
        val publisher = LifecyclePublisher()
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> publisher.emit(LifecycleEvent.CREATE)
                Lifecycle.Event.ON_START -> publisher.emit(LifecycleEvent.START)
                Lifecycle.Event.ON_RESUME -> publisher.emit(LifecycleEvent.RESUME)
                Lifecycle.Event.ON_PAUSE -> publisher.emit(LifecycleEvent.PAUSE)
                Lifecycle.Event.ON_STOP -> publisher.emit(LifecycleEvent.STOP)
                // DESTROY_VIEW is sent before DESTROY here as well, so subscribers waiting for it
                // still end when the fragment never had a view.
                Lifecycle.Event.ON_DESTROY -> {
                    publisher.emit(LifecycleEvent.DESTROY_VIEW)
                    publisher.emit(LifecycleEvent.DESTROY)
                }
                else -> {}
            }
        })
        // Each new view lifecycle gets its own observer; a null owner, while no view exists, is
        // skipped.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) publisher.emit(LifecycleEvent.DESTROY_VIEW)
            })
        }
        return publisher
    }
}
