/*
 * Puts one LiveData of one-shot update events behind a single method.
 */
package db.status

import androidx.lifecycle.LiveData

import model.DbUpdateEvent

import event.Event

/**
 * Supplies database update events, each wrapped in Event, as LiveData.
 */
interface ServiceEventSource {

    fun getEvents(): LiveData<Event<DbUpdateEvent>>
}
