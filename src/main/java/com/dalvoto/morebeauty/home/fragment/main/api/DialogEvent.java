package com.dalvoto.morebeauty.home.fragment.main.api;

/**
 * Posted on the EventBus when a page opened from a home popup closes; MainFragment then goes on
 * with its queue of popups.
 */
public class DialogEvent {
}
