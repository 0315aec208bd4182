package com.ch7.bbtvlibrary.manager.http;

/**
 * The request engine's types that HTTPRequestData and HTTPEngineListener name.
 */
public class HTTPEngine {
    public enum RequestMethod {
        GET, POST
    }
}
