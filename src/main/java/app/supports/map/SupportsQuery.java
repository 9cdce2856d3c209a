/*
 * Reads the supports inside a longitude/latitude box from ReseauxMobilesDb and emits them to an
 * RxJava Single as ItemSupport objects, one per coordinate. subscribe turns the FiltersSupports
 * into SQL clauses and binds the four bounds as query parameters. It then walks the cursor, whose
 * rows are sorted by position, collecting ids, operators and azimuths until the position changes,
 * and hands each finished group to groupedSupport. More than 3000 rows or 200 grouped supports,
 * and any exception, end the Single with an error instead of a list.
 */
package app.supports.map;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import app.log.Logger;

import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports;
import tool.android.module.data.domain.model.ui.ItemSupport;

/**
 * All state is final and set by the constructor, so every call to subscribe builds and runs the
 * same query again.
 */
public final class SupportsQuery implements SingleOnSubscribe<ArrayList<ItemSupport>> {
    /**
     * west and east bound db_support.lon, south and north bound db_support.lat; they feed SQL
     * BETWEEN, so a west greater than east (or south greater than north) matches no row.
     */
    public final double east;
    public final double north;
    public final double south;
    public final double west;
    /**
     * Supplies the FilterSupportOperator entries (getOp), the getZo value, the FilterSupportTechno
     * entries (getTe) and the FilterSupportState (getAc) that the SQL clauses are built from.
     */
    public final FiltersSupports filters;
    public final ReseauxMobilesDb database;

    @Override
    public final void subscribe(SingleEmitter<ArrayList<ItemSupport>> emitter) {
        String operatorClause;
        FiltersSupports filtersSupports = filters;
        double minLon = west;
        double maxLon = east;
        double minLat = south;
        double maxLat = north;
        ReseauxMobilesDb reseauxMobilesDb = database;
        boolean free23Exclude;

        // An empty operator list still adds an adm_id clause, fixed to -1, rather than dropping
        // the operator filter.
        if (filtersSupports.getOp().size() == 0) {
            operatorClause = "AND db_support_infos.adm_id = -1";
        } else {
            Iterable<FilterSupportOperator> operatorsIterable = filtersSupports.getOp();
            // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 if the
            // Iterable has no known size.
            ArrayList<Long> operatorIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operatorsIterable, 10));
            for (FilterSupportOperator operator : operatorsIterable) {
                operatorIds.add(Long.valueOf(operator.getI()));
            }
            List<Long> listOperatorsId = CollectionsKt.toMutableList((Collection<Long>) operatorIds);
            int zoneId = filtersSupports.getZo();
            // Only when getZo() is 0: an entry with getI() 240 whose getN() holds 20801 adds id
            // 23, and an entry 240 whose getN() lacks 20815 removes 240. Example: a single entry
            // 240 with getN() [20801] turns [240] into [23].
            if (zoneId == 0) {
                List<FilterSupportOperator> operators = filtersSupports.getOp();
                boolean isOp240Included = false;
                for (FilterSupportOperator it : operators) {
                    if (it.getI() == 240L && it.getN().contains(20801L)) {
                        isOp240Included = true;
                        break;
                    }
                }
                if (isOp240Included && !listOperatorsId.contains(23L)) {
                    listOperatorsId.add(23L);
                }
                List<FilterSupportOperator> operatorsFilters = filtersSupports.getOp();
                boolean isOp240Without20815 = false;
                for (FilterSupportOperator it : operatorsFilters) {
                    if (it.getI() == 240L && !it.getN().contains(20815L)) {
                        isOp240Without20815 = true;
                        break;
                    }
                }
                if (isOp240Without20815) {
                    // 240L is boxed to Long here, so this removes the value 240, not the element
                    // at index 240.
                    listOperatorsId.remove(240L);
                }
            }
            List<FilterSupportOperator> operatorsFilters2 = filtersSupports.getOp();
            boolean hasAllOperators = false;
            for (FilterSupportOperator it : operatorsFilters2) {
                // An entry with getI() -1 switches the clause from listing allowed ids to
                // excluding the zone's other operators.
                if (it.getI() == -1L) {
                    hasAllOperators = true;
                    break;
                }
            }

