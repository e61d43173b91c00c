// Stand-in for the Easemob/Hyphenate IM SDK's EMClient: init, login and logout state, connection
// listeners and the chat manager. No server: any non-empty user name and password log in, and
// callbacks answer synchronously.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** Error codes given to EMCallBack.onError. */
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_USER = 101;
    public static final int ERROR_INVALID_PASSWORD = 102;

    private static final EMClient INSTANCE = new EMClient();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (options == null) {
            callback.onError(ERROR_NOT_INITIALIZED, "IM client not initialized");
        } else if (TextUtils.isEmpty(userName)) {
            callback.onError(ERROR_INVALID_USER, "user name is empty");
        } else if (TextUtils.isEmpty(password)) {
            callback.onError(ERROR_INVALID_PASSWORD, "password is empty");
        } else {
            // A second login just replaces the current user here, while the SDK refuses a login
            // when a user is already logged in.
            currentUser = userName;
            callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) listener.onConnected();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        callback.onSuccess();
    }

    /** The logged-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
