/*
 * Callback by which a settings sub-page tells its host to go back one page.
 */
package com.rennorex.android.interfaces;

/**
 * 设置里的子页面完成后通知宿主返回上一页。
 */
public interface OnSettingBackListener {
    void onBack();
}
