package com.rennorex.android.bean;

/**
 * Response whose status is a number (200 on success) and whose result has the type T. Used raw,
 * the result is whatever Gson makes of it: a number comes back as a Double.
 */
public class BaseBean<T> {

    /**
     * A missing status reads as 0, never 200.
     */
    private int status;
    private String message;
    /**
     * Null when the reply has no result.
     */
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
