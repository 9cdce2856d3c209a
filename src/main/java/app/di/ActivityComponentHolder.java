/*
 * Builds a FragmentComponentImpl for one activity component. fragment() must get a non-null
 * Fragment before build(), or Dagger's precondition checks throw. The new component receives only
 * the app and activity components, so fragments reach activity-scoped bindings through
 * activityComponentImpl.
 */
package app.di;

public final class ActivityComponentHolder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final AppComponent appComponent;

  public final ActivityComponentImpl activityComponentImpl;

  public ActivityComponentHolder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl) {
    this.appComponent = appComponent;
    this.activityComponentImpl = activityComponentImpl;
  }

  private androidx.fragment.app.Fragment fragment;

  @Override
  public ActivityComponentHolder fragment(androidx.fragment.app.Fragment fragment) {
    this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
    return new FragmentComponentImpl(appComponent, activityComponentImpl);
  }
}
