package lb

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * ApplicationContextModule_ProvideContextFactory, under the name AppComponent calls it by:
 * `a(module)` is its static provideContext(module).
 */
object b_2 {
    @JvmStatic
    fun a(module: ApplicationContextModule): Context =
        ApplicationContextModule_ProvideContextFactory.provideContext(module)
}
