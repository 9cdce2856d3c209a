/*
 * Loads an app-open ad and shows it when the whole process comes to the foreground. The
 * constructor registers this object for per-activity callbacks, which keep currentActivity set to
 * the latest started or resumed activity. It also registers for process lifecycle events, whose
 * ON_START runs onStart. onStart shows the cached ad if it is younger than four hours and
 * otherwise calls loadAd, so a cold start usually only loads and a later foregrounding shows.
 * loadAd stores the ad and its load time on success and only logs on failure.
 */
package tool.android.module.ads.data

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenAdCallback
import app.log.Logger
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class MyAdAppOpen(val application: Application, val adUnitId : String, val personalizedAds: Boolean) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks{
    var loadedAd : AppOpenAd? = null
    var currentActivity: Activity? = null
    /**
     * Read by onStart to avoid showing over an ad already on screen; this class never sets it to
     * true itself.
     */
    var isShowingAd = false
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until a load succeeds.
     */
    var loadTime: Long = 0

    init {
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Skips the request while a fresh ad is cached; a stale ad falls through and is replaced
        // if the new load succeeds.
        if (isAdAvailable()) {
            return
        }

        val request = if (personalizedAds){
            AdRequest.Builder()
                .build()
        }else{
            // Non-personalized requests pass npa=1 in the AdMob extras bundle, which is the AdMob
            // flag for non-personalized ads.
            val extras = Bundle()
            extras.putString("npa", "1")
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }
        AppOpenAd.load(application, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    loadedAd = ad
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Logger.logger.log("MyAds:onAdFailedToLoad ${loadAdError.message}")
                }
            })
    }

    fun isAdAvailable() : Boolean {
        // 14400000 ms is four hours, so an ad loaded at t=0 is still usable at 3h59m and is stale
        // at 4h.
        return loadedAd != null && (Date().time - loadTime < 14400000)
    }

    /**
     * Process-level ON_START fires once when the app as a whole returns to the foreground, not on
     * every activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Logger.logger.log("Will show ad")
            // The mutable properties are copied to locals so the null checks smart-cast; with no
            // current activity, the ad stays cached and is not shown.
            val mLoadedAd = loadedAd
            if (mLoadedAd != null){
                mLoadedAd.fullScreenContentCallback = AppOpenAdCallback(this)
                val mCurrentActivity = currentActivity
                if (mCurrentActivity != null){
                    mLoadedAd.show(mCurrentActivity)
                }
            }
        } else {
            Logger.logger.log("Can not show ad")
            // This branch is also reached while an ad is showing; loadAd then returns at once if
            // the cached ad is still fresh.
            loadAd()
        }
        Logger.logger.log("onStart")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference when any activity is destroyed, even one that is not current, so
        // the next onStart may skip showing.
        currentActivity = null
    }
}
