/*
 * Creates the app's ViewModels for one SavedStateHandle and exposes them to Hilt as a map from
 * class name to provider. The constructor keeps only the handle and gives each of the eight
 * SwitchingProviders the app component and this instance. Providers are not wrapped in
 * DoubleCheck, so every get() constructs a new ViewModel. Dependencies come from appComponent's
 * providers, and only SupportFragmentViewModel also receives the handle.
 * ViewModelFactoryProvider.build() creates this component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

import tool.android.reseauxmobiles.presentation.ServiceViewModel;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel;
import tool.android.reseauxmobiles.presentation.main.MainActivityViewModel;
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel;

/**
 * Hilt component implementation for ViewModel scope.
 */
public final class ViewModelComponentImpl extends FragmentComponentImplBase {
  /**
   * Read only by case 7, which passes it to SupportFragmentViewModel.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * These raw-typed fields hold plain SwitchingProviders, so the map hands Hilt providers that
   * build a fresh ViewModel on each get().
   */
  public SwitchingProvider aboutFragmentViewModelProvider;
  public SwitchingProvider mainActivityViewModelProvider;
  public SwitchingProvider mapFragmentViewModelProvider;
  public SwitchingProvider monitorFragmentViewModelProvider;
  public SwitchingProvider serviceViewModelProvider;
  public SwitchingProvider settingsFragmentViewModelProvider;
  public SwitchingProvider sharedViewModelProvider;
  public SwitchingProvider supportFragmentViewModelProvider;

  public ViewModelComponentImpl(
      AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
    this.savedStateHandle = savedStateHandle;

    // Ids run from 0 to 7 in field order, and each must match the case that builds that field's
    // ViewModel. A wrong id maps a class name to a provider of another class.
    aboutFragmentViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
    mainActivityViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
    mapFragmentViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
    monitorFragmentViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
    serviceViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
    settingsFragmentViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
    sharedViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
    supportFragmentViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
  }

  /**
   * Keys are ViewModel class names and must equal the names listed in ActivityComponentImpl.getHiltInternalFactoryFactory(). A
   * name listed there without a key here leaves that ViewModel unresolved.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on every call, presized for the eight entries that follow. For example,
    // the MapFragmentViewModel key maps to mapFragmentViewModelProvider, whose get() runs case 2.
    MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(8);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel", aboutFragmentViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.main.MainActivityViewModel", mainActivityViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel", mapFragmentViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel", monitorFragmentViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.ServiceViewModel", serviceViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel", settingsFragmentViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.SharedViewModel", sharedViewModelProvider);
    mapBuilder.put("tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel", supportFragmentViewModelProvider);
    Map<String, Provider<ViewModel>> map = mapBuilder.build();
    // With eight entries the map is never empty here, so the result is always an unmodifiable
    // view.
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }

  /**
   * No view model here takes assisted arguments.
   */
  @Override
  public final Map<String, Object> getHiltViewModelAssistedMap() {
    // The same immutable empty map is returned on each call.
    return Collections.emptyMap();
  }

  /**
   * One provider class serves all eight ViewModels, chosen by id. Each get() calls the needed
   * appComponent providers afresh; AppComponent decides whether those return shared instances.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final ViewModelComponentImpl viewModelComponentImpl;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl, int id) {
      this.appComponent = appComponent;
      this.viewModelComponentImpl = viewModelComponentImpl;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Arguments are positional, so each list must follow its constructor's parameter order.
      switch (id) {
        case 0:
        return (T) new AboutFragmentViewModel();

        case 1:
        return (T) new MainActivityViewModel(appComponent.userSignedInUseCaseProvider.get(), appComponent.userSignedOutUseCaseProvider.get(), appComponent.userRemovedUseCaseProvider.get());

        case 2:
        // MapFragmentViewModel takes eleven app-level dependencies, all resolved again on every
        // construction.
        return (T) new MapFragmentViewModel(appComponent.getPositionStatusUseCaseProvider.get(), appComponent.getTelephonyStatusUseCaseProvider.get(), appComponent.getBoussoleStatusUseCaseProvider.get(), appComponent.getSupportsIdsByCoordinatesUseCaseProvider.get(), appComponent.getMapSettingsLatLngZoomUseCaseProvider.get(),
            appComponent.setMapSettingsLatLngZoomUseCaseProvider.get(), appComponent.getOfflineSupportsListUseCaseProvider.get(), appComponent.getSearchResultsUseCaseProvider.get(), appComponent.getAllPathMarkersUseCaseProvider.get(), appComponent.getAllSignalStrengthMarkersUseCaseProvider.get(), appComponent.getAllCellMarkersUseCaseProvider.get());

        case 3:
        // MonitorFragmentViewModel takes nine, including both the getter and the setter for the
        // sensitive-data display setting.
        return (T) new MonitorFragmentViewModel(appComponent.getDeviceInfosUseCaseProvider.get(), appComponent.getGpsStatusUseCaseProvider.get(), appComponent.getPositionStatusUseCaseProvider.get(), appComponent.getMobileNetworkStatusUseCaseProvider.get(), appComponent.getAirplaneStatusUseCaseProvider.get(),
            appComponent.getTelephonyStatusUseCaseProvider.get(), appComponent.getSubscriptionEventsUseCaseProvider.get(), appComponent.setMonitorSettingsDisplaySensitiveDataUseCaseProvider.get(), appComponent.getMonitorSettingsDisplaySensitiveDataUseCaseProvider.get());

        case 4:
        return (T) new ServiceViewModel(appComponent.getServiceStatusUseCaseProvider.get(), appComponent.getServiceEventsUseCaseProvider.get());

        case 5:
        return (T) new SettingsFragmentViewModel(appComponent.getUpdateDbStatusUseCaseProvider.get(), appComponent.updateDbUseCaseProvider.get(), appComponent.cancelUpdateDbUseCaseProvider.get());

        case 6:
        // SharedViewModel takes eleven, the last being the moshi instance from appComponent.
        return (T) new SharedViewModel(appComponent.gpsPermissionGrantedUseCaseProvider.get(), appComponent.telephonyPermissionGrantedUseCaseProvider.get(), appComponent.getUserStatusUseCaseProvider.get(), appComponent.getConfigUseCaseProvider.get(), appComponent.setAppSettingsModeOfflineUseCaseProvider.get(),
            appComponent.getAppSettingsModeOfflineUseCaseProvider.get(), appComponent.resetAppSettingsCollectedFromUseCaseProvider.get(), appComponent.getAppSettingsUseCaseProvider.get(), appComponent.setAppSettingsUseCaseProvider.get(), appComponent.getAdsConsentStatusUseCaseProvider.get(), appComponent.moshiProvider.get());

        case 7:
        // This is the only case that reads the SavedStateHandle.
        return (T) new SupportFragmentViewModel(viewModelComponentImpl.savedStateHandle, appComponent.getPositionStatusUseCaseProvider.get(), appComponent.getSupportsByIdsUseCaseProvider.get());

        // Ids outside 0 to 7 throw AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
