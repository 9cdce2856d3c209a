/*
 * Wires Hilt dependency injection into a fragment's lifecycle. On attach, either onAttach overload
 * first builds a wrapper around the base context once, then fetches the generated component from a
 * lazily created FragmentComponentManager and calls inject on it. The injected flag keeps that
 * call to one per instance, even though both overloads run it. getContext and the cloned layout
 * inflater hand out the wrapped context instead of the raw one, and the default view-model factory
 * is routed through Hilt's factories. Until attach, getContext returns null unless contextReady
 * was set.
 */
package anim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import tool.android.reseauxmobiles.presentation.about.AboutFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapped context returned by getContext; null until initContext first runs with a base
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on first attach so any later attach skips injection.
     */
    public boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to the same activity passes; a different activity fails the state check,
        // since the existing wrapper still points at the old one.
        final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads may run for one attach, so this flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            AboutFragment fragment = (AboutFragment) this;
            injector.inject();
        }
    }

    // Modify the LayoutInflater by cloning it, and override the Context with a ContextWrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the context wrapper.
    public final void initContext() {
        if (contextWrapper == null) {
            // Built once from the raw base context; later calls keep the first wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the Hilt flag that lets getContext return the wrapper even when the base
            // context is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Without a base context, null is returned unless contextReady is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller to find the field null creates the
        // manager, and callers then skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            AboutFragment fragment = (AboutFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so view models built through it can receive
        // Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
