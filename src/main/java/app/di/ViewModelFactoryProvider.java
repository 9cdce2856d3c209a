/*
 * Builder for ViewModelComponentImpl. savedStateHandle() and viewModelLifecycle() must both
 * receive non-null values before build(). build() checks the handle first, so when neither was set
 * the missing SavedStateHandle is the one reported. Only the handle and the two components reach
 * the new component.
 */
package app.di;

/**
 * Holds the app and retained components. ActivityComponentImpl.getHiltInternalFactoryFactory() creates a new instance on each
 * call.
 */
public final class ViewModelFactoryProvider implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public ViewModelFactoryProvider(
      AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.appComponent = appComponent;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

  private androidx.lifecycle.SavedStateHandle savedStateHandle;

  private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

  @Override
  public ViewModelFactoryProvider savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelFactoryProvider viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponentImpl build() {
    // Each build() makes a new ViewModelComponentImpl from the last values set, so one builder can
    // build several times.
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
    dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
    return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
  }
}
