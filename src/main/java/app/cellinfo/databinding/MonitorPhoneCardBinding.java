package app.cellinfo.databinding;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;


import androidx.databinding.adapters.TextViewBindingAdapter;
import device.airplane.AirplaneStatus;
import adapters.BindingAdapters;
import callback.ClickHandler;
import app.telephony.CellInfoUtilsKt;
import device.Device;
import event.Event;
import gps.GpsStatus;
import app.network2.NetworkEvent;
import position.PositionStatus;
import app.telephony.model.CellIdentity;
import app.telephony.model.SignalStrength2;
import app.telephony.model.NetworkState;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel;

/**
 * Binds the monitor screen to a shared view model and a monitor view model. Each observed LiveData
 * and each variable owns one bit of dirtyFlags. executeBindings() refreshes only the views whose mask overlaps
 * the pending bits.
 */
public final class MonitorPhoneCardBinding extends MonitorActionsBinding implements ClickHandler.Listener {

    /**
     * Bits: 0x1 telephonyStatus, 0x2 gpsStatus, 0x4 gpsGranted, 0x8 networkEvent, 0x10
     * telephonyGranted, 0x20 positionStatus, 0x40 airplaneStatus, 0x80 sensitiveDataDisplayed,
     * 0x100 sharedViewModel, 0x200 monitorViewModel, 0x400 full rebind. Bits 0x800 to 0x10000 are
     * only ever set on the local copy inside executeBindings(). A new source bit must be added to every mask
     * that reads it. The initial -1 is overwritten with 0x400 by invalidateAll() before the constructor
     * returns.
     */
    public long dirtyFlags = -1L;
    public final ImageView networkIcon;
    public final TextView networkLabel;
    public final ImageView lanIcon;
    public final ImageView airplaneIcon;
    public final ImageView gpsIcon;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView accuracyText;
    public final TextView altitudeText;
    public final TextView speedText;
    public final View cellDetailsSeparator;
    public final GridLayout cellDetailsGrid;
    public final TextView cellIdLabel;
    public final TextView areaCodeLabel;
    public final TextView mccText;
    public final TextView mncText;
    public final TextView cidText;
    public final TextView lacText;
    public final TextView dbmText;
    public final TextView asuText;
    public final TextView manufacturerText;
    public final TextView barsText;
    public final TextView modelText;
    public final TextView osVersionText;
    public final TextView serialText;
    public final TextView apiLevelText;
    public final TextView buildText;
    public final ImageView signalIcon;
    public final ClickHandler uiStateClick;
    public final ClickHandler resetClick;

