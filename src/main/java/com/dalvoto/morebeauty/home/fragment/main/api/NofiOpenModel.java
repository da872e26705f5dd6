package com.dalvoto.morebeauty.home.fragment.main.api;

/**
 * The queue entry of MainFragment for the "allow notifications" popup.
 */
public class NofiOpenModel {
}
