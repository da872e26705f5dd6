/*
 * Scans the text with the platform WEB_URL pattern and puts a URLSpan over each match. It returns
 * the spanned copy for display in a TextView that handles links.
 */
package com.dalvoto.morebeauty.home.fragment.sns.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * 将文字中的网址变为可点击的链接
 */
public class UrlUtils {

    public static CharSequence formatUrlString(String contentStr) {
        SpannableStringBuilder sp = new SpannableStringBuilder(contentStr);
        // The matcher throws on null input. Text with no URLs comes back as a copy without spans.
        Matcher matcher = Patterns.WEB_URL.matcher(contentStr);
        while (matcher.find()) {
            String url = matcher.group();
            // A link without a scheme opens as http.
            if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
