/*
 * Builder for ActivityComponentImpl, returned by
 * ActivityRetainedComponentImpl.activityComponentBuilder(). activity() must receive a non-null
 * Activity before build(). build() passes that activity, with the app and retained components, to
 * the new activity component.
 */
package app.di;

public final class ViewModelContext implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public ViewModelContext(
      AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.appComponent = appComponent;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

  /**
   * Holds the last activity given to activity(). Calling build() again reuses it and yields a
   * fresh component.
   */
  private android.app.Activity activity;

  @Override
  public ViewModelContext activity(android.app.Activity activity) {
    this.activity = dagger.internal.Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
    return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
  }
}
