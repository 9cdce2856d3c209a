/*
 * Implements DbStatusController by forwarding each call unchanged to DbRepository, so status,
 * loading and the start, stop and reset actions come from there.
 */
package db.status

import androidx.lifecycle.LiveData

import model.DbStatus

import data.DbRepository

class RepositoryDbStatusController(
    val repository: DbRepository
) : DbStatusController {

    override fun getStatus(): LiveData<DbStatus> = repository.getStatus()

    override fun start() = repository.start()

    override fun stop() = repository.stop()

    override fun reset() = repository.reset()

    override fun isLoading(): LiveData<Boolean> = repository.isLoading()
}
