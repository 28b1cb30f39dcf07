/*
 * Shared public status and message fields, inherited by the response beans.
 */
package com.rennorex.android.bean;

public class BaseRespBean {
    public String status;
    public String message;
}
