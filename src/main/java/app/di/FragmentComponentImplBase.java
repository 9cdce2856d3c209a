package app.di;

/**
 * Groups the interfaces ViewModelComponentImpl must satisfy; declares no members.
 */
public abstract class FragmentComponentImplBase implements kb.d_2.a_2, nb.a_2 {}
