/*
 * Holds IM server settings as plain strings. IMSdkUtil.initIM reads only the app key from it, and
 * passing no IMServer at all makes initIM use its built-in key.
 */
package com.chinamobile.ysx.iminterface;

public class IMServer {
    private String AppKey;
    private String ChatServer;
    /**
     * The port is kept as a string, not a number.
     */
    private String ChatPort;
    private String RestServer;

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setChatServer(String chatServer) {
        ChatServer = chatServer;
    }

    public String getChatServer() {
        return ChatServer;
    }

    public void setChatPort(String chatPort) {
        ChatPort = chatPort;
    }

    public String getChatPort() {
        return ChatPort;
    }

    public void setRestServer(String restServer) {
        RestServer = restServer;
    }

    public String getRestServer() {
        return RestServer;
    }
}
