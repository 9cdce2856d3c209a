/*
 * Holds a location record: coordinates, place name, three address lines, postal code, town,
 * nature, height and owner, all nullable and mutable.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.support

data class Adresse(
    var lon: Double?,
    var lat: Double?,
    var lieu: String?,
    var addr1: String?,
    var addr2: String?,
    var addr3: String?,
    var cp: Long?,
    var ville: String?,
    var nature: String?,
    var hauteur: Double?,
    var proprietaire: String?
)
