package com.dalvoto.morebeauty.home.fragment.sns;

import com.dalvoto.morebeauty.login.AccountTesting;
import com.dalvoto.morebeauty.testing.TestServer;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Community users for the tests: registered on the local server (SMS code, then register), and
 * posts made by them straight to the server.
 */
final class SnsUsers {

    private SnsUsers() {
    }

    /** Registers a new user and returns its login token. */
    static String register() {
        return AccountTesting.register(AccountTesting.newMobile());
    }

    /** The user's community nick. */
    static String nick(String token) {
        return field(TestServer.get("/sns/get_sns_user_nick_and_icon?token=" + token), "nick");
    }

    /** Posts a topic as the user; returns its id. */
    static String topic(String token, String text) {
        return field(post("/sns/deliver_a_topic", token, "context=" + enc(text)), "id");
    }

    /** Comments on a topic as the user; returns the comment's id. */
    static String comment(String token, String topicId, String text) {
        return field(post("/sns/deliver_a_speech", token, "trend_id=" + topicId + "&context=" + enc(text)), "id");
    }

    static String post(String path, String token, String form) {
        return TestServer.post(path, token, form);
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]+)").matcher(json);
        if (!m.find()) {
            throw new IllegalStateException("no " + name + " in " + json);
        }
        return m.group(1);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
