/*
 * Plain mutable holder grouping one request's URL, method, pending call and form fields.
 */
package com.ch7.bbtvlibrary.manager.http;

import com.squareup.okhttp.Call;

import java.util.Map;

public class HTTPRequestData {
    public String url;
    public HTTPEngine.RequestMethod method;
    public Call call;
    public Map<String, String> postData;
}
