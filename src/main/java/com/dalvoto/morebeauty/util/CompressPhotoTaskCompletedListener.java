/*
 * Three no-argument callbacks named for the pre-execute, background and post-execute stages of a
 * task; none carries data.
 */
package com.dalvoto.morebeauty.util;

/**
 * Compress bitmap listener interface
 */
public interface CompressPhotoTaskCompletedListener {
    public void onPreExecuteListenerMethod();

    public void onPostExecuteListenerMethod();

    public void doInBackgroundListenerMethod();
}
