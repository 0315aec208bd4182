package com.ch7.bbtvlibrary.manager.http;

/**
 * A request that failed, as HTTPEngineListener.onFailure reports it.
 */
public class HTTPEngineException extends Exception {
    public HTTPEngineException(String message) {
        super(message);
    }
}
