/*
 * Wraps one request in an envelope of three string codes plus a payload whose type is chosen by T,
 * so any request class can serve as args. Every field starts null and changes only through its
 * setter, which stores the value unchecked.
 */
package com.mirovia.signlanguage.inputBeans;

/**
 * 输入信息
 */
public class InputBaseBean<T> {

    /**
     * Renders all four fields; args is printed through its own toString, and any unset field
     * prints as null.
     */
    @Override
    public String toString() {
        return "InputBaseBean{" +
                "funCode='" + funCode + '\'' +
                ", prodCode='" + prodCode + '\'' +
                ", token='" + token + '\'' +
                ", args=" + args +
                '}';
    }

    private String  funCode;
    private String  prodCode;
    private String  token;
    private T   args;

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public String getFunCode() {
        return funCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setArgs(T args) {
        this.args = args;
    }

    public T getArgs() {
        return args;
    }
}
