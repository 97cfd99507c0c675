package com.mirovia.signlanguage.model.loginmodels;

/**
 * 无返回数据的接口的 data
 */
public class CommonResponse {
}
