/*
 * Emits a Config built from the local database when a Single subscribes. The server status, an
 * absent user status, and server parameters made of the zones and two techno lists are read in
 * that order on the subscribing thread. If any read throws, no Config is emitted.
 */
package app.common

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerParams

/**
 * The offline Config: the server status, zones and techno lists read from the offline database
 * (no user status offline).
 */
class ServerInfosSource(private val db: ReseauxMobilesDb) : SingleOnSubscribe<Config> {
    override fun subscribe(emitter: SingleEmitter<Config>) {
        try {
            emitter.onSuccess(
                Config(
                    db.getServerStatus(),
                    null,
                    ServerParams(db.getZones(), db.getTechnoParamsListFromGroups(), db.getTechnoParamsList())
                )
            )
        } catch (e: Exception) {
            // tryOnError, so an error that arrives after disposal is dropped rather than sent to
            // the global handler.
            emitter.tryOnError(e)
        }
    }
}
