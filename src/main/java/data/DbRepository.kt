/*
 * Declares the service controls and their LiveData under two sets of names: the abstract members,
 * and default methods that map the alternate names onto them.
 */
package data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.Event
import androidx.lifecycle.map
import model.DbStatus
import model.DbUpdateEvent
import service.ServiceState

/**
 * Control of the recording service (service/ServiceControllerImpl). The db/status sources call the
 * same members under their names (getStatus, start, stop, reset, isLoading, getEvents).
 */
interface DbRepository {
    fun startService()
    fun stopService()
    fun pauseService()
    val serviceRunning: MutableLiveData<Boolean>
    fun getStatusLiveData(): LiveData<DbStatus>
    fun getDataLiveData(): MutableLiveData<ServiceState?>

    fun getStatus(): LiveData<DbStatus> = getStatusLiveData()
    fun start() = startService()
    fun stop() = stopService()
    /**
     * reset maps to pause, not to stop.
     */
    fun reset() = pauseService()
    fun isLoading(): LiveData<Boolean> = serviceRunning
    /**
     * Each call builds a new mapped LiveData, and each service state it sees, null included,
     * becomes a fresh Event.
     */
    fun getEvents(): LiveData<Event<DbUpdateEvent>> = getDataLiveData().map { Event(it) }
}
