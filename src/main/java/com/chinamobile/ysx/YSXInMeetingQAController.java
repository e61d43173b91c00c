package com.chinamobile.ysx;

import java.util.List;

import us.zoom.androidlib.util.IListener;

/**
 * Q&A operations for the current meeting. The implementation also returns false, 0 and null when
 * the SDK offers no Q&A controller, so those values mean either "no" or "unavailable".
 */
public interface YSXInMeetingQAController {
    /**
     * Callbacks for Q&A events. Each is forwarded with the same arguments as the SDK callback of
     * the same name, and the implementation keeps one listener at a time.
     */
    public interface YSXInMeetingQAListener extends IListener {
        public void onQAConnectStarted();

        /**
         * webConnected is passed through unchanged from the SDK.
         */
        public void onQAConnected(boolean webConnected);

        /**
         * Carries only the ID; read the question itself with getQuestion.
         */
        public void onReceiveQuestion(String questionID);

        /**
         * The ID is that of the question that was answered, not of the answer, so look it up with
         * getQuestion rather than getAnswer.
         */
        public void onReceiveAnswer(String questionID);

        /**
         * enable is the new value of the setting read by isAskQuestionAnonymouslyEnabled. The next
         * three callbacks pair with their getters the same way.
         */
        public void onAllowAskQuestionAnonymousStatus(boolean enable);

        public void onAllowAttendeeViewAllQuestionStatus(boolean enable);

        public void onAllowAttendeeVoteupQuestionStatus(boolean enable);

        public void onAllowAttendeeCommentQuestionStatus(boolean enable);

        /**
         * This result arrives separately from the boolean that addQuestion returns; success tells
         * whether the question with questionID was added.
         */
        public void onAddQuestion(String questionID, boolean success);

        /**
         * Reports the outcome for an answer to questionID, separately from the boolean the answer
         * calls return.
         */
        public void onAddAnswer(String questionID, boolean success);

        public void onQuestionMarkedAsDismissed(String questionID);

        public void onReopenQuestion(String questionID);

        /**
         * question_userid is forwarded exactly as the SDK gives it.
         */
        public void onUserLivingReply(String question_userid);

        public void onUserEndLiving(String question_userid);

        /**
         * order_changed is forwarded unchanged; the same applies to onRevokeUpvoteQuestion.
         */
        public void onUpvoteQuestion(String questionID, boolean order_changed);

        public void onRevokeUpvoteQuestion(String questionID, boolean order_changed);
    }

    /**
     * Add the QA service callback listener
     *
     * @param listener The QA callback interface of this object.
     */
    public void addQAListener(YSXInMeetingQAListener listener);

    /**
     * Remove the QA service callback listener
     *
     * @param listener The QA callback interface of this object.
     */
    public void removeQAListener(YSXInMeetingQAListener listener);

    /**
     * Whether Q&A is enabled
     *
     * @return true if Q&A is enabled. Otherwise false.
     */
    public boolean isQAEnabled();


    /**
     * Get the number of open questions
     *
     * @return The number of open questions. Other reason for failure return 0.
     */
    public int getOpenQuestionCount();

    /**
     * Get the list of all questions
     *
     * @return The list of all questions. Other reason for failure return null.
     */
    public List<YSXQAItemInfo> getAllQuestionList();

    /**
     * Get the number of my own questions
     *
     * @return The number of questions asked by myself. Other reason for failure return 0.
     */
    public int getMyQuestionCount();

    /**
     * Get the number of dismissed questions
     *
     * @return The number of dismissed questions. Other reason for failure return 0.
     */
    public int getDismissedQuestionCount();

    /**
     * Get the list of dismissed questions
     *
     * @return The list of dismissed questions. Other reason for failure return null.
     */
    public List<YSXQAItemInfo> getDismissedQuestionList();

    /**
     * Get the list of answered questions
     *
     * @return The list of answered questions. Other reason for failure return null.
     */
    public List<YSXQAItemInfo> getAnsweredQuestionList();


    /**
     * Whether asking questions anonymously is allowed
     *
     * @return true if anonymous questions are enabled. Other reason for failure return false.
     */
    public boolean isAskQuestionAnonymouslyEnabled();

    /**
     * Set whether users may ask questions anonymously
     *
     * @return true on success. Otherwise return false.
     */
    public boolean enableAnonymousQuestion(boolean enable);

    /**
     * Whether attendees may view all questions
     *
     * @return true if attendees may view all questions. Other reason for failure return false.
     */
    public boolean isAttendeeCanViewAllQuestions();

    /**
     * Set whether attendees may view all questions
     *
     * @return true on success. Otherwise return false.
     */
    public boolean enableAttendeeViewAllQuestion(boolean enable);

    /**
     * Whether attendees may upvote questions
     *
     * @return true if upvoting is enabled. Other reason for failure return false.
     */
    public boolean isQAVoteupEnabled();

    /**
     * Set whether attendees may upvote questions
     *
     * @return true on success. Otherwise return false.
     */
    public boolean enableQAVoteup(boolean enable);

    /**
     * Whether attendees may comment on questions
     *
     * @return true if commenting is enabled. Other reason for failure return false.
     */
    public boolean isQACommentEnabled();

    /**
     * Set whether attendees may comment on questions
     *
     * @return true on success. Otherwise return false.
     */
    public boolean enableQAComment(boolean enable);


    /**
     * Add a question, optionally anonymously
     *
     * @return true on success. Other reason for failure return false.
     */
    public boolean addQuestion(String content, boolean bAnonymously);

    /**
     * Answer question privately
     *
     * @return Answer question privately success return true.Other reason for failure return false.
     */
    public boolean answerQuestionPrivate(String questionID, String answerText);

    /**
     * Answer question publicly
     *
     * @return Answer question publicly success return true.Other reasons return false.
     */
    public boolean answerQuestionPublic(String questionID, String answerText);

    /**
     * Dismiss question
     *
     * @return Dismiss question success return true.Other reason for failure return false.
     */
    public boolean dismissQuestion(String questionID);

    /**
     * Reopen question
     *
     * @return Reopen question success return true.Other reason for failure return false.
     */
    public boolean reopenQuestion(String questionID);

    /**
     * Comment question
     *
     * @return comment question success return true.Other reason for failure return false.
     */
    public boolean commentQuestion(String questionID, String commentText);

    /**
     * Upvote question
     *
     * @return upvote question success return true.Other reason for failure return false.
     */
    public boolean voteupQuestion(String questionID, boolean isUpVote);


    /**
     * Start live answering of a question.
     *
     * @return Start living success return true.Other reason for failure return false.
     */
    public boolean startLiving(String questionID);

    /**
     * Stop live answering of a question.
     *
     * @return Stop living success return true.Other reason for failure return false.
     */
    public boolean endLiving(String questionID);

    /**
     * Get a question by its ID.
     *
     * @return The question. Other reason for failure return null.
     */
    public YSXQAItemInfo getQuestion(String questionId);

    /**
     * Get an answer by its ID.
     *
     * @return The answer. Other reason for failure return null.
     */
    public YSXAnswerItem getAnswer(String answerId);
}
