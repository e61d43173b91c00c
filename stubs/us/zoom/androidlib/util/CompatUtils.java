// Part of the stand-in for the video-meeting SDK's utility library: locale lookup.
package us.zoom.androidlib.util;

import java.util.Locale;

public class CompatUtils {
    public static Locale getLocalDefault() {
        return Locale.getDefault();
    }
}
