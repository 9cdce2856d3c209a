package service

import androidx.lifecycle.MutableLiveData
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
     * When no service is bound, this returns a new MutableLiveData(false) on every read, so it must be re-read
     * after connecting.
     */
    override val serviceRunning: MutableLiveData<Boolean> get() = statusLiveData.service?.serviceRunning ?: MutableLiveData(false)

    override fun getStatusLiveData(): ServiceStatusLiveData {
        return statusLiveData
    }

    /**
     * The empty MutableLiveData returned while unbound is a new object on each call.
     */
    override fun getDataLiveData(): MutableLiveData<ServiceState?> {
        return statusLiveData.service?.serviceState ?: MutableLiveData()
    }

}
