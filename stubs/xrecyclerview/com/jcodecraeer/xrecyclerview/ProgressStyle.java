package com.jcodecraeer.xrecyclerview;

/**
 * Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer.xrecyclerview, not served by any
 * registry here): names of the spinner styles. The stand-in always shows the system spinner.
 */
public class ProgressStyle {
    public static final int SysProgress = -1;
}
