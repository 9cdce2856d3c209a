/*
 * Maps an AppSettings object to and from key-value entries in the private SharedPreferences file
 * named by APP_PREF, as the AppSettingsRepository implementation. loadSettings builds a fresh
 * AppSettings and fills each field from a fixed key, wrapping every read in try/catch so that a
 * missing, mistyped or out-of-range value falls back to a hard-coded default. It uses the Config's
 * server parameters (zones, operators, SIMs, networks, support and data technologies) to build
 * per-item keys, so only items present in the current Config are loaded. saveSettings writes the
 * same keys back, partly through getSp() editors and partly through AppPrefs helpers. The targeted
 * methods at the end read or write single keys outside a full load/save cycle.
 */
package app.prefs

import android.content.Context


import java.util.Calendar

import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollected
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState
import tool.android.module.data.domain.model.settings.app.AppSettings
import tool.android.module.data.domain.model.settings.app.MapStyle
import tool.android.module.data.domain.model.settings.app.ThemeStyle

import app.repository.AppSettingsRepository

/**
 * SharedPrefsSettingsRepository — Repository concret basé sur SharedPreferences.
 *
 * Implémente [AppSettingsRepository] en lisant et écrivant les réglages
 * de l'application dans SharedPreferences.
 */

class SharedPrefsSettingsRepository(
    private val context: Context
) : AppSettingsRepository {

    companion object {
        /**
         * Name of the SharedPreferences file that getSp() opens in MODE_PRIVATE; changing it would
         * orphan every stored setting.
         */
        const val APP_PREF = "MySharedPrefs"
    }

    // =========================================================================
    //  CHARGEMENT
    // =========================================================================

    override fun loadSettings(config: Config): AppSettings {
        // Each field of this new instance is overwritten below, and the chk* maps are filled per
        // Config item, so nothing carries over from a previous load.
        val settings = AppSettings()

        // ── Zone sélectionnée ─────────────────────────────────────────────
        settings.selectedZoneId = try {
            // Absent key yields zone id 0; the catch covers a ClassCastException thrown by
            // SharedPreferences when the key holds a non-int value.
            getSp().getInt("param_zone_id", 0)
        } catch (_: Exception) {
            0
        }

        // ── Opérateurs et filtres réseau ──────────────────────────────────
        config.serverParams?.let { serverParams ->
            for (zone in serverParams.zones) {
                // Maps operator id to a Pair of (operator enabled, list of Triple(sim id, network
                // id, network enabled)) for one zone; saveSettings walks this same shape to
                // rebuild the keys.
                val perZone = mutableMapOf<Long, Pair<Boolean, MutableList<Triple<Long, Long, Boolean>>>>()
                for (operator in serverParams.getOperatorsByZoneId(zone.id)) {
                    // Charger les filtres réseau pour cet opérateur
                    val networkFilters = mutableListOf<Triple<Long, Long, Boolean>>()
                    for (sim in operator.sims) {
                        for (network in sim.networks) {
                            // Builds one key per zone/operator/SIM/network combination; for zone
                            // 3, operator 12, SIM 1, network 4 this gives
                            // "param_operator_network_3_12_1_4", the same format saveSettings
                            // writes.
                            val key = String.format(
                                "%s_%d_%d_%d_%d",
                                "param_operator_network",
                                zone.id,
                                operator.id,
                                sim.id,
                                network.id
                            )
                            val enabled = try {
                                // Default true means every network is shown until the user
                                // explicitly turns it off and it is saved as false.
                                getSp().getBoolean(key, true)
                            } catch (_: Exception) {
                                true
                            }
                            // The Triple order (sim id, network id, enabled) matters: saveSettings
                            // reads first and second as the key parts and third as the value.
                            networkFilters.add(Triple(sim.id, network.id, enabled))
                        }
                    }

                    // Charger le filtre operateur
                    val operEnabled = try {
                        // Operator-level key, e.g. zone 3 and operator 12 give
                        // "param_operator_3_12"; also defaults to enabled.
                        getSp().getBoolean(
                            String.format("%s_%d_%d", "param_operator", zone.id, operator.id),
                            true
                        )
                    } catch (_: Exception) {
                        true
                    }
                    perZone[operator.id] = Pair(operEnabled, networkFilters)
                }
                // Only zones listed in the current Config get an entry; stored keys for zones or
                // operators no longer in the Config are simply not read.
                settings.chkOperators[zone.id] = perZone
            }
        }

        // ── Technologie ───────────────────────────────────────────────────
        settings.selectedTechnoType = try {
            // getString returns a nullable String in Kotlin, so the elvis covers a stored null as
            // well as the absent-key default.
            getSp().getString("param_techno_type", "ALL")
                ?: "ALL"
        } catch (_: Exception) {
            "ALL"
        }

        // ── Affichage supports ────────────────────────────────────────────
        settings.showSupports = try {
            getSp().getBoolean("param_show_supports", true)
        } catch (_: Exception) {
            true
        }

        // Same key and default as isModeOffline and saveModeOffline, so the full load and the
        // targeted accessors agree.
        settings.modeOffline = try {
            getSp().getBoolean("param_mode_offline", false)
        } catch (_: Exception) {
            false
        }

        settings.showSupportsAzimuts = try {
            getSp().getBoolean("param_show_supports_azimuts", false)
        } catch (_: Exception) {
            false
        }

        // One boolean per support technology id; a technology id appearing in several templates
        // maps to the same key and the same map entry.
        config.serverParams?.let { serverParams ->
            for (template in serverParams.supportsTechnos) {
                for (techno in template.technos) {
                    settings.chkSupportTechnos[techno.id] = try {
                        getSp().getBoolean(
                            String.format("%s_%d", "param_support_techno", techno.id),
                            true
                        )
                    } catch (_: Exception) {
                        true
                    }
                }
            }
        }
        // ── Filtre état support ───────────────────────────────────────────
        settings.selectedFilterSupportState = try {
            // Enums are stored as an int index into values(); -1 marks an absent key and selects
            // the DEFAULT constant, while an index past the end throws and the catch also falls
            // back to DEFAULT. The same pattern is used for every enum below.
            val raw = getSp().getInt("param_filter_support_state", -1)
            if (raw >= 0) FilterSupportState.values()[raw]
            else FilterSupportState.PARAM_FILTER_SUPPORT_STATE_DEFAULT
        } catch (_: Exception) {
            FilterSupportState.PARAM_FILTER_SUPPORT_STATE_DEFAULT
        }

        // ── Filtre changement support ─────────────────────────────────────
        settings.selectedFilterSupportChange = try {
            val raw = getSp().getInt("param_filter_support_change", -1)
            if (raw >= 0) FilterSupportChange.values()[raw]
            else FilterSupportChange.PARAM_FILTER_SUPPORT_CHANGE_DEFAULT
        } catch (_: Exception) {
            FilterSupportChange.PARAM_FILTER_SUPPORT_CHANGE_DEFAULT
        }

        // ── Période dates support ─────────────────────────────────────────
        val calendar = Calendar.getInstance()
        // Default period start: step back one month, then pin to day 1 at 00:00:00.000 local time,
        // e.g. in the current month M this gives midnight on the first day of M−1.
        calendar.add(Calendar.MONTH, -1)
        calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0, 0)
        calendar[Calendar.MILLISECOND] = 0

        settings.selectedFilterSupportChangeDateStart = try {
            getSp().getLong("param_filter_support_change_date_start", calendar.timeInMillis)
        } catch (_: Exception) {
            calendar.timeInMillis
        }
        // From day 1 of M−1, adding one month gives day 1 of M, minus one day gives midnight at
        // the start of the last day of M−1 (day 28 or 29 when M−1 is February); this is the
        // default end.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        settings.selectedFilterSupportChangeDateEnd = try {
            getSp().getLong("param_filter_support_change_date_end", calendar.timeInMillis)
        } catch (_: Exception) {
            calendar.timeInMillis
        }

        // ── Affichage mesures ─────────────────────────────────────────────
        settings.showData = try {
            getSp().getBoolean("param_show_data", true)
        } catch (_: Exception) {
            true
        }

        // Same per-technology boolean pattern as chkSupportTechnos, keyed
        // "param_data_techno_<id>", defaulting to enabled.
        config.serverParams?.let { serverParams ->
            for (template in serverParams.dataTechnos) {
                for (techno in template.technos) {
                    settings.chkDataTechnos[techno.id] = try {
                        getSp().getBoolean(
                            String.format("%s_%d", "param_data_techno", techno.id),
                            true
                        )
                    } catch (_: Exception) {
                        true
                    }
                }
            }
        }

        // ── Type de données ───────────────────────────────────────────────
        settings.selectedFilterDataType = try {
            // Enum index read; see the support-state filter above for the -1 and out-of-range
            // handling.
            val raw = getSp().getInt("param_data_type", -1)
            if (raw >= 0) FilterDataType.values()[raw]
            else FilterDataType.PARAM_DATA_TYPE_DEFAULT
        } catch (_: Exception) {
            FilterDataType.PARAM_DATA_TYPE_DEFAULT
        }

        // ── Collecté par ──────────────────────────────────────────────────
        settings.selectedFilterDataCollected = try {
            val raw = getSp().getInt("param_data_collected", -1)
            if (raw >= 0) FilterDataCollected.values()[raw]
            else FilterDataCollected.PARAM_DATA_COLLECTED_DEFAULT
        } catch (_: Exception) {
            FilterDataCollected.PARAM_DATA_COLLECTED_DEFAULT
        }

        // ── Période dernière ──────────────────────────────────────────────
        settings.selectedFilterDataCollectedPeriodLast = try {
            val raw = getSp().getInt("param_filter_data_collected_period_last", -1)
            if (raw >= 0) FilterDataPeriodLast.values()[raw]
            else FilterDataPeriodLast.PARAM_DATA_PERIOD_LAST_DEFAULT
        } catch (_: Exception) {
            FilterDataPeriodLast.PARAM_DATA_PERIOD_LAST_DEFAULT
        }

        // ── Période dates données ─────────────────────────────────────────
        val calendar2 = Calendar.getInstance()
        // A separate Calendar is needed because the first one was already moved to the end date;
        // this recomputes the same previous-month start/end defaults for the data period.
        calendar2.add(Calendar.MONTH, -1)
        calendar2.set(calendar2[Calendar.YEAR], calendar2[Calendar.MONTH], 1, 0, 0, 0)
        calendar2[Calendar.MILLISECOND] = 0

        settings.selectedFilterDataCollectedDateStart = try {
            getSp().getLong("param_filter_data_collected_date_start", calendar2.timeInMillis)
        } catch (_: Exception) {
            calendar2.timeInMillis
        }
        // Same day-1-plus-one-month-minus-one-day step as the support period, giving the last day
        // of the previous month at midnight.
        calendar2.add(Calendar.MONTH, 1)
        calendar2.add(Calendar.DAY_OF_MONTH, -1)
        settings.selectedFilterDataCollectedDateEnd = try {
            getSp().getLong("param_filter_data_collected_date_end", calendar2.timeInMillis)
        } catch (_: Exception) {
            calendar2.timeInMillis
        }

        // ── Collecté à partir de ──────────────────────────────────────────
        settings.selectedFilterDataCollectedFrom = try {
            val raw = getSp().getInt("param_data_collected_from", -1)
            // saveDefaultDataCollectedFrom writes this key as the DEFAULT ordinal, which this read
            // maps back to the same constant.
            if (raw >= 0) FilterDataCollectedFrom.values()[raw]
            else FilterDataCollectedFrom.PARAM_DATA_COLLECTED_FROM_DEFAULT
        } catch (_: Exception) {
            FilterDataCollectedFrom.PARAM_DATA_COLLECTED_FROM_DEFAULT
        }

        // ── Dernière session données ──────────────────────────────────────
        settings.showLastSessionData = try {
            getSp().getBoolean("param_show_last_session_data", true)
        } catch (_: Exception) {
            true
        }

        // ── Dernière session signal ───────────────────────────────────────
        settings.showLastSessionSignalData = try {
            getSp().getBoolean("param_show_last_session_signal_data", true)
        } catch (_: Exception) {
            true
        }

        // ── Dernière session cellule ──────────────────────────────────────
        settings.showLastSessionCellData = try {
            getSp().getBoolean("param_show_last_session_cell_data", true)
        } catch (_: Exception) {
            true
        }

        // ── Style carte ───────────────────────────────────────────────────
        settings.selectedMapStyle = try {
            val raw = getSp().getInt("param_map_style", -1)
            if (raw >= 0) MapStyle.values()[raw]
            else MapStyle.PARAM_MAP_STYLE_DEFAULT
        } catch (_: Exception) {
            MapStyle.PARAM_MAP_STYLE_DEFAULT
        }

        // ── Style thème ───────────────────────────────────────────────────
        settings.selectedThemeStyle = try {
            val raw = getSp().getInt("param_theme_style", -1)
            if (raw >= 0) ThemeStyle.values()[raw]
            else ThemeStyle.PARAM_THEME_STYLE_DEFAULT
        } catch (_: Exception) {
            ThemeStyle.PARAM_THEME_STYLE_DEFAULT
        }

        // Every field has now been set either from storage or from its fallback, so callers never
        // see an unread field.
        return settings
    }

    // =========================================================================
    //  SAUVEGARDE
    // =========================================================================

    override fun saveSettings(settings: AppSettings) {
        // One SharedPreferences handle is reused for all direct writes; each write below opens its
        // own editor and calls apply(), which updates memory immediately and persists
        // asynchronously.
        val sp = getSp()

        // ── Zone sélectionnée ─────────────────────────────────────────────
        sp.edit().putInt("param_zone_id", settings.selectedZoneId).apply()

        // ── Opérateurs et filtres réseau ──────────────────────────────────
        for (zoneEntry in settings.chkOperators) {
            // Only operators and networks present in the maps are written; keys for items absent
            // from the maps keep whatever value they already held.
            for (operatorEntry in zoneEntry.value) {
                // Filtre operateur
                val operKey = String.format("%s_%d_%d", "param_operator", zoneEntry.key, operatorEntry.key)
                // Key format must stay identical to the one in loadSettings, otherwise saved
                // choices would not be found on the next load.
                sp.edit().putBoolean(operKey, operatorEntry.value.first).apply()

                // Filtres réseau (sim, réseau, activé)
                for (entry in operatorEntry.value.second) {
                    val networkKey = String.format(
                        "%s_%d_%d_%d_%d",
                        "param_operator_network",
                        zoneEntry.key,
                        operatorEntry.key,
                        entry.first,
                        entry.second
                    )
                    // entry.first and entry.second are the SIM and network ids, entry.third the
                    // enabled flag, matching the Triple built during load.
                    sp.edit().putBoolean(networkKey, entry.third).apply()
                }
            }
        }

        // ── Technologie ───────────────────────────────────────────────────
        sp.edit().putString("param_techno_type", settings.selectedTechnoType).apply()

        // ── Affichage supports ────────────────────────────────────────────
        AppPrefs.saveBoolean(context, "param_show_supports", settings.showSupports)
        // These fields go through AppPrefs rather than sp; loadSettings reads the same key names
        // back through getSp().
        AppPrefs.saveBoolean(context, "param_mode_offline", settings.modeOffline)
        AppPrefs.saveBoolean(context, "param_show_supports_azimuts", settings.showSupportsAzimuts)

        // Writes every entry in the map, including ids that loadSettings did not find in the
        // current Config.
        for (entry in settings.chkSupportTechnos) {
            val key = String.format("%s_%d", "param_support_techno", entry.key)
            sp.edit().putBoolean(key, entry.value).apply()
        }

        // ── Filtre état support ───────────────────────────────────────────
        AppPrefs.saveEnum(context, "param_filter_support_state", settings.selectedFilterSupportState)

        // ── Filtre changement support ─────────────────────────────────────
        AppPrefs.saveEnum(context, "param_filter_support_change", settings.selectedFilterSupportChange)

        // ── Période dates support ─────────────────────────────────────────
        AppPrefs.saveLong(
            context,
            "param_filter_support_change_date_start",
            settings.selectedFilterSupportChangeDateStart
        )
        AppPrefs.saveLong(
            context,
            "param_filter_support_change_date_end",
            settings.selectedFilterSupportChangeDateEnd
        )

        // ── Affichage mesures ─────────────────────────────────────────────
        AppPrefs.saveBoolean(context, "param_show_data", settings.showData)

        // Mirrors the support-technology loop with the "param_data_techno" prefix.
        for (entry in settings.chkDataTechnos) {
            val key = String.format("%s_%d", "param_data_techno", entry.key)
            sp.edit().putBoolean(key, entry.value).apply()
        }

        // ── Type de données ───────────────────────────────────────────────
        AppPrefs.saveEnum(context, "param_data_type", settings.selectedFilterDataType)

        // ── Collecté à partir de ──────────────────────────────────────────
        AppPrefs.saveEnum(context, "param_data_collected_from", settings.selectedFilterDataCollectedFrom)

        // ── Collecté par ──────────────────────────────────────────────────
        AppPrefs.saveEnum(context, "param_data_collected", settings.selectedFilterDataCollected)

        // ── Période dernière ──────────────────────────────────────────────
        AppPrefs.saveEnum(
            context,
            "param_filter_data_collected_period_last",
            settings.selectedFilterDataCollectedPeriodLast
        )

        // ── Période dates données ─────────────────────────────────────────
        AppPrefs.saveLong(
            context,
            "param_filter_data_collected_date_start",
            settings.selectedFilterDataCollectedDateStart
        )
        // End timestamp saved independently of the start; nothing here checks that end is after
        // start.
        AppPrefs.saveLong(
            context,
            "param_filter_data_collected_date_end",
            settings.selectedFilterDataCollectedDateEnd
        )

        // ── Dernières sessions ────────────────────────────────────────────
        AppPrefs.saveBoolean(context, "param_show_last_session_data", settings.showLastSessionData)
        // Key names must match the three showLastSession reads in loadSettings exactly.
        AppPrefs.saveBoolean(
            context,
            "param_show_last_session_signal_data",
            settings.showLastSessionSignalData
        )
        AppPrefs.saveBoolean(context, "param_show_last_session_cell_data", settings.showLastSessionCellData)

        // loadSettings reads these keys as int indexes into MapStyle.values() and
        // ThemeStyle.values().
        AppPrefs.saveEnum(context, "param_map_style", settings.selectedMapStyle)
        AppPrefs.saveEnum(context, "param_theme_style", settings.selectedThemeStyle)
    }

    // =========================================================================
    //  ACCÈS CIBLÉ
    // =========================================================================

    override fun isModeOffline(): Boolean =
        try {
            // Reads the offline flag straight from storage, so it reflects the last
            // saveModeOffline or saveSettings write without a full load; defaults to false.
            getSp().getBoolean("param_mode_offline", false)
        } catch (_: Exception) {
            false
        }

    override fun saveModeOffline(offline: Boolean) {
        // Writes the same key that loadSettings and isModeOffline read, via getSp() directly
        // rather than AppPrefs.
        getSp().edit().putBoolean("param_mode_offline", offline).apply()
    }

    override fun saveDefaultDataCollectedFrom() {
        // Stores the DEFAULT constant's ordinal as an int, the form loadSettings decodes with
        // FilterDataCollectedFrom.values()[raw].
        getSp().edit().putInt("param_data_collected_from", FilterDataCollectedFrom.PARAM_DATA_COLLECTED_FROM_DEFAULT.ordinal).apply()
    }

    // =========================================================================
    //  HELPER PRIVÉ
    // =========================================================================

    private fun getSp() = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
}
