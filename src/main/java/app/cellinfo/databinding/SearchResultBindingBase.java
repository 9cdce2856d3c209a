/*
 * Holds the two views of a search result row and the result to show. Passing 0 to the parent
 * declares no observed fields.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult;

/**
 * Base of the view_search_result binding: the description text and the type icon, and the bound
 * search result (variable 5).
 */
public abstract class SearchResultBindingBase extends ViewDataBinding {

    public final TextView descriptionView;

    public final ImageView iconView;

    /**
     * Nothing in this class reads or writes it. Subclasses manage the value.
     */
    protected SearchResult mSearchResult;

    protected SearchResultBindingBase(Object bindingComponent, View root, TextView description,
            ImageView icon) {
        super(bindingComponent, root, 0);
        this.descriptionView = description;
        this.iconView = icon;
    }
}
