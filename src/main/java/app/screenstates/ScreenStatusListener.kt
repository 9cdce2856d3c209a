package app.screenstates

/**
 * Receives one of the two UserStatus2 values: Online or Offline.
 */
interface ScreenStatusListener {
    fun handleScreenStatus(screenStatus: UserStatus2)
}
