/*
 * Holds a meeting record as an outer object with an integer Code, a Message string and a nested
 * Data of meeting fields. Data has the same scalar fields as YSXMeetingInfo.Data but no EndTime
 * and no participant list, so the two types are not interchangeable and values must be copied
 * field by field between them. Every accessor only stores or returns its field, with no checks;
 * unset references read as null, ints as 0 and booleans as false.
 */
package com.chinamobile.ysx.bean;

/**
 * 会议的真实信息
 */
public class YSXMeetingInfoSimple {
    /**
     * Stays null until setData is called, so callers must check it before reading any meeting
     * field.
     */
    private Data Data;
    private int Code;
    /**
     * Kept alongside Code as a separate string; nothing here links the two or fills one from the
     * other.
     */
    private String Message;


    public void setData(Data Data) {
        this.Data = Data;
    }
    public Data getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
    public int getCode() {
        return Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
    public String getMessage() {
        return Message;
    }

    public static class Data {

        private String Id;
        private String OwnerId;
        private String HostName;
        private String Topic;
        private String Agenda;
        private int MeetingNo;
        private String UTCStartTime;
        private String StartTime;
        /**
         * A primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean OpenHostVideo;
        private int Duration;
        private int Status;
        private int MeetingType;
        private String Password;

        /**
         * Setters accept any value, including null, and simply overwrite whatever was stored
         * before.
         */
        public void setOwnerId(String OwnerId) {
            this.OwnerId = OwnerId;
        }
        public String getOwnerId() {
            return OwnerId;
        }

        public void setHostName(String HostName) {
            this.HostName = HostName;
        }
        public String getHostName() {
            return HostName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
        public String getId() {
            return Id;
        }

        public void setTopic(String Topic) {
            this.Topic = Topic;
        }
        public String getTopic() {
            return Topic;
        }

        public void setAgenda(String Agenda) {
            this.Agenda = Agenda;
        }
        public String getAgenda() {
            return Agenda;
        }

        public void setMeetingNo(int MeetingNo) {
            this.MeetingNo = MeetingNo;
        }
        public int getMeetingNo() {
            return MeetingNo;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
        public String getStartTime() {
            return StartTime;
        }

        public void setUTCStartTime(String UTCStartTime) {
            this.UTCStartTime = UTCStartTime;
        }
        public String getUTCStartTime() {
            return UTCStartTime;
        }

        public void setOpenHostVideo(boolean OpenHostVideo) {
            this.OpenHostVideo = OpenHostVideo;
        }
        public boolean getOpenHostVideo() {
            return OpenHostVideo;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }
        public int getDuration() {
            return Duration;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
        public int getStatus() {
            return Status;
        }

        public void setMeetingType(int MeetingType) {
            this.MeetingType = MeetingType;
        }
        public int getMeetingType() {
            return MeetingType;
        }

        /**
         * The parameter is lower-case, so the assignment names the field directly without this;
         * the effect is the same as in the other setters.
         */
        public void setPassword(String password) {
            Password = password;
        }
        public String getPassword() {
            return Password;
        }
    }
}
