package com.rennorex.android.bean;

/**
 * Newest anchors. Same shape as LiveByTagNameBean.
 */
public class NewlyPlayInfoBean extends LiveByTagNameBean {
}
