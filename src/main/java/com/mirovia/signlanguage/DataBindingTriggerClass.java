/*
 * Declares an empty public class that has no fields and no methods.
 */
package com.mirovia.signlanguage;

public class DataBindingTriggerClass {}
