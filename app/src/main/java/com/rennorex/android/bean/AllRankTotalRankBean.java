package com.rennorex.android.bean;

/**
 * All-time ranking; one entry per member. Same shape as AllRankTodayBean.
 */
public class AllRankTotalRankBean extends AllRankTodayBean {
}
