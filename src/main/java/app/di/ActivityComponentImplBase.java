package app.di;

/**
 * Includes ComponentInitializer, which HiltApplicationBase casts its component to.
 */
public abstract class ActivityComponentImplBase implements ib.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
    dagger.hilt.android.internal.managers.g_2.a_2, nb.a_2, ComponentInitializer {}
