/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM* API), whose core is native code and
 * whose cloud cannot be had: only the members the app calls. Written in Java like the SDK, so that Kotlin
 * callers see platform types as they did. Messages travel through the app server stand-in (stubs/server,
 * paths tim-cloud/* in MessagePart.kt).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A message: its elements, and once sent or received its sequence number, sender, peer and time. */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    /** Server sequence number; 0 until the message is sent or received. */
    long seq;
    /** Seconds. */
    long timestamp = System.currentTimeMillis() / 1000;
    String sender;
    String peer;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** Send time in seconds. */
    public long timestamp() {
        return timestamp;
    }

    /** Sets the send time in seconds; sending or receiving the message sets it anew. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The C2C conversation with the other side; null for a message not sent or received yet. */
    public TIMConversation getConversation() {
        return peer == null ? null : TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }

    public long getSeq() {
        return seq;
    }

    /** The text of the first custom element, as it travels. */
    String payload() {
        for (TIMElem e : elements) {
            if (e instanceof TIMCustomElem && ((TIMCustomElem) e).getData() != null) {
                return new String(((TIMCustomElem) e).getData(), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
