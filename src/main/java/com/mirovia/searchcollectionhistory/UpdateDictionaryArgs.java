/*
 * Request arguments that carry a single md5 value.
 */
package com.mirovia.searchcollectionhistory;

public class UpdateDictionaryArgs {
    public String md5;           ///*md5*/
}
