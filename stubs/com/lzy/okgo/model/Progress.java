// Stand-in for OkGo's Progress: how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    /** currentSize / totalSize, 0 while the total is unknown. */
    public float fraction;
    public long currentSize;
    /** -1 when the answer gives no length. */
    public long totalSize;
}
