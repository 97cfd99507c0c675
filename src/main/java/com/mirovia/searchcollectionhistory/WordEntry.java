/*
 * Plain record for one word entry: id, word, spelling, thumbnail file path and action
 * introduction, all as public strings.
 */
package com.mirovia.searchcollectionhistory;

public class WordEntry {
    public String Id;                                 ///*Id*/
    public String Word;                               ///*Word*/
    public String Spell;                              ///*Spell*/
    public String ThumbFilePath;                      ///*ThumbFilePath*/
    public String ActionIntro;                        ///*ActionIntro*/
}
