/*
 * Declares one source of compass status, exposed as observable LiveData.
 */
package app.home

import androidx.lifecycle.LiveData
import compass.BoussoleStatus

interface HomeDataSource {

    fun getHomeData(): LiveData<BoussoleStatus>
}
