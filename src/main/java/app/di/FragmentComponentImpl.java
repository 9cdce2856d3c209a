/*
 * Injects the map, monitor and support fragments from the activity component that created it, plus
 * a few app-level providers. Use cases such as ShareScreenshotUseCase come from
 * activityComponentImpl's DoubleCheck providers, so fragments under one activity component share
 * one instance of each. ViewModel factory lookup is delegated to the activity component.
 */
package app.di;

import screen.ViewModelFactory;

import tool.android.reseauxmobiles.presentation.map.MapFragment;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragment;
import tool.android.reseauxmobiles.presentation.support.SupportFragment;

/**
 * Hilt component implementation for Fragment scope.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {
  public final AppComponent appComponent;

  public final ActivityComponentImpl activityComponentImpl;

  public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
    this.appComponent = appComponent;
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating keeps a fragment's ViewModel key set identical to its activity's.
    return activityComponentImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final void inject(MapFragment a) {
    injectMapFragment(a);
  }

  /**
   * The map and monitor fragments take their screenshot sharer from the activity's binding.
   */
  private MapFragment injectMapFragment(MapFragment a) {
    // This is the same cached instance that the monitor and support fragments get from this
    // activity component.
    a.shareScreenshotUseCase = activityComponentImpl.shareScreenshotUseCaseProvider.get();
    return a;
  }

  @Override
  public final void inject(MonitorFragment a) {
    injectMonitorFragment(a);
  }

  private MonitorFragment injectMonitorFragment(MonitorFragment a) {
    a.shareScreenshotUseCase = activityComponentImpl.shareScreenshotUseCaseProvider.get();
    return a;
  }

  @Override
  public final void inject(SupportFragment a) {
    injectSupportFragment(a);
  }

  /**
   * Performs field injection for the support fragment.
   */
  private SupportFragment injectSupportFragment(SupportFragment a) {
    a.openGenericItineraireUseCase = activityComponentImpl.openItineraireUseCaseProvider.get();
    a.openMapsStreetViewUseCase = activityComponentImpl.openStreetViewUseCaseProvider.get();
    a.shareScreenshotUseCase = activityComponentImpl.shareScreenshotUseCaseProvider.get();
    // copyToClipboardUseCase is app-level, so it is read from appComponent rather than the
    // activity component.
    a.copyToClipboardUseCase = appComponent.copyToClipboardUseCaseProvider.get();
    // A new ViewModelFactory is made per injection. It is built from the same two app providers as
    // SupportFragmentViewModel (case 7 in ViewModelComponentImpl), but without a SavedStateHandle.
    a.supportFragmentViewModelFactory = new ViewModelFactory(appComponent.getPositionStatusUseCaseProvider.get(), appComponent.getSupportsByIdsUseCaseProvider.get());
    return a;
  }

  @Override
  public final void inject() {
    // The about fragment has no injected fields, so injectAboutFragment() does nothing.
    injectAboutFragment();
  }

  public final void injectAboutFragment() {
  }

  public final void injectSettingsFragment() {
  }
}
