package db.update.domain

import app.network.ConnectionHandler

class RepositoryDbUpdater(
    private val repository: ConnectionHandler
) : DbUpdater {

    /**
     * Updating goes through the connection handler's onDisconnected callback.
     */
    override fun update() {
        repository.onDisconnected()
    }
}
