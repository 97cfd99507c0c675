/*
 * Stand-in for the view binding runtime (androidx.viewbinding), which Maven Central does not serve
 * here: the one member the committed binding classes call.
 */
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