            if (hasAllOperators) {
                // Exclusion mode: adm_id is dropped only if db_operator_per_zone lists it for this
                // zone and it is not selected, so an operator missing from that table still
                // passes. Example: zone 5 listing 1, 2, 3 with ids [1, -1] excludes 2 and 3.
                operatorClause = String.format("AND db_support_infos.adm_id NOT IN (SELECT operator_id FROM db_operator_per_zone WHERE zone_id = %d AND operator_id NOT IN (%s))", Integer.valueOf(
                        filtersSupports.getZo()), CollectionsKt.joinToString(listOperatorsId, ", ", "", "", -1, "...", null));
            } else {
                // Otherwise only the listed ids pass; ids are joined with ", ", with no prefix, no
                // suffix and no limit.
                operatorClause = String.format("AND db_support_infos.adm_id in (%s)", CollectionsKt.joinToString(listOperatorsId, ", ", "", "", -1, "...", null));
            }
        }

        FilterSupportState status = filtersSupports.getAc();
        String stateClause;
        // ACTIVES keeps active = 1, INACTIVES keeps active = 0, and any other state adds no
        // clause.
        switch (status) {
            case ACTIVES:
                stateClause = "AND db_support_infos.active = 1";
                break;
            case INACTIVES:
                stateClause = "AND db_support_infos.active = 0";
                break;
            default:
                stateClause = "";
                break;
        }

        // Rows of operator 23 in technos 8 to 12 are cut only in zone 0, when an entry 240 holds
        // 20801, no entry is 23 itself and at least one selected techno is 8 to 12. This undoes,
        // for those technos, the 23 that was added above only through 240.
        if (filtersSupports.getZo() == 0) {
            List<FilterSupportOperator> operators = filtersSupports.getOp();
            boolean excludeFree1323Techno = false;
            for (FilterSupportOperator it : operators) {
                if (it.getI() == 240L && it.getN().contains(20801L)) {
                    excludeFree1323Techno = true;
                    break;
                }
            }
            if (excludeFree1323Techno) {
                List<FilterSupportOperator> operatorsFilters3 = filtersSupports.getOp();
                boolean isQuery220Included = false;
                for (FilterSupportOperator it : operatorsFilters3) {
                    if (it.getI() == 23L) {
                        isQuery220Included = true;
                        break;
                    }
                }

                if (!isQuery220Included) {
                    List<FilterSupportTechno> technoFilters = filtersSupports.getTe();
                    boolean hasExcludedTechno = false;
                    for (FilterSupportTechno it : technoFilters) {
                        if (it.getId() == 8L || it.getId() == 9L || it.getId() == 10L || it.getId() == 11L || it.getId() == 12L) {
                            hasExcludedTechno = true;
                            break;
                        }
                    }
                    free23Exclude = hasExcludedTechno;
                } else {
                    free23Exclude = false;
                }
            } else {
                free23Exclude = false;
            }
        } else {
            free23Exclude = false;
        }
        String str = free23Exclude ? "AND NOT ((db_support_infos.adm_id = 23) AND (db_support_infos.techno_id in (8, 9, 10, 11, 12)))" : "";
        // The four ? placeholders are bound in order by sqlArgs, and the other clauses are
        // formatted into the text. fh is 1 for techno 13 and 0 otherwise. The ORDER BY places rows
        // with equal coordinates next to each other, which the grouping loop below relies on.
        String sqlRequest = String.format("SELECT DISTINCT db_support.id, db_support.lat, db_support.lon, db_support_infos.adm_id, db_support_infos.techno_id, (case when db_support_infos.techno_id = 13 then 1 else 0 end) as fh, db_support_infos.azimuts FROM db_support LEFT JOIN db_support_infos ON db_support_infos.sup_id = db_support.id WHERE db_support.lon BETWEEN CAST(? AS REAL) AND CAST(? AS REAL) AND db_support.lat BETWEEN CAST(? AS REAL) AND CAST(? AS REAL) %s AND db_support_infos.techno_id in (%s) %s %s GROUP BY db_support.lat, db_support.lon, db_support.id, db_support_infos.techno_id, db_support_infos.azimuts ORDER BY db_support.lat, db_support.lon, db_support.id", operatorClause, CollectionsKt.joinToString(filtersSupports.getTe(), ",", "", "", -1, "...", TechnoIdMapper.INSTANCE),
                stateClause, str);
        // The bounds go in as strings, and CAST(? AS REAL) turns them back into numbers so the
        // comparison with lon and lat is numeric.
        String[] sqlArgs = new String[]{String.valueOf(minLon), String.valueOf(maxLon), String.valueOf(minLat), String.valueOf(maxLat)};
        Logger.Companion logger = Logger.Companion;
        logger.log("0 -> " + sqlRequest);
        logger.log("1 -> " + String.join(",", sqlArgs));
        try {
            Cursor cur = reseauxMobilesDb.query(new SimpleSQLiteQuery(sqlRequest, sqlArgs));
            try {
                // This check uses the raw joined row count before any row is read. tryOnError
                // returns false when the emitter can no longer take an error, and the error then
                // goes to RxJavaPlugins.
                if (cur.getCount() > 3000) {
                    Exception e = new Exception("Trop de résultats (" + cur.getCount() + "), veuillez zoomer.");
                    boolean delivered = emitter.tryOnError(e);
                    if (!delivered) {
                        RxJavaPlugins.onError(e);
                    }
                    // Returning inside the inner try still runs the finally block, so the cursor
                    // is closed.
                    return;
                }
                ArrayList<ItemSupport> supports = new ArrayList<>();
                List<Long> tempId = new ArrayList<>();
                // The coordinate starts at (0, 0); a first row at exactly that point just joins
                // the empty group, which still ends up with the right coordinate.
                LatLng tempCoord = new LatLng(0.0D, 0.0D);
                List<Long> tempOperatorId = new ArrayList<>();
                // azimuths per operator for rows with fh = 0
                LinkedHashMap<Long, List<Double>> directivityMap = new LinkedHashMap<>();
                LinkedHashMap<Long, List<Double>> freeMap = new LinkedHashMap<>();
                // azimuths per operator for rows with fh = 1 (techno 13)
                LinkedHashMap<Long, List<Double>> fhMap = new LinkedHashMap<>();
                while (cur.moveToNext()) {
                    // rows are ordered by position: a new position closes the previous support
                    if (tempCoord.latitude != cur.getDouble(1) || tempCoord.longitude != cur.getDouble(2)) {
                        // On the very first row tempId is empty, so nothing is emitted yet.
                        if (!tempId.isEmpty()) {
                            supports.add(groupedSupport(tempId, tempCoord, tempOperatorId, directivityMap, fhMap));
                        }

                        // The buffers are cleared and reused; groupedSupport copies ids and
                        // azimuth lists into new collections, so supports already added are not
                        // affected.
                        tempId.clear();
                        tempCoord = new LatLng(cur.getDouble(1), cur.getDouble(2));
                        tempOperatorId.clear();
                        freeMap.clear();
                        directivityMap.clear();
                        fhMap.clear();
                    }
                    // Every row records its id and operator even when repeated; groupedSupport
                    // removes the duplicates.
                    tempId.add(cur.getLong(0));
                    tempOperatorId.add(cur.getLong(3));

                    String it = cur.getString(6);
                    // The azimuts text is trimmed, stripped of spaces and split on commas.
                    // Example: "10, 20,x" becomes "10,20,x", then [10.0, 20.0], because x and
                    // empty parts fail to parse and are skipped.
                    Iterable parts = StringsKt.split(StringsKt.replace(StringsKt.trim((CharSequence) it).toString(), " ", "", false), new String[]{","}, false, 0);
                    List<Double> azimuths = new ArrayList<>();

                    for (String part : (Iterable<String>) parts) {
                        Double d;
                        try {
                            d = Double.parseDouble(part);
                        } catch (Exception e) {
                            d = null;
                        }

                        if (d != null) {
                            azimuths.add(d);
                        }
                    }

                    List<Double> list = CollectionsKt.toMutableList((Collection<Double>) azimuths);
                    // fh 1 sends the azimuths to fhMap and fh 0 to directivityMap. Any other value
                    // skips only the azimuths, since the id and operator were already recorded.
                    int isFh = cur.getInt(5);

                    if (isFh != 0) {
                        if (isFh != 1) {
                            continue;
                        }

                        // Azimuths accumulate per operator (column 3); the first row for an
                        // operator stores its own parsed list, and later rows append to it.
                        if (fhMap.containsKey(cur.getLong(3))) {
                            List<Double> list2 = fhMap.get(cur.getLong(3));
                            if (list2 != null) {
                                list2.addAll(list);
                            }
                            continue;
                        }
                        fhMap.put(cur.getLong(3), list);
                        continue;
                    }

                    // Same accumulation as for fh rows, but into directivityMap.
                    if (directivityMap.containsKey(cur.getLong(3))) {
                        List<Double> list2 = directivityMap.get(cur.getLong(3));
                        if (list2 != null) {
                            list2.addAll(list);
                        }
                        continue;
                    }
                    directivityMap.put(cur.getLong(3), list);
                }
                // The last coordinate has no following row to close it, so it is added here, grouped
                // like the others.
                if (!tempId.isEmpty()) {
                    supports.add(groupedSupport(tempId, tempCoord, tempOperatorId, directivityMap, fhMap));
                }
                // A second limit on grouped supports: for example, 2500 rows over 250 coordinates
                // passes the 3000-row check but fails here.
                if (supports.size() > 200) {
                    Exception e = new Exception("Trop de résultats (" + supports.size() + "), veuillez zoomer.");
                    boolean delivered = emitter.tryOnError(e);
                    if (!delivered) {
                        RxJavaPlugins.onError(e);
                    }
                } else {
                    emitter.onSuccess(supports);
                }
            } finally {
                // Runs on success, on both error paths and on any exception thrown while reading.
                cur.close();
            }
        } catch (Exception e) {
            // Catches failures of the query itself as well as errors while reading rows or
            // grouping them.
            e.printStackTrace();
            boolean delivered = emitter.tryOnError(e);
            // The fallback call runs only when tryOnError returns false.
            if (!delivered) {
                RxJavaPlugins.onError(e);
            }
        }
    }

    /**
     * One support for the rows of one coordinate: ids and operators without repeats, and each
     * operator's azimuths without repeats and sorted.
     */
    private static ItemSupport groupedSupport(List<Long> tempId, LatLng tempCoord, List<Long> tempOperatorId,
            Map<Long, List<Double>> directivityMap, Map<Long, List<Double>> fhMap) {
        // distinct keeps first-seen order, so ids stay ascending within a coordinate (the query
        // orders by id there) and operators keep cursor order.
        List<Long> flatId = CollectionsKt.toMutableList((Collection<Long>) CollectionsKt.distinct(tempId));
        List<Long> flatOperators = CollectionsKt.toMutableList((Collection<Long>) CollectionsKt.distinct(tempOperatorId));
        // mapCapacity sizes the map so it can hold every entry without resizing; LinkedHashMap
        // keeps operators in insertion order.
        Map<Long, List<Double>> directivityMapFused = new LinkedHashMap<>(MapsKt.mapCapacity(directivityMap.size()));
        for (Map.Entry<Long, List<Double>> entry : directivityMap.entrySet()) {
            // Each operator's azimuths are deduplicated and then sorted, for example [90.0, 10.0,
            // 90.0] becomes [10.0, 90.0].
            directivityMapFused.put(entry.getKey(),
                    CollectionsKt.toMutableList((Collection<Double>) CollectionsKt.sorted(CollectionsKt.distinct(entry.getValue()))));
        }
        Map<Long, List<Double>> fhMapFused = new LinkedHashMap<>(MapsKt.mapCapacity(fhMap.size()));
        for (Map.Entry<Long, List<Double>> entry : fhMap.entrySet()) {
            fhMapFused.put(entry.getKey(),
                    CollectionsKt.toMutableList((Collection<Double>) CollectionsKt.sorted(CollectionsKt.distinct(entry.getValue()))));
        }
        return new ItemSupport(flatId, tempCoord, flatOperators, directivityMapFused, fhMapFused);
    }

    /**
     * The parameters come in the order west, east, south, north, which differs from the order the
     * fields are declared in, so callers must follow this signature.
     */
    public SupportsQuery(final FiltersSupports filters, final double west, final double east, final double south, final double north, final ReseauxMobilesDb database) {
        this.filters = filters;
        this.west = west;
        this.east = east;
        this.south = south;
        this.north = north;
        this.database = database;
    }
}
