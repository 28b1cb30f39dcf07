/*
 * Reply type with no fields beyond those inherited from BaseRespBean.
 */
package com.rennorex.android.bean;

public class ChangPasswordBean extends BaseRespBean {
}
