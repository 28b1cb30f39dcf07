/*
 * Static helpers that treat status "200" as success, count a null list as empty, and match
 * 11-digit phone numbers.
 */
package com.rennorex.android.utils;

import com.rennorex.android.bean.BaseRespBean;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 返回结果、列表和输入的检查。
 */
public class CheckUtil {

    private static final Pattern CEL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public interface IRes {
        void onSuccess();

        void onFailed(BaseRespBean baseRespBean);
    }

    /**
     * 状态 "200" 回调 onSuccess，其余回调 onFailed；bean 必须是 BaseRespBean。
     */
    public static void checkRes(Object bean, IRes res) {
        // Any other type throws ClassCastException; a null bean passes the cast but fails when
        // status is read.
        BaseRespBean respBean = (BaseRespBean) bean;
        if ("200".equals(respBean.status)) {
            res.onSuccess();
        } else {
            res.onFailed(respBean);
        }
    }

    /**
     * 有返回且状态为 "200"。
     */
    public static boolean checkRespose(BaseRespBean bean) {
        // Null-safe, so a missing response counts as failure.
        return bean != null && "200".equals(bean.status);
    }

    /**
     * 列表长度，null 算 0。
     */
    public static int checkSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 11 位大陆手机号（1 开头，第二位 3-9）。
     */
    public static boolean isCelPhoneNo(String phone) {
        // An 11-digit string starting "13" matches; one starting "12", or one of 10 or 12 digits,
        // fails.
        return phone != null && CEL_PHONE.matcher(phone).matches();
    }
}
