/*
 * Groups server status, user status and server parameters; each may be null.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

data class Config(
    var serverStatus: ServerStatus?,
    var userStatus: UserStatus?,
    var serverParams: ServerParams?
)
