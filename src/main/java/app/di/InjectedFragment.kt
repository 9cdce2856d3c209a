/*
 * Lets a plain Fragment act as a Hilt entry point. Both its context and its layout inflater are
 * wrapped with this fragment's component manager, so lookups through them reach the fragment
 * component. The context wrapper is created on the first call that finds an attached base context
 * and is reused after that. The inflater is wrapped again on every call. Injection runs from
 * onAttach and is guarded by a flag.
 */
package app.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the @AndroidEntryPoint screens that have none of their own (monitor, support):
 * their context reaches the fragment component, they are injected once, on the first attach, and
 * their view models come from the Hilt factory.
 */
abstract class InjectedFragment : Fragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * Lazy, so the manager is built on first use, after construction has finished.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** Hands this screen to its injector in the fragment [component]. */
    protected abstract fun inject(component: Any)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // While detached this returns null before the cached wrapper is consulted.
        val base = super.getContext() ?: return null
        return contextWrapper ?: (FragmentComponentManager.createContextWrapper(base, this)
            as ViewComponentManager.FragmentContextWrapper).also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag limits inject to once per instance, so later attaches skip it.
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    /**
     * Wraps the default factory, so view models that Hilt knows come from Hilt and the rest fall
     * back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
