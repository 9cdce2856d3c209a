/*
 * Abstract application-scope type joining Hilt's singleton component and entry points with
 * ComponentInitializer, which HiltApplicationBase casts the app component to. Its two builder
 * factories return ServiceHolder and ActivityRetainedHolder.
 */
package app.di;

public abstract class ActivityComponentImplBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.components.SingletonComponent, ComponentInitializer {
  // AppComponent implements Hilt's entry points through these.
  public abstract java.util.Set<Boolean> emptyCache();

  public abstract ServiceHolder newServiceRegistry();

  public abstract ActivityRetainedHolder newViewModelRegistry();
}
