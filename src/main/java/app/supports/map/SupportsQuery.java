package app.supports.map;

import android.database.Cursor;

import androidx.fragment.app.d1_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jf.n_2;

import kc.e0_2;
import kc.l_2;
import kc.o_2;
import kc.u_2;

import app.log.Logger;

import pb.j_2;

import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportOperator;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports;
import tool.android.module.data.domain.model.ui.ItemSupport;

/**
 * Reads supports inside a lon/lat box that match the filters, then groups consecutive rows sharing
 * one coordinate into a single ItemSupport. More than 3000 rows or 200 grouped supports is
 * reported as an error asking the user to zoom.
 */
public final class SupportsQuery implements j_2 {
    public final double east;
    public final double north;
    public final double south;
    public final double west;
    public final FiltersSupports filters;
    public final ReseauxMobilesDb database;

    @Override
    public final void a(ac.a_2.a_3 emitter) {
        String quer220Id;
        FiltersSupports filtersSupports = filters;
        double minLon = west;
        double maxLon = east;
        double minLat = south;
        double maxLat = north;
        ReseauxMobilesDb reseauxMobilesDb = database;
        boolean free23Exclude;

        // With no operator selected, the clause becomes adm_id = -1 instead of a list built from
        // nothing.
        if (filtersSupports.getOp().size() == 0) {
            quer220Id = "AND db_support_infos.adm_id = -1";
        } else {
            Iterable<FilterSupportOperator> operatorsIterable = filtersSupports.getOp();
            ArrayList<Long> operatorIds = new ArrayList<>(o_2.v(operatorsIterable, 10));
            for (FilterSupportOperator operator : operatorsIterable) {
                operatorIds.add(Long.valueOf(operator.getI()));
            }
            ArrayList<Long> listOperatorsId = u_2.k0(operatorIds);
            int zoneId = filtersSupports.getZo();
            // Zone 0 only: operator 240 with 20801 in getN pulls in operator 23, and 240 itself is
            // dropped unless getN also holds 20815.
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
                    // The long is boxed, so this removes the first 240 value, not an index; a
                    // second 240 entry would remain.
                    listOperatorsId.remove(240L);
                }
            }
            List<FilterSupportOperator> operatorsFilters2 = filtersSupports.getOp();
            boolean hasAllOperators = false;
            for (FilterSupportOperator it : operatorsFilters2) {
                // Id -1 switches to exclusion: an operator is hidden only if the zone lists it and
                // it is not selected. For example, zone 5 and ids [-1, 12] give NOT IN (SELECT
                // operator_id ... zone_id = 5 AND operator_id NOT IN (-1, 12)).
                if (it.getI() == -1L) {
                    hasAllOperators = true;
                    break;
                }
            }

