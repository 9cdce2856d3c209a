package app.di;

/**
 * Groups the interfaces the retained component must satisfy; declares no members.
 */
public abstract class ViewModelComponentBase implements hb.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, nb.a_2 {}
