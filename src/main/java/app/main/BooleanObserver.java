/*
 * LiveData observer that casts each value to Boolean and makes no other use of it; a value of any
 * other type fails the cast.
 */
package app.main;

import androidx.lifecycle.Observer;

import tool.android.reseauxmobiles.presentation.main.MainActivity;

public final class BooleanObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        final int ignored = MainActivity.defaultValue;
        Boolean bool = (Boolean) obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
    }
}
