/*
 * Request envelope holding a function code, product code, token and an UpdateDictionaryArgs
 * payload.
 */
package com.mirovia.searchcollectionhistory;

public class UpdateDictionaryJson {
    public String funCode;              ///*函数代码*/
    public String prodCode;             ///*产品代码*/
    public String token;                ///*令牌*/
    public UpdateDictionaryArgs args;            ///*参数*/
}
