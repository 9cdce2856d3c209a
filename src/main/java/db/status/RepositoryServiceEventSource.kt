/*
 * Adapts a DbRepository into a ServiceEventSource by handing out the repository's event LiveData.
 */
package db.status

import androidx.lifecycle.LiveData

import model.DbUpdateEvent

import data.DbRepository

import event.Event

class RepositoryServiceEventSource(
    val repository: DbRepository
) : ServiceEventSource {

    /**
     * Delegates straight to the repository; nothing is filtered here.
     */
    override fun getEvents(): LiveData<Event<DbUpdateEvent>> {
        return repository.getEvents()
    }
}
