// Part of the stand-in for the video-meeting SDK's internals: the app-level session.
package com.zipow.videobox.ptapp;

import us.zoom.internal.MeetingState;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();

    public static PTApp getInstance() {
        return INSTANCE;
    }

    /** Logged in with an account. */
    public boolean isWebSignedOn() {
        return MeetingState.get().loggedIn;
    }
}
