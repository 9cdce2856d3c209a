/*
 * Single-method callback the fragment base class casts its generated component to and calls to run
 * injection.
 */
package anim;

public interface FragmentInjector {
    void inject();
}
