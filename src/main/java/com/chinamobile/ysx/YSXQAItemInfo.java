/*
 * Plain data holder for one Q&A question. It keeps the question's text, sender, timestamp, upvote
 * count, answer-state flags and list of answers. Values are set through setters and read through
 * getters with no validation or copying. The fields are package-private, so same-package code can
 * also read them directly. questionID has a setter but no getter, so outside this package it
 * cannot be read back.
 */
package com.chinamobile.ysx;

import java.util.List;

public class YSXQAItemInfo {
    String questionID;
    String senderName;
    String liveAswerName;
    String text;
    /**
     * Stored and returned exactly as given; this class applies no unit or time zone.
     */
    long timeStamp;
    int upvoteNum;
    boolean hasLiveAnswer;
    boolean hasTextAnswer;
    boolean isAnonymous;
    boolean isLiveAnswering;
    boolean isMyselfUpvoted;
    boolean isSenderMyself;
    /**
     * A raw integer with no constants defined in this class, stored and returned as given. It
     * defaults to 0.
     */
    int state;
    boolean isMarkedAsDidmissed;
    boolean isMarkedAsAnswered;
    boolean amILiveAnswering;
    List<YSXAnswerItem> answerItems;

    public void setAmILiveAnswering(boolean amILiveAnswering) {
        this.amILiveAnswering = amILiveAnswering;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getAnswerItems.
     */
    public void setAnswerItems(List<YSXAnswerItem> answerItems) {
        this.answerItems = answerItems;
    }

    public void setLiveAswerName(String liveAswerName) {
        this.liveAswerName = liveAswerName;
    }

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

    public void setUpvoteNum(int upvoteNum) {
        this.upvoteNum = upvoteNum;
    }

    public void setHasLiveAnswer(boolean hasLiveAnswer) {
        this.hasLiveAnswer = hasLiveAnswer;
    }

    public void setHasTextAnswer(boolean hasTextAnswer) {
        this.hasTextAnswer = hasTextAnswer;
    }

    /**
     * Setter names drop the is prefix of the boolean fields. For example, setAnonymous writes
     * isAnonymous, and isAnonymous() reads it back.
     */
    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setLiveAnswering(boolean liveAnswering) {
        isLiveAnswering = liveAnswering;
    }

    public void setMarkedAsAnswered(boolean markedAsAnswered) {
        isMarkedAsAnswered = markedAsAnswered;
    }

    public void setMarkedAsDidmissed(boolean markedAsDidmissed) {
        isMarkedAsDidmissed = markedAsDidmissed;
    }

    public void setMyselfUpvoted(boolean myselfUpvoted) {
        isMyselfUpvoted = myselfUpvoted;
    }

    public void setSenderMyself(boolean senderMyself) {
        isSenderMyself = senderMyself;
    }

    public boolean isAmILiveAnswering() {
        return amILiveAnswering;
    }

    /**
     * Returns the stored list reference, which is null until setAnswerItems is called.
     */
    public List<YSXAnswerItem> getAnswerItems() {
        return answerItems;
    }

    public String getLiveAswerName() {
        return liveAswerName;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getState() {
        return state;
    }

    public java.lang.String getText() {
        return text;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getUpvoteNum() {
        return upvoteNum;
    }

    public boolean isHasLiveAnswer() {
        return hasLiveAnswer;
    }

    public boolean isHasTextAnswer() {
        return hasTextAnswer;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public boolean isLiveAnswering() {
        return isLiveAnswering;
    }

    public boolean isMarkedAsAnswered() {
        return isMarkedAsAnswered;
    }

    public boolean isMarkedAsDidmissed() {
        return isMarkedAsDidmissed;
    }

    public boolean isMyselfUpvoted() {
        return isMyselfUpvoted;
    }

    public boolean isSenderMyself() {
        return isSenderMyself;
    }
}
