/*
 * Envelope that updateSearchDataFromServer fills and serializes to ask the server for one user's
 * history.
 */
package com.mirovia.searchcollectionhistory;

public class UpdateSearchJson {
    public String funCode;              ///*函数代码*/
    public String prodCode;             ///*产品代码*/
    public String token;                ///*令牌*/
    public UpdateSearchArgs args;            ///*参数*/
}
