/*
 * The URL is resolved on every read of baseUrl, so setting the system property before the client
 * is built is enough to redirect it.
 */
package app.networks.api

/**
 * Where the app's server is: the system property "reseauxmobiles.api.url", else the replacement
 * server on this machine (stubs/server/ReplacementServer, port 8080 unless told otherwise).
 */
object ApiSettings {
    const val DEFAULT_URL = "http://127.0.0.1:8080/"

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("reseauxmobiles.api.url", DEFAULT_URL)
}
