// Part of the stand-in for the video-meeting SDK's internals: an external end-to-end session key (callers use
// only the type).
package com.zipow.videobox.util;

public class E2EMeetingExternalSessionKey {
}
