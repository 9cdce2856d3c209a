/*
 * Abstract retained-scope type with entry points for activity component builders and the retained
 * lifecycle. ActivityRetainedComponentImpl extends it.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
