/*
 * Plain data holder for one answer entry, with fields written through setters and read through
 * getters, and no validation. Unset fields stay null, zero or false. The fields have package
 * access, so code in this package can also change them without the setters.
 */
package com.chinamobile.ysx;

public class YSXAnswerItem {
    String questionID;
    String senderName;
    int state;
    String text;
    long timeStamp;
    boolean isLiveAnswer;
    boolean isPrivate;
    boolean isSenderMyself;

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The boolean accessors drop the "is" prefix from the field names: setLiveAnswer writes
     * isLiveAnswer, and isLiveAnswer() reads it back.
     */
    public void setLiveAnswer(boolean liveAnswer) {
        isLiveAnswer = liveAnswer;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setSenderMyself(boolean senderMyself) {
        isSenderMyself = senderMyself;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isLiveAnswer() {
        return isLiveAnswer;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isSenderMyself() {
        return isSenderMyself;
    }
}
