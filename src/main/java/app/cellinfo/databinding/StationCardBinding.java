/*
 * Fills a support's detail card. The two indices pick a support from the supports list and a
 * station from that support. The station's exploitant is matched in config's server params for the
 * logo and name, and three GridLayouts are rebuilt from scratch. Four LiveData sources observed
 * under ids 0 to 3 set the low dirty bits through onFieldChange, and setVariable sets the bits of
 * the four variables. executeBindings takes and clears the bits, loads only the values those bits
 * need, and rebuilds each view whose mask matches. The filters decide which technology cells get
 * the selected style.
 */
package app.cellinfo.databinding;

import adapters.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config;
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Operator;
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerParams;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Bande;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Emetteur;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Exploitant;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Station;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support;
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Techno;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel;
import tool.android.reseauxmobiles.util.ui.LogoCopyrightView;
import ui.GridCells;

/**
 * Binds a support's detail card from the shared and support view models: operator logo and name, a
 * station grid, an emitter grid, and an antenna grid whose equal neighbouring values share merged
 * cells.
 */
public final class StationCardBinding extends StationCardBaseBinding {

    /**
     * stationsGrid is slot 2, emetteursGrid slot 3, antennesGrid slot 4 and nameView slot 5 of the
     * mapped array. Each grid is emptied and refilled on every pass that touches it, never updated
     * in place.
     */
    public final GridLayout antennesGrid;

    public final GridLayout emetteursGrid;

    public final TextView nameView;

    public final GridLayout stationsGrid;

    /**
     * Dirty bits: 0x1 supports, 0x2 configTrigger, 0x4 appSettingsMediator and 0x8
     * supportsFiltered; these are LiveData field ids 0 to 3, each at bit 1 << id. Then 0x10 shared
     * view model, 0x20 mItemSupportIndex, 0x40 mItemStationIndex, 0x80 support view model. 0x100 is full
     * invalidation and is part of every mask.
     */
    public long dirtyFlags;

