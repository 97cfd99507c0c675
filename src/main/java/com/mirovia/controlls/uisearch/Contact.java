/*
 * Holds one row of the index list. Both values are set once in the constructor and have no
 * setters.
 */
package com.mirovia.controlls.uisearch;

/**
 * 字典索引列表中的一项：索引字母和词条
 */
public class Contact {
    private String index;//索引字母
    private String name;//词条

    public Contact(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
