/*
 * Performs a reset by calling onConnected on the ConnectionHandler.
 */
package db.update.domain

import app.network.ConnectionHandler

class RepositoryDbResetter(
    private val repository: ConnectionHandler
) : DbResetter {

    override fun reset() {
        repository.onConnected()
    }
}
