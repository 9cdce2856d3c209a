/*
 * Binds the main menu layout to three view models. LiveData from the shared, service and main view
 * models is observed in numbered slots, and each value change or variable assignment sets a bit in
 * mDirtyFlags. executeBindings takes those bits, reruns only the sections whose masks they hit,
 * and pushes text, dates, images, visibility and toggle states into the views. Clicks go through
 * eight ClickHandler instances back to onClick, which turns each one into an event or a
 * consentVisible update on the main view model. Listeners and the version text are set only on a
 * full invalidation, which the constructor requests.
 */
package app.cellinfo.databinding;

import adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import java.util.Date;

import user.ConfigRequest;
import callback.ClickHandler;
import event.Event;
import image.AccountImageTransformation;
import com.squareup.picasso.Picasso;
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config;
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerStatus;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.ServiceViewModel;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.main.MainActivityViewModel;

/**
 * Implements ClickHandler.Listener so each handler created in the constructor calls back into
 * onClick with its own number.
 */
public final class MainMenuBindingImpl extends MainControlsBinding implements ClickHandler.Listener {

    /**
     * Puts the views with ids R.id.llAccount and R.id.txtConnect in slots 18 and 19 of the 20-slot
     * array that mapBindings fills; the constructor reads neither slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x10 are LiveData slots 0 to 4 (offline mode, user status, config, consent
     * visible, service running). Bits 0x20, 0x40 and 0x80 are the shared, service and main
     * view-model variables, and 0x100 is a full invalidation. The value -1 lasts only until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * These four views come from slots 2, 3, 7 and 8 and are held here, not in
     * MainControlsBinding.
     */
    public final LinearLayout mSettingsLayout;
    public final LinearLayout mServerStatusLayout;
    public final TextView mVersionText;
    public final TextView mStatusText;
    public final ClickHandler mClickListener8;
    public final ClickHandler mClickListener3;
    public final ClickHandler mClickListener6;
    public final ClickHandler mClickListener2;
    public final ClickHandler mClickListener5;
    public final ClickHandler mClickListener1;
    public final ClickHandler mClickListener7;
    public final ClickHandler mClickListener4;

    static {
        sViewsWithIds.put(R.id.llAccount, 18);
        sViewsWithIds.put(R.id.txtConnect, 19);
    }

    public MainMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 14, 17, 6, 16, 15, 10, 12, 11, 1, 13, 9, 5 and 4 in that
        // order, so each index must match the view type it is cast to.
        super(bindingComponent, root, (ImageButton) bindings[14], (ImageButton) bindings[17], (ImageButton) bindings[6], (ImageButton) bindings[16], (ImageButton) bindings[15],
                (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (ImageView) bindings[1], (ToggleButton) bindings[13], (ToggleButton) bindings[9],
                (TextView) bindings[5], (TextView) bindings[4]);
        rewindButton.setTag(null);
        forwardButton.setTag(null);
        closeButton.setTag(null);
        menuButton.setTag(null);
        shareButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        iconImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mSettingsLayout = (LinearLayout) bindings[2];
        mSettingsLayout.setTag(null);
        mServerStatusLayout = (LinearLayout) bindings[3];
        mServerStatusLayout.setTag(null);
        mVersionText = (TextView) bindings[7];
        mVersionText.setTag(null);
        mStatusText = (TextView) bindings[8];
        mStatusText.setTag(null);
        recordToggle.setTag(null);
        muteToggle.setTag(null);
        timeText.setTag(null);
        durationText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks it up for an existing view.
        root.setTag(R.id.dataBinding, this);
        // Each handler's number is the case onClick runs for it. Renumbering one means editing
        // both the switch and the listener wiring.
        mClickListener8 = new ClickHandler(this, 8);
        mClickListener3 = new ClickHandler(this, 3);
        mClickListener6 = new ClickHandler(this, 6);
        mClickListener2 = new ClickHandler(this, 2);
        mClickListener5 = new ClickHandler(this, 5);
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener7 = new ClickHandler(this, 7);
        mClickListener4 = new ClickHandler(this, 4);
        // Replaces the initial -1 with 0x100 and schedules the first pass. 0x100 is in every mask
        // in executeBindings, so that pass fills all views and wires all listeners.
        invalidateAll();
    }

