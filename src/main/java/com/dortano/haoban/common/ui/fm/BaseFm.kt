/*
 * Gives a Fragment base that fulfils IView. Its loading hooks do nothing unless a subclass
 * overrides them, and toast messages go through the app's Toast helper. Four lifecycle callbacks
 * pass the event to the SensorsData auto-track helper after the framework's own handling.
 */
package com.dortano.haoban.common.ui.fm

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.dortano.haoban.common.ui.IView
import com.dortano.haoban.common.ui.dialog.Toast
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseFm : Fragment(), IView {
    /**
     * Both loading hooks are empty by default, so screens without a loading indicator need not
     * override them.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showToastMsg(msg: String) {
        // requireContext() throws if the fragment is not attached, so call this only while it is
        // attached.
        Toast.makeText(requireContext(), msg, 0).show()
    }

    override fun showToastMsg(@StringRes resId: Int) {
        showToastMsg(getString(resId))
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
