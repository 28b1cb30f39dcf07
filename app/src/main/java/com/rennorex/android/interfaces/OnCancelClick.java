/*
 * Single callback that a login sub-page calls when the user cancels or leaves it.
 */
package com.rennorex.android.interfaces;

/**
 * 登录页里的子页面请求返回（取消）时回调。
 */
public interface OnCancelClick {
    void cancelClick();
}
