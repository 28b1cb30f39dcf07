/*
 * A response type with no fields of its own; it holds only what BaseRespBean declares.
 */
package com.rennorex.android.bean;

public class DeleteFansBean extends BaseRespBean {
}
