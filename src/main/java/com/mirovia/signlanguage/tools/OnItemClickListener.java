/*
 * Callbacks a search list sends when an item is tapped or deleted, when back is pressed, or when
 * the search button is pressed.
 */
package com.mirovia.signlanguage.tools;

public interface OnItemClickListener {
    public void OnItemClick(String itemContent);

    public void OnDeleteItemClick(String itemContent);

    public void OnBackClick();

    public void OnSearchBtnClick(String itemContent);
}
