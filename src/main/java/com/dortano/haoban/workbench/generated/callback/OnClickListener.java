/*
 * Forwards a view click to a shared Listener along with the source id fixed at construction, so
 * one Listener can tell which view fired. It then reports the same click to the analytics
 * auto-track helper.
 */
package com.dortano.haoban.workbench.generated.callback;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.dortano.haoban.workbench.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(com.dortano.haoban.workbench.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View callbackArg_0) {
        // The listener runs before tracking, so an exception thrown here skips the tracking call.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        SensorsDataAutoTrackHelper.trackViewOnClick(callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
