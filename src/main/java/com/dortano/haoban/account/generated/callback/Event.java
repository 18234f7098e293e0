/*
 * Forwards each event() call to a shared Listener together with the source id fixed at
 * construction, so one listener can serve several sources and tell them apart.
 */
package com.dortano.haoban.account.generated.callback;

import com.dortano.haoban.common.databinding.TextViewAdapter;

public final class Event implements TextViewAdapter.Event {
  // listener class
  public interface Listener {
    void _internalCallbackEvent(int sourceId  );
  }
  final Listener mListener;
  final int mSourceId;
  public Event(Listener listener, int id) {
    mListener = listener;
    mSourceId = id;
  }
  @Override
  public void event() {
    // The id is the one passed to the constructor; it never changes for this instance.
    mListener._internalCallbackEvent(mSourceId);
  }
}
