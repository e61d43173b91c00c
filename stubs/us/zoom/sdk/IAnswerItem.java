// Part of the stand-in for the video-meeting SDK: one answer of a Q&A question (state 0 public, 1 private).
package us.zoom.sdk;

public interface IAnswerItem {
    boolean isLiveAnswer();
    boolean isPrivate();
    String getQuestionID();
    boolean isSenderMyself();
    String getSenderName();
    int getState();
    String getText();
    long getTimeStamp();
}
