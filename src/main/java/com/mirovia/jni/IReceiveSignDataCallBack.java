/*
 * Callbacks delivering all sign data as nested string lists, single entries, or an error.
 */
package com.mirovia.jni;

import java.util.List;

public interface IReceiveSignDataCallBack {

    void OnReceiveTotalSignData(List<List<String>> allSignData);

    void OnReceiveSingleSignData(String data);

    void OnError(String message);
}
