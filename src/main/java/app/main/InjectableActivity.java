/*
 * Base activity that wires in dependency injection. Its constructor registers an ActivityInjector,
 * which binds the activity to the component from generatedComponent once a context exists. The
 * injected flag is shared with that injector. The default view model factory is wrapped in a
 * factory built for this activity, so view models are created with their dependencies.
 */
package app.main;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            // Double-checked locking: the volatile field lets later callers skip the lock, and the
            // second null check inside it stops two threads from each creating a manager.
            synchronized (this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory factoryInputs = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class).getHiltInternalFactoryFactory();
        factoryInputs.getClass();
        if(getIntent() != null) {
            getIntent().getExtras();
        }
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(factory));
    }
}
