/*
 * Builds and caches the activity-scoped objects for one activity and injects them into
 * MainActivity. The constructor wraps one SwitchingProvider per binding in DoubleCheck. Each
 * object is therefore created on its first get(), and the same instance is returned after that for
 * this component. SwitchingProvider reads sibling providers through activityComponentImpl, so a
 * dependency such as MapsLauncher or AuthenticationManager is built once and shared by every use
 * case needing it. Fragment components come from newFragmentComponentHolder() and reuse these
 * providers. getHiltInternalFactoryFactory() hands Hilt the ViewModel key set plus a
 * ViewModelFactoryProvider.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import navigation.OpenItineraireUseCase;
import action.OpenNewMailUseCase;
import navigation.OpenStreetViewUseCase;
import action.OpenUrlUseCase;
import account.RemoveAccountUseCase;
import account.SignInUseCase;
import account.SignOutUseCase;
import app.account.AuthenticationManager;
import app.maps.MapsLauncher;
import app.permission.PermissionRequester;
import dialog.QuitDialogHelper;
import gps.RequestGpsPermissionsUseCase;
import share.ShareScreenshotUseCase;
import telephony.RequestTelephonyPermissionUseCase;
import tool.android.reseauxmobiles.presentation.main.MainActivity;

/**
 * Hilt component implementation for activity scope.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Alias of this, passed on by newFragmentComponentHolder() to the holder.
   */
  public final ActivityComponentImpl activityComponentImpl = this;

  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  /**
   * The activity given to ViewModelContext.build(). MapsLauncher, AuthenticationManager,
   * PermissionRequester and QuitDialogHelper are constructed with it.
   */
  public final Activity activity;

  /**
   * Each provider field is assigned once in the constructor and holds a DoubleCheck, so get()
   * returns one instance per component. SwitchingProvider and FragmentComponentImpl read these
   * fields directly.
   */
  public Provider<MapsLauncher> mapsLauncherProvider;
  public Provider<OpenUrlUseCase> openUrlUseCaseProvider;
  public Provider<OpenNewMailUseCase> openNewMailUseCaseProvider;
  public Provider<AuthenticationManager> authenticationManagerProvider;
  public Provider<SignInUseCase> signInUseCaseProvider;
  public Provider<SignOutUseCase> signOutUseCaseProvider;
  public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;
  public Provider<PermissionRequester> permissionRequesterProvider;
  public Provider<RequestGpsPermissionsUseCase> requestGpsPermissionsUseCaseProvider;
  public Provider<RequestTelephonyPermissionUseCase> requestTelephonyPermissionUseCaseProvider;
  public Provider<QuitDialogHelper> quitDialogHelperProvider;
  public Provider<ShareScreenshotUseCase> shareScreenshotUseCaseProvider;
  public Provider<OpenItineraireUseCase> openItineraireUseCaseProvider;
  public Provider<OpenStreetViewUseCase> openStreetViewUseCaseProvider;

  public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
    this.appComponent = appComponent;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    this.activity = activity;

    // The id chooses the case in SwitchingProvider.get(), not the field order:
    // mapsLauncherProvider uses id 1 while openUrlUseCaseProvider uses id 0. A wrong id puts an
    // object of another type behind the field, which fails with ClassCastException only where the
    // value is used. Nothing is built here, so assignment order among the fields does not matter.
    // All of them must still be set before any get().
    mapsLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 1));
    openUrlUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 0));
    openNewMailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 2));
    authenticationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 4));
    signInUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 3));
    signOutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 5));
    removeAccountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 6));
    permissionRequesterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 8));
    requestGpsPermissionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 7));
    requestTelephonyPermissionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 9));
    quitDialogHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 11));
    shareScreenshotUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 10));
    openItineraireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 12));
    openStreetViewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 13));
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Class names of the ViewModels this activity may request. Each must equal a key in
    // ViewModelComponentImpl.getHiltViewModelMap(), or that ViewModel has no provider there. A capacity of 8 matches
    // the eight adds.
    ArrayList<String> list = new ArrayList<>(8);
    list.add("tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel");
    list.add("tool.android.reseauxmobiles.presentation.main.MainActivityViewModel");
    list.add("tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel");
    list.add("tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel");
    list.add("tool.android.reseauxmobiles.presentation.ServiceViewModel");
    list.add("tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel");
    list.add("tool.android.reseauxmobiles.presentation.SharedViewModel");
    list.add("tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel");
    // With eight names the last branch runs, giving an unmodifiable HashSet. The list and set are
    // rebuilt on every call.
    Set<String> set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    // The factory provider gets the app and retained components but not this activity component,
    // so ViewModels cannot draw on the activity-scoped bindings above.
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(appComponent, activityRetainedComponentImpl);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, factoryProvider);
  }

  @Override
  public final void bind(MainActivity activity) {
    inject(activity);
  }

  public final void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Performs field injection for the main activity.
   */
  private MainActivity injectMainActivity(MainActivity a) {
    // Each get() goes through DoubleCheck, so injecting twice assigns the same instances. For
    // example, the sign-in, sign-out and remove-account use cases all wrap the single
    // AuthenticationManager from id 4. The two permission use cases share the PermissionRequester
    // from id 8.
    a.openUrlUseCase = openUrlUseCaseProvider.get();
    a.openNewMailUseCase = openNewMailUseCaseProvider.get();
    a.signInUseCase = signInUseCaseProvider.get();
    a.signOutUseCase = signOutUseCaseProvider.get();
    a.removeAccountUseCase = removeAccountUseCaseProvider.get();
    a.requestGpsPermissionsUseCase = requestGpsPermissionsUseCaseProvider.get();
    a.requestTelephonyPermissionUseCase = requestTelephonyPermissionUseCaseProvider.get();
    return a;
  }

  @Override
  public final ActivityComponentHolder fragmentComponentBuilder() {
    return newFragmentComponentHolder();
  }

  /**
   * Each call returns a new holder. It receives activityComponentImpl, the alias of this, so
   * fragment components built from it read this component's cached providers.
   */
  public final ActivityComponentHolder newFragmentComponentHolder() {
    return new ActivityComponentHolder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
  }

  /**
   * Builds every activity-scoped binding from one class by switching on id. Dependencies are
   * resolved through activityComponentImpl's provider fields at get() time, so each one is created
   * on demand and then reused from its DoubleCheck. For example, openUrlUseCaseProvider.get() runs
   * case 0, which calls mapsLauncherProvider.get(). That runs case 1 once and builds MapsLauncher
   * with the activity, and later cases 2, 12 and 13 receive that same MapsLauncher.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponentImpl;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, int id) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (id) {
        case 0:
        return (T) new OpenUrlUseCase(activityComponentImpl.mapsLauncherProvider.get());

        case 1:
        return (T) new MapsLauncher(activityComponentImpl.activity);

        case 2:
        return (T) new OpenNewMailUseCase(activityComponentImpl.mapsLauncherProvider.get());

        case 3:
        return (T) new SignInUseCase(activityComponentImpl.authenticationManagerProvider.get());

        case 4:
        return (T) new AuthenticationManager(activityComponentImpl.activity);

        case 5:
        return (T) new SignOutUseCase(activityComponentImpl.authenticationManagerProvider.get());

        case 6:
        return (T) new RemoveAccountUseCase(activityComponentImpl.authenticationManagerProvider.get());

        case 7:
        return (T) new RequestGpsPermissionsUseCase(activityComponentImpl.permissionRequesterProvider.get());

        case 8:
        // PermissionRequester combines this activity with the application-wide permission checker
        // taken from appComponent.
        return (T) new PermissionRequester(activityComponentImpl.activity, appComponent.permissionCheckerProvider.get());

        case 9:
        return (T) new RequestTelephonyPermissionUseCase(activityComponentImpl.permissionRequesterProvider.get());

        case 10:
        // ShareScreenshotUseCase (id 10) takes its QuitDialogHelper from id 11.
        return (T) new ShareScreenshotUseCase(activityComponentImpl.quitDialogHelperProvider.get());

        case 11:
        return (T) new QuitDialogHelper(activityComponentImpl.activity);

        case 12:
        return (T) new OpenItineraireUseCase(activityComponentImpl.mapsLauncherProvider.get());

        case 13:
        return (T) new OpenStreetViewUseCase(activityComponentImpl.mapsLauncherProvider.get());

        // Only ids 0 to 13 are assigned in the constructor. Any other id throws AssertionError
        // carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
