/*
 * Binds one search result to a list row, putting its description into a TextView and choosing an
 * icon drawable from its type. Callers pass the result through setVariable, which sets a dirty bit
 * and schedules a rebind. executeBindings then reads and clears the dirty flags under the lock and
 * updates the views only when the result bit or the rebind bit is set. The constructor maps the
 * three tagged views and calls invalidateAll, so the first pass fills every view.
 */
package app.cellinfo.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult;
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResultType;
import tool.android.reseauxmobiles.R;

public final class SearchResultItemBinding extends SearchResultBindingBase {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2, the rebind bit.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout container;

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the three tagged views into an array: index 0 is the container, 1
        // the icon and 2 the description.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private SearchResultItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2],
            (ImageView) bindings[1]);

        descriptionView.setTag(null);
        iconView.setTag(null);

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means any bit that setVariable sets during this pass
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchResult searchResult = mSearchResult;
        // 3 = result variable 0x1 | rebind bit 0x2 set by invalidateAll().
        long resultFlags = dirtyFlags & 3L;
        SearchResultType searchResultType;
        String searchResultDescription = null;

        if (resultFlags != 0L && searchResult != null) {
            searchResultType = searchResult.getType();
            searchResultDescription = searchResult.getDescription();
        } else {
            searchResultType = null;
        }

        if (resultFlags != 0L) {
            TextViewBindingAdapter.setText(descriptionView, searchResultDescription);
            ImageView imageView = iconView;
            Context context = imageView.getContext();
            int typeIndex;
            // A null result, or a type other than the four listed, gives -1, which selects the
            // transparent colour; for example, CITY gives 2 and the home-city icon.
            if (searchResultType == null) {
                typeIndex = -1;
            } else {
                switch (searchResultType) {
                    case SUPPORT: typeIndex = 1; break;
                    case CITY: typeIndex = 2; break;
                    case DEPARTMENT: typeIndex = 3; break;
                    case AREA: typeIndex = 4; break;
                    default: typeIndex = -1;
                }
            }
            imageView.setImageDrawable(AppCompatResources.getDrawable(context,
                    typeIndex != 1
                    ? typeIndex != 2
                    ? typeIndex != 3 ? typeIndex != 4 ? android.R.color.transparent : R.drawable.ic_bank_outline
                    : R.drawable.ic_home_city_outline : R.drawable.ic_home_variant_outline
                    : R.drawable.ic_transmission_tower));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the flags
        // unchanged.
        if (5 == variableId) {
            this.mSearchResult = (SearchResult) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
