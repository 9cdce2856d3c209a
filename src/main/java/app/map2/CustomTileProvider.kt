/*
 * Fetches map tiles over HTTP for subclasses that only supply the tile URL. getTile builds an
 * OkHttp request from buildTileUrl and adds a fixed Authorization header. It then runs the request
 * synchronously through FirebasePerfOkHttpClient and returns the body bytes as a tile of the
 * configured size. Any failure, whether a non-success status or an exception, ends in an empty
 * tile of that same size.
 */
package app.map2

import app.log.Logger
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class CustomTileProvider : TileProvider {
    constructor() : super()

    // The map fragment gives the tile size its view model keeps
    constructor(tileWidth: Int, tileHeight: Int) : super() {
        // This body runs after the property initializers, so these values replace the 512
        // defaults.
        this.tileWidth = tileWidth
        this.tileHeight = tileHeight
    }

    var tileWidth:  Int = 512
    var tileHeight: Int = 512
    /**
     * One client per provider; it is a var, so it can be swapped for a configured one before tiles
     * are requested.
     */
    var client = OkHttpClient()

    @Throws(UnsupportedEncodingException::class, MalformedURLException::class, URISyntaxException::class)
    abstract fun buildTileUrl(x: Int, y: Int, z: Int): URL

    final override fun getTile(x: Int, y: Int, z: Int): Tile? {
        try {
            // Request for the tile URL with the authorization header
            val requestBuilder = Request.Builder()
            // A URL that OkHttp's parser rejects makes toHttpUrl throw, and the catch below turns
            // that into an empty tile.
            val url = buildTileUrl(x, y, z)
            val urlBuilder = url.toString().toHttpUrl().newBuilder()
            requestBuilder.url(urlBuilder.build())
            requestBuilder.addHeader("Authorization", "special-key")
            val request = requestBuilder.build()
            // use closes the response on every path, including the early return of the tile.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    val tile = Tile(
                        tileWidth,
                        tileHeight,
                        response.body?.bytes()
                    )
                    return tile
                } else {
                    Logger.log("CustomTileProvider(error): $response")
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        // Empty tile when the request failed
        return Tile(tileWidth, tileHeight, ByteArray(0))
    }
}
