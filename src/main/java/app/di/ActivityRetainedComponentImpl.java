package app.di;

public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

  public final AppComponent appComponent;

  public ic.a_2<gb.a_2> retainedLifecycleProvider;

  public ActivityRetainedComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;

    // This SwitchingProvider builds a new kb.e_2 on every get(). It is wrapped by ob.a_2.a before
    // a() reads it.
    retainedLifecycleProvider = ob.a_2.a(new SwitchingProvider<>());
  }

  @Override
  public final gb.a_2 a() {
    return retainedLifecycleProvider.get();
  }

  @Override
  public final ViewModelContext b() {
    // Each call returns a new context around the same two components.
    return new ViewModelContext(appComponent, activityRetainedComponentImpl);
  }

  public static final class SwitchingProvider<T> implements ic.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new kb.e_2();
    }
  }
}
