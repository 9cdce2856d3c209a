/*
 * Abstract activity-scope type joining Hilt's activity component and entry points with
 * ActivityBinder. ActivityComponentImpl extends it.
 */
package app.di;

import app.main.ActivityBinder;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ActivityBinder {}
