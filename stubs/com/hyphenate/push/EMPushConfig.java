// Stand-in for the Easemob/Hyphenate IM SDK's EMPushConfig: which offline push services are enabled
// (with their ids), built by its Builder.
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public class EMPushConfig {
    /** The enabled services, each with its app id or sender id (null where none is needed). */
    private final Map<EMPushType, String> enabled;

    private EMPushConfig(Map<EMPushType, String> enabled) {
        this.enabled = enabled;
    }

    public static class Builder {
        private final Context context;
        private final Map<EMPushType, String> enabled = new EnumMap<>(EMPushType.class);

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableVivoPush() {
            enabled.put(EMPushType.VIVO, null);
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            enabled.put(EMPushType.MI, appId);
            return this;
        }

        public Builder enableHWPush() {
            enabled.put(EMPushType.HUAWEI, null);
            return this;
        }

        public Builder enableFCM(String senderId) {
            enabled.put(EMPushType.FCM, senderId);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(new EnumMap<>(enabled));
        }
    }
}
