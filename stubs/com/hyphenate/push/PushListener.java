// Stand-in for the Easemob/Hyphenate IM SDK's PushListener: told of push service errors.
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);
}
