/*
 * Wraps a list of SearchData that starts empty, so iterating needs no null check.
 */
package com.mirovia.searchcollectionhistory;

import java.util.ArrayList;
import java.util.List;

public class SearchResultData {
    public List<SearchData> datas = new ArrayList<>();

}
