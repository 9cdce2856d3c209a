/*
 * Position events. The only kind carries an updated PositionStatus.
 */
package app.location.model

import position.PositionStatus

sealed class PositionEvent {
    class Update(val status: PositionStatus) : PositionEvent()
}
