package model

import service.ServiceState

/** A change of the recording service's state, as the db/status event source hands it on. */
typealias DbUpdateEvent = ServiceState?
