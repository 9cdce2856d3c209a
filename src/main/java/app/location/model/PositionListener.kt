/*
 * A callback that is invoked with a position status.
 */
package app.location.model

import position.PositionStatus

interface PositionListener {
    fun onPositionStatus(status: PositionStatus)
}
