/*
 * Hosts one fragment under test without Hilt's generated code. The activity hands out view models
 * from a map that the test fills, and EmptyComponent answers every component and entry-point
 * lookup the fragment bases make, returning itself and injecting nothing. A test must register its
 * view models before it adds the fragment, because the factory reads the map only when a model is
 * requested. ScreenHostApplication plays the same part at application level.
 */
package tool.android.reseauxmobiles.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import anim.FragmentInjector
import android.app.Application
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import tool.android.reseauxmobiles.R

/**
 * A plain activity that hosts one screen in tests: it hands out the view models a test gives it
 * (activity scope) and answers the Hilt lookups of the fragment bases with an empty component.
 */
class ScreenHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    /**
     * Keyed by the exact class a provider asks for, so a model registered under another class is
     * not found.
     */
    val viewModels = HashMap<Class<*>, ViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that everything inflated afterwards, fragment layouts
        // included, resolves the app theme's attributes.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * A new factory is built over the live map on each access, so entries added after setup still
     * serve later requests.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factory(viewModels)

    override fun generatedComponent(): Any = EmptyComponent

    object EmptyComponent : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        monitor.MonitorFragmentInjector, app.map.MapFragmentInjector {
        override fun inject(fragment: tool.android.reseauxmobiles.presentation.monitor.MonitorFragment) {}
        override fun inject(fragment: tool.android.reseauxmobiles.presentation.map.MapFragment) {}
        /**
         * Every builder step returns this same object, so any chain of builder calls ends at the
         * empty component.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = this
        override fun inject() {}
        /**
         * The constructor is not accessible, which is why it is called by reflection. It receives
         * an empty key set and no ViewModelComponentBuilder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories.InternalFactoryFactory::class.java
                .getDeclaredConstructor(Set::class.java, ViewModelComponentBuilder::class.java)
                .apply { isAccessible = true }
                .newInstance(emptySet<String>(), null)
    }

    companion object {
        fun factory(viewModels: Map<Class<*>, ViewModel>) = object : ViewModelProvider.Factory {
            // A class missing from the map is created through its no-argument constructor, which
            // throws if the class has none.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(viewModels[modelClass] ?: modelClass.getDeclaredConstructor().newInstance())!!
        }
    }
}

/** The test application: answers Hilt's application-level flag lookup (no flag set). */
class ScreenHostApplication : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = Component

    object Component : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}
