/*
 * Hook that a generated component implements to inject the main activity.
 */
package app.main;

import tool.android.reseauxmobiles.presentation.main.MainActivity;

public interface ActivityBinder {
    void bind(MainActivity mainActivity);
}
