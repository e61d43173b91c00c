/*
 * Adapts the SDK's in-meeting Q&A controller to the YSX Q&A interface. Every query or action looks
 * up the SDK controller afresh, delegates to it, and falls back to false, 0 or null when no
 * controller is returned. Questions and answers coming back from the SDK are copied field by field
 * into new YSXQAItemInfo and YSXAnswerItem objects through the transfer helpers, with nested
 * answer lists converted as well. The class also registers itself as the SDK's Q&A listener and
 * relays each callback to the single YSX listener held in a field, so addQAListener has to run
 * while a controller exists before any event reaches the caller.
 */
package com.chinamobile.ysx;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.IAnswerItem;
import us.zoom.sdk.IQAItemInfo;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingQAControllerImpl implements YSXInMeetingQAController, InMeetingQAController.InMeetingQAListener {
    /**
     * Holds the one caller listener that receives relayed callbacks; each addQAListener call
     * replaces it rather than adding a second listener.
     */
    YSXInMeetingQAListener ysxInMeetingQAListener;

    /**
     * Looked up on every call instead of cached, so each method works with whatever controller the
     * meeting service currently returns, including null when none is available.
     */
    private InMeetingQAController getInMeetingQAController() {
        return ZoomSDK.getInstance().getInMeetingService().getInMeetingQAController();
    }

    @Override
    public void addQAListener(YSXInMeetingQAListener listener) {
        // The SDK controller is given this adapter, not the caller's listener. If no controller
        // exists at this moment, the field is still set but nothing is registered, so no callbacks
        // arrive until addQAListener is called again once a controller is present.
        this.ysxInMeetingQAListener = listener;
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            inMeetingQAController.addQAListener(this);
        }
    }

    @Override
    public void removeQAListener(YSXInMeetingQAListener listener) {
        // The argument is not compared with the stored listener: any call clears whichever
        // listener is held and unregisters this adapter from the current controller.
        this.ysxInMeetingQAListener = null;
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            inMeetingQAController.removeQAListener(this);
        }
    }

    @Override
    public boolean isQAEnabled() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.isQAEnabled();
        }
        // False here means no controller was found, which callers cannot tell apart from Q&A being
        // turned off.
        return false;
    }

    @Override
    public int getOpenQuestionCount() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.getOpenQuestionCount();
        }
        // A missing controller gives 0, the same value as a real count of zero open questions; the
        // other count methods follow the same rule.
        return 0;
    }

    @Override
    public List<YSXQAItemInfo> getAllQuestionList() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            // The SDK list is converted into new YSXQAItemInfo objects of the same size and order.
            return transferIqaItemInfos(inMeetingQAController.getAllQuestionList());
        }
        // Null means no controller, whereas a controller with no questions gives an empty list
        // from transferIqaItemInfos.
        return null;
    }

    @Override
    public int getMyQuestionCount() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.getMyQuestionCount();
        }
        return 0;
    }

    @Override
    public int getDismissedQuestionCount() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.getDismissedQuestionCount();
        }
        return 0;
    }

    @Override
    public List<YSXQAItemInfo> getDismissedQuestionList() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return transferIqaItemInfos(inMeetingQAController.getDismissedQuestionList());
        }
        return null;
    }

    @Override
    public List<YSXQAItemInfo> getAnsweredQuestionList() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return transferIqaItemInfos(inMeetingQAController.getAnsweredQuestionList());
        }
        return null;
    }

    @Override
    public boolean isAskQuestionAnonymouslyEnabled() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.isAskQuestionAnonymouslyEnabled();
        }
        return false;
    }

    @Override
    public boolean enableAnonymousQuestion(boolean enable) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            // The enable methods return the SDK's boolean unchanged; false covers both a rejected
            // request and the case with no controller.
            return inMeetingQAController.enableAnonymousQuestion(enable);
        }
        return false;
    }

    @Override
    public boolean isAttendeeCanViewAllQuestions() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.isAttendeeCanViewAllQuestions();
        }
        return false;
    }

    @Override
    public boolean enableAttendeeViewAllQuestion(boolean enable) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.enableAttendeeViewAllQuestion(enable);
        }
        return false;
    }

    @Override
    public boolean isQAVoteupEnabled() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.isQAVoteupEnabled();
        }
        return false;
    }

    @Override
    public boolean enableQAVoteup(boolean enable) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.enableQAVoteup(enable);
        }
        return false;
    }

    @Override
    public boolean isQACommentEnabled() {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.isQACommentEnabled();
        }
        return false;
    }

    @Override
    public boolean enableQAComment(boolean enable) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.enableQAComment(enable);
        }
        return false;
    }

    @Override
    public boolean addQuestion(String content, boolean bAnonymously) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            // Content and the anonymity flag are passed through unchanged; nothing is checked or
            // trimmed in this class.
            return inMeetingQAController.addQuestion(content, bAnonymously);
        }
        return false;
    }

    @Override
    public boolean answerQuestionPrivate(String questionID, String content) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.answerQuestionPrivate(questionID, content);
        }
        return false;
    }

    @Override
    public boolean answerQuestionPublic(String questionID, String content) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.answerQuestionPublic(questionID, content);
        }
        return false;
    }

    @Override
    public boolean dismissQuestion(String questionID) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.dismissQuestion(questionID);
        }
        return false;
    }

    @Override
    public boolean reopenQuestion(String questionID) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.reopenQuestion(questionID);
        }
        return false;
    }

    @Override
    public boolean commentQuestion(String questionID, String content) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.commentQuestion(questionID, content);
        }
        return false;
    }

    @Override
    public boolean voteupQuestion(String questionID, boolean isUpVote) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.voteupQuestion(questionID, isUpVote);
        }
        return false;
    }

    @Override
    public boolean startLiving(String questionID) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.startLiving(questionID);
        }
        return false;
    }

    @Override
    public boolean endLiving(String questionID) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            return inMeetingQAController.endLiving(questionID);
        }
        return false;
    }

    @Override
    public YSXQAItemInfo getQuestion(String questionId) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            // A missing controller and a null question from the SDK both reach the caller as null.
            return transferIqaItemInfo(inMeetingQAController.getQuestion(questionId));
        }
        return null;
    }

    @Override
    public YSXAnswerItem getAnswer(String answerId) {
        InMeetingQAController inMeetingQAController = getInMeetingQAController();
        if (inMeetingQAController != null) {
            // Converted by the same transferAnswerItem used for answers nested inside questions,
            // so both paths produce identical YSXAnswerItem fields.
            return transferAnswerItem(inMeetingQAController.getAnswer(answerId));
        }
        return null;
    }

    /**
     * Maps element by element, keeping order and size: three SDK questions give a three-element
     * list, an empty list gives an empty list, and a null entry becomes a null entry.
     */
    private List<YSXQAItemInfo> transferIqaItemInfos(List<IQAItemInfo> list) {
        List<YSXQAItemInfo> ysxqaItemInfoss = new ArrayList();
        for (IQAItemInfo iqaItemInfo : list) {
            ysxqaItemInfoss.add(transferIqaItemInfo(iqaItemInfo));
        }
        return ysxqaItemInfoss;
    }

    /**
     * Copies each field into a new object and converts the answer list through
     * transferAnswerItems, so the returned item keeps no reference to iqaItemInfo. An unknown
     * question (null) gives null.
     */
    private YSXQAItemInfo transferIqaItemInfo(IQAItemInfo iqaItemInfo) {
        if (iqaItemInfo == null) {
            return null;
        }
        YSXQAItemInfo ysxqaItemInfo = new YSXQAItemInfo();
        ysxqaItemInfo.setAmILiveAnswering(iqaItemInfo.amILiveAnswering());
        ysxqaItemInfo.setAnonymous(iqaItemInfo.isAnonymous());
        // Nested answers go through transferAnswerItems, so each converted question carries its
        // own newly built answer list.
        ysxqaItemInfo.setAnswerItems(transferAnswerItems(iqaItemInfo.getAnswerList()));
        ysxqaItemInfo.setHasLiveAnswer(iqaItemInfo.hasLiveAnswers());
        ysxqaItemInfo.setLiveAnswering(iqaItemInfo.isLiveAnswering());
        ysxqaItemInfo.setLiveAswerName(iqaItemInfo.getLiveAnswerName());
        ysxqaItemInfo.setMarkedAsAnswered(iqaItemInfo.isMarkedAsAnswered());
        ysxqaItemInfo.setMarkedAsDidmissed(iqaItemInfo.isMarkedAsDismissed());
        ysxqaItemInfo.setMyselfUpvoted(iqaItemInfo.isMySelfUpvoted());
        ysxqaItemInfo.setQuestionID(iqaItemInfo.getQuestionID());
        ysxqaItemInfo.setSenderMyself(iqaItemInfo.isSenderMyself());
        ysxqaItemInfo.setSenderName(iqaItemInfo.getSenderName());
        ysxqaItemInfo.setState(iqaItemInfo.getState());
        ysxqaItemInfo.setText(iqaItemInfo.getText());
        ysxqaItemInfo.setTimeStamp(iqaItemInfo.getTimeStamp());
        ysxqaItemInfo.setUpvoteNum(iqaItemInfo.getUpvoteNum());
        ysxqaItemInfo.setHasTextAnswer(iqaItemInfo.hasTextAnswers());
        return ysxqaItemInfo;
    }

    /**
     * Same shape as transferIqaItemInfos: one output entry per input answer, in the same order,
     * with null entries staying null.
     */
    private List<YSXAnswerItem> transferAnswerItems(List<IAnswerItem> answerList) {
        List<YSXAnswerItem> answerItems = new ArrayList<>();
        for (IAnswerItem iAnswerItem : answerList) {
            answerItems.add(transferAnswerItem(iAnswerItem));
        }
        return answerItems;
    }

    /**
     * Field-by-field copy into a new YSXAnswerItem, used by both getAnswer and
     * transferAnswerItems. An unknown answer (null) gives null.
     */
    private YSXAnswerItem transferAnswerItem(IAnswerItem iAnswerItem) {
        if (iAnswerItem == null) {
            return null;
        }
        YSXAnswerItem ysxAnswerItem = new YSXAnswerItem();
        ysxAnswerItem.setLiveAnswer(iAnswerItem.isLiveAnswer());
        ysxAnswerItem.setPrivate(iAnswerItem.isPrivate());
        ysxAnswerItem.setQuestionID(iAnswerItem.getQuestionID());
        ysxAnswerItem.setSenderMyself(iAnswerItem.isSenderMyself());
        ysxAnswerItem.setSenderName(iAnswerItem.getSenderName());
        ysxAnswerItem.setState(iAnswerItem.getState());
        ysxAnswerItem.setText(iAnswerItem.getText());
        ysxAnswerItem.setTimeStamp(iAnswerItem.getTimeStamp());
        return ysxAnswerItem;
    }

    /**
     * From here down, each callback forwards the SDK's arguments unchanged to the listener stored
     * by addQAListener; this class does no filtering, batching or conversion of events.
     */
    @Override
    public void onQAConnectStarted() {
        this.ysxInMeetingQAListener.onQAConnectStarted();
    }

    @Override
    public void onQAConnected(boolean webConnected) {
        // webConnected is relayed as received, without being combined with any state held here.
        this.ysxInMeetingQAListener.onQAConnected(webConnected);
    }

    @Override
    public void onReceiveQuestion(String questionID) {
        // Only the question ID is relayed; a listener that needs the content can call getQuestion
        // with it.
        this.ysxInMeetingQAListener.onReceiveQuestion(questionID);
    }

    @Override
    public void onReceiveAnswer(String questionID) {
        this.ysxInMeetingQAListener.onReceiveAnswer(questionID);
    }

    @Override
    public void onAllowAskQuestionAnonymousStatus(boolean enable) {
        this.ysxInMeetingQAListener.onAllowAskQuestionAnonymousStatus(enable);
    }

    @Override
    public void onAllowAttendeeViewAllQuestionStatus(boolean enable) {
        this.ysxInMeetingQAListener.onAllowAttendeeViewAllQuestionStatus(enable);
    }

    @Override
    public void onAllowAttendeeVoteupQuestionStatus(boolean enable) {
        this.ysxInMeetingQAListener.onAllowAttendeeVoteupQuestionStatus(enable);
    }

    @Override
    public void onAllowAttendeeCommentQuestionStatus(boolean enable) {
        this.ysxInMeetingQAListener.onAllowAttendeeCommentQuestionStatus(enable);
    }

    @Override
    public void onAddQuestion(String questionID, boolean success) {
        // success is relayed as received, so a failed add still reaches the listener together with
        // its question ID.
        this.ysxInMeetingQAListener.onAddQuestion(questionID, success);
    }

    @Override
    public void onAddAnswer(String questionID, boolean success) {
        this.ysxInMeetingQAListener.onAddAnswer(questionID, success);
    }

    @Override
    public void onQuestionMarkedAsDismissed(String questionID) {
        this.ysxInMeetingQAListener.onQuestionMarkedAsDismissed(questionID);
    }

    @Override
    public void onReopenQuestion(String questionID) {
        this.ysxInMeetingQAListener.onReopenQuestion(questionID);
    }

    @Override
    public void onUserLivingReply(String question_userid) {
        // question_userid is forwarded as given; it is not looked up or converted here.
        this.ysxInMeetingQAListener.onUserLivingReply(question_userid);
    }

    @Override
    public void onUserEndLiving(String question_userid) {
        this.ysxInMeetingQAListener.onUserEndLiving(question_userid);
    }

    @Override
    public void onUpvoteQuestion(String questionID, boolean order_changed) {
        // order_changed is relayed as received; no reordering of questions happens in this class.
        this.ysxInMeetingQAListener.onUpvoteQuestion(questionID, order_changed);
    }

    @Override
    public void onRevokeUpvoteQuestion(String questionID, boolean order_changed) {
        this.ysxInMeetingQAListener.onRevokeUpvoteQuestion(questionID, order_changed);
    }
}
