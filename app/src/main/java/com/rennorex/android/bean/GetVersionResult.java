package com.rennorex.android.bean;

/**
 * Result of the version check. No screen reads any of its fields.
 */
public class GetVersionResult {
}
