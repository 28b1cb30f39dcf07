package com.rennorex.android.bean;

/**
 * One page of followed anchors who follow back. Same shape as ConcerAnchorsBean.
 */
public class MyConcernAnchorUnderFriendsBean extends ConcerAnchorsBean {
}
