/*
 * Callbacks that SuggestionModelImpl invokes with the parsed server reply or with the request's
 * error message.
 */
package com.dalvoto.morebeauty.suggestion.controller;

import com.dalvoto.morebeauty.suggestion.bean.MessageBaseBean;

/**
 * Results of SuggestionModel.sendSuggestion.
 */
public interface SuggestionController {
    void onSendSuggestionSuccess(MessageBaseBean bean);

    void onSendSuggestionFailure(String msg);
}
