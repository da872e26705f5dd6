package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in for Xiaomi push's LoggerInterface (not served by any registry here): where the push
 * client writes its log.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
