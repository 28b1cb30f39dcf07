/*
 * Adds no fields, so a response parses into BaseRespBean's members only.
 */
package com.rennorex.android.bean;

public class MyFansBean extends BaseRespBean {
}
