/*
 * Request body for the NLP control endpoint: NlpUtil fills in the function code, product code,
 * token and text, then sends the fastjson output of toString.
 */
package com.mirovia.nlp;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class NlpRequestParam implements Serializable {
    public String funCode;
    public String token;
    public String prodCode;
    public NlpArgs args;

    public NlpRequestParam(){
        funCode = "";
        token = "";
        prodCode = "";
        args = new NlpArgs();
    }
    public String toString(){
        return JSON.toJSONString(this);
    }
}
