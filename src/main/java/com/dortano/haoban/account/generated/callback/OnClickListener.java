/*
 * Adapts a shared Listener to Android's click interface, passing it the source id fixed at
 * construction plus the clicked view. After the listener returns, the click is reported to the
 * Sensors Data auto-track helper.
 */
package com.dortano.haoban.account.generated.callback;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
  // listener class
  public interface Listener {
    void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
  }
  final Listener mListener;
  final int mSourceId;
  public OnClickListener(Listener listener, int id) {
    mListener = listener;
    mSourceId = id;
  }
  @Override
  @SensorsDataInstrumented
  public void onClick(android.view.View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
    // Runs only after the listener returns, so a click whose handler throws is never tracked.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
