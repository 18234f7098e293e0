/*
 * Shows a shared error or empty-data screen whose icon and text come from fragment arguments. One
 * factory stores an optional icon resource and description, and the other stores a Throwable.
 * onViewCreated reads these back into the inflated layout and writes an error's message last, so
 * it replaces any description. The lifecycle overrides pass each event to the SensorsData
 * auto-track helper.
 */
package com.dortano.haoban.common.ui.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 获取数据出错，或返回空时统一样式
 */
class ErrorFm : Fragment() {
    companion object {
        /**
         * A null icon or desc is passed on as is. A missing or zero icon and a missing desc leave
         * the layout's own content in place.
         */
        fun newInstance(@DrawableRes icon: Int? = null, desc: String? = null): ErrorFm {
            return ErrorFm().apply {
                arguments = createBundleFromPairs("icon" to icon, "desc" to desc)
            }
        }

        /**
         * Throwable is Serializable, so it can go into the Bundle and is read back with
         * getSerializable.
         */
        fun newInstance(error: Throwable): ErrorFm {
            return ErrorFm().apply {
                arguments = createBundleFromPairs("error" to error)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container, null is returned, so the framework skips onViewCreated and no error
        // content is set.
        return container?.inflate(R.layout.layout_cst_global_error, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.run {
            // getInt gives 0 for a missing key, so 0 means no icon was given.
            getInt("icon").takeIf { it != 0 }?.let { view.findViewById<ImageView>(R.id.iv_error).setImageResource(it) }
        }

        arguments?.run {
            getString("desc")?.let { view.findViewById<TextView>(R.id.tv_error).text = it }
        }

        val error = arguments?.getSerializable("error")
        if (error != null && error is Throwable) {
            view.findViewById<TextView>(R.id.tv_error).text = error.getExceptionMessage()
        }

        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
