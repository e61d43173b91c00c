// Part of the stand-in for the video-meeting SDK: one chat message of the meeting.
package us.zoom.sdk;

public class InMeetingChatMessage {
    private final String msgId, senderName, receiverName, content;
    private final long senderId, receiverId, time;

    InMeetingChatMessage(String msgId, long senderId, String senderName, long receiverId, String receiverName, String content) {
        this.msgId = msgId;
        this.senderId = senderId;
        this.senderName = senderName;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    public long getSenderUserId() {
        return senderId;
    }

    public String getSenderDisplayName() {
        return senderName;
    }

    /** 0 for a message to a group. */
    public long getReceiverUserId() {
        return receiverId;
    }

    public String getReceiverDisplayName() {
        return receiverName;
    }

    public String getContent() {
        return content;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getTime() {
        return time;
    }
}
