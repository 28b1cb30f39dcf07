package com.rennorex.android.bean;

/**
 * Reply to an Alipay order request; adds no fields to BaseRespBean.
 */
public class ZFBMoneyInfoAppBean extends BaseRespBean {
}
