/*
 * Callbacks for search list events: item tap, search button, back, and record deletion.
 */
package com.mirovia.controlls.uisearch;

public interface OnItemClickListener {
    void OnItemClick(String name);
    void OnSearchBtnClick(String search);
    void OnBackClick();
    void OnDeleteItemClick(String name);
}
