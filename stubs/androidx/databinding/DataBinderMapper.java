// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served on Maven Central).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to the binding class that binds it. A module's mapper names the mappers of the
 * modules it depends on through {@link #collectDependencies()}.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id for a root tag ("layout/name_0"), 0 when unknown. */
    public int getLayoutId(String tag) {
        // Here a subclass that does not override this gets 0; in the library this method is
        // abstract.
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
