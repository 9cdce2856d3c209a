/*
 * Carries the server's status, minimum client version, offline database name and the update dates
 * of four data sources.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

import java.util.Date

data class ServerStatus(
    val server_status: String,
    val min_client_version: Int,
    val anfr_update: Date,
    val lfi_update: Date,
    val obs_update: Date,
    val offline_db_update: Date,
    val offline_db_name: String
)
