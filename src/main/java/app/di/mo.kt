package com.google.android.gms.internal.ads

// Kept beside AppComponent (app/di), which it builds on; the package is the one its callers name.

import app.di.AppComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The app's scoped-provider helper: a singleton (DoubleCheck) provider around AppComponent's
 * SwitchingProvider for the given id.
 */
internal object mo {
    @JvmStatic
    fun <T> a(appComponent: AppComponent, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponent.SwitchingProvider<T>(appComponent, id))
}
