/*
 * Holds no fields; RspVipIntroduceModel uses it as its rst type.
 */
package com.altato.net.module;

public class VipIntroduceBean {
}
