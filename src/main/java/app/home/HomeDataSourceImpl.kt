/*
 * Implements the home data source by returning the provider's compass status LiveData directly,
 * without caching it or transforming it.
 */
package app.home

import androidx.lifecycle.LiveData
import app.telephony.providers.CompassStatusProvider
import compass.BoussoleStatus

class HomeDataSourceImpl (private val repository: CompassStatusProvider) : HomeDataSource {

    override fun getHomeData(): LiveData<BoussoleStatus> {
        return repository.compassStatus
    }
}
