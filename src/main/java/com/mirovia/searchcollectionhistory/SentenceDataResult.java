/*
 * Shape of the server reply that GetRandomSentenceFromServer parses: code, message and one
 * SentenceData.
 */
package com.mirovia.searchcollectionhistory;

public class SentenceDataResult {
    public String code;          ///*返回码*/
    public String massage;       ///*错误信息*/
    public SentenceData data;         ///*data，json格式*/
}
