package db.status

import androidx.lifecycle.LiveData

import model.DbStatus

/**
 * Status and loading flag are LiveData; start, stop and reset are commands.
 */
interface DbStatusController {

    fun getStatus(): LiveData<DbStatus>

    fun start()

    fun stop()

    fun reset()

    fun isLoading(): LiveData<Boolean>

    /** Whether the recording runs (the callers' name for isLoading). */
    fun execute(): LiveData<Boolean> = isLoading()
}
