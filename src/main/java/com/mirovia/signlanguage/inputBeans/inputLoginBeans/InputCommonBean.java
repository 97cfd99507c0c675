/*
 * Declares an empty class with no fields and no behaviour.
 */
package com.mirovia.signlanguage.inputBeans.inputLoginBeans;

public class InputCommonBean {
}
