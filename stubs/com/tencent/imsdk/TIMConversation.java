/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM* API), whose core is native code and
 * whose cloud cannot be had: only the members the app calls. Written in Java like the SDK, so that Kotlin
 * callers see platform types as they did. Messages travel through the app server stand-in (stubs/server,
 * paths tim-cloud/* in MessagePart.kt).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A C2C conversation with one peer, over the messages the manager holds for it. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> list = TIMManager.getInstance().messagesOf(peer);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Messages from the peer after the last one marked read. */
    public long getUnreadMessageNum() {
        TIMManager m = TIMManager.getInstance();
        long read = m.readSeq(peer);
        long n = 0;
        for (TIMMessage msg : m.messagesOf(peer)) {
            if (msg.seq > read && peer.equals(msg.sender)) n++;
        }
        return n;
    }

    /**
     * Up to count messages ending with lastMsg (the newest when lastMsg is null), oldest first; a
     * lastMsg that was never sent is placed by its time.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        if (!TIMManager.getInstance().isLoggedIn()) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<TIMMessage> older = new ArrayList<>();
        for (TIMMessage m : TIMManager.getInstance().messagesOf(peer)) {
            if (lastMsg == null || (lastMsg.seq > 0 ? m.seq <= lastMsg.seq : m.timestamp <= lastMsg.timestamp)) {
                older.add(m);
            }
        }
        callback.onSuccess(new ArrayList<>(older.subList(Math.max(0, older.size() - count), older.size())));
    }

    /**
     * Up to count messages starting with lastMsg (the oldest when lastMsg is null), oldest first; a
     * lastMsg that was never sent is placed by its time.
     */
    public void getMessageForward(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        if (!TIMManager.getInstance().isLoggedIn()) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<TIMMessage> newer = new ArrayList<>();
        for (TIMMessage m : TIMManager.getInstance().messagesOf(peer)) {
            if (lastMsg == null || (lastMsg.seq > 0 ? m.seq >= lastMsg.seq : m.timestamp >= lastMsg.timestamp)) {
                newer.add(m);
            }
        }
        callback.onSuccess(new ArrayList<>(newer.subList(0, Math.min(count, newer.size()))));
    }

    /** Sends to the peer; the callback runs on the network thread. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(peer, msg, callback);
    }

    /** Marks every message up to msg as read, here and on the server. */
    public void setReadMessage(TIMMessage msg, TIMCallBack callback) {
        TIMManager.getInstance().markRead(peer, msg == null ? Long.MAX_VALUE : msg.seq, callback);
    }
}
