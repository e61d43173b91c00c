// Part of the stand-in for the video-meeting SDK: the meeting's Q&A. Questions and answers are kept with the
// meeting; hosts and co-hosts answer, dismiss and reopen, and change what attendees may do.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;
import us.zoom.internal.MeetingState.User;

import static us.zoom.internal.MeetingState.empty;

public class InMeetingQAController {
    public interface InMeetingQAListener {
        void onQAConnectStarted();

        void onQAConnected(boolean connected);

        void onReceiveQuestion(String questionId);

        void onReceiveAnswer(String questionId);

        void onAllowAskQuestionAnonymousStatus(boolean enable);

        void onAllowAttendeeViewAllQuestionStatus(boolean enable);

        void onAllowAttendeeVoteupQuestionStatus(boolean enable);

        void onAllowAttendeeCommentQuestionStatus(boolean enable);

        void onAddQuestion(String questionId, boolean success);

        void onAddAnswer(String questionId, boolean success);

        void onQuestionMarkedAsDismissed(String questionId);

        void onReopenQuestion(String questionId);

        void onUserLivingReply(String questionId);

        void onUserEndLiving(String questionId);

        void onUpvoteQuestion(String questionId, boolean orderChanged);

        void onRevokeUpvoteQuestion(String questionId, boolean orderChanged);
    }

    private static final class Answer implements IAnswerItem {
        final String id, questionId, sender, text;
        final long senderId, time = System.currentTimeMillis();
        final boolean priv, live;

        Answer(String id, String questionId, User from, String text, boolean priv, boolean live) {
            this.id = id;
            this.questionId = questionId;
            this.senderId = from.id;
            this.sender = from.name;
            this.text = text;
            this.priv = priv;
            this.live = live;
        }

        public boolean isLiveAnswer() { return live; }

        public boolean isPrivate() { return priv; }

        public String getQuestionID() { return questionId; }

        public boolean isSenderMyself() { User me = MeetingState.get().me(); return me != null && me.id == senderId; }

        public String getSenderName() { return sender; }

        public int getState() { return priv ? 1 : 0; }

        public String getText() { return text; }

        public long getTimeStamp() { return time; }
    }

    private static final class Question implements IQAItemInfo {
        final String id, text, sender;
        final long senderId, time = System.currentTimeMillis();
        final boolean anonymous;
        final List<Answer> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        final java.util.Set<Long> voters = new java.util.concurrent.CopyOnWriteArraySet<>();
        volatile boolean dismissed, live, hadLive;
        volatile String liveName = "";
        volatile long liveBy;

        Question(String id, User from, String text, boolean anonymous) {
            this.id = id;
            this.senderId = from.id;
            this.sender = anonymous ? "" : from.name;
            this.text = text;
            this.anonymous = anonymous;
        }

        private static long me() { User me = MeetingState.get().me(); return me == null ? -1 : me.id; }

        public boolean amILiveAnswering() { return live && liveBy == me(); }

        public boolean isAnonymous() { return anonymous; }

        public List<IAnswerItem> getAnswerList() { return new ArrayList<IAnswerItem>(answers); }

        public boolean hasLiveAnswers() { return hadLive; }

        public boolean isLiveAnswering() { return live; }

        public String getLiveAnswerName() { return liveName; }

        public boolean isMarkedAsAnswered() { return hadLive || hasTextAnswers(); }

        public boolean isMarkedAsDismissed() { return dismissed; }

        public boolean isMySelfUpvoted() { return voters.contains(me()); }

        public String getQuestionID() { return id; }

        public boolean isSenderMyself() { return senderId == me(); }

        public String getSenderName() { return sender; }

        public int getState() { return dismissed ? 2 : isMarkedAsAnswered() ? 1 : 0; }

        public String getText() { return text; }

        public long getTimeStamp() { return time; }

        public int getUpvoteNum() { return voters.size(); }

        public boolean hasTextAnswers() { for (Answer a : answers) if (!a.live) return true; return false; }
    }

    private final MeetingState s = MeetingState.get();

    InMeetingQAController() {
    }

    public void addQAListener(InMeetingQAListener listener) {
        if (listener != null) s.qaListeners.add(listener);
    }

    public void removeQAListener(InMeetingQAListener listener) {
        s.qaListeners.remove(listener);
    }

    private void tell(java.util.function.Consumer<InMeetingQAListener> call) {
        MeetingState.fire(s.qaListeners, call);
    }

    private List<Question> questions(Predicate<Question> p) {
        List<Question> list = new ArrayList<>();
        Meeting m = s.m();
        if (m == null) return list;
        User me = s.me();
        synchronized (m.questions) {
            for (Object o : m.questions.values()) {
                if (!(o instanceof Question)) continue; // answers are kept in the same map
                Question q = (Question) o;
                if ((m.qaViewAll || s.hostOrCohost() || q.senderId == me.id) && p.test(q)) list.add(q);
            }
        }
        return list;
    }

    private Question question(String id) {
        Meeting m = s.m();
        Object q = m == null || id == null ? null : m.questions.get(id);
        return q instanceof Question ? (Question) q : null;
    }

    public boolean isQAEnabled() {
        return s.m() != null;
    }

    public int getOpenQuestionCount() {
        return questions(q -> !q.dismissed && !q.isMarkedAsAnswered()).size();
    }

    public List<IQAItemInfo> getAllQuestionList() {
        return new ArrayList<IQAItemInfo>(questions(q -> true));
    }

