/*
 * Mutable bean for a received chat message, handed to
 * YSXInMeetingServiceListener.onChatMessageReceived. Setters do no checks, so each field holds
 * whatever was last set, or null or 0 by default.
 */
package com.chinamobile.ysx;

/**
 * 会议内收到的聊天消息.
 */
public class YSXInMeetingChatMessage {
    private String content;
    /**
     * The message id is a String, while sender and receiver ids are long.
     */
    private String msgId;
    private String receiverDisplayName;
    /**
     * Receiver and sender each have a long id plus a separate display name; the two are never
     * checked against each other.
     */
    private long receiverUserId;
    private String senderDisplayName;
    private long senderUserId;
    /**
     * time is a long whose unit this bean does not define, and it reads 0 when unset.
     */
    private long time;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }

    public String getReceiverDisplayName() { return receiverDisplayName; }

    public void setReceiverDisplayName(String receiverDisplayName) { this.receiverDisplayName = receiverDisplayName; }

    public long getReceiverUserId() { return receiverUserId; }

    public void setReceiverUserId(long receiverUserId) { this.receiverUserId = receiverUserId; }

    public String getSenderDisplayName() { return senderDisplayName; }

    public void setSenderDisplayName(String senderDisplayName) { this.senderDisplayName = senderDisplayName; }

    public long getSenderUserId() { return senderUserId; }

    public void setSenderUserId(long senderUserId) { this.senderUserId = senderUserId; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }
}
