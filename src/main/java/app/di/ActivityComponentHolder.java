package app.di;

/**
 * Gives later code access to the app and activity components.
 */
public final class ActivityComponentHolder {
  public final AppComponent appComponent;

  public final ActivityComponentImpl activityComponentImpl;

  public ActivityComponentHolder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl) {
    this.appComponent = appComponent;
    this.activityComponentImpl = activityComponentImpl;
  }
}
