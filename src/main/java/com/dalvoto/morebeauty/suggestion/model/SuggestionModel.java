/*
 * Two-step contract: setSuggestionParams stores the feedback text, then sendSuggestion posts it
 * and reports to the given controller.
 */
package com.dalvoto.morebeauty.suggestion.model;

import android.content.Context;

import com.dalvoto.morebeauty.suggestion.controller.SuggestionController;

/**
 * 意见反馈的Model层
 */
public interface SuggestionModel {
    void setSuggestionParams(String content);

    void sendSuggestion(SuggestionController suggestionController, Context context);
}
