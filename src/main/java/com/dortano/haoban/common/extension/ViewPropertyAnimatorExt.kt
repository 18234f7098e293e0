/*
 * Adapts a view's property animator listeners to Kotlin lambdas: one callback runs once when an
 * animation ends, the other receives each frame's animated value as a Float.
 */
package com.dortano.haoban.common.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.setOnAnimationEndListener(listener: () -> Unit): ViewPropertyAnimator {
    return this.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            listener()
            // Clearing the listener once it fires stops the callback from running again on a later
            // animation of the same animator.
            this@setOnAnimationEndListener.setListener(null)
        }
    })
}

fun ViewPropertyAnimator.setUpdateListenerFloat(listener: (Float) -> Unit): ViewPropertyAnimator {
    return this.setUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            listener(animator.animatedValue as Float)
        }
    })
}
