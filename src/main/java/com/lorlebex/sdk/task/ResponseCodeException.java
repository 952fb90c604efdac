package com.lorlebex.sdk.task;

/**
 * An exception thrown when an irregular response code is received.
 *
 */
class ResponseCodeException extends Exception {

    public int responseCode;

    public ResponseCodeException(int code) {
        responseCode = code;
    }

}
