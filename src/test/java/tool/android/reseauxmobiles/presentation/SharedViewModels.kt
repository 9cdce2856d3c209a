/*
 * Assembles SharedViewModel by hand with collaborators that answer at once. Every permission is
 * granted, the settings-enabled flag reads false, settings load as defaults, and any
 * SupportsRepository call fails. A test that wants to inspect saved settings passes its own
 * SettingsSaver; the default one discards them.
 */
package tool.android.reseauxmobiles.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.GetAdsConsentStatusUseCase
import app.network.supports.SupportsRepository
import app.settings.SettingsEnabledReader
import app.settings.SettingsEnabledWriter
import app.settings.SettingsLoader
import app.settings.SettingsResetter
import app.settings.SettingsSaver
import com.squareup.moshi.Moshi
import config.GetConfigUseCase
import domain.PermissionCheck
import gps.GetGpsPermissionsGrantedUseCase
import java.lang.reflect.Proxy
import telephony.GetTelephonyPermissionGrantedUseCase
import tool.android.module.data.domain.model.settings.app.AppSettings
import user.ConfigRequest
import userstate.UserProvider

/**
 * The real SharedViewModel for the screen tests, built through its constructor: permissions granted,
 * no user status yet (so no config is fetched and no server is asked), settings saved to [saver].
 */
fun sharedViewModelForScreens(context: Context, saver: SettingsSaver = SettingsSaver {}): SharedViewModel {
    val permissions = object : PermissionCheck {
        override fun isGranted(permission: String) = true
        // Each requested permission maps to true, and duplicate names collapse into one key.
        override fun checkPermissions(permissions: Array<out String>) = HashMap(permissions.associateWith { true })
    }
    // The proxy throws on every method, toString, equals and hashCode included, and names the
    // method, so any path that reaches the repository fails the test visibly.
    val noServer = Proxy.newProxyInstance(SupportsRepository::class.java.classLoader, arrayOf(SupportsRepository::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("no server in screen tests: ${method.name}")
    } as SupportsRepository
    return SharedViewModel(
        GetGpsPermissionsGrantedUseCase(permissions),
        GetTelephonyPermissionGrantedUseCase(permissions),
        object : UserProvider { override fun getUserLiveData(): LiveData<ConfigRequest> = MutableLiveData() },
        GetConfigUseCase(noServer),
        SettingsEnabledWriter {},
        SettingsEnabledReader { false },
        SettingsResetter {},
        SettingsLoader { AppSettings() },
        saver,
        GetAdsConsentStatusUseCase(context),
        Moshi.Builder().build()
    )
}
