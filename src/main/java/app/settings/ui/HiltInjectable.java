/*
 * Contract that InjectableFragment casts its generated component to before calling inject() on
 * attach.
 */
package app.settings.ui;

public interface HiltInjectable {
    void inject();
}
