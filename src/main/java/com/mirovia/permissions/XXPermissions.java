/*
 * Collects runtime permission names through a chained builder and asks Android for them. request()
 * first checks each collected permission, and if none is missing it answers the callback at once.
 * Otherwise it finds the FragmentActivity behind the context and adds a headless
 * PermissionFragment that carries the permissions and the callback. That fragment requests the
 * permissions in onCreate, sorts the answers into granted and denied lists, removes itself and
 * then reports to the callback.
 */
package com.mirovia.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: XXPermissions.with(context).permission(..).request(callback). The request
 * goes through a hidden fragment added to the context's activity, which hands the answer to the
 * callback.
 */
public class XXPermissions {
    private final Context mContext;
    /**
     * Keeps insertion order; permission() skips names already present, so each one is asked for
     * once.
     */
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(mContext, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // The callback gets a copy, so changing the list it receives leaves this builder's
            // list intact; with no permissions added the loop finds none missing and an empty list
            // is reported as all granted.
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        FragmentActivity activity = findActivity(mContext);
        PermissionFragment fragment = new PermissionFragment();
        // Every collected permission goes to the fragment, including ones already granted, so the
        // callback's lists cover each requested name.
        fragment.permissions = mPermissions.toArray(new String[0]);
        fragment.callback = callback;
        // The fragment has no view and is added under its class name; commitAllowingStateLoss lets
        // the add go through even after the activity has saved its state. Each call adds a new
        // fragment.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a FragmentActivity is reached or no further wrapper
        // remains.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public static class PermissionFragment extends Fragment {
        /**
         * Marks this fragment's request so that results for other request codes are ignored.
         */
        private static final int REQUEST_CODE = 1025;
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Both fields are set directly and not saved in the fragment's arguments, so a
            // recreated fragment finds them null.
            if (permissions == null) {
                // 重建后的界面已无回调，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (int i = 0; i < permissions.length; i++) {
                // A result missing from grantResults counts as denied, so the two arrays need not
                // have the same length.
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // A denied permission whose rationale should not be shown is taken as denied
                    // for good; one such permission sets the flag for the whole denied list.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[i])) {
                        doNotAskAgain = true;
                    }
                }
            }
            OnPermissionCallback cb = callback;
            // Clearing the callback before reporting makes any later result for this fragment stop
            // at the null check above.
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can fire: asking for A and B with only A granted gives onGranted([A],
            // false) and then onDenied([B], doNotAskAgain).
            if (!granted.isEmpty()) {
                cb.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                cb.onDenied(denied, doNotAskAgain);
            }
        }
    }
}
