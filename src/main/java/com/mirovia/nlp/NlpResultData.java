/*
 * Result holder whose string code defaults to "0" and whose message defaults to empty.
 */
package com.mirovia.nlp;

public class NlpResultData {
    public String code;
    public String message;
    public NlpResultData(){
        code = "0";
        message = "";
    }
}
