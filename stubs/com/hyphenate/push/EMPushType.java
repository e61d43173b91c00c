// Stand-in for the Easemob/Hyphenate IM SDK's EMPushType: the offline push services.
package com.hyphenate.push;

public enum EMPushType {
    VIVO, MI, HUAWEI, FCM
}
