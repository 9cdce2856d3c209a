/*
 * Observer that logs each loading-flag value after the prefix "showloading observer: " and changes
 * nothing else; a null value is logged as the text null.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.log.Logger;

import tool.android.reseauxmobiles.presentation.main.MainActivity;

public final class LoadingObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        final int ignored = MainActivity.defaultValue;
        Boolean bool = (Boolean) obj;
        Logger.Companion.log("showloading observer: " + bool);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
    }
}
