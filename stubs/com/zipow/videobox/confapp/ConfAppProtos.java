// Part of the stand-in for the video-meeting SDK's internals: status records of a participant (snapshots).
package com.zipow.videobox.confapp;

public class ConfAppProtos {
    public static final class CmmAudioStatus {
        private final long audioType;
        private final boolean muted, talking;

        CmmAudioStatus(long audioType, boolean muted, boolean talking) {
            this.audioType = audioType;
            this.muted = muted;
            this.talking = talking;
        }

        /** 0 VoIP, 1 telephone, 2 no audio. */
        public long getAudiotype() {
            return audioType;
        }

        public boolean getIsMuted() {
            return muted;
        }

        public boolean getIsTalking() {
            return talking;
        }
    }

    public static final class CmmVideoStatus {
        private final boolean sending;

        CmmVideoStatus(boolean sending) {
            this.sending = sending;
        }

        public boolean getIsSending() {
            return sending;
        }
    }
}
