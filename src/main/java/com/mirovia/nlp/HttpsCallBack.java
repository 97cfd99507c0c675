/*
 * Callback that takes an integer status code and the raw string result.
 */
package com.mirovia.nlp;

public interface HttpsCallBack {
	void GetResult(int code, String result);
}
