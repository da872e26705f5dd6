/*
 * Click span that lets one View.OnClickListener serve many entries by passing each entry's tag on
 * the clicked view.
 */
package com.dalvoto.morebeauty.home.fragment.Search.view;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 搜索页的词条：点击时先把 tag 设到 TextView 上，再交给 listener；
 * listener 按 tag 区分热搜（Integer）和历史（String）。
 */
public class Clickable extends ClickableSpan {
    private final View.OnClickListener listener;
    private final Object tag;

    public Clickable(View.OnClickListener listener, Object tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Replaces any tag the TextView had; the listener must read it during this call, because
        // the next click overwrites it.
        widget.setTag(tag);
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 词条的颜色由 RoundBackgroundColorSpan 画，不要链接色和下划线
        ds.setUnderlineText(false);
    }
}
