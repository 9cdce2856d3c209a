/*
 * Retained-scope component that owns one ActivityRetainedLifecycle and creates builders for
 * activity components tied to it. DoubleCheck caches the first RetainedLifecycleImpl, so every
 * getActivityRetainedLifecycle() call on this component returns that same object.
 * activityComponentBuilder() returns a new ViewModelContext on each call, carrying appComponent
 * and this component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
  /**
   * Alias of this, handed by newViewModelContext() to each builder.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

  public final AppComponent appComponent;

  public Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

  public ActivityRetainedComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;

    // This SwitchingProvider builds a new RetainedLifecycleImpl on every get(). It is wrapped by DoubleCheck.provider before
    // getActivityRetainedLifecycle() reads it.
    retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return retainedLifecycleProvider.get();
  }

  @Override
  public final ViewModelContext activityComponentBuilder() {
    return newViewModelContext();
  }

  public final ViewModelContext newViewModelContext() {
    return new ViewModelContext(appComponent, activityRetainedComponentImpl);
  }

  /**
   * Serves a single binding, so unlike the other switching providers it needs no id.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
  }
}
