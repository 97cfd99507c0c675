/*
 * Stand-in for the data binding runtime (androidx.databinding), which Maven Central does not serve
 * here: the base of the generated mappers from layout ids to binding classes.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout whose root is view, or null if the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout with several roots; the mappers here know none. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /** The layout id named by a root tag such as "layout/activity_login_0", or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the libraries whose layouts this mapper's app also uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
