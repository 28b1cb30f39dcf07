package com.rennorex.android.bean;

/**
 * Reply to an SMS code request; result is kept under the key "auth".
 */
public class AuthRspBean extends BaseRespBean {

    /**
     * A plain string, not an object.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
