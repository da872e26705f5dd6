package com.altato.net.module;

/**
 * The envelope of every answer of the api server: {"errno":0,"err":"成功","rst":...}. errno 0 is
 * success; any other value carries its reason in err (401/403/4001/4002 mean the login is no
 * longer valid). Each RspX subclass adds its own rst payload.
 */
public class RspModel {
    private int errno;
    private String err;

    public boolean success() {
        return errno == 0;
    }

    public int getErrno() {
        return errno;
    }

    public String getErr() {
        return err;
    }
}
