/*
 * Envelope pairing function code, product code and token with a ModifySearchArgs payload, which
 * starts null.
 */
package com.mirovia.searchcollectionhistory;

public class ModifySearchJson {
    public String          funCode;
    public String          prodCode;
    public String          token;
    public ModifySearchArgs args;
}
