package com.mirovia.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * @param permissions the permissions granted
     * @param allGranted  whether every asked permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the permissions denied
     * @param doNotAskAgain whether one of them is denied for good ("don't ask again")
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
