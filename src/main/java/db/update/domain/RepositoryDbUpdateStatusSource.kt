/*
 * Supplies database update status by returning the ConnectionHandler's getConnection LiveData
 * directly, with no mapping or caching.
 */
package db.update.domain

import androidx.lifecycle.LiveData

import app.network.ConnectionHandler

import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus

class RepositoryDbUpdateStatusSource(
    private val updateRepository: ConnectionHandler
) : DbUpdateStatusSource {

    override fun getUpdateStatus(): LiveData<DbUpdateStatus> {
        return updateRepository.getConnection()
    }
}
