package app.common

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerParams

/**
 * The offline config: server status and parameters read from the offline database (no user status).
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
            emitter.tryOnError(e)
        }
    }
}
