/*
 * Runs caller-supplied work off the UI thread by forwarding each AsyncTask step to an optional
 * CalendarAsyncListener, which must be set before execute(). Without a listener the task does
 * nothing and its background result is false. The listener's onPostExecute receives no result.
 */
package com.dalvoto.morebeauty.calendar.async;

import android.os.AsyncTask;

/**
 * 在日历中使用的异步类
 */

public class CalendarAsync extends AsyncTask<Void, Integer, Boolean> {

    private CalendarAsyncListener calendarAsyncListener;

    @Override
    protected void onPreExecute() {
        if(calendarAsyncListener != null){
            calendarAsyncListener.onPreExecute();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if(calendarAsyncListener != null){
            // Runs on the worker thread, so the listener's doInBackground must not touch views.
            return calendarAsyncListener.doInBackground();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(calendarAsyncListener != null){
            calendarAsyncListener.onPostExecute();
        }
    }

    /**
     * 设置事件
     * @param calendarAsyncListener
     */
    public void setCalendarAsyncListener(CalendarAsyncListener calendarAsyncListener){
        this.calendarAsyncListener = calendarAsyncListener;
    }
}
