/*
 * Bridges Java to the AnimationEngineJWrapper native library, which the static block loads on
 * first use of the class. The native methods start and stop requests by id. callBack routes each
 * result to the receiver registered under that id in a concurrent map shared through INSTANCE.
 */
package com.mirovia.jni;

import java.util.concurrent.ConcurrentHashMap;

public class Native {
    static {
        // Load native library.
        String[] libNames = {"AnimationEngineJWrapper"};
        for (int i = 0; i < libNames.length; i++) {
            System.loadLibrary(libNames[i]);
        }
    }

    private Native() {
    }

    public static final Native INSTANCE = new Native();

    private ConcurrentHashMap<Integer, ICallbackReceiver> receivers = new ConcurrentHashMap<>();

    public native int init(String initStr);

    public native int process(int id, String jsonStr);

    public native int shutDown(int id);

    public native int stop(int id);

    public static int callBack(int id, boolean finish, String val) {
        // With no receiver for id, for example after delCallbackReceiver, the result is dropped
        // and -1 returned; otherwise it is forwarded and 0 returned.
        ICallbackReceiver iCallbackReceiver = INSTANCE.receivers.get(id);
        if (iCallbackReceiver == null) {
            return -1;
        }
        iCallbackReceiver.onCallback(finish, val);
        return 0;
    }

    public void registerCallbackReceiver(ICallbackReceiver iCallbackReceiver) {
        // The key is read from getId() at this moment, and a receiver with an existing id replaces
        // the earlier one.
        receivers.put(iCallbackReceiver.getId(), iCallbackReceiver);
    }

    public void setCallbackReceiver(Integer id, Runnable r) {
        receivers.put(id, (ICallbackReceiver) r);
    }

    public void delCallbackReceiver(Integer id) {
        receivers.remove(id);
    }

    public void unregisterCallbackReceiver(ICallbackReceiver iCallbackReceiver) {
        receivers.remove(iCallbackReceiver.getId());
    }
}
