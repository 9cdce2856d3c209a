package app.di;

/**
 * Carries the application component and holds no other state.
 */
public final class ServiceHolder {
  public final AppComponent appComponent;

  public ServiceHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
