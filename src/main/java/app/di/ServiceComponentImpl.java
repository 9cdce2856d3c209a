/*
 * Injects the data Service's fields, each taken from an AppComponent provider. Nothing here is
 * service-scoped, and the component keeps no state besides appComponent. ServiceHolder.build()
 * creates it, and inject() fills all fields in one pass.
 */
package app.di;

import tool.android.reseauxmobiles.data.service.Service;

public final class ServiceComponentImpl extends ServiceComponentBase {
  public final AppComponent appComponent;

  public ServiceComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * ServiceInjector's entry point. The Service returned by injectService() is discarded.
   */
  @Override
  public final void inject(Service a) {
    injectService(a);
  }

  /**
   * Twenty-two fields are set. They cover the notification builder and manager; status sources for
   * device, user, GPS, screen, network, battery, position and telephony; the two permission
   * checks; add and remove pairs for path, signal-strength and cell markers; and Firebase session
   * start, data and stop. Whether the Service shares these objects with ViewModels depends on
   * whether each AppComponent provider caches its value.
   */
  private Service injectService(Service a) {
    a.notificationBuilder = appComponent.notificationBuilderProvider.get();
    a.notificationManager = appComponent.notificationManagerProvider.get();
    a.getDeviceInfosUseCase = appComponent.getDeviceInfosUseCaseProvider.get();
    a.getUserStatusUseCase = appComponent.getUserStatusUseCaseProvider.get();
    a.getGpsStatusUseCase = appComponent.getGpsStatusUseCaseProvider.get();
    a.getScreenStatusUseCase = appComponent.getScreenStatusUseCaseProvider.get();
    a.getMobileNetworkStatusUseCase = appComponent.getMobileNetworkStatusUseCaseProvider.get();
    a.getBatteryEventsUseCase = appComponent.getBatteryEventsUseCaseProvider.get();
    a.getPositionStatusUseCase = appComponent.getPositionStatusUseCaseProvider.get();
    a.getTelephonyStatusUseCase = appComponent.getTelephonyStatusUseCaseProvider.get();
    a.getTelephonyEventsUseCase = appComponent.getTelephonyEventsUseCaseProvider.get();
    a.gpsPermissionGrantedUseCase = appComponent.gpsPermissionGrantedUseCaseProvider.get();
    a.telephonyPermissionGrantedUseCase = appComponent.telephonyPermissionGrantedUseCaseProvider.get();
    a.addOnePathMarkerUseCase = appComponent.addOnePathMarkerUseCaseProvider.get();
    a.removeAllPathMarkerUseCase = appComponent.removeAllPathMarkerUseCaseProvider.get();
    a.addSignalStrengthMarkerUseCase = appComponent.addSignalStrengthMarkerUseCaseProvider.get();
    a.removeAllSignalStrengthMarkerUseCase = appComponent.removeAllSignalStrengthMarkerUseCaseProvider.get();
    a.addCellMarkerUseCase = appComponent.addCellMarkerUseCaseProvider.get();
    a.removeAllCellMarkerUseCase = appComponent.removeAllCellMarkerUseCaseProvider.get();
    a.startFirebaseSessionUseCase = appComponent.startFirebaseSessionUseCaseProvider.get();
    a.addFirebaseDataUseCase = appComponent.addFirebaseDataUseCaseProvider.get();
    a.stopFirebaseSessionUseCase = appComponent.stopFirebaseSessionUseCaseProvider.get();
    return a;
  }
}
