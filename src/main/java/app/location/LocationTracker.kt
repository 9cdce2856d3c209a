/*
 * Turns fused location updates into PositionStatus values and hands them to one optional listener
 * on the main thread. start checks for location permission. If neither fine nor coarse location is
 * granted, it reports Unavailable straight to the listener. Otherwise it subscribes to an internal
 * subject and requests updates. The location callback pushes each received fix into that subject,
 * which drops consecutive equal statuses before forwarding. stop removes the update request and
 * disposes the subscription, and each start builds a fresh CompositeDisposable, so start and stop
 * can alternate.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.location.model.PositionListener
import position.PositionStatus
import app.log.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date

class LocationTracker internal constructor(
        private val context: Context
) {

    /**
     * Only one listener is held, so assigning replaces the previous one. It is read synchronously
     * by the permission failure path in start, so it should be set before calling start.
     */
    var positionListener: PositionListener? = null

    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private var positionSubject = PublishSubject.create<PositionStatus>()
    private var disposables: CompositeDisposable? = null

    fun start() {
        // Either permission alone is enough. start bails out only when both are missing, and then
        // it requests no updates and creates no subscription.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            positionListener?.onPositionStatus(PositionStatus.Unavailable(Manifest.permission.ACCESS_FINE_LOCATION))
            return
        }

        disposables = CompositeDisposable()

        // distinctUntilChanged drops a status equal to the one before it. observeOn delivers on
        // the main thread because listeners assign LiveData values, which must happen there.
        val mOnPositionStatusObservable = positionSubject.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val positionObserver = mOnPositionStatusObservable.subscribe {
            Logger.logger.log("####1 mOnPositionStatusObservable")

            positionListener?.onPositionStatus(it)
        }

        // The non-null assertion holds because the field was assigned a few lines above.
        disposables!!.add(positionObserver)
        // Callbacks run on the context's main looper, using the request defined in the companion
        // object.
        locationClient.requestLocationUpdates(DEFAULT_REQUEST, locationCallback, context.mainLooper)
    }

    fun stop() {
        // The callback is removed first so that no new fix reaches the subject after its
        // subscription has been disposed.
        locationClient.removeLocationUpdates(locationCallback)
        disposables?.dispose()
        disposables?.clear()
    }

    private val locationCallback: LocationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            // A single result may batch several fixes, and each becomes its own Available status,
            // in the order given.
            for (l in locationResult.locations) {
                Logger.logger.log("####0 onLocationResult -> " + l)
                // Accuracy fields exist only from API 26 (O). Below that, or when a fix lacks the
                // value, -1f is sent instead. creationTimeMillis is the wall-clock time of
                // receipt, whereas l.time is the fix's own timestamp.
                positionSubject.onNext(
                    PositionStatus.Available(
                        l.time,
                        l.longitude,
                        l.latitude,
                        l.accuracy,
                        l.altitude,
                        verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (l.hasVerticalAccuracy()) {
                                l.verticalAccuracyMeters
                            } else {
                                -1f
                            }
                        } else {
                            -1f
                        },
                        bearing = l.bearing,
                        bearingAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (l.hasBearingAccuracy()) {
                                l.bearingAccuracyDegrees
                            } else {
                                -1f
                            }
                        } else {
                            -1f
                        },
                        speed = l.speed,
                        speedAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (l.hasSpeedAccuracy()) {
                                l.speedAccuracyMetersPerSecond
                            } else {
                                -1f
                            }
                        } else {
                            -1f
                        },
                        provider = l.provider,
                        creationTimeMillis = Date().time
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Asks for fixes about every 10,000 ms, accepts them as often as every 5,000 ms, and uses
         * high-accuracy priority.
         */
        private val DEFAULT_REQUEST: LocationRequest = LocationRequest.create().apply {
            interval = 10000L
            fastestInterval = 5000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
