/*
 * Receives cached data as a raw JSON string.
 */
package com.altato.net;

public interface CacheCallback {
    void onGetCache(String json);
}
