package app.di;

/**
 * Holds the app and retained components. ActivityComponentImpl.a() creates a new instance on each
 * call.
 */
public final class ViewModelFactoryProvider implements jb.a_2 {
  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public ViewModelFactoryProvider(
      AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.appComponent = appComponent;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }
}
