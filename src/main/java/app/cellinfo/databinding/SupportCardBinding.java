/*
 * Maps the inflated card layout into typed views and keeps them in step with a SharedViewModel, a
 * SupportFragmentViewModel and an index. setVariable and three LiveData observers only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and refreshes
 * just the view groups they touch. The constructor must create the four ClickHandler objects
 * before invalidateAll(), because the first full pass attaches them. Clicks come back through
 * onClick with a callback id, read the same index and support list, and post a text message or
 * reset shared state.
 */
package app.cellinfo.databinding;

import adapters.BindingAdapters;
import android.location.Location;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Arrays;
import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import event.Event;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Adresse;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel;

/**
 * Binds one Support to the detail views, picked by mSupportIndex from the support view model's
 * list. It also turns four button clicks into posted messages or a shared-state reset.
 */
public final class SupportCardBinding extends SupportCardBaseBinding
        implements ClickHandler.Listener {

    // bits: 0x1 position status, 0x2 supports, 0x4 gps granted, 0x8 shared view model,
    // 0x10 support index, 0x20 support view model, 0x40 rebind all
    public long dirtyFlags = -1L;

    /**
     * Each handler forwards a click to onClick with its fixed id. The full rebind wires back to
     * the address case, forward to coordinates, close to the id and submit to the reset.
     */
    public final ClickHandler coordsListener;
    public final ClickHandler addressListener;
    public final ClickHandler refreshListener;
    public final ClickHandler idListener;

    /**
     * These layout ids get binding slots 17–19 but no typed field here. The constructor casts only
     * slots 0–16.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.cvNativeAd, 17);
        viewIndexes.put(R.id.llNativeAd, 18);
        viewIndexes.put(R.id.llStations, 19);
    }

    /**
     * mapBindings collects the layout's views into an array indexed by binding slot, which the
     * private constructor then casts by position.
     */
    public SupportCardBinding(DataBindingComponent bindingComponent, View view) {
        // The count 20 covers indexes 0–16 cast by the constructor and 17–19 from viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewIndexes));
    }

    private SupportCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order matters: each cast must match the view type at that index, or construction
        // throws ClassCastException.
        super(
                bindingComponent,
                view,
                (ImageButton) bindings[5],
                (ImageButton) bindings[3],
                (ImageButton) bindings[1],
                (Button) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[15],
                (TextView) bindings[13],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[11]);

        // Clears each view's tag now that mapBindings has placed the view in its slot.
        mButtonBack.setTag(null);
        mButtonForward.setTag(null);
        mButtonClose.setTag(null);
        mButtonSubmit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mTextTitle.setTag(null);
        mTextSubtitle.setTag(null);
        mTextBody.setTag(null);
        mTextFooter.setTag(null);
        mTextLabel1.setTag(null);
        mTextLabel2.setTag(null);
        mTextLabel3.setTag(null);
        mTextValue1.setTag(null);
        mTextValue2.setTag(null);
        mTextValue3.setTag(null);
        mTextValue4.setTag(null);
        mTextValue5.setTag(null);
        // The keyed tag lets this binding be retrieved from the root view with
        // getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);

        // Callback ids are the onClick cases: 1 id, 2 coordinates, 3 address, 4 reset. The
        // handlers exist before invalidateAll() requests the full pass that attaches them to the buttons.
        coordsListener = new ClickHandler(this, 2);
        addressListener = new ClickHandler(this, 3);
        refreshListener = new ClickHandler(this, 4);
        idListener = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with only the rebind bit 0x40.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId) {
        // Each case copies the fields into locals first, so one click reads one index and one view
        // model throughout.
        Integer index;
        SupportFragmentViewModel vm;
        switch (callbackId) {
            // Posts the selected support id: sup id 42 gives "#42". With no list, or an index
            // outside 0..size-1, the message is still posted, with empty text.
            case 1:
                index = mSupportIndex;
                vm = mSupportViewModel;
                if (vm != null) {
                    // Requires mSupportIndex to be non-null; unboxing a null Integer throws
                    // NullPointerException.
                    int i = index;
                    StringBuilder sb = new StringBuilder();
                    // The list is read at click time, not taken from the last bind pass, so a list
                    // replaced since then is the one used.
                    List<Support> ls = vm.supports.getValue();
                    if (ls != null && i >= 0 && i < ls.size()) {
                        Support sup = ls.get(i);
                        sb.append(new StringBuilder().append('#').append(sup.getSup_id()).toString());
                    }
                    // Every case sends its text through errorState as an ErrorMessage wrapped in
                    // an Event. setValue delivers to active observers synchronously on the main
                    // thread, where clicks run.
                    vm.errorState.setValue(new Event<>(
                            new SupportFragmentViewModel.SupportViewState.ErrorMessage(sb.toString())));
                }
                break;
            case 2:
                index = mSupportIndex;
                vm = mSupportViewModel;
                if (vm != null) {
                    // The same null-index rule as in case 1 applies here and in case 3.
                    int i = index;
                    StringBuilder sb = new StringBuilder();
                    Number lat, lon;
                    List<Support> ls = vm.supports.getValue();
                    if (ls != null && i >= 0 && i < ls.size()) {
                        Support sup = ls.get(i);
                        Adresse adresse = sup.getAdresse();
                        lat = adresse.getLat();
                        // Uses raw doubles, not the five-decimal display form: lat 48.8566 and lon
                        // 2.3522 give "48.8566, 2.3522". A missing part shows "-".
                        sb.append(lat == null ? "-, " : lat.doubleValue() + ", ");
                        lon = adresse.getLon();
                        sb.append(lon == null ? "-" : String.valueOf(lon.doubleValue()));
                    }
                    vm.errorState.setValue(new Event<>(
                            new SupportFragmentViewModel.SupportViewState.ErrorMessage(sb.toString())));
                }
                break;
            case 3:
                index = mSupportIndex;
                vm = mSupportViewModel;
                if (vm != null) {
                    int i = index;
                    StringBuilder sb = new StringBuilder();
                    List<Support> ls = vm.supports.getValue();
                    if (ls != null && i >= 0 && i < ls.size()) {
                        Support sup = ls.get(i);
                        Adresse adresse = sup.getAdresse();
                        // Each present line ends with CRLF: lieu "Mairie", addr1 "1 rue X", other
                        // lines null, cp 69001 and ville "Lyon" give "Mairie\r\n1 rue X\r\n69001
                        // Lyon".
                        String lieu = adresse.getLieu();
                        // Null address parts add nothing to the text.
                        sb.append(lieu == null ? "" : lieu + "\r\n");
                        String addr1 = adresse.getAddr1();
                        sb.append(addr1 == null ? "" : addr1 + "\r\n");
                        String addr2 = adresse.getAddr2();
                        sb.append(addr2 == null ? "" : addr2 + "\r\n");
                        String addr3 = adresse.getAddr3();
                        sb.append(addr3 == null ? "" : addr3 + "\r\n");
                        Number cp = adresse.getCp();
                        // Postcode, a space, then the town: cp 69001 and ville "Lyon" give "69001
                        // Lyon".
                        sb.append(cp == null ? "" : cp.longValue() + " ");
                        String ville = adresse.getVille();
                        sb.append(ville == null ? "" : ville);
                    }
                    vm.errorState.setValue(new Event<>(
                            new SupportFragmentViewModel.SupportViewState.ErrorMessage(sb.toString())));
                }
                break;
            case 4:
                // Reset needs only the shared view model; index and support list are ignored.
                SharedViewModel svm = mSharedViewModel;
                // resetState runs only once the shared view model has been set; before that the
                // submit click does nothing.
                if (svm != null) {
                    svm.resetState();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change arriving
        // during this pass therefore sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The three variables are read once, so every block below works from one consistent set of
        // values.
        SharedViewModel sharedViewModel = mSharedViewModel;
        Integer supportIndex = mSupportIndex;
        SupportFragmentViewModel supportViewModel = mSupportViewModel;

        // 0x4c = rebind 0x40 | shared view model 0x8 | gps granted 0x4.
        long gpsFlags = 0x4cL & dirtyFlags;
        boolean gpsGranted;
        boolean gpsNotGranted;
        // When neither the shared view model nor its gpsGranted value changed, the registration
        // and both visibilities are left as they are.
        if (gpsFlags != 0L) {
            // Re-registering on each pass makes slot 2 follow the gpsGranted LiveData of whichever
            // shared view model is current.
            LiveData sharedViewModelGpsGranted = sharedViewModel != null ? sharedViewModel.gpsGranted : null;
            // The first argument matches the localFieldId handled in onFieldChange(): 0 position status, 1
            // supports, 2 gps granted.
            updateLiveDataRegistration(2, sharedViewModelGpsGranted);
            // safeUnbox turns a missing value into false, so an unknown permission shows the
            // submit button and hides the distance label.
            gpsGranted = ViewDataBinding.safeUnbox(
                    sharedViewModelGpsGranted != null ? (Boolean) sharedViewModelGpsGranted.getValue() : null);
            gpsNotGranted = !gpsGranted;
        } else {
            // These defaults are never read, because the visibility block below is gated by the
            // same gpsFlags test.
            gpsGranted = false;
            gpsNotGranted = false;
        }

        // 0x72 = rebind | support view model | support index | supports; any of them re-reads the
        // selected support.
        long supportFlags = 0x72L & dirtyFlags;
        // A null index unboxes to 0, so the first support is shown. When no relevant bit is set
        // the index is not needed and stays 0.
        int index = supportFlags != 0L ? ViewDataBinding.safeUnbox(supportIndex) : 0;

        // These defaults stand when no support or address is available. They reach the views only
        // inside blocks gated by the same masks that compute them.
        Float distance = null;
        long supId = 0L;
        String lieu = null;
        String addr1 = null;
        String addr2 = null;
        String addr3 = null;
        String cpText = null;
        String ville = null;
        String nature = null;
        String proprietaire = null;
        Number lat = null;
        Number lon = null;
        Double hauteur = null;
        boolean hasLieu = false;
        boolean hasAddr1 = false;
        boolean hasAddr2 = false;
        boolean hasAddr3 = false;

        // 0x73 adds the position-status bit, so a distance change can run this block without
        // re-reading the support.
        if ((0x73L & dirtyFlags) != 0L) {
            // 0x61 = rebind | support view model | position status; the index plays no part in the
            // distance.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData supportViewModelPositionStatus =
                        supportViewModel != null ? supportViewModel.positionStatus : null;
                // Slot 0 follows positionStatus, so a new position sets bit 0x1 and reruns this
                // distance block.
                updateLiveDataRegistration(0, supportViewModelPositionStatus);
                // The view model emits the device's position as a view state; the distance is
                // measured from it to the selected support.
                Object positionState = supportViewModelPositionStatus != null
                        ? supportViewModelPositionStatus.getValue() : null;
                List positionSupports = supportViewModel != null ? supportViewModel.supports.getValue() : null;
                // getFromList returns null for a null list or an out-of-range index, which leaves
                // the distance null and the label showing "-".
                Support positioned = (Support) ViewDataBinding.getFromList(positionSupports,
                        ViewDataBinding.safeUnbox(supportIndex));
                Adresse positionedAdresse = positioned != null ? positioned.getAdresse() : null;
                // Any other view state, or an address lacking either coordinate, skips the
                // measurement.
                if (positionState instanceof SupportFragmentViewModel.SupportViewState.Position
                        && positionedAdresse != null && positionedAdresse.getLat() != null
                        && positionedAdresse.getLon() != null) {
                    SupportFragmentViewModel.SupportViewState.Position position =
                            (SupportFragmentViewModel.SupportViewState.Position) positionState;
                    // Location.distanceBetween writes the distance in metres into results[0]. A
                    // one-element array suffices because only the distance is read.
                    float[] results = new float[1];
                    Location.distanceBetween(position.getLatitude(), position.getLongitude(),
                            positionedAdresse.getLat(), positionedAdresse.getLon(), results);
                    distance = results[0];
                }
            }
            // Only changes to the index, the support list, the support view model or a full rebind
            // reach this part; a position change alone skips it.
            if (supportFlags != 0L) {
                LiveData supportViewModelSupports = supportViewModel != null ? supportViewModel.supports : null;
                // Slot 1 follows the supports list, so a new list sets bit 0x2 and reruns this
                // block.
                updateLiveDataRegistration(1, supportViewModelSupports);
                List supports = supportViewModelSupports != null ? (List) supportViewModelSupports.getValue() : null;
                // With no support, every text field stays null and supId stays 0.
                Support support = supports != null ? (Support) ViewDataBinding.getFromList(supports, index) : null;
                Adresse adresse = null;
                if (support != null) {
                    supId = support.getSup_id();
                    adresse = support.getAdresse();
                }
                Long cp = null;
                if (adresse != null) {
                    lat = adresse.getLat();
                    // hauteur is passed unchanged to setHeightText, null included.
                    hauteur = adresse.getHauteur();
                    lieu = adresse.getLieu();
                    cp = adresse.getCp();
                    addr1 = adresse.getAddr1();
                    addr3 = adresse.getAddr3();
                    proprietaire = adresse.getProprietaire();
                    ville = adresse.getVille();
                    nature = adresse.getNature();
                    lon = adresse.getLon();
                    addr2 = adresse.getAddr2();
                }
                // TextUtils.isEmpty is true for both null and "", so a blank address line is
                // hidden as well as given empty text.
                hasLieu = !TextUtils.isEmpty(lieu);
                // A missing postcode is shown as "0", not as empty text.
                long cpValue = cp == null ? 0L : cp.longValue();
                hasAddr1 = !TextUtils.isEmpty(addr1);
                hasAddr3 = !TextUtils.isEmpty(addr3);
                hasAddr2 = !TextUtils.isEmpty(addr2);
                // cp 69001 gives cpText "69001" for mTextLabel1.
                cpText = String.valueOf(cpValue);
            }
        }

        // Only the full rebind requested by invalidateAll() attaches click listeners; later passes leave them
        // in place.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.mButtonBack.setOnClickListener(addressListener);
            this.mButtonForward.setOnClickListener(coordsListener);
            this.mButtonClose.setOnClickListener(idListener);
            this.mButtonSubmit.setOnClickListener(refreshListener);
        }
        if (gpsFlags != 0L) {
            // The submit button and the distance label receive opposite values of the same
            // permission flag.
            BindingAdapters.setVisible(this.mButtonSubmit, gpsNotGranted);
            BindingAdapters.setVisible(this.mTextLabel2, gpsGranted);
        }
        if (supportFlags != 0L) {
            // Each address line is set and then made visible only when it is non-empty.
            TextViewBindingAdapter.setText(this.mTextTitle, addr1);
            BindingAdapters.setVisible(this.mTextTitle, hasAddr1);
            TextViewBindingAdapter.setText(this.mTextSubtitle, addr2);
            BindingAdapters.setVisible(this.mTextSubtitle, hasAddr2);
            TextViewBindingAdapter.setText(this.mTextBody, addr3);
            BindingAdapters.setVisible(this.mTextBody, hasAddr3);
            // Each coordinate uses the pattern %.5f, so 48.856614 becomes "48.85661". With no
            // address the footer reads "-, -".
            String latText = lat != null
                    ? String.format("%.5f", new Object[]{lat}) : "-";
            String lonText = lon != null
                    ? String.format("%.5f", new Object[]{lon}) : "-";
            // Arrays.copyOf only copies the two-element argument array. Lat 48.856614 and lon
            // 2.352222 give "48.85661, 2.35222".
            this.mTextFooter.setText(String.format("%s, %s", Arrays.copyOf(new Object[]{latText, lonText}, 2)));
            TextViewBindingAdapter.setText(this.mTextLabel1, cpText);
            BindingAdapters.setHeightText(this.mTextLabel3, hauteur);
            // With no support this shows "#0".
            this.mTextValue1.setText(String.format("#%d", Arrays.copyOf(new Object[]{Long.valueOf(supId)}, 1)));
            TextViewBindingAdapter.setText(this.mTextValue2, lieu);
            BindingAdapters.setVisible(this.mTextValue2, hasLieu);
            // nature, proprietaire and ville are set without a visibility check, so a null value
            // just leaves the text empty.
            TextViewBindingAdapter.setText(this.mTextValue3, nature);
            TextViewBindingAdapter.setText(this.mTextValue4, proprietaire);
            TextViewBindingAdapter.setText(this.mTextValue5, ville);
        }
        // This uses the same mask as the measurement, so the label is rewritten only when the
        // distance was just computed or deliberately left null.
        if ((dirtyFlags & 0x61L) != 0L) {
            // metres below 1 km, otherwise the decimal separator is replaced by " km "
            Format format = new DecimalFormat("#.000");
            String distanceText;
            // A null or negative distance shows "-"; 523.4 gives "523.40 m".
            if (distance == null || distance < 0.0F) {
                distanceText = "-";
            } else if (distance < 1000.0F) {
                distanceText = String.format("%.2f m", new Object[]{distance});
            } else {
                // 1523 m gives "1.523", or "1,523" under a comma locale, and the swap yields "1 km
                // 523". Both formatters use the default locale, so the separator searched for is
                // the one written.
                String kilometres = format.format(Float.valueOf(distance.floatValue() / 1000));
                distanceText = kilometres.replace(
                        String.valueOf(new DecimalFormatSymbols().getDecimalSeparator()), " km ");
            }
            this.mTextLabel2.setText(distanceText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains. It is true from construction until the
        // first executeBindings clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 rather than OR-ing it in is enough, because every mask in
            // executeBindings includes the rebind bit.
            dirtyFlags = 64L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A true return reports
        // that the change needs a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSupportViewModelPositionStatus(fieldId);
            case 1 :
                return onChangeSupportViewModelSupports(fieldId);
            case 2 :
                return onChangeSharedViewModelGpsGranted(fieldId);
        }
        return false;
    }
    private boolean onChangeSupportViewModelPositionStatus(int fieldId) {
        // LiveData changes arrive with field id 0; any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 falls only in masks 0x73 and 0x61, so a position change redoes the
                // distance without touching the address texts.
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportViewModelSupports(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 reruns the support text block through mask 0x72.
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelGpsGranted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 reruns only the permission visibility block, through mask 0x4c.
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Recognised ids store the value, set their dirty bit, notify property observers and
        // request a rebind. Any other id returns false and changes nothing. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            this.mSharedViewModel = (SharedViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else if (3 == variableId) {
            // Bit 0x10 is in mask 0x72 but not 0x61, so an index change alone rereads the support
            // texts and leaves the distance block untouched.
            this.mSupportIndex = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (11 == variableId) {
            this.mSupportViewModel = (SupportFragmentViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x20;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
