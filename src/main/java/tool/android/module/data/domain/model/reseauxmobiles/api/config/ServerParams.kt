/*
 * Holds zones of operators and two techno parameter lists, with operator lookups by exploitant or
 * zone.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

import android.graphics.Color

import tool.android.module.data.domain.model.reseauxmobiles.api.support.Exploitant

data class ServerParams(var zones: MutableList<Zone> = mutableListOf(),val supportsTechnos: MutableList<TechnosParamsByType> = mutableListOf(),
                        val dataTechnos: MutableList<TechnosParamsByType> = mutableListOf()
) {

    /**
     * Returns the first operator in any zone whose id equals exploitant.adm_id, or else a green
     * placeholder with id -1, exploitant.nom and an empty logo.
     */
    fun getOperateur(exploitant: Exploitant): Operator =
        zones.map {
            it.operators.map {
                it
            }.filter { it.id == exploitant.adm_id }
        }.flatten()
            .firstOrNull() ?: Operator(-1,exploitant.nom,Color.GREEN,ByteArray(0))

    /**
     * Returns a copy of the first matching zone's operators, or an empty list if no zone matches.
     */
    fun getOperatorsByZoneId(zoneId: Int): List<Operator> =
        zones.find { it.id == zoneId }?.operators?.toList() ?: emptyList()

    /**
     * Reads only supportsTechnos and drops duplicate types, keeping first-seen order.
     */
    fun getTechnoTypes(): List<String> = supportsTechnos.map {
        it.type
    }.distinct()
}
