/*
 * Activity hooks for view and data setup; injectable and useFragment default true.
 */
package com.dortano.haoban.common.lifecycle.delegate

import android.os.Bundle

interface IActivity {
  fun initView(savedInstanceState: Bundle?): Int
  fun injectable() = true
  fun useFragment() = true
  fun initData(savedInstanceState: Bundle?)
}
