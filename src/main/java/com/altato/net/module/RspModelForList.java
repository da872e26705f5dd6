package com.altato.net.module;

/**
 * An answer whose rst is a list (or any other generic payload), e.g. RspModelForList<List<X>>.
 */
public class RspModelForList<T> extends RspModel {
    private T rst;

    public T getRst() {
        return rst;
    }
}
