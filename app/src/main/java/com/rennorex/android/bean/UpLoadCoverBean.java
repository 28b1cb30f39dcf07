package com.rennorex.android.bean;

/**
 * Reply to an image upload; result is the image url.
 */
public class UpLoadCoverBean extends BaseRespBean {

    /**
     * A plain string, not a nested object as in most replies.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
