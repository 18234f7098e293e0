package com.dortano.haoban.message.generated.callback;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Forwards a click to the Listener together with a fixed source id, so one listener can serve
 * several views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        // Tracking runs after the listener, so it is skipped if the listener throws.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(callbackArg_0);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
