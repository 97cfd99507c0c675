/*
 * Static format checks for phone numbers and passwords; null input returns false.
 */
package com.mirovia.signlanguage.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegexUtils {
    // 手机号：1 开头的 11 位数字
    private static final String REGEX_MOBILE = "^1\\d{10}$";
    // 密码：8~64 位，由数字、字母、下划线组成
    private static final String REGEX_PASSWORD = "^\\w{8,64}$";

    public static boolean IsMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean IsPasswLength(String password) {
        // \w also accepts underscore; 7 characters fail, and 8 to 64 pass.
        return password != null && Pattern.matches(REGEX_PASSWORD, password);
    }
}
