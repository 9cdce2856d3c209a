package app.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class InjectableActivity extends AppCompatActivity implements nb.b_2 {

    /**
     * This is volatile so the double-checked creation in c publishes a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // It is registered in the constructor so it is already in place when the context first
        // becomes available.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object c() {
        if(this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        kb.a_2.c_2 factoryInputs = ((kb.a_2.a_3) androidx.activity.l_2.j(this, kb.a_2.a_3.class)).a();
        factoryInputs.getClass();
        if(getIntent() != null) {
            getIntent().getExtras();
        }
        // requireNonNull makes a missing default factory fail here rather than later.
        return new kb.d_2(factoryInputs.a, Objects.requireNonNull(factory), factoryInputs.b);
    }
}
