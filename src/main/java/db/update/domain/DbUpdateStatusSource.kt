/*
 * Contract for observing database update progress as DbUpdateStatus LiveData.
 */
package db.update.domain

import androidx.lifecycle.LiveData

import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus

interface DbUpdateStatusSource {

    fun getUpdateStatus(): LiveData<DbUpdateStatus>
}
