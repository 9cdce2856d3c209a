/*
 * Immutable value holding an optional compass bearing as a Float.
 */
package compass

data class BoussoleStatus(val bearing: Float?)
