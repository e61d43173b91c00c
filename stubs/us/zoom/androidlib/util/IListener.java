// Part of the stand-in for the video-meeting SDK's utility library: marks objects a ListenerList holds.
package us.zoom.androidlib.util;

public interface IListener {
}
