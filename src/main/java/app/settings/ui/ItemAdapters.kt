package app.settings.ui

/** The network row, under the name the network adapter's code casts its items to. */
typealias ItemNetworkAdapter = NetworkItem

/** The operator row, under the name the zone snapshot casts its items to. */
typealias ItemOperatorAdapter = OperatorItem
