/*
 * Holds the thirteen views of a controls layout as final fields set once by the constructor: five
 * image buttons, five text views, one image view and two toggle buttons. It also has public slots
 * for three view models. It passes 5 to ViewDataBinding as the number of observable fields a
 * subclass can register.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.ServiceViewModel;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.main.MainActivityViewModel;

public abstract class MainControlsBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int NONE;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ToggleButton recordToggle;

    @NonNull
    public final ToggleButton muteToggle;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    /**
     * No code in this class assigns these three fields, so they stay null until other code sets
     * them; any subclass reading them must allow for null.
     */
    public SharedViewModel sharedViewModel;
    public ServiceViewModel serviceViewModel;
    public MainActivityViewModel mainViewModel;

    static {
        NONE = 0;
    }

    public MainControlsBinding(Object _bindingComponent, View _root, ImageButton rewindButton, ImageButton forwardButton, ImageButton closeButton, ImageButton menuButton, ImageButton shareButton, TextView titleText, TextView subtitleText, TextView statusText, ImageView iconImage, ToggleButton recordToggle, ToggleButton muteToggle, TextView timeText, TextView durationText) {
        // The count 5 sizes the base class's table of observable registrations, so a subclass may
        // register into slots 0 to 4.
        super(_bindingComponent, _root, 5);
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.recordToggle = recordToggle;
        this.muteToggle = muteToggle;
        this.timeText = timeText;
        this.durationText = durationText;
    }

}
