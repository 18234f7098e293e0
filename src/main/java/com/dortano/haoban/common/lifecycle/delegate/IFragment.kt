/*
 * Fragment hooks: initView returns the root View, lazyInitData has a deprecated Bundle overload
 * and a no-argument form, and injectable defaults true.
 */
package com.dortano.haoban.common.lifecycle.delegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface IFragment {

  fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
  fun injectable(): Boolean = true
  @Deprecated("")
  fun lazyInitData(savedInstanceState: Bundle?)
  fun lazyInitData()
}
