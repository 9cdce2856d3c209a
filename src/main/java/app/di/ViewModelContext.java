package app.di;

/**
 * Carries the app and retained components to code that builds ViewModel-scoped objects.
 */
public final class ViewModelContext {
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public ViewModelContext(
      AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.appComponent = appComponent;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }
}
