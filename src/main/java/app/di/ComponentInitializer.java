/*
 * A contract with a single initialize step that takes no arguments and returns nothing.
 */
package app.di;

/**
 * The application component's injection of the Application (HiltApplicationBase calls it once).
 */
public interface ComponentInitializer {
  void initialize();
}
