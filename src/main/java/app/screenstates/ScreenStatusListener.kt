package app.screenstates

/**
 * Receives one of the two ScreenStatus values: Online or Offline.
 */
interface ScreenStatusListener {
    fun handleScreenStatus(screenStatus: ScreenStatus)
}
