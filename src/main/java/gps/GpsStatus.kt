/*
 * A two-state status whose cases are singletons, so checks can compare by identity.
 */
package gps

/**
 * Location services: Enabled when the GPS or the network provider is on.
 */
sealed class GpsStatus {
    object Enabled : GpsStatus()
    object Disabled : GpsStatus()
}
