/*
 * Stand-in for cn.nekocode.rxlifecycle (RxLifecycle by nekocode), which no registry serves:
 * the members the app calls. bind(activity) follows the activity's lifecycle; a stream composed
 * with cancelFlowableWhen(event) ends when that event comes.
 */
package cn.nekocode.rxlifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableTransformer
import io.reactivex.subjects.BehaviorSubject

enum class LifecycleEvent { CREATE, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY }

/** The lifecycle events of one activity or fragment. */
class LifecyclePublisher {
    private val events = BehaviorSubject.create<LifecycleEvent>()

    fun emit(event: LifecycleEvent) = events.onNext(event)

    /** Cancels the upstream (the subscriber gets onComplete) once [event] has come. */
    fun <T> cancelFlowableWhen(event: LifecycleEvent): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        upstream.takeUntil(events.filter { it == event }.take(1).toFlowable(BackpressureStrategy.LATEST))
    }
}

object RxLifecycle {

    @JvmStatic
    fun bind(activity: Activity): LifecyclePublisher {
        val publisher = LifecyclePublisher()
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a === activity) publisher.emit(LifecycleEvent.CREATE) }
            override fun onActivityStarted(a: Activity) { if (a === activity) publisher.emit(LifecycleEvent.START) }
            override fun onActivityResumed(a: Activity) { if (a === activity) publisher.emit(LifecycleEvent.RESUME) }
            override fun onActivityPaused(a: Activity) { if (a === activity) publisher.emit(LifecycleEvent.PAUSE) }
            override fun onActivityStopped(a: Activity) { if (a === activity) publisher.emit(LifecycleEvent.STOP) }
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) {
                    // An activity has no view of its own to lose: its end is both events.
                    publisher.emit(LifecycleEvent.DESTROY_VIEW)
                    publisher.emit(LifecycleEvent.DESTROY)
                    app.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
        if (activity.isDestroyed) publisher.emit(LifecycleEvent.DESTROY)
        return publisher
    }
}
