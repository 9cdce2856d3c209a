package service

import androidx.lifecycle.MutableLiveData as v_2
import data.DbRepository

internal class ServiceControllerImpl(
    private val statusLiveData: ServiceStatusLiveData
) : DbRepository {

    /**
     * All of these calls do nothing while no service is bound.
     */
    override fun startService() {
        statusLiveData.service?.startScript()
    }

    override fun stopService() {
        statusLiveData.service?.stopScript()
    }

    override fun pauseService() {
        statusLiveData.service?.updateNotification()
    }

    /**
     * When no service is bound, this returns a new v_2(false) on every read, so it must be re-read
     * after connecting.
     */
    override val serviceRunning: v_2<Boolean> get() = statusLiveData.service?.serviceRunning ?: v_2(false)

    override fun getStatusLiveData(): ServiceStatusLiveData {
        return statusLiveData
    }

    /**
     * The empty v_2 returned while unbound is a new object on each call.
     */
    override fun getDataLiveData(): v_2<ServiceState?> {
        return statusLiveData.service?.serviceState ?: v_2()
    }

}
