/*
 * A Runnable whose constructor and run method both have empty bodies.
 */
package com.mirovia.media;

public class WriteThread implements Runnable {

    public WriteThread() {

    }

    @Override
    public void run() {
    }
}
