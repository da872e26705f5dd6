package com.dalvoto.morebeauty.home.fragment.sns.bean;

/**
 * One comment under a topic: its id, who wrote it, its text and, for a reply, whom it answers.
 */
public class CommentListBean {

    private long id;
    private String nick;
    private String context;
    private String reply_nick;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getReply_nick() {
        return reply_nick;
    }

    public void setReply_nick(String reply_nick) {
        this.reply_nick = reply_nick;
    }
}
