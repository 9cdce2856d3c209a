/*
 * Abstract base for the drawer screen binding, such as MainActivityBinding. It keeps the drawer
 * layout, navigation view and toolbar handed in by a subclass, and it passes 0 observable fields,
 * so it reserves no observable slots.
 */
package app.cellinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block.
     */
    public static final int NONE;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public MainDrawerBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout, NavigationView navigationView, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}
