/*
 * Maps layout ids to generated bindings for this module and pulls in the base adapters mapper as
 * its one dependency through collectDependencies. Both getDataBinder overloads return null. They
 * throw only when the lookup marks the layout as bound and the view, or the first of the views,
 * has no tag.
 */
package tool.android.module.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout ids bound by this module; none are registered
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
            final int layoutId) {
        if(layoutIdLookup.get(layoutId) > 0 && view.getTag() == null)
            throw new RuntimeException("view must have a tag");
        else
            return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component,
            final View[] views, final int layoutId) {
        // The length test comes first, so an empty array returns null without reading views[0].
        if(views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        else
            return null;
    }
}
