package com.altato.net.module;

/**
 * Declared by RemoteService; nothing reads its payload.
 */
public class RspSendCodeModule extends RspModel {
}
