package com.dalvoto.morebeauty.home.fragment.sns;

import com.dalvoto.morebeauty.testing.TestServer;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Community users for the tests: registered on the local server (SMS code, then register), and
 * posts made by them straight to the server.
 */
final class SnsUsers {

    private static final AtomicInteger next = new AtomicInteger(new java.util.Random().nextInt(90_000_000));

    private SnsUsers() {
    }

    /** Registers a new user and returns its login token. */
    static String register() {
        String mobile = String.format("137%08d", next.incrementAndGet());
        String ttl = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = md5("code_type=1&mobile=" + mobile + "&send_type=1&ttl=" + ttl + "SIGN_SALT_PLACEHOLDER");
        post("/service/sendCode", null, "mobile=" + mobile + "&code_type=1&send_type=1&ttl=" + ttl + "&sign=" + sign);
        String code = field(TestServer.get("/debug/sms?mobile=" + mobile), "code");
        post("/service/validateCode", null, "mobile=" + mobile + "&verifyCode=" + code);
        return field(post("/service/register", null, "mobile=" + mobile + "&password=123456&c_password=123456"), "token");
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

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