    public MonitorPhoneCardBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is the number of view slots; indices 0 to 30 are all read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, null));
    }

    private MonitorPhoneCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 1 and 2 become leftButton and rightButton in the superclass.
        super(bindingComponent, root, (Button) objects[1], (Button) objects[2]);
        leftButton.setTag(null);
        rightButton.setTag(null);
        ((CardView) objects[0]).setTag(null);
        networkIcon = (ImageView) objects[10];
        networkIcon.setTag(null);
        networkLabel = (TextView) objects[11];
        networkLabel.setTag(null);
        lanIcon = (ImageView) objects[12];
        lanIcon.setTag(null);
        airplaneIcon = (ImageView) objects[13];
        airplaneIcon.setTag(null);
        gpsIcon = (ImageView) objects[14];
        gpsIcon.setTag(null);
        latitudeText = (TextView) objects[15];
        latitudeText.setTag(null);
        longitudeText = (TextView) objects[16];
        longitudeText.setTag(null);
        accuracyText = (TextView) objects[17];
        accuracyText.setTag(null);
        altitudeText = (TextView) objects[18];
        altitudeText.setTag(null);
        speedText = (TextView) objects[19];
        speedText.setTag(null);
        cellDetailsSeparator = (View) objects[20];
        cellDetailsSeparator.setTag(null);
        cellDetailsGrid = (GridLayout) objects[21];
        cellDetailsGrid.setTag(null);
        cellIdLabel = (TextView) objects[22];
        cellIdLabel.setTag(null);
        areaCodeLabel = (TextView) objects[23];
        areaCodeLabel.setTag(null);
        mccText = (TextView) objects[24];
        mccText.setTag(null);
        mncText = (TextView) objects[25];
        mncText.setTag(null);
        cidText = (TextView) objects[26];
        cidText.setTag(null);
        lacText = (TextView) objects[27];
        lacText.setTag(null);
        dbmText = (TextView) objects[28];
        dbmText.setTag(null);
        asuText = (TextView) objects[29];
        asuText.setTag(null);
        manufacturerText = (TextView) objects[3];
        manufacturerText.setTag(null);
        barsText = (TextView) objects[30];
        barsText.setTag(null);
        modelText = (TextView) objects[4];
        modelText.setTag(null);
        osVersionText = (TextView) objects[5];
        osVersionText.setTag(null);
        serialText = (TextView) objects[6];
        serialText.setTag(null);
        apiLevelText = (TextView) objects[7];
        apiLevelText.setTag(null);
        buildText = (TextView) objects[8];
        buildText.setTag(null);
        signalIcon = (ImageView) objects[9];
        signalIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 are the sourceId values onClick branches on; changing one means changing
        // the other.
        uiStateClick = new ClickHandler(this, 2);
        resetClick = new ClickHandler(this, 1);
        // The first pass binds every view, because 0x400 is part of every mask in executeBindings().
        invalidateAll();
    }

    @Override
    public final void setSharedViewModel(SharedViewModel sharedViewModel) {
        // The field is assigned before its bit is raised, so the next executeBindings() already sees the new
        // model.
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        // 7 must match the variable id that setVariable() routes to this setter.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setMonitorViewModel(MonitorFragmentViewModel monitorViewModel) {
        // Assigned before raising 0x200, for the same reason as in setSharedViewModel.
        this.monitorViewModel = monitorViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // 11 must match the variable id that setVariable() routes to this setter.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        SharedViewModel sharedVm = null;
        if (sourceId == 1) {
            sharedVm = sharedViewModel;

            boolean vmValue = (sharedVm) != (null);

            if (vmValue) {
                sharedVm.resetState();
            }
        }
        else if (sourceId == 2) {
            sharedVm = sharedViewModel;

            boolean vmValue = (sharedVm) != (null);

            if (vmValue) {
                // A new Event instance is posted on every click, so repeated taps never post the
                // same object twice.
                sharedVm.uiState.setValue(new Event<>(SharedViewModel.UiState.Success.INSTANCE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A bit raised while this pass runs stays set for the
        // next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SharedViewModel sharedVm = sharedViewModel;
        MonitorFragmentViewModel monitorVm = monitorViewModel;
        boolean leftButtonVisible;
        boolean rightButtonVisible;
        Boolean gpsGranted;
        // gpsGranted is read under 0x726, not only under the left button's 0x504, because the gps
        // icon also depends on it.
        if ((0x736L & dirtyFlags) != 0L) {
            if ((0x726L & dirtyFlags) != 0L) {
                LiveData data;
                if (sharedVm != null) {
                    data = sharedVm.gpsGranted;
                } else {
                    data = null;
                }
                // The first argument of updateLiveDataRegistration is the local field id.
                // onFieldChange() maps it back to a dirty bit,
                // here 2 to 0x4 and at the telephonyGranted read 4 to 0x10; keep each pair in
                // sync.
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    gpsGranted = (Boolean) data.getValue();
                } else {
                    gpsGranted = null;
                }
                if ((0x504L & dirtyFlags) != 0L) {
                    // The left button is shown when safeUnbox is false for the gps permission value.
                    // Without a shared model, safeUnbox receives null.
                    leftButtonVisible = !ViewDataBinding.safeUnbox(gpsGranted);
                } else {
                    leftButtonVisible = false;
                }
            } else {
                gpsGranted = null;
                leftButtonVisible = false;
            }
            if ((0x510L & dirtyFlags) != 0L) {
                LiveData data;
                if (sharedVm != null) {
                    data = sharedVm.telephonyGranted;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                rightButtonVisible = !ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                rightButtonVisible = false;
            }
        } else {
            gpsGranted = null;
            rightButtonVisible = false;
            leftButtonVisible = false;
        }
        Number latitude;
        String mnc;
        String deviceModel;
        String build;
        String osVersion;
        String serial;
        String manufacturer;
        Number altitude;
        Integer level;
        Integer areaCode;
        String mcc;
        NetworkState telephonyStatus;
        boolean isLte;
        Integer apiLevel;
        AirplaneStatus airplaneStatus;
        String areaCodeLabelText;
        Number accuracy;
        CellIdentity cellIdentity;
        Integer dbm;
        GpsStatus gpsStatus;
        Float speed;
        Integer cellId;
        String networkTypeLabel;
        boolean cellDetailsVisible;
        Number longitude;
        NetworkEvent networkEvent;
        Integer asu;
        Boolean sensitiveDataDisplayed;
        // 0x7ef holds every source bit except 0x10, so this block is skipped only when
        // telephonyGranted alone changed.
        if ((0x7efL & dirtyFlags) != 0L) {
            long telephonyFlags = dirtyFlags & 0x601L;
            if (telephonyFlags != 0L) {
                LiveData<NetworkState> telephonyData;
                if (monitorVm != null) {
                    telephonyData = monitorVm.telephonyStatus;
                } else {
                    telephonyData = null;
                }
                updateLiveDataRegistration(0, telephonyData);
                if (telephonyData != null) {
                    telephonyStatus = telephonyData.getValue();
                } else {
                    telephonyStatus = null;
                }
                Integer networkType;
                SignalStrength2 signalStrength;
                if (telephonyStatus != null) {
                    networkType = telephonyStatus.networkType;
                    signalStrength = telephonyStatus.signalStrength;
                    cellIdentity = telephonyStatus.cellIdentity;
                } else {
                    signalStrength = null;
                    networkType = null;
                    cellIdentity = null;
                }
                networkTypeLabel = CellInfoUtilsKt.networkTypeLabel(networkType);
                // A CDMA identity hides the cell details grid and its separator. A null identity
                // is neither CDMA nor LTE, so the grid stays visible.
                boolean isCdma = cellIdentity instanceof CellIdentity.CdmaCellInfo;
                isLte = cellIdentity instanceof CellIdentity.LteCellInfo;
                if (telephonyFlags != 0L) {
                    long flags;
                    long extraFlags;
                    // Only 0x800, set when the identity is not LTE, is read again later, where it
                    // gates the NR test for the cell id label.
                    if (isLte) {
                        flags = dirtyFlags | 0x1000L;
                        extraFlags = 16384L;
                    } else {
                        flags = dirtyFlags | 0x800L;
                        extraFlags = 8192L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if (signalStrength != null) {
                    asu = signalStrength.asu;
                    level = signalStrength.level;
                    dbm = signalStrength.dbm;
                } else {
                    asu = null;
                    dbm = null;
                    level = null;
                }
                if (cellIdentity != null) {
                    cellId = cellIdentity.cellId;
                    mnc = cellIdentity.mnc;
                    mcc = cellIdentity.mcc;
                    areaCode = cellIdentity.areaCode;
                } else {
                    mnc = null;
                    areaCode = null;
                    mcc = null;
                    cellId = null;
                }
                cellDetailsVisible = !isCdma;
                Resources resources;
                int labelId;
                // TAC is used for LTE; LAC is used for every other identity, including NR and
                // null.
                if (isLte) {
                    resources = areaCodeLabel.getResources();
                    labelId = R.string.tac;
                } else {
                    resources = areaCodeLabel.getResources();
                    labelId = R.string.lac;
                }
                areaCodeLabelText = resources.getString(labelId);
            } else {
                areaCodeLabelText = null;
                asu = null;
                dbm = null;
                telephonyStatus = null;
                networkTypeLabel = null;
                cellIdentity = null;
                cellDetailsVisible = false;
                level = null;
                mcc = null;
                isLte = false;
                cellId = null;
                mnc = null;
                areaCode = null;
            }
            // The gps icon needs gpsStatus, gpsGranted and accuracy, so gps and position are read
            // under the same mask as gpsGranted.
            if ((dirtyFlags & 0x726L) != 0L) {
                LiveData<PositionStatus> positionData;
                LiveData<GpsStatus> gpsData;
                if (monitorVm != null) {
                    gpsData = monitorVm.gpsStatus;
                    positionData = monitorVm.positionStatus;
                } else {
                    gpsData = null;
                    positionData = null;
                }
                updateLiveDataRegistration(1, gpsData);
                updateLiveDataRegistration(5, positionData);
                if (gpsData != null) {
                    gpsStatus = gpsData.getValue();
                } else {
                    gpsStatus = null;
                }
                PositionStatus.Available positionStatus;
                if (positionData != null) {
                    positionStatus = positionData.getValue() instanceof PositionStatus.Available ? (PositionStatus.Available) positionData.getValue() : null;
                } else {
                    positionStatus = null;
                }
                // Coordinates, altitude and speed feed only the text fields (0x620). Accuracy is
                // read whenever this block runs, because the gps icon tint uses it too.
                if ((dirtyFlags & 0x620L) != 0L && positionStatus != null) {
                    speed = positionStatus.speed;
                    longitude = positionStatus.longitude;
                    altitude = positionStatus.altitude;
                    latitude = positionStatus.latitude;
                } else {
                    latitude = null;
                    speed = null;
                    longitude = null;
                    altitude = null;
                }
                accuracy = positionStatus != null ? positionStatus.accuracy : null;
            } else {
                gpsStatus = null;
                latitude = null;
                accuracy = null;
                speed = null;
                longitude = null;
                altitude = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<NetworkEvent> networkData;
                if (monitorVm != null) {
                    networkData = monitorVm.networkEvent;
                } else {
                    networkData = null;
                }
                updateLiveDataRegistration(3, networkData);
                if (networkData != null) {
                    networkEvent = networkData.getValue();
                } else {
                    networkEvent = null;
                }
            } else {
                networkEvent = null;
            }
            // The device is a plain field and is never registered. Its values are re-read only on
            // a full rebind or when the monitor model is replaced (0x600). A missing model or
            // device blanks all six fields.
            readDevice: {
                if ((dirtyFlags & 0x600L) != 0L) {
                    Device deviceInfo;
                    if (monitorVm != null) {
                        deviceInfo = monitorVm.device;
                    } else {
                        deviceInfo = null;
                    }
                    if (deviceInfo != null) {
                        deviceModel = deviceInfo.model;
                        build = deviceInfo.build;
                        manufacturer = deviceInfo.manufacturer;
                        serial = deviceInfo.serial;
                        apiLevel = deviceInfo.apiLevel;
                        osVersion = deviceInfo.osVersion;
                        break readDevice;
                    }
                }
                manufacturer = null;
                apiLevel = null;
                deviceModel = null;
                build = null;
                osVersion = null;
                serial = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData<AirplaneStatus> airplaneData;
                if (monitorVm != null) {
                    airplaneData = monitorVm.airplaneStatus;
                } else {
                    airplaneData = null;
                }
                updateLiveDataRegistration(6, airplaneData);
                if (airplaneData != null) {
                    airplaneStatus = airplaneData.getValue();
                } else {
                    airplaneStatus = null;
                }
            } else {
                airplaneStatus = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData sensitiveData;
                if (monitorVm != null) {
                    sensitiveData = monitorVm.sensitiveDataDisplayed;
                } else {
                    sensitiveData = null;
                }
                updateLiveDataRegistration(7, sensitiveData);
                if (sensitiveData != null) {
                    sensitiveDataDisplayed = (Boolean) sensitiveData.getValue();
                } else {
                    sensitiveDataDisplayed = null;
                }
            } else {
                sensitiveDataDisplayed = null;
            }
        } else {
            areaCodeLabelText = null;
            accuracy = null;
            airplaneStatus = null;
            networkEvent = null;
            level = null;
            speed = null;
            latitude = null;
            longitude = null;
            altitude = null;
            deviceModel = null;
            build = null;
            osVersion = null;
            serial = null;
            asu = null;
            cellId = null;
            sensitiveDataDisplayed = null;
            apiLevel = null;
            mnc = null;
            manufacturer = null;
            areaCode = null;
            mcc = null;
            telephonyStatus = null;
            cellIdentity = null;
            dbm = null;
            networkTypeLabel = null;
            cellDetailsVisible = false;
            isLte = false;
            gpsStatus = null;
        }
        boolean useCiLabel;
        // NR is tested only for non-LTE identities; LTE forces CI just below. The result is CI for
        // LTE and NR, and CID for everything else, including null.
        if ((dirtyFlags & 0x800L) != 0L) {
            useCiLabel = cellIdentity != null && cellIdentity.getNetworkType() instanceof app.telephony.model.CellNetworkType.NrType;
        } else {
            useCiLabel = false;
        }
        long telephonyFlags = dirtyFlags & 0x601L;
        String cellIdLabelText;
        if (telephonyFlags != 0L) {
            if (isLte) {
                useCiLabel = true;
            }
            if (telephonyFlags != 0L) {
                dirtyFlags |= useCiLabel ? 65536L : 32768L;
            }
            if (useCiLabel) {
                cellIdLabelText = cellIdLabel.getResources().getString(R.string.ci);
            } else {
                cellIdLabelText = cellIdLabel.getResources().getString(R.string.cid);
            }
        } else {
            cellIdLabelText = null;
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            BindingAdapters.setVisible(leftButton, leftButtonVisible);
        }
        // Listeners are attached once, on the full rebind. They read sharedViewModel at click
        // time, so replacing the model needs no reattachment.
        if ((0x400L & dirtyFlags) != 0L) {
            leftButton.setOnClickListener(resetClick);
            rightButton.setOnClickListener(uiStateClick);
        }
        if ((0x510L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(rightButton, rightButtonVisible);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            BindingAdapters.setNetworkIcon(networkIcon, telephonyStatus);
            TextViewBindingAdapter.setText(networkLabel, networkTypeLabel);
            BindingAdapters.setVisible(cellDetailsSeparator, cellDetailsVisible);
            BindingAdapters.setVisible(cellDetailsGrid, cellDetailsVisible);
            TextViewBindingAdapter.setText(cellIdLabel, cellIdLabelText);
            TextViewBindingAdapter.setText(areaCodeLabel, areaCodeLabelText);
            BindingAdapters.setText(mccText, mcc);
            BindingAdapters.setText(mncText, mnc);
            BindingAdapters.setText(cidText, cellId);
            BindingAdapters.setText(lacText, areaCode);
            BindingAdapters.setText(dbmText, dbm);
            BindingAdapters.setText(asuText, asu);
            BindingAdapters.setText(barsText, level);
            BindingAdapters.setSignalIcon(signalIcon, telephonyStatus);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ImageView view = lanIcon;
            // Any value other than AvailableEvent, including null, shows the disconnected icon.
            if (Intrinsics.areEqual(networkEvent, NetworkEvent.AvailableEvent.INSTANCE)) {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_lan_connect));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlActivated)));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_lan_disconnect));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlNormal)));
            }
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            ImageView view = airplaneIcon;
            // The tints are inverted here: airplane on uses the normal tint and off uses the
            // activated tint. A null status counts as off.
            if (Intrinsics.areEqual(airplaneStatus, AirplaneStatus.AirplaneModeOn.INSTANCE)) {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_airplane));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlNormal)));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_airplane_off));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlActivated)));
            }
        }
        if ((0x726L & dirtyFlags) != 0L) {
            ImageView view = gpsIcon;
            // If gps is not enabled, or the permission is not TRUE (null included), the icon is
            // crosshairs_off with the normal tint. Otherwise it is tinted by accuracy, or gets the
            // activated tint when no accuracy is known.
            if (Intrinsics.areEqual(gpsStatus, GpsStatus.Enabled.INSTANCE)) {
                if (Intrinsics.areEqual(gpsGranted, Boolean.TRUE)) {
                    view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_crosshairs_gps));
                    kotlin.Unit letResult;
                    if (accuracy != null) {
                        float value = accuracy.floatValue();
                        // accuracies up to 20 m are tinted along a colour scale
                        if (0.0F <= value && value <= 20.0F) {
                            // For example, 5 m gives 0.95 and 20 m gives 0.80. Values above 20 m,
                            // below 0 or NaN fail the range test and get the normal tint.
                            view.setImageTintList(ColorStateList.valueOf(BindingAdapters.unitsHelper.colorFor((100.0 - value) / 100.0)));
                        } else {
                            view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlNormal)));
                        }
                        letResult = kotlin.Unit.INSTANCE;
                    } else {
                        letResult = null;
                    }
                    // letResult is null only when accuracy is null.
                    if (letResult == null) {
                        view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlActivated)));
                    }
                } else {
                    view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_crosshairs_off));
                    view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlNormal)));
                }
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_crosshairs_off));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorControlNormal)));
            }
        }
        if ((0x680L & dirtyFlags) != 0L) {
            BindingAdapters.setSensitiveText(latitudeText, sensitiveDataDisplayed);
            BindingAdapters.setSensitiveText(longitudeText, sensitiveDataDisplayed);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            TextView view = latitudeText;
            // A missing value shows "-". Coordinates are printed unrounded.
            view.setText(latitude != null ? String.valueOf(latitude.doubleValue()) : "-");
            TextView view1 = longitudeText;
            view1.setText(longitude != null ? String.valueOf(longitude.doubleValue()) : "-");
            TextView view2 = accuracyText;
            // The pattern rounds to whole metres, e.g. 12.6 gives "13 m".
            view2.setText(accuracy != null
                    ? String.format("%.0f m", new Object[]{Float.valueOf(accuracy.floatValue())})
                    : "-");
            TextView view3 = altitudeText;
            view3.setText(altitude != null
                    ? String.format("%.0f m", new Object[]{Double.valueOf(altitude.doubleValue())})
                    : "-");
            TextView view4 = speedText;
            String speedValue;
            // A negative speed shows "-" like a missing one. Null is tested first, so unboxing
            // never sees null.
            if (speed == null || speed < 0.0F) {
                speedValue = "-";
            } else {
                // m/s to km/h
                double kmh = speed.floatValue() * 3600.0 / 1000.0;
                // Two decimals up to 10 km/h, whole numbers above. For example, 2.5 m/s is 9.0
                // km/h and shows "9.00 km/h"; 20 m/s is 72 km/h and shows "72 km/h".
                speedValue = 0.0 <= kmh && kmh <= 10.0
                        ? String.format("%.2f km/h", new Object[]{Double.valueOf(kmh)})
                        : String.format("%.0f km/h", new Object[]{Double.valueOf(kmh)});
            }
            view4.setText(speedValue);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            TextViewBindingAdapter.setText(manufacturerText, manufacturer);
            TextViewBindingAdapter.setText(modelText, deviceModel);
            TextViewBindingAdapter.setText(osVersionText, osVersion);
            TextViewBindingAdapter.setText(serialText, serial);
            BindingAdapters.setText(apiLevelText, apiLevel);
            TextViewBindingAdapter.setText(buildText, build);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                LiveData data = (LiveData) object;
                if (sourceId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean out = true;
        if (7 == variableId) {
            setSharedViewModel((SharedViewModel) variableValue);
        }
        else if (11 == variableId) {
            setMonitorViewModel((MonitorFragmentViewModel) variableValue);
        }
        else {
            out = false;
        }
        return out;
    }

}
