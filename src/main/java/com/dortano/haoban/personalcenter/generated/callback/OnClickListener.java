/*
 * Turns a View click into a call on a shared Listener that carries a source id fixed at
 * construction, so one listener can tell several views apart. Each click is then reported to
 * SensorsDataAutoTrackHelper.
 */
package com.dortano.haoban.personalcenter.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;

    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener runs first, so if it throws, the tracking call below is skipped.
        mListener._internalCallbackOnClick(mSourceId, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
