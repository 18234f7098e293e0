/*
 * Pairs a child index with layout params for placing a view.
 */
package com.dortano.haoban.common.state

import android.view.ViewGroup

class Params(val index: Int, val lp: ViewGroup.LayoutParams) {}
