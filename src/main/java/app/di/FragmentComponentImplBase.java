/*
 * Abstract ViewModel-scope type with Hilt's factory entry point. ViewModelComponentImpl extends
 * it.
 */
package app.di;

public abstract class FragmentComponentImplBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
