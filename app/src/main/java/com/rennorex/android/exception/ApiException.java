package com.rennorex.android.exception;

/**
 * A reply whose status is not "200"; the message is that status.
 */
public class ApiException extends RuntimeException {

    public ApiException(String status) {
        // getMessage() returns the status itself, for example "500".
        super(status);
    }
}
