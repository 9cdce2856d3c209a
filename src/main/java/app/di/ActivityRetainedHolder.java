/*
 * Builder that creates an ActivityRetainedComponentImpl from the app component.
 * savedStateHandleHolder() accepts its argument without storing it, and build() has no
 * preconditions.
 */
package app.di;

public final class ActivityRetainedHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final AppComponent appComponent;

  public ActivityRetainedHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityRetainedHolder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
    return this;
  }

  @Override
  public ActivityRetainedComponentImpl build() {
    return new ActivityRetainedComponentImpl(appComponent);
  }
}
