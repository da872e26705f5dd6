/*
 * Hooks CalendarAsync calls before, during and after its background work.
 */
package com.dalvoto.morebeauty.calendar.async;

public interface CalendarAsyncListener {
    void onPreExecute();
    boolean doInBackground();
    void onPostExecute();
}
