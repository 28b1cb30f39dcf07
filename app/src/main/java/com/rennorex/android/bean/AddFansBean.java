/*
 * Response that adds nothing to the status and message of BaseRespBean.
 */
package com.rennorex.android.bean;

public class AddFansBean extends BaseRespBean {
}
