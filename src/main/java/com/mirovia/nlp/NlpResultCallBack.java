/*
 * Callback that receives a status code and the parsed SplitText of one request.
 */
package com.mirovia.nlp;

public interface NlpResultCallBack {
	void GetNlpResult(int code, SplitText splitText);
}