            if (hasAllOperators) {
                quer220Id = a6.c_2.a(new Object[]{Integer.valueOf(
                        filtersSupports.getZo()), u_2.P(listOperatorsId, ", ", null, null, null, 62)}, 2, "AND db_support_infos.adm_id NOT IN (SELECT operator_id FROM db_operator_per_zone WHERE zone_id = %d AND operator_id NOT IN (%s))", "format(format, *args)");
            } else {
                quer220Id = a6.c_2.a(new Object[]{u_2.P(listOperatorsId, ", ", null, null, null, 62)}, 1, "AND db_support_infos.adm_id in (%s)", "format(format, *args)");
            }
        }

        FilterSupportState status = filtersSupports.getAc();
        String quer219State;
        // Any state other than ACTIVES or INACTIVES adds no active condition.
        switch (status) {
            case ACTIVES:
                quer219State = "AND db_support_infos.active = 1";
                break;
            case INACTIVES:
                quer219State = "AND db_support_infos.active = 0";
                break;
            default:
                quer219State = "";
                break;
        }

        // Operator 23 added only through 240/20801 must not bring its techno 8 to 12 rows. When
        // the user picked 23 directly in getOp, or chose none of those technos, nothing is
        // excluded.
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
        // The four %s slots take, in order, the operator clause, the techno ids, the state clause
        // and the operator 23 exclusion. ORDER BY lat, lon keeps all rows for one coordinate
        // adjacent, which the grouping loop depends on; fh is 1 only for techno 13.
        String sqlRequest = a6.c_2.a(new Object[]{quer220Id, u_2.P(filtersSupports.getTe(), ",", null, null, TechnoIdMapper.INSTANCE, 30),
                quer219State, str}, 4, "SELECT DISTINCT db_support.id, db_support.lat, db_support.lon, db_support_infos.adm_id, db_support_infos.techno_id, (case when db_support_infos.techno_id = 13 then 1 else 0 end) as fh, db_support_infos.azimuts FROM db_support LEFT JOIN db_support_infos ON db_support_infos.sup_id = db_support.id WHERE db_support.lon BETWEEN CAST(? AS REAL) AND CAST(? AS REAL) AND db_support.lat BETWEEN CAST(? AS REAL) AND CAST(? AS REAL) %s AND db_support_infos.techno_id in (%s) %s %s GROUP BY db_support.lat, db_support.lon, db_support.id, db_support_infos.techno_id, db_support_infos.azimuts ORDER BY db_support.lat, db_support.lon, db_support.id", "format(format, *args)");
        // Order must match the placeholders: lon min, lon max, lat min, lat max. BETWEEN matches
        // nothing when west > east or south > north.
        String[] sqlArgs = new String[]{String.valueOf(minLon), String.valueOf(maxLon), String.valueOf(minLat), String.valueOf(maxLat)};
        Logger.Companion logger = Logger.Companion;
        logger.log(d1_2.d("0 -> ", sqlRequest));
        logger.log("1 -> " + l_2.I(sqlArgs, ",", null, null, null, 62));
        try {
            Cursor cur = reseauxMobilesDb.m(new z1.a_2(sqlRequest, sqlArgs));
            // The row count is checked before grouping, so a large area fails without building any
            // items.
            if (cur.getCount() > 3000) {
                Exception e = new Exception("Trop de résultats (" + cur.getCount() + "), veuillez zoomer.");
                boolean delivered = emitter.b(e);
                if (!delivered) {
                    fc.a_2.b(e);
                }
                return;
            }
            List<ItemSupport> supports = new ArrayList<>();
            List<Long> tempId = new ArrayList<>();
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
                    // Nothing is pending before the first row, so no empty support is added.
                    if (!tempId.isEmpty()) {
                        ArrayList<Long> flatId = u_2.k0(u_2.D(tempId));
                        ArrayList<Long> flatOperators = u_2.k0(u_2.D(tempOperatorId));
                        Map<Long, List<Double>> directivityMapFused = new LinkedHashMap<>(a6.d_2.c(directivityMap.size()));
                        for (Map.Entry<Long, List<Double>> entry : directivityMap.entrySet()) {
                            directivityMapFused.put(entry.getKey(),
                                    u_2.k0(u_2.e0(u_2.D(entry.getValue()))));
                        }
                        LinkedHashMap<Long, List<Double>> directivityMapFused2 = e0_2.l(directivityMapFused);
                        Map<Long, List<Double>> fhMapFused = new LinkedHashMap<>(a6.d_2.c(fhMap.size()));
                        for (Map.Entry<Long, List<Double>> entry : fhMap.entrySet()) {
                            fhMapFused.put(entry.getKey(),
                                    u_2.k0(u_2.e0(u_2.D(entry.getValue()))));
                        }
                        LinkedHashMap<Long, List<Double>> fhMapFused2 = e0_2.l(fhMapFused);
                        supports.add(new ItemSupport(flatId, tempCoord, flatOperators, directivityMapFused2, fhMapFused2));
                    }

                    tempId.clear();
                    tempCoord = new LatLng(cur.getDouble(1), cur.getDouble(2));
                    tempOperatorId.clear();
                    freeMap.clear();
                    directivityMap.clear();
                    fhMap.clear();
                }
                tempId.add(cur.getLong(0));
                tempOperatorId.add(cur.getLong(3));

                String it = cur.getString(6);
                Iterable parts = n_2.X(jf.j_2.B(n_2.T(it), " ", ""), new String[]{","});
                List<Double> azimuths = new ArrayList<>();

                // A part that Double.parseDouble rejects is skipped, so one malformed azimuth
                // never fails the query.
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

                ArrayList<Double> list = u_2.k0(azimuths);
                int isFh = cur.getInt(5);

                // Rows with fh 1 feed fhMap, fh 0 feeds directivityMap; a repeated operator
                // appends its azimuths to the existing list.
                if (isFh != 0) {
                    if (isFh != 1) {
                        continue;
                    }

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

                if (directivityMap.containsKey(cur.getLong(3))) {
                    List<Double> list2 = directivityMap.get(cur.getLong(3));
                    if (list2 != null) {
                        list2.addAll(list);
                    }
                    continue;
                }
                directivityMap.put(cur.getLong(3), list);
            }
            // The last coordinate has no following row to close it, so it is added here.
            if (!tempId.isEmpty()) {
                supports.add(new ItemSupport(u_2.k0(u_2.D(tempId)),
                        tempCoord, u_2.k0(u_2.D(tempOperatorId)), directivityMap,
                        fhMap));
            }
            // The 200 limit counts grouped supports, not rows.
            if (supports.size() > 200) {
                Exception e = new Exception("Trop de résultats (" + supports.size() + "), veuillez zoomer.");
                boolean delivered = emitter.b(e);
                if (!delivered) {
                    fc.a_2.b(e);
                }
            } else {
                emitter.a(supports);
            }
        } catch (Exception e) {
            e.printStackTrace();
            boolean delivered = emitter.b(e);
            // The fallback call runs only when emitter.b returns false.
            if (!delivered) {
                fc.a_2.b(e);
            }
        }
    }

    /**
     * Parameters come west, east, south, north, which is not the field declaration order.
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
