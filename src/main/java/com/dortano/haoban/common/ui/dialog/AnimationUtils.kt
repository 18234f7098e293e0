/*
 * Builds ObjectAnimators that animate a view's width or height in pixels. A private wrapper
 * exposes getter and setter pairs named after the "width" and "height" properties, and each
 * animation frame writes layoutParams and requests a layout.
 */
package com.dortano.haoban.common.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

object AnimationUtils {


	/**
	 * The start value is the laid-out width, so a view that has not been laid out yet starts from
	 * 0.
	 */
	fun widthAnimator(view: View, targetWidth: Int) : Animator {
		return ObjectAnimator.ofInt(ViewWrapper(view), "width", *intArrayOf(view.width, targetWidth))
	}

	fun heightAnimator(view: View, targetHeight: Int) : Animator {
		// The start value is the laid-out height in pixels. The wrapper then writes it into
		// layoutParams.height.
		return ObjectAnimator.ofInt(ViewWrapper(view), "height", *intArrayOf(view.height, targetHeight))
	}

	/**
	 * ObjectAnimator finds these methods by reflection from the property name, so renaming them
	 * breaks the animators.
	 */
	private class ViewWrapper(private val view: View) {

		fun getWidth() : Int {
			return view.layoutParams.width
		}

		fun setWidth(width: Int) {
			view.layoutParams.width = width
			view.requestLayout()
		}

		fun getHeight() : Int {
			return view.layoutParams.height
		}

		fun setHeight(height: Int) {
			view.layoutParams.height = height
			view.requestLayout()
		}
	}
}
