package com.rennorex.android.event;

/**
 * Posted on EventBus when a push message arrives; it carries nothing, receivers only show the
 * unread dot.
 */
public class XGpushEvent {
}
