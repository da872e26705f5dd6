package com.dalvoto.morebeauty.home.fragment.account.eventbus;

/**
 * Event posted on login (true) and logout (false).
 */
public class LoginEvent {
    /**
     * 是否登录
     */
    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
