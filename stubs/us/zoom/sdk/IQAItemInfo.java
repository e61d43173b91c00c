// Part of the stand-in for the video-meeting SDK: one Q&A question (state 0 open, 1 answered, 2 dismissed).
package us.zoom.sdk;

import java.util.List;

public interface IQAItemInfo {
    boolean amILiveAnswering();
    boolean isAnonymous();
    List<IAnswerItem> getAnswerList();
    boolean hasLiveAnswers();
    boolean isLiveAnswering();
    String getLiveAnswerName();
    boolean isMarkedAsAnswered();
    boolean isMarkedAsDismissed();
    boolean isMySelfUpvoted();
    String getQuestionID();
    boolean isSenderMyself();
    String getSenderName();
    int getState();
    String getText();
    long getTimeStamp();
    int getUpvoteNum();
    boolean hasTextAnswers();
}
