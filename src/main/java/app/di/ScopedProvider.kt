/*
 * Wraps the AppComponent switching provider for id in DoubleCheck. The first get builds the
 * instance, and every later get returns that same instance.
 */
package app.di

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The app's scoped-provider helper: a singleton (DoubleCheck) provider around AppComponent's
 * SwitchingProvider for the given id.
 */
internal object ScopedProvider {
    @JvmStatic
    fun <T> a(appComponent: AppComponent, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponent.SwitchingProvider<T>(appComponent, id))
}
