/*
 * Callback receiving a parsed result or a failure, with the request URL.
 */
package com.ch7.bbtvlibrary.manager.http;

import com.ch7.bbtvlibrary.dao.BaseDao;

public interface HTTPEngineListener<T extends BaseDao> {
    void onResponse(T dao, String url);

    void onFailure(T dao, String url, HTTPEngineException ex);
}