    /**
     * Every case reads mainViewModel at click time and does nothing when it is null, so clicks
     * made before the main view model is set are dropped. Cases 3 to 8 each post one
     * ViewModelEvent in a new Event. Case 1 posts and also hides the consent panel, case 2 flips
     * consentVisible, and other numbers are ignored.
     */
    @Override
    public final void onClick(int id) {
        boolean funcEnabled = false;
        switch(id) {
            case 1: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    // The sign-in event goes out before the consent panel is hidden.
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.SignInClicked.INSTANCE));
                    MutableLiveData<Boolean> consentVisible = funcVm.consentVisible;
                    consentVisible.setValue(Boolean.FALSE);
                }
                break;
            }
            case 2: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    MutableLiveData<Boolean> consentVisible = funcVm.consentVisible;
                    Boolean nullableValue = consentVisible.getValue();
                    // Negates a present value and keeps null as null, so an unset consentVisible
                    // stays unset rather than turning true.
                    Boolean notConsentVisible = nullableValue != null ? Boolean.valueOf(!nullableValue.booleanValue()) : null;
                    consentVisible.setValue(notConsentVisible);
                }
                break;
            }
            case 3: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.OnlineModeToggled.INSTANCE));
                }
                break;
            }
            case 4: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.RecordingToggled.INSTANCE));
                }
                break;
            }
            case 5: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.WebSiteClicked.INSTANCE));
                }
                break;
            }
            case 6: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.ConsentFormRequested.INSTANCE));
                }
                break;
            }
            case 7: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.DeleteAccountClicked.INSTANCE));
                }
                break;
            }
            case 8: {
                MainActivityViewModel funcVm = mainViewModel;
                funcEnabled = (funcVm != null);
                if (funcEnabled) {
                    funcVm.events.setValue(new Event<>(MainActivityViewModel.ViewModelEvent.SignOutClicked.INSTANCE));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Snapshots the bits and clears them under the lock, so a change that arrives mid-pass sets
     * fresh bits for a later pass. Each section runs only when its mask meets the snapshot. For
     * example, setting sharedViewModel sets 0x20, which hits 0x121, 0x122 and 0x124 but not 0x150
     * or 0x188, so only the offline, user and config sections rerun.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SharedViewModel sharedModel = this.sharedViewModel;
        ServiceViewModel serviceModel = this.serviceViewModel;
        MainActivityViewModel mainModel = this.mainViewModel;
        String modelStatusValue;
        boolean onlineChecked;
        String durationValue;
        String timeValue;
        boolean signedIn;
        boolean signedOut;
        Date obsUpdate;
        Date anfrUpdate;
        Date lfiUpdate;
        ConfigRequest sharedModelUserStatusValue;
        // 0x127 is the union of the three shared-view-model masks. The defaults in the outer else
        // never reach a view, because the view updates below test the same masks.
        if ((dirtyFlags & 0x127L) != 0L) {
            // 0x121 covers an offline-mode change, a new sharedViewModel or a full invalidation.
            long dirtyFlagsAndOfflineMode = dirtyFlags & 0x121L;
            if (dirtyFlagsAndOfflineMode != 0L) {
                LiveData<Boolean> modelStatusOfflineMode;
                if (sharedModel != null) {
                    modelStatusOfflineMode = sharedModel.offlineMode;
                } else {
                    modelStatusOfflineMode = null;
                }
                // Slot 0 must match case 0 in onFieldChange(), so offline-mode changes set bit 0x1.
                updateLiveDataRegistration(0, modelStatusOfflineMode);
                // safeUnbox turns a null LiveData or a null value into false, so an unset offline
                // mode gives the online string and a checked muteToggle.
                boolean offline = ViewDataBinding.safeUnbox(modelStatusOfflineMode != null ? modelStatusOfflineMode.getValue() : null);
                if (dirtyFlagsAndOfflineMode != 0L) {
                    // Records the branch taken (0x1000 offline, 0x800 online) in the local
                    // snapshot only; mDirtyFlags is untouched.
                    dirtyFlags |= offline ? 0x1000L : 0x800L;
                }
                boolean online = !offline;
                Resources resources;
                int statusStringId;
                if (offline) {
                    resources = mStatusText.getResources();
                    statusStringId = R.string.offline;
                } else {
                    resources = mStatusText.getResources();
                    statusStringId = R.string.online;
                }
                modelStatusValue = resources.getString(statusStringId);
                onlineChecked = ViewDataBinding.safeUnbox(online);
            } else {
                onlineChecked = false;
                modelStatusValue = null;
            }
            if ((dirtyFlags & 0x122L) != 0L) {
                LiveData<ConfigRequest> sharedModelUserStatus;
                if (sharedModel != null) {
                    sharedModelUserStatus = sharedModel.userStatus;
                } else {
                    sharedModelUserStatus = null;
                }
                // Slot 1 pairs with case 1 of onFieldChange, which sets bit 0x2.
                updateLiveDataRegistration(1, sharedModelUserStatus);
                if (sharedModelUserStatus != null) {
                    sharedModelUserStatusValue = sharedModelUserStatus.getValue();
                } else {
                    sharedModelUserStatusValue = null;
                }
                String userStatusName;
                if (sharedModelUserStatusValue != null) {
                    // extra later goes to durationText and email to timeText.
                    durationValue = sharedModelUserStatusValue.extra;
                    timeValue = sharedModelUserStatusValue.email;
                    userStatusName = sharedModelUserStatusValue.name;
                } else {
                    durationValue = null;
                    timeValue = null;
                    userStatusName = null;
                }
                // Only name decides sign-in, and a missing user status also counts as signed out.
                // signedOut drives mSettingsLayout and signedIn drives mServerStatusLayout.
                signedOut = userStatusName == null;
                signedIn = userStatusName != null;
            } else {
                signedIn = false;
                signedOut = false;
                durationValue = null;
                sharedModelUserStatusValue = null;
                timeValue = null;
            }
            // A null view model, LiveData, Config or ServerStatus each ends in three null dates.
            if ((dirtyFlags & 0x124L) != 0L) {
                LiveData<Config> sharedModelConfigTrigger;
                if (sharedModel != null) {
                    sharedModelConfigTrigger = sharedModel.configTrigger;
                } else {
                    sharedModelConfigTrigger = null;
                }
                // Slot 2 pairs with case 2 of onFieldChange (bit 0x4).
                updateLiveDataRegistration(2, sharedModelConfigTrigger);
                Config config;
                if (sharedModelConfigTrigger != null) {
                    config = sharedModelConfigTrigger.getValue();
                } else {
                    config = null;
                }
                ServerStatus serverStatus;
                if (config != null) {
                    serverStatus = config.getServerStatus();
                } else {
                    serverStatus = null;
                }
                if (serverStatus != null) {
                    obsUpdate = serverStatus.getObs_update();
                    lfiUpdate = serverStatus.getLfi_update();
                    anfrUpdate = serverStatus.getAnfr_update();
                } else {
                    lfiUpdate = null;
                    anfrUpdate = null;
                    obsUpdate = null;
                }
            } else {
                lfiUpdate = null;
                anfrUpdate = null;
                obsUpdate = null;
            }
        } else {
            lfiUpdate = null;
            onlineChecked = false;
            anfrUpdate = null;
            durationValue = null;
            modelStatusValue = null;
            obsUpdate = null;
            timeValue = null;
            signedIn = false;
            sharedModelUserStatusValue = null;
            signedOut = false;
        }
        boolean serviceRunning;
        // 0x150 covers a service-running change, a new serviceViewModel or a full invalidation.
        // Slot 4 pairs with case 4 (bit 0x10), and null unboxes to false.
        if ((dirtyFlags & 0x150L) != 0L) {
            LiveData<Boolean> serviceViewModelServiceRunning;
            if (serviceModel != null) {
                serviceViewModelServiceRunning = serviceModel.serviceRunning;
            } else {
                serviceViewModelServiceRunning = null;
            }
            updateLiveDataRegistration(4, serviceViewModelServiceRunning);
            serviceRunning = ViewDataBinding.safeUnbox(serviceViewModelServiceRunning != null ? serviceViewModelServiceRunning.getValue() : null);
        } else {
            serviceRunning = false;
        }
        long dirtyFlagsAndConsentVisible = dirtyFlags & 0x188L;
        Drawable closeButtonDrawable;
        if (dirtyFlagsAndConsentVisible != 0L) {
            LiveData<Boolean> consentVisible;
            if (mainModel != null) {
                consentVisible = mainModel.consentVisible;
            } else {
                consentVisible = null;
            }
            // Slot 3 pairs with case 3 (bit 0x8), so the consentVisible writes made in onClick
            // come back here as a 0x8 change.
            updateLiveDataRegistration(3, consentVisible);
            boolean menuUp = ViewDataBinding.safeUnbox(consentVisible != null ? consentVisible.getValue() : null);
            if (dirtyFlagsAndConsentVisible != 0L) {
                dirtyFlags |= menuUp ? 0x400L : 0x200L;
            }
            Context context;
            int drawableId;
            // A visible consent panel gives closeButton the up arrow; hidden or unset gives the
            // down arrow.
            if (menuUp) {
                context = closeButton.getContext();
                drawableId = R.drawable.ic_menu_up;
            } else {
                context = closeButton.getContext();
                drawableId = R.drawable.ic_menu_down;
            }
            closeButtonDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            closeButtonDrawable = null;
        }
        // The handlers and version text depend on no view model, so only a full invalidation sets
        // them. Mapping: rewind 5, forward 8, close 2, menu 7, share 6, settings layout 1,
        // recordToggle 4, muteToggle 3.
        if ((dirtyFlags & 0x100L) != 0L) {
            rewindButton.setOnClickListener(mClickListener5);
            forwardButton.setOnClickListener(mClickListener8);
            closeButton.setOnClickListener(mClickListener2);
            menuButton.setOnClickListener(mClickListener7);
            shareButton.setOnClickListener(mClickListener6);
            mSettingsLayout.setOnClickListener(mClickListener1);
            Resources strVersion = mVersionText.getResources();
            String valueStrVersion = strVersion.getString(R.string.app_version);
            // The app_version resource is used as a format pattern, with the fixed version literal
            // as its only argument.
            String locStrVersion = String.format(valueStrVersion, "1.1.17");
            TextViewBindingAdapter.setText(mVersionText, locStrVersion);
            recordToggle.setOnClickListener(mClickListener4);
            muteToggle.setOnClickListener(mClickListener3);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            closeButton.setImageDrawable(closeButtonDrawable);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            // setDate receives the anfr, lfi and obs dates for titleText, subtitleText and
            // statusText, each null when no config is loaded.
            BindingAdapters.setDate(titleText, anfrUpdate);
            BindingAdapters.setDate(subtitleText, lfiUpdate);
            BindingAdapters.setDate(statusText, obsUpdate);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            ImageView view = iconImage;
            // Load the account photo when there is one, otherwise show the tinted default icon
            Uri photoUri;
            boolean photoLoaded = false;
            // Assigns photoUri inside the condition. A null user status or null photoUrl falls
            // through to the default icon.
            if (sharedModelUserStatusValue != null && (photoUri = sharedModelUserStatusValue.photoUrl) != null) {
                // Clears the tint so the photo keeps its own colours; the fallback path sets it
                // back to colorControlNormal.
                view.setImageTintList(null);
                Picasso.get().load(photoUri)
                        .placeholder(R.drawable.ic_account)
                        .error(R.drawable.ic_account)
                        .transform(new AccountImageTransformation())
                        .into(view, null);
                photoLoaded = true;
            }
            if (!photoLoaded) {
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlNormal)));
                // The default icon goes through the same placeholder, error drawable and
                // AccountImageTransformation as a photo.
                Picasso.get().load(R.drawable.ic_account)
                        .placeholder(R.drawable.ic_account)
                        .error(R.drawable.ic_account)
                        .transform(new AccountImageTransformation())
                        .into(view, null);
            }
            BindingAdapters.setVisible(mSettingsLayout, signedOut);
            BindingAdapters.setVisible(mServerStatusLayout, signedIn);
            TextViewBindingAdapter.setText(timeText, timeValue);
            TextViewBindingAdapter.setText(durationText, durationValue);
        }
        // Writes muteToggle only when its state differs from onlineChecked, and does the same for
        // recordToggle against serviceRunning below.
        if ((dirtyFlags & 0x121L) != 0L) {
            TextViewBindingAdapter.setText(mStatusText, modelStatusValue);
            boolean muteToggleIsChecked = muteToggle.isChecked();
            if (muteToggleIsChecked != onlineChecked) {
                muteToggle.setChecked(onlineChecked);
            }
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            boolean recordToggleIsChecked = recordToggle.isChecked();
            if (recordToggleIsChecked != serviceRunning) {
                recordToggle.setChecked(serviceRunning);
            }
        }
    }

    /**
     * Reports pending work while any bit is set, including the 0x100 left by the constructor until
     * the first executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags rather than ORing them; since every mask includes 0x100, every section
     * still reruns.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Routes a change by the slot it was registered under in executeBindings, where slot n sets
     * bit 1 << n (0 gives 0x1, 4 gives 0x10). A true result lets the base class schedule a rebind,
     * and an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSharedViewModelOfflineMode((LiveData<Boolean>) observable, fieldId);
            case 1:
                return onChangeSharedViewModelUserStatus((LiveData<ConfigRequest>) observable, fieldId);
            case 2:
                return onChangeSharedViewModelConfigTrigger((LiveData<Config>) observable, fieldId);
            case 3:
                return onChangeMainViewModelConsentVisible((LiveData<Boolean>) observable, fieldId);
            case 4:
                return onChangeServiceViewModelServiceRunning((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the section dirty; other ids return false. The four handlers below
     * repeat this with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeSharedViewModelOfflineMode(LiveData<Boolean> SharedViewModelOfflineMode, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeSharedViewModelUserStatus(LiveData<ConfigRequest> SharedViewModelUserStatus, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeSharedViewModelConfigTrigger(LiveData<Config> SharedViewModelConfigTrigger, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeMainViewModelConsentVisible(LiveData<Boolean> MainViewModelConsentVisible, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeServiceViewModelServiceRunning(LiveData<Boolean> ServiceViewModelServiceRunning, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            progress = true;
        }
        return progress;
    }

    /**
     * Ids 7, 6 and 11 select the shared, service and main view models and set bits 0x20, 0x40 and
     * 0x80; any other id changes nothing and returns false. Observers on the old model's LiveData
     * stay until executeBindings re-registers each slot.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            sharedViewModel = (SharedViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else if (6 == variableId) {
            serviceViewModel = (ServiceViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (11 == variableId) {
            mainViewModel = (MainActivityViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
