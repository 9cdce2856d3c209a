/*
 * Single read-only flag telling whether selection is enabled.
 */
package app.map

interface SelectionChecker {
    val isEnabled: Boolean
}
