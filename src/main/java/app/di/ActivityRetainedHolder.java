package app.di;

/**
 * Carries the application component and holds no other state.
 */
public final class ActivityRetainedHolder {
  public final AppComponent appComponent;

  public ActivityRetainedHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
