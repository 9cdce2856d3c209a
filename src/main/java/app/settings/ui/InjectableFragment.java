/*
 * Base fragment that wires Hilt's fragment component into the fragment lifecycle. It creates the
 * component lazily and wraps the host context so that getContext and layout inflation use a
 * component-aware context. On attach it casts the component to HiltInjectable and calls inject().
 * Both onAttach overloads share the injected flag and the wrapper, so whichever runs first does
 * the work and the other returns early.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import tool.android.reseauxmobiles.presentation.settings.SettingsFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Injection de dépendances - Classe de base pour les fragments injectables
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext from the base context. It is returned by getContext and checked
     * against the activity in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, captured when the
     * wrapper is first built. getContext uses it when there is no base context.
     */
    public boolean componentInjected;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before inject() is called, so a later attach of the same instance skips injection.
     */
    public boolean injected;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Idempotent: the wrapper is built and the flag read only while componentContextWrapper is
     * null.
     */
    public final void initContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on componentLock ensures only one FragmentComponentManager is
        // created even when threads race here. The outer check avoids taking the lock once the
        // manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag false, this returns null instead of building a
        // wrapper.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initContext();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HiltInjectable injectable = (HiltInjectable) generatedComponent();
        SettingsFragment fragment = (SettingsFragment) this;
        injectable.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapped context, so views inflated for this fragment get
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HiltInjectable injectable = (HiltInjectable) generatedComponent();
        SettingsFragment fragment = (SettingsFragment) this;
        injectable.inject();
    }
}
