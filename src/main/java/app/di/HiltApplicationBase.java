package app.di;

import android.app.Application;

import tool.android.reseauxmobiles.ApplicationReseauxMobiles;

public abstract class HiltApplicationBase extends Application implements nb.b_2 {
  public boolean injected = false;
  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
      new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object c() {
    return componentManager.c();
  }

  @Override
  public void onCreate() {
    // The flag limits initialization to one run even if onCreate is called again. Initialization
    // happens before super.onCreate().
    if (!injected) {
      injected = true;
      // c() must return a ComponentInitializer, or this line throws ClassCastException.
      ComponentInitializer initializer = (ComponentInitializer) c();
      // Fails early if this is not the application class
      ApplicationReseauxMobiles application = (ApplicationReseauxMobiles) this;
      initializer.initialize();
    }
    super.onCreate();
  }
}
