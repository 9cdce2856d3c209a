package app.di;

import app.main.ActivityBinder;

/**
 * Groups the interfaces the activity component must satisfy; declares no members.
 */
public abstract class ActivityComponentBase implements kb.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, nb.a_2, ActivityBinder {}
