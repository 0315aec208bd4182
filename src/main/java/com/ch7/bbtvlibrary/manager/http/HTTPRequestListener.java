package com.ch7.bbtvlibrary.manager.http;

/**
 * Reports the response code and url for each server reply, whether success or error.
 */
public interface HTTPRequestListener {
    /**
     * message received from the server.
     *
     * @param responseCode response code
     * @param url          url request
     */
    void onMessageReceived(int responseCode, String url);

    /**
     * error message received instead from server.
     *
     * @param responseCode response code
     * @param url          url request
     */
    void onMessageError(int responseCode, String url);
}
