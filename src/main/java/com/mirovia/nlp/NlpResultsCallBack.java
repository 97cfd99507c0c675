/*
 * Callback that receives a status code and the list of parsed SplitText results for a batch.
 */
package com.mirovia.nlp;

import java.util.List;

public interface NlpResultsCallBack {
	void GetNlpResults(int code, List<SplitText> splitTexts);
}
