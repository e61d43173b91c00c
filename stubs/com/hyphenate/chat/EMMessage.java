// Stand-in for the Easemob/Hyphenate IM SDK's EMMessage: a text message from one user to another.
package com.hyphenate.chat;

public class EMMessage {
    private final EMTextMessageBody body;
    private final String to;
    String from;

    private EMMessage(EMTextMessageBody body, String to) {
        this.body = body;
        this.to = to;
    }

    /** A text message to the user named to, sent with EMChatManager.sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(new EMTextMessageBody(content), to);
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }

    /** The user logged in when the message was sent, or null. */
    public String getFrom() {
        return from;
    }
}
