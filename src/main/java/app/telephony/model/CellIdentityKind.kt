/*
 * Closed set of singleton markers, one for each radio technology, visible only inside this module.
 */
package app.telephony.model

internal sealed class CellIdentityKind {

    object Gsm: CellIdentityKind()

    object Cdma: CellIdentityKind()

    object Lte : CellIdentityKind()

    object Nr : CellIdentityKind()

    object Wcdma: CellIdentityKind()

    object Tdscdma : CellIdentityKind()
}
