/*
 * Binds to Service while observed, reports the connection as DbStatus, and exposes the bound
 * instance through service. onActive starts the service and then binds it with BIND_AUTO_CREATE.
 * onServiceConnected unwraps the LocalBinder and emits Connected. onInactive unbinds, stops the
 * service unless it reports isRunning, then clears service and emits Disconnected.
 */
package service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LiveData
import app.log.Logger
import model.DbStatus
import tool.android.reseauxmobiles.data.service.Service

internal class ServiceStatusLiveData(
    private val context: Context
) : LiveData<DbStatus>() {

    private val serviceIntent = Intent(context, Service::class.java)

    var service: Service? = null

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.log("onServiceConnected")
            // The cast succeeds only for a Service.LocalBinder; any other binder throws
            // ClassCastException.
            this@ServiceStatusLiveData.service = (service as Service.LocalBinder).service
            value = DbStatus.Connected
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger.log("onServiceDisconnected")
            value = DbStatus.Disconnected
            service = null
        }
    }

    override fun onActive() {
        try {
            context.startService(serviceIntent)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onInactive() {
        context.unbindService(connection)
        // A null service counts as not running, so the service is stopped in that case.
        if (!(service?.isRunning ?: false)) context.stopService(serviceIntent)
        // an unbind calls no onServiceDisconnected: drop the instance and tell observers
        service = null
        value = DbStatus.Disconnected
    }

    init {
        // Sets the status before any observer attaches, so the first value observers receive is
        // Disconnected rather than null.
        value = DbStatus.Disconnected
    }
}
