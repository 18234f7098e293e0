/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM* API), whose core is native code and
 * whose cloud cannot be had: only the members the app calls. Written in Java like the SDK, so that Kotlin
 * callers see platform types as they did. Messages travel through the app server stand-in (stubs/server,
 * paths tim-cloud/* in MessagePart.kt).
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortano.haoban.common.EnvironmentManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's entry point. After login it keeps the user's messages (fetched from the server, then
 * polled for new ones every half second) and hands each new message from another user to the
 * message listeners on the main thread. Login, send and read calls go to the server's tim-cloud
 * paths, whose host is the app's API host.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    static final long POLL_MS = 500;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<TIMMessage>> messages = new LinkedHashMap<>();
    private final Map<String, Long> readSeqs = new HashMap<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TIMUserConfig userConfig = new TIMUserConfig();
    private Context context;
    private volatile String identifier;
    private volatile String userSig;
    private volatile String session;
    private volatile Thread poller;
    private long lastSeq;

    /**
     * The config is ignored and nothing is set up beyond keeping the application context, so this
     * always returns true; the SDK's init reads the config and returns false when it fails.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public String getLoginUser() {
        return identifier;
    }

    boolean isLoggedIn() {
        return session != null;
    }

    /** Logs in with the signature the app server issued; the callback runs on the network thread. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        new Thread(() -> {
            try {
                Map<String, String> form = new HashMap<>();
                form.put("identifier", identifier);
                form.put("userSig", userSig);
                JsonObject result = call("tim-cloud/login", form).getAsJsonObject();
                stopPolling();
                // Held messages and read marks are dropped at each login and filled again from the
                // server, whereas the SDK keeps a local message store between sessions.
                synchronized (this) {
                    messages.clear();
                    readSeqs.clear();
                    lastSeq = 0;
                    this.identifier = identifier;
                    this.userSig = userSig;
                    this.session = result.get("session").getAsString();
                }
                sync(false);
                startPolling();
                callback.onSuccess();
            } catch (TIMError e) {
                callback.onError(e.code, e.getMessage());
            }
        }, "tim-login").start();
    }

    /**
     * Logout here makes no server call and reports success at once; the SDK's logout reaches its
     * server and can end in onError.
     */
    public void logout(TIMCallBack callback) {
        stopPolling();
        synchronized (this) {
            identifier = null;
            userSig = null;
            session = null;
            messages.clear();
            readSeqs.clear();
            lastSeq = 0;
        }
        if (callback != null) callback.onSuccess();
    }

    /**
     * Only C2C conversations with at least one held message are listed, while the SDK's list also
     * holds group and system conversations.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (String peer : messages.keySet()) list.add(getConversation(TIMConversationType.C2C, peer));
        return list;
    }

    /**
     * Conversations are cached by peer alone, so the type counts only when a peer is first seen; a
     * later call for that peer with another type returns the first object, whereas the SDK keeps
     * conversations of different types apart.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation c = conversations.get(peer);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(peer, c);
        }
        return c;
    }

    synchronized List<TIMMessage> messagesOf(String peer) {
        List<TIMMessage> list = messages.get(peer);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized long readSeq(String peer) {
        Long seq = readSeqs.get(peer);
        return seq == null ? 0 : seq;
    }

    void send(String peer, TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (session == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        new Thread(() -> {
            try {
                Map<String, String> form = auth();
                form.put("peer", peer);
                form.put("data", msg.payload());
                JsonObject result = call("tim-cloud/send", form).getAsJsonObject();
                msg.seq = result.get("seq").getAsLong();
                msg.timestamp = result.get("timestamp").getAsLong();
                msg.sender = identifier;
                msg.peer = peer;
                synchronized (this) {
                    store(msg);
                }
                callback.onSuccess(msg);
            } catch (TIMError e) {
                callback.onError(e.code, e.getMessage());
            }
        }, "tim-send").start();
    }

    void markRead(String peer, long seq, TIMCallBack callback) {
        long upTo;
        synchronized (this) {
            List<TIMMessage> list = messages.get(peer);
            long last = list == null || list.isEmpty() ? 0 : list.get(list.size() - 1).seq;
            upTo = seq > 0 && seq < last ? seq : last;
            readSeqs.put(peer, Math.max(readSeq(peer), upTo));
        }
        if (session == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        new Thread(() -> {
            try {
                Map<String, String> form = auth();
                form.put("peer", peer);
                form.put("seq", String.valueOf(upTo));
                call("tim-cloud/read", form);
            } catch (TIMError ignored) {
                // kept locally; the next sync brings the server's mark
            }
        }, "tim-read").start();
        callback.onSuccess();
    }

    private Map<String, String> auth() {
        Map<String, String> form = new HashMap<>();
        form.put("identifier", identifier);
        form.put("userSig", userSig);
        form.put("session", session);
        return form;
    }

    /** Fetches the messages after the last one held; new ones from others go to the listeners when notify. */
    private void sync(boolean notify) throws TIMError {
        Map<String, String> form = auth();
        form.put("after", String.valueOf(lastSeq));
        JsonObject result = call("tim-cloud/sync", form).getAsJsonObject();
        List<TIMMessage> received = new ArrayList<>();
        synchronized (this) {
            if (session == null) return;
            for (JsonElement e : result.getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject();
                TIMMessage m = new TIMMessage();
                TIMCustomElem elem = new TIMCustomElem();
                elem.setData(o.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
                m.addElement(elem);
                m.seq = o.get("seq").getAsLong();
                m.timestamp = o.get("timestamp").getAsLong();
                m.sender = o.get("sender").getAsString();
                m.peer = m.sender.equals(identifier) ? o.get("receiver").getAsString() : m.sender;
                if (store(m) && !m.sender.equals(identifier)) received.add(m);
            }
            JsonObject reads = result.getAsJsonObject("read");
            if (reads != null) {
                for (Map.Entry<String, JsonElement> r : reads.entrySet()) {
                    readSeqs.put(r.getKey(), Math.max(readSeq(r.getKey()), r.getValue().getAsLong()));
                }
            }
        }
        if (notify && !received.isEmpty()) {
            main.post(() -> {
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(new ArrayList<>(received))) break;
                }
            });
        }
    }

    /** Keeps a message once, in sequence order; false if it was already held. */
    private boolean store(TIMMessage m) {
        List<TIMMessage> list = messages.get(m.peer);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(m.peer, list);
        }
        for (TIMMessage held : list) if (held.seq == m.seq) return false;
        int i = list.size();
        while (i > 0 && list.get(i - 1).seq > m.seq) i--;
        list.add(i, m);
        lastSeq = Math.max(lastSeq, m.seq);
        return true;
    }

    private void startPolling() {
        Thread t = new Thread(() -> {
            while (poller == Thread.currentThread()) {
                try {
                    Thread.sleep(POLL_MS);
                    if (poller != Thread.currentThread()) break;
                    sync(true);
                } catch (InterruptedException e) {
                    break;
                } catch (TIMError e) {
                    if (e.code == 6208 || e.code == 70001) {
                        poller = null;
                        session = null;
                        TIMUserStatusListener l = userConfig.userStatusListener;
                        if (l != null) main.post(e.code == 6208 ? l::onForceOffline : l::onUserSigExpired);
                    }
                }
            }
        }, "tim-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
    }

    private static String host() {
        String host = EnvironmentManager.INSTANCE.getMCurrentEnvironment().getApiServerHost();
        return host.endsWith("/") ? host : host + "/";
    }

    /** Posts a form to the server and returns the envelope's result, or throws its error. */
    private static JsonElement call(String path, Map<String, String> form) throws TIMError {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getValue() == null) continue;
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(host() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            JsonObject envelope = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            if (!"1".equals(envelope.get("errorCode").getAsString())) {
                int code;
                try {
                    code = Integer.parseInt(envelope.get("errorCode").getAsString());
                } catch (NumberFormatException e) {
                    code = 6017;
                }
                throw new TIMError(code, envelope.get("message").getAsString());
            }
            return envelope.get("result");
        } catch (IOException e) {
            throw new TIMError(6012, "network: " + e.getMessage());
        }
    }

    static class TIMError extends Exception {
        final int code;

        TIMError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
