/*
 * Request arguments naming the user whose search history is requested.
 */
package com.mirovia.searchcollectionhistory;

public class UpdateSearchArgs {
    public int userId;           ///*userId*/
}
