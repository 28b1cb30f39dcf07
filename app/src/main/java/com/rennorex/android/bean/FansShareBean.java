package com.rennorex.android.bean;

/**
 * Fans ranked by their shares; hasColor and isChampion are set locally for the top rows. Same shape as FansRankBean.
 */
public class FansShareBean extends FansRankBean {
}