    public int getMyQuestionCount() {
        return questions(IQAItemInfo::isSenderMyself).size();
    }

    public int getDismissedQuestionCount() {
        return questions(q -> q.dismissed).size();
    }

    public List<IQAItemInfo> getDismissedQuestionList() {
        return new ArrayList<IQAItemInfo>(questions(q -> q.dismissed));
    }

    public List<IQAItemInfo> getAnsweredQuestionList() {
        return new ArrayList<IQAItemInfo>(questions(q -> !q.dismissed && q.isMarkedAsAnswered()));
    }

    public boolean isAskQuestionAnonymouslyEnabled() {
        Meeting m = s.m();
        return m != null && m.qaAnonymous;
    }

    public boolean enableAnonymousQuestion(boolean enable) {
        if (s.hostCheck(true) != null) return false;
        s.m().qaAnonymous = enable;
        tell(l -> l.onAllowAskQuestionAnonymousStatus(enable));
        return true;
    }

    public boolean isAttendeeCanViewAllQuestions() {
        Meeting m = s.m();
        return m != null && m.qaViewAll;
    }

    public boolean enableAttendeeViewAllQuestion(boolean enable) {
        if (s.hostCheck(true) != null) return false;
        s.m().qaViewAll = enable;
        tell(l -> l.onAllowAttendeeViewAllQuestionStatus(enable));
        return true;
    }

    public boolean isQAVoteupEnabled() {
        Meeting m = s.m();
        return m != null && m.qaVoteup;
    }

    public boolean enableQAVoteup(boolean enable) {
        if (s.hostCheck(true) != null) return false;
        s.m().qaVoteup = enable;
        tell(l -> l.onAllowAttendeeVoteupQuestionStatus(enable));
        return true;
    }

    public boolean isQACommentEnabled() {
        Meeting m = s.m();
        return m != null && m.qaComment;
    }

    public boolean enableQAComment(boolean enable) {
        if (s.hostCheck(true) != null) return false;
        s.m().qaComment = enable;
        tell(l -> l.onAllowAttendeeCommentQuestionStatus(enable));
        return true;
    }

    public boolean addQuestion(String content, boolean anonymous) {
        Meeting m = s.m();
        if (m == null || empty(content) || (anonymous && !m.qaAnonymous)) return false;
        Question q = new Question("q" + s.next(), s.me(), content, anonymous);
        m.questions.put(q.id, q);
        tell(l -> l.onAddQuestion(q.id, true));
        return true;
    }

    private boolean answer(String questionId, String content, boolean priv, boolean hostOnly) {
        Question q = question(questionId);
        if (q == null || empty(content) || (hostOnly && !s.hostOrCohost())) return false;
        Answer a = new Answer("a" + s.next(), q.id, s.me(), content, priv, false);
        q.answers.add(a);
        s.m().questions.put(a.id, a);
        tell(l -> l.onAddAnswer(q.id, true));
        return true;
    }

    public boolean answerQuestionPrivate(String questionId, String content) {
        return answer(questionId, content, true, true);
    }

    public boolean answerQuestionPublic(String questionId, String content) {
        return answer(questionId, content, false, true);
    }

    public boolean dismissQuestion(String questionId) {
        Question q = question(questionId);
        if (q == null || q.dismissed || !s.hostOrCohost()) return false;
        q.dismissed = true;
        tell(l -> l.onQuestionMarkedAsDismissed(q.id));
        return true;
    }

    public boolean reopenQuestion(String questionId) {
        Question q = question(questionId);
        if (q == null || !q.dismissed || !s.hostOrCohost()) return false;
        q.dismissed = false;
        tell(l -> l.onReopenQuestion(q.id));
        return true;
    }

    public boolean commentQuestion(String questionId, String content) {
        Meeting m = s.m();
        return m != null && (m.qaComment || s.hostOrCohost()) && answer(questionId, content, false, false);
    }

    public boolean voteupQuestion(String questionId, boolean up) {
        Question q = question(questionId);
        if (q == null || !s.m().qaVoteup) return false;
        long me = s.me().id;
        if (up ? !q.voters.add(me) : !q.voters.remove(me)) return false;
        if (up) tell(l -> l.onUpvoteQuestion(q.id, false));
        else tell(l -> l.onRevokeUpvoteQuestion(q.id, false));
        return true;
    }

    public boolean startLiving(String questionId) {
        Question q = question(questionId);
        if (q == null || q.live || !s.hostOrCohost()) return false;
        User me = s.me();
        q.live = true;
        q.liveBy = me.id;
        q.liveName = me.name;
        tell(l -> l.onUserLivingReply(q.id));
        return true;
    }

    public boolean endLiving(String questionId) {
        Question q = question(questionId);
        if (q == null || !q.amILiveAnswering()) return false;
        q.live = false;
        q.hadLive = true;
        Answer a = new Answer("a" + s.next(), q.id, s.me(), "", false, true);
        q.answers.add(a);
        s.m().questions.put(a.id, a);
        tell(l -> l.onUserEndLiving(q.id));
        return true;
    }

    public IQAItemInfo getQuestion(String questionId) {
        return question(questionId);
    }

    public IAnswerItem getAnswer(String answerId) {
        Meeting m = s.m();
        Object a = m == null || answerId == null ? null : m.questions.get(answerId);
        return a instanceof Answer ? (Answer) a : null;
    }
}
