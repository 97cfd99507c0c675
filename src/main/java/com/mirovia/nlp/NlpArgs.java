/*
 * Holds the text argument that is sent inside a request; it starts as an empty string.
 */
package com.mirovia.nlp;

public class NlpArgs {
    public NlpArgs(){
        text = "";
    }
    public String text;
}