    public StationCardBinding(DataBindingComponent component, View view) {
        // Six bound views, in array order: card root, logo, stations grid, emetteurs grid,
        // antennes grid, name.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    /**
     * Takes the mapped array as a parameter because the logo view must reach the super call, which
     * has to come first.
     */
    private StationCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LogoCopyrightView) bindings[1]);
        // invalidateAll() below overwrites this, leaving only the full-invalidation bit set.
        dirtyFlags = -1L;

        // Tags are cleared as each view is taken from the array.
        mLogoCopyright.setTag(null);
        ((CardView) bindings[0]).setTag(null);

        antennesGrid = (GridLayout) bindings[4];
        antennesGrid.setTag(null);

        emetteursGrid = (GridLayout) bindings[3];
        emetteursGrid.setTag(null);

        nameView = (TextView) bindings[5];
        nameView.setTag(null);

        stationsGrid = (GridLayout) bindings[2];
        stationsGrid.setTag(null);

        // Tags the root so the binding can be found again from its view.
        view.setTag(R.id.dataBinding, this);

        // Called last, once every field is set, so the first pass has all grids and views
        // available.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;

        synchronized (this) {
            // Flags are read and cleared under the lock. Bits set by observers during this pass
            // are kept for the next rebind.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each variable is read once into a local, so the whole pass works from one set of values.
        SharedViewModel sharedViewModel = mSharedViewModel;
        Integer supportIndex = mItemSupportIndex;
        Integer stationIndex = mItemStationIndex;
        SupportFragmentViewModel supportViewModel = mSupportViewModel;

        // Every local starts at null or 0, so a value whose load mask misses stays empty. Each
        // view section's mask lies within the load masks of the values it uses, so those empty
        // values are never written.
        ServerParams serverParams = null;
        FiltersSupports filters = null;
        List<List<List<AntenneDisplayRow>>> rowsBySupport = null;
        List<Support> supports = null;
        int index = 0;
        int currentIndex = 0;
        Support selectedSupport = null;
        Station selectedStation = null;
        List<Station> stationList = null;
        Exploitant exploitant = null;
        int color = 0;
        Config config = null;
        String name = null;
        List<Emetteur> emetteurs = null;
        List<AntenneDisplayRow> antenneRows = null;

        // ---- ViewModel observations ----------------------------------------------
        if ((localDirtyFlags & 0x1ffL) != 0L) {

            // ---- Config / server params --------------------------------------------
            if ((localDirtyFlags & 0x1f3L) != 0L) {
                // Uses the same mask as the operator lookup below, so serverParams is always
                // loaded when that lookup runs. The supports bit is included because the operator
                // depends on the selected station's exploitant.
                LiveData configData = null;
                if (sharedViewModel != null) {
                    // configTrigger is read from the shared view model. Without one, configData
                    // stays null and no config is loaded.
                    configData = sharedViewModel.configTrigger;
                }
                // Id 1 ties the config LiveData to bit 0x2. The call is made even with null, so
                // the registration follows the current shared view model.
                updateLiveDataRegistration(1, configData);
                if (configData != null) {
                    // The held value may itself be null, which leaves config and serverParams
                    // null.
                    config = (Config) configData.getValue();
                }
                if (config != null) {
                    // Without server params the operator lookup below is skipped, leaving name
                    // null and color 0.
                    serverParams = config.getServerParams();
                }
            }

            // ---- Supports filter -----------------------------------
            if ((localDirtyFlags & 0x1fdL) != 0L) {
                // Mask 0x1fd covers every bit except config. The emitter mask 0x1f5 is a subset of
                // it, so filters is always loaded whenever either grid is rebuilt.
                LiveData filtersData = null;
                // Filters come from the shared view model and filtered rows from the support view
                // model, so whichever view model is unset leaves its value null.
                if (sharedViewModel != null) {
                    filtersData = sharedViewModel.getFiltersSupports();
                }
                // Id 2 ties the filters LiveData to bit 0x4, which is in both the emitter and
                // antenna masks.
                updateLiveDataRegistration(2, filtersData);
                LiveData rowsData = null;
                if (supportViewModel != null) {
                    rowsData = supportViewModel.supportsFiltered;
                }
                // Id 3 ties the filtered rows to bit 0x8, so new rows rebuild the antenna grid but
                // not the emitter grid.
                updateLiveDataRegistration(3, rowsData);
                if (filtersData != null) {
                    filters = (FiltersSupports) filtersData.getValue();
                }
                if (rowsData != null) {
                    rowsBySupport = (List<List<List<AntenneDisplayRow>>>) rowsData.getValue();
                }
            }

            // Null indices unbox to 0. index picks the support in both supports and rowsBySupport,
            // and currentIndex picks the station and its antenna rows. So rowsBySupport must stay
            // parallel to them, indexed by support, then station, then antenna row.
            index = ViewDataBinding.safeUnbox(supportIndex);
            currentIndex = ViewDataBinding.safeUnbox(stationIndex);

            LiveData supportsData = null;
            if (supportViewModel != null) {
                // supports is registered under id 0 on every pass that reaches this point, so
                // changes to the list set bit 0x1.
                supportsData = supportViewModel.supports;
            }
            // Field id 0 here must match case 0 in onFieldChange() and dirty bit 0x1. The same pairing holds
            // for field ids 1 to 3 above.
            updateLiveDataRegistration(0, supportsData);

            if ((localDirtyFlags & 0x1fdL) != 0L) {
                List<List<AntenneDisplayRow>> stationRows = null;
                if (rowsBySupport != null) {
                    // getFromList yields null for a null list or an index outside it, so a missing
                    // support or station leaves antenneRows null.
                    stationRows = (List<List<AntenneDisplayRow>>) ViewDataBinding.getFromList(rowsBySupport, index);
                }
                if (stationRows != null) {
                    antenneRows = (List<AntenneDisplayRow>) ViewDataBinding.getFromList(stationRows, currentIndex);
                }
            }

            if (supportsData != null) {
                supports = (List<Support>) supportsData.getValue();
            }
            if (supports != null) {
                // The same index picks the support here and the row set above. A station index
                // past the end likewise leaves selectedStation null.
                selectedSupport = (Support) ViewDataBinding.getFromList(supports, index);
            }
            if (selectedSupport != null) {
                stationList = selectedSupport.getStations();
            }
            if (stationList != null) {
                selectedStation = (Station) ViewDataBinding.getFromList(stationList, currentIndex);
            }
            if (selectedStation != null) {
                // The exploitant feeds the operator lookup and the operator filter match in both
                // grids.
                exploitant = selectedStation.getExploitant();
            }

            if ((localDirtyFlags & 0x1f3L) != 0L) {
                Operator operator = null;
                if (serverParams != null) {
                    // With no matching operator, the logo and name view get a null name and color
                    // 0.
                    operator = serverParams.getOperateur(exploitant);
                }
                if (operator != null) {
                    color = operator.getColor();
                    // Color and name come from the same operator, so the logo and the name text
                    // always agree.
                    name = operator.getDesc();
                }
            }

            // Emitters do not depend on filtered rows or config, so changes to those leave this
            // grid alone.
            if ((localDirtyFlags & 0x1f5L) != 0L) {
                if (selectedStation != null) {
                    emetteurs = selectedStation.getEmetteurs();
                }
            }
        }

        // Mask 0x1f3 leaves out filters and filtered rows. The logo view gets the name and color
        // even when they are null and 0.
        if ((localDirtyFlags & 0x1f3L) != 0L) {
            LogoCopyrightView view = mLogoCopyright;
            // The logo view gets the same name as nameView, along with the operator color.
            view.setOperator(name, color);
            TextViewBindingAdapter.setText(nameView, name);
        }

        // Mask 0x1e1 leaves out the shared view model, config, filters and filtered rows. Only the
        // supports list, the two indices, the support view model or a full invalidation rebuild
        // this grid.
        if ((localDirtyFlags & 0x1e1L) != 0L) {
            GridLayout grid = stationsGrid;
            // The stations grid needs a selected station. checkNotNullParameter throws when the
            // indices do not point at one.
            Intrinsics.checkNotNullParameter(selectedStation, "station");

            // Header in row 0 across both columns, then a label and value pair in rows 1 to 4 for
            // authorisation, implementation date, modification date and service date.
            grid.removeAllViews();
            // Orientation 0 is GridLayout's horizontal order.
            grid.setOrientation(0);
            grid.setColumnCount(2);
            grid.setRowCount(5);

            {
                Context ctx = grid.getContext();
                String text = grid.getContext().getString(R.string.txtStation);
                TextView header = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcellheader, R.style.TextAppearance_Small_Header, text);
                // As used here, cellParams takes column, column span, weight, row and row span. So
                // the header starts at column 0, spans 2 columns, sits on row 0 and spans 1 row.
                grid.addView(header, GridCells.cellParams(0, 2, 3.0f, 0, 1));
            }

            {
                Context ctx = grid.getContext();
                String text = grid.getContext().getString(R.string.txtStationAutorisation);
                TextView label = GridCells.labelCell(ctx, text);
                // Each label sits in column 0 with weight 2, and its value sits in column 1 of the
                // same row with weight 1.
                grid.addView(label, GridCells.cellParams(0, 1, 2.0f, 1, 1));
            }
            {
                Context ctx = grid.getContext();
                TextView value = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                BindingAdapters.setText(value, String.valueOf(selectedStation.getAutorisation()));
                grid.addView(value, GridCells.cellParams(1, 1, 1.0f, 1, 1));
            }

            {
                Context ctx = grid.getContext();
                String text = grid.getContext().getString(R.string.txtStationDateImpl);
                TextView label = GridCells.labelCell(ctx, text);
                grid.addView(label, GridCells.cellParams(0, 1, 2.0f, 2, 1));
            }

            {
                Context ctx = grid.getContext();
                TextView value = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                BindingAdapters.setDate(value, selectedStation.getDte_impl());
                grid.addView(value, GridCells.cellParams(1, 1, 1.0f, 2, 1));
            }

            {
                Context ctx = grid.getContext();
                String text = grid.getContext().getString(R.string.txtStationDateModi);
                TextView label = GridCells.labelCell(ctx, text);
                grid.addView(label, GridCells.cellParams(0, 1, 2.0f, 3, 1));
            }

            {
                Context ctx = grid.getContext();
                TextView value = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                BindingAdapters.setDate(value, selectedStation.getDte_modi());
                grid.addView(value, GridCells.cellParams(1, 1, 1.0f, 3, 1));
            }

            {
                Context ctx = grid.getContext();
                String text = grid.getContext().getString(R.string.txtStationDateServ);
                TextView label = GridCells.labelCell(ctx, text);
                grid.addView(label, GridCells.cellParams(0, 1, 2.0f, 4, 1));
            }

            {
                Context ctx = grid.getContext();
                TextView value = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                BindingAdapters.setDate(value, selectedStation.getDte_serv());
                grid.addView(value, GridCells.cellParams(1, 1, 1.0f, 4, 1));
            }
        }

        if ((localDirtyFlags & 0x1f5L) != 0L) {
            GridLayout grid = emetteursGrid;
            // Both the exploitant and the emitter list must be non-null. The checks throw before
            // the grid is cleared, so a failure leaves the old cells in place.
            Intrinsics.checkNotNullParameter(exploitant, "exploitant");
            Intrinsics.checkNotNullParameter(emetteurs, "emetteurs");

            grid.removeAllViews();

            // An empty emitter list or missing filters leaves the grid empty, because its views
            // were removed above.
            if (!emetteurs.isEmpty() && filters != null) {
                grid.setOrientation(0);
                grid.setColumnCount(3);
                // Row 0 holds the title across three columns and row 1 the column titles, so
                // emitters fill rows 2 onward. For example, 3 emitters give 5 grid rows.
                grid.setRowCount(emetteurs.size() + 2);

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtEmetteurs);
                    TextView header = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcellheader, R.style.TextAppearance_Small_Header, text);
                    // The title spans all three columns on row 0.
                    grid.addView(header, GridCells.cellParams(0, 3, 3.0f, 0, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtEmetteurTechnologie);
                    TextView tech = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    // Column titles sit on row 1, one in each of columns 0 to 2.
                    grid.addView(tech, GridCells.cellParams(0, 1, 1.0f, 1, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtEmetteurDateServ);
                    TextView servDate = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    grid.addView(servDate, GridCells.cellParams(1, 1, 1.0f, 1, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtEmetteurStatus);
                    TextView status = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    grid.addView(status, GridCells.cellParams(2, 1, 1.0f, 1, 1));
                }

                int row = 2;
                Iterator<Emetteur> iter = emetteurs.iterator();
                while (iter.hasNext()) {
                    Emetteur emetteur = iter.next();
                    // An emitter is highlighted only when the exploitant's adm_id is among the
                    // operator filter ids and its techno id is among the techno filter ids. A null
                    // techno never matches.
                    List<FilterSupportOperator> opList = filters.getOp();
                    // Operator filter ids are mapped to Longs and then scanned for the
                    // exploitant's adm_id. match1 only records that a hit occurred. The result
                    // depends only on the exploitant, so every emitter gets the same answer.
                    ArrayList ids = new ArrayList(opList.size());
                    Iterator<FilterSupportOperator> spreadOp = opList.iterator();
                    while (spreadOp.hasNext()) {
                        ids.add(Long.valueOf(spreadOp.next().getI()));
                    }
                    Object match1 = null;
                    Iterator matchIter = ids.iterator();
                    while (matchIter.hasNext()) {
                        long id = ((Number) matchIter.next()).longValue();
                        if (id == exploitant.getAdm_id()) {
                            match1 = Long.valueOf(id);
                            break;
                        }
                    }
                    boolean matchesOp = match1 != null;

                    List<FilterSupportTechno> teList = filters.getTe();
                    ArrayList teIds = new ArrayList(teList.size());
                    Iterator<FilterSupportTechno> spreadTe = teList.iterator();
                    while (spreadTe.hasNext()) {
                        teIds.add(Long.valueOf(spreadTe.next().getId()));
                    }

                    // Each techno filter id is compared with this emitter's techno_id. With an
                    // empty techno filter list nothing matches, and the normal style is used.
                    Object match2 = null;
                    Iterator matchIter2 = teIds.iterator();
                    while (matchIter2.hasNext()) {
                        long id = ((Number) matchIter2.next()).longValue();
                        Techno techno = emetteur.getTechno();
                        if (techno != null && id == techno.getTechno_id()) {
                            match2 = Long.valueOf(id);
                            break;
                        }
                    }
                    boolean matchesTe = match2 != null;

                    // Highlight the technology when both its operator and its technology are filtered
                    int style = matchesOp && matchesTe
                            ? R.style.TextAppearance_Small_Selected
                            : R.style.TextAppearance_Small;

                    {
                        Context ctx = grid.getContext();
                        TextView td = GridCells.textCell(ctx, style);
                        Techno t = emetteur.getTechno();
                        // Name and type both come from the techno. A null techno passes null for
                        // each to setTechno.
                        String name2 = t != null ? t.getNom() : null;
                        t = emetteur.getTechno();
                        GridCells.setTechno(td, name2, t != null ? t.getType() : null);
                        // Technology goes in column 0, service date in column 1 and the in-service
                        // text in column 2, all on the emitter's row.
                        grid.addView(td, GridCells.cellParams(0, 1, 1.0f, row, 1));
                    }

                    {
                        Context ctx = grid.getContext();
                        TextView td = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                        BindingAdapters.setDate(td, emetteur.getEmr_dt_service());
                        grid.addView(td, GridCells.cellParams(1, 1, 1.0f, row, 1));
                    }

                    {
                        Context ctx = grid.getContext();
                        TextView td = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                        BindingAdapters.setText(td, emetteur.getEmr_en_service());
                        grid.addView(td, GridCells.cellParams(2, 1, 1.0f, row, 1));
                    }
                    // Each emitter takes one grid row. For example, the third emitter lands on
                    // grid row 4.
                    row++;
                }
            }
        }

        if ((localDirtyFlags & 0x1fdL) != 0L) {
            GridLayout grid = antennesGrid;
            // The same preconditions hold here, with antenneRows in place of the emitters.
            Intrinsics.checkNotNullParameter(exploitant, "exploitant");
            Intrinsics.checkNotNullParameter(antenneRows, "rows");

            grid.removeAllViews();

            // An empty row list or missing filters leaves the grid empty, because its views were
            // removed above.
            if (!antenneRows.isEmpty() && filters != null) {
                grid.setOrientation(0);
                grid.setColumnCount(4);
                // Row 0 holds the title across all four columns and row 1 the column titles, so
                // antenna rows start at grid row 2. For example, 3 rows give 5 grid rows.
                grid.setRowCount(antenneRows.size() + 2);

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtAntennes);
                    TextView header = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcellheader, R.style.TextAppearance_Small_Header, text);
                    // The title spans all four columns.
                    grid.addView(header, GridCells.cellParams(0, 4, 1.0f, 0, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtAntenneAzimut);
                    TextView azimut = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    grid.addView(azimut, GridCells.cellParams(0, 1, 1.0f, 1, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtAntenneHauteur);
                    TextView hauteur = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    grid.addView(hauteur, GridCells.cellParams(1, 1, 1.0f, 1, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtAntenneTechnologie);
                    TextView techno = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    // Technology and band columns get weight 2, while azimut and height get weight
                    // 1.
                    grid.addView(techno, GridCells.cellParams(2, 1, 2.0f, 1, 1));
                }

                {
                    Context ctx = grid.getContext();
                    String text = grid.getContext().getString(R.string.txtAntenneBandes);
                    TextView bandes = GridCells.titleCell(ctx, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
                    grid.addView(bandes, GridCells.cellParams(3, 1, 2.0f, 1, 1));
                }

                // First row of the cell currently open in each column (azimut, hauteur, techno, bande)
                int[] markers = new int[] {0, 0, 0, 0};

                // The operator match depends only on the exploitant, so it is computed once for
                // the whole grid.
                List<FilterSupportOperator> opList = filters.getOp();
                ArrayList ids = new ArrayList(opList.size());
                Iterator<FilterSupportOperator> spreadOp = opList.iterator();
                while (spreadOp.hasNext()) {
                    ids.add(Long.valueOf(spreadOp.next().getI()));
                }
                Object match1 = null;
                Iterator matchIter = ids.iterator();
                while (matchIter.hasNext()) {
                    long id = ((Number) matchIter.next()).longValue();
                    if (id == exploitant.getAdm_id()) {
                        match1 = Long.valueOf(id);
                        break;
                    }
                }
                boolean matchesOp = match1 != null;

                // The loop runs size + 1 passes. The last pass, with row equal to the size, reads
                // no row of its own and only closes every cell still open. Each pass checks the
                // columns left to right, and a close in one column forces every column to its
                // right to close too.
                int row = 0;
                // With one row, pass 0 compares the row with itself and closes nothing. Pass 1 is
                // the last pass and closes all four cells at grid row 2 with span 1.
                int rowCount = antenneRows.size();
                if (rowCount < row) {
                    return;
                }

                // Consecutive rows with equal values share one cell spanning those rows; a cell is
                // closed when its value changes, when a column to its left closes, or at the end.
                while (true) {
                    // The style is tested against the techno at markers[2], which is the techno
                    // cell this pass may close. It must be computed before markers[2] moves.
                    List<FilterSupportTechno> teList = filters.getTe();
                    ArrayList teIds = new ArrayList(teList.size());
                    Iterator<FilterSupportTechno> spreadTe = teList.iterator();
                    while (spreadTe.hasNext()) {
                        teIds.add(Long.valueOf(spreadTe.next().getId()));
                    }

                    Object match2 = null;
                    Iterator matchIter2 = teIds.iterator();
                    while (matchIter2.hasNext()) {
                        long id = ((Number) matchIter2.next()).longValue();
                        // markers[2] is always a valid row here. A marker only reaches the row
                        // count on the last pass, after this read, and the loop then ends.
                        Techno techno = antenneRows.get(markers[2]).getTechno();
                        if (techno != null && id == techno.getTechno_id()) {
                            match2 = Long.valueOf(id);
                            break;
                        }
                    }
                    boolean matchesTe = match2 != null;

                    int style = matchesOp && matchesTe
                            ? R.style.TextAppearance_Small_Selected
                            : R.style.TextAppearance_Small;

                    // Set by whichever column closes a cell in this pass; every column to its
                    // right reads it and closes as well. In each condition below the size test
                    // must come before get(row), because on the last pass get(row) would be out of
                    // range.
                    int cellAdded;

                    // azimut cell
                    if (row != antenneRows.size()
                            && antenneRows.get(markers[0]).getAzimut() == antenneRows.get(row).getAzimut()) {
                        // No azimut close on this pass, so each column to the right compares its
                        // own values.
                        cellAdded = 0;
                    } else {
                        // The closed cell starts at grid row anchor + 2, below the two header
                        // rows, and spans row - anchor rows. For azimuts 10, 10, 20: pass 2 closes
                        // a cell anchored at 0 with span 2, covering grid rows 2 and 3. Pass 3
                        // closes one anchored at 2 with span 1 at grid row 4.
                        int anchor = markers[0];
                        {
                            Context ctx = grid.getContext();
                            TextView azimutView = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                            // The value shown is that of the anchor row, the first row of the
                            // merged cell.
                            Number az = antenneRows.get(anchor).getAzimut();
                            String azResult;
                            if (az != null) {
                                double azValue = az.doubleValue();
                                // An azimut of -1 is shown as non-directional. Other values are
                                // truncated, so 127.6 shows "127", and a null azimut shows "-".
                                if (azValue == -1.0) {
                                    azResult = azimutView.getContext().getString(R.string.txtNonDirectif);
                                } else {
                                    azResult = String.valueOf((int) azValue);
                                }
                                if (azResult == null) {
                                    azResult = "-";
                                }
                            } else {
                                azResult = "-";
                            }
                            azimutView.setText(azResult);
                            grid.addView(azimutView, GridCells.cellParams(0, 1, 1.0f, anchor + 2, row - anchor));
                            // Moving the marker to the current row opens the next azimut cell
                            // there.
                            markers[0] = row;
                        }
                        // Set to 1 so every column to the right closes on this pass too. This
                        // keeps their cells from spanning across an azimut boundary.
                        cellAdded = 1;
                    }

                    // hauteur cell
                    if (row == antenneRows.size() || cellAdded != 0
                            || antenneRows.get(markers[1]).getHauteur() != antenneRows.get(row).getHauteur()) {
                        // Closes the height cell on the last pass, after an azimut close, or when
                        // the height changes.
                        int anchor = markers[1];
                        {
                            // Height shows the anchor row's value across the merged span, like the
                            // azimut.
                            Context ctx = grid.getContext();
                            TextView hauteurView = GridCells.textCell(ctx, R.style.TextAppearance_Small);
                            GridCells.setHauteur(hauteurView, antenneRows.get(anchor).getHauteur());
                            grid.addView(hauteurView, GridCells.cellParams(1, 1, 1.0f, anchor + 2, row - anchor));
                            markers[1] = row;
                        }
                        cellAdded = 1;
                    }

                    // techno cell
                    boolean sameTechno = false;
                    // Stays false on the last pass or after a close to the left, which forces the
                    // techno cell to close. Otherwise it compares the techno ids of the open cell
                    // and the current row.
                    if (row != antenneRows.size() && cellAdded == 0) {
                        // Compares techno ids, not techno objects, so two different objects with
                        // the same id merge into one cell.
                        Techno previous = antenneRows.get(markers[2]).getTechno();
                        Long previousId = previous != null ? Long.valueOf(previous.getTechno_id()) : null;
                        Techno current = antenneRows.get(row).getTechno();
                        // areEqual treats two null ids as equal, so consecutive rows without a
                        // techno share one cell.
                        sameTechno = Intrinsics.areEqual(previousId, current != null ? Long.valueOf(current.getTechno_id()) : null);
                    }

                    if (!sameTechno) {
                        // The techno cell spans row - anchor rows from grid row anchor + 2, like
                        // the other columns.
                        int anchor = markers[2];
                        {
                            Context ctx = grid.getContext();
                            // Only the techno cell takes the filter style, which was computed from
                            // this cell's anchor row.
                            TextView techView = GridCells.textCell(ctx, style);
                            Techno t = antenneRows.get(anchor).getTechno();
                            String tName = t != null ? t.getNom() : null;
                            t = antenneRows.get(anchor).getTechno();
                            GridCells.setTechno(techView, tName, t != null ? t.getType() : null);
                            grid.addView(techView, GridCells.cellParams(2, 1, 2.0f, anchor + 2, row - anchor));
                            markers[2] = row;
                        }
                        // Forces the band cell to close on this pass as well.
                        cellAdded = 1;
                    }

                    // bande cell
                    if (row == antenneRows.size() || cellAdded != 0
                            || !Intrinsics.areEqual(antenneRows.get(markers[3]).getBande(),
                                    antenneRows.get(row).getBande())) {
                        // Last column, so it does not set cellAdded because there is no column to
                        // its right to force.
                        int anchor = markers[3];
                        {
                            Context ctx = grid.getContext();
                            TextView bandeView = GridCells.textCell(ctx, R.style.TextAppearance_VerySmall);
                            Bande bande = antenneRows.get(anchor).getBande();
                            String bandText;
                            // Unit "M" shows as MHz and "G" as GHz, filling txtBande with the
                            // start and end values. A null band or any other unit shows "-".
                            if (bande == null) {
                                bandText = "-";
                            } else if (Intrinsics.areEqual(bande.getUnite(), "M")) {
                                // For unit "M" with deb 700 and fin 800, txtBande is filled with
                                // 700.0, 800.0 and "MHz".
                                bandText = bandeView.getResources().getString(R.string.txtBande,
                                        Double.valueOf(bande.getDeb()), Double.valueOf(bande.getFin()), "MHz");
                            } else if (Intrinsics.areEqual(bande.getUnite(), "G")) {
                                bandText = bandeView.getResources().getString(R.string.txtBande,
                                        Double.valueOf(bande.getDeb()), Double.valueOf(bande.getFin()), "GHz");
                            } else {
                                bandText = "-";
                            }
                            bandeView.setText(bandText);
                            grid.addView(bandeView, GridCells.cellParams(3, 1, 2.0f, anchor + 2, row - anchor));
                            // Opens the next band cell at the current row.
                            markers[3] = row;
                        }
                    }

                    // The loop stops right after the pass where row equals the row count. On
                    // earlier passes, row moves to the next antenna row.
                    if (row == rowCount) break;
                    row++;
                }
            }
        }
    }

    /**
     * Only this binding's own flags count, since the card has no included bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        // Assigning rather than OR-ing is enough, because 0x100 is in every mask, so the next pass
        // reloads every value and rebuilds every view.
        requestRebind();
    }

    /**
     * fieldId is the registration id: 0 supports, 1 config, 2 filters, 3 filtered rows, each
     * setting bit 1 << id. Only monitored 0 marks the binding dirty, and every other case returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int monitored) {
        switch (fieldId) {
            case 0:
                if (monitored == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (monitored == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (monitored == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (monitored == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Variable ids 7, 3, 2 and 11 set bits 0x10, 0x20, 0x40 and 0x80. The view models are not
     * observed here, because their LiveData fields are registered during executeBindings. Any
     * other id returns false.
     */
    @Override
    public final boolean setVariable(int varId, Object value) {
        boolean handled = true;
        if (7 == varId) {
            // A shared view model change sets 0x10, which leaves the stations grid alone because
            // mask 0x1e1 excludes that bit.
            mSharedViewModel = (SharedViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            // The change is reported with the same id the variable was set by.
            notifyPropertyChanged(7);
            requestRebind();
        } else if (3 == varId) {
            // A null index is stored as is and unboxes to 0 during the pass.
            mItemSupportIndex = (Integer) value;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (2 == varId) {
            // 0x40 is in every section mask, so a new station index rebuilds the logo, the name
            // and all three grids.
            mItemStationIndex = (Integer) value;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (11 == varId) {
            // 0x80 is also in every mask, so a new support view model rebuilds everything.
            mSupportViewModel = (SupportFragmentViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
