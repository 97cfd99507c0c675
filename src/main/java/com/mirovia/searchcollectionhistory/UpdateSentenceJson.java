/*
 * Request body for GetRandomSentenceFromServer, which holds only the function code, product code
 * and token.
 */
package com.mirovia.searchcollectionhistory;

public class UpdateSentenceJson {
    public String funCode;              ///*函数代码*/
    public String prodCode;             ///*产品代码*/
    public String token;                ///*令牌*/
}
