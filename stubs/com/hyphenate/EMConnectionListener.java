// Stand-in for the Easemob/Hyphenate IM SDK's EMConnectionListener: told when the client connects
// (on login) or disconnects.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
