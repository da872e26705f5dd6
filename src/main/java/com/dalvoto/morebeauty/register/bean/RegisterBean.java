package com.dalvoto.morebeauty.register.bean;

/**
 * Reply to register and login: err ("成功" on success) and rst.data.token, the login token.
 */
public class RegisterBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
