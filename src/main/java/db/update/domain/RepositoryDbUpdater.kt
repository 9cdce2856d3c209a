/*
 * Runs the update use case by calling onDisconnected on the ConnectionHandler.
 */
package db.update.domain

import app.network.ConnectionHandler
import dbupdate.UpdateDbUseCase

class RepositoryDbUpdater(
    private val repository: ConnectionHandler
) : UpdateDbUseCase {

    override fun update() {
        repository.onDisconnected()
    }
}
