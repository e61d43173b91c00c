// Part of the stand-in for the video-meeting SDK's utility library: a set of listeners, in the order added.
package us.zoom.androidlib.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList {
    private final CopyOnWriteArrayList<IListener> list = new CopyOnWriteArrayList<>();

    public void add(IListener listener) {
        if (listener != null) list.addIfAbsent(listener);
    }

    public void remove(IListener listener) {
        list.remove(listener);
    }

    /** A snapshot; empty when no listener is added. */
    public IListener[] getAll() {
        return list.toArray(new IListener[0]);
    }
}
