/*
 * Application base that builds the app-wide AppComponent through Hilt's
 * ApplicationComponentManager and initializes it once. The supplier creates an AppComponent around
 * this application's context module. generatedComponent() and applicationComponent() both return
 * whatever the manager yields. onCreate() runs the component's initialize() before
 * super.onCreate().
 */
package app.di;

import android.app.Application;

import tool.android.reseauxmobiles.ApplicationReseauxMobiles;

public abstract class HiltApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Set before initialization, so a repeated onCreate() call skips it.
   */
  public boolean injected = false;
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
      new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltApplicationBase.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return applicationComponent();
  }

  public final Object applicationComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // applicationComponent() must return a ComponentInitializer, or this line throws ClassCastException.
      ComponentInitializer initializer = (ComponentInitializer) applicationComponent();
      // Fails early if this is not the application class
      ApplicationReseauxMobiles application = (ApplicationReseauxMobiles) this;
      initializer.initialize();
    }
    super.onCreate();
  }
}
