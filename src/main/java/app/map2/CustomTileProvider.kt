package app.map2

import app.log.Logger
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import rf.t_2
import rf.x_2
import rf.z_2
import vf.e_2

abstract class CustomTileProvider : TileProvider {
    /**
     * Both sizes go into every returned tile, including the empty one.
     */
    var tileWidth:  Int = 512
    var tileHeight: Int = 512
    var client = x_2(x_2.a_2())

    @Throws(UnsupportedEncodingException::class, MalformedURLException::class, URISyntaxException::class)
    abstract fun getTileUrl(x: Int, y: Int, z: Int): URL

    /**
     * Every exception is caught here, so no failure reaches the caller.
     */
    final override fun getTile(x: Int, y: Int, z: Int): Tile? {
        try {
            // Request for the tile URL with the authorization header
            val requestBuilder = z_2.a_2()
            val url = getTileUrl(x, y, z)
            val urlBuilder = t_2.a_2()
            urlBuilder.d(null, url.toString())
            requestBuilder.a = urlBuilder.a()
            requestBuilder.c.a("Authorization", "special-key")
            val request = z_2(requestBuilder)
            // use closes the response on both the success and the error branch.
            FirebasePerfOkHttpClient.execute(e_2(client, request, false)).use { response ->
                if (response.v) {
                    val tile = Tile(
                        tileWidth,
                        tileHeight,
                        response.m?.a()
                    )
                    return tile
                } else {
                    // A non-success response is only logged and then falls through to the empty
                    // tile below.
                    Logger.log("CustomTileProvider(error): $response")
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        // Empty tile when the request failed
        return Tile(tileWidth, tileHeight, ByteArray(0))
    }
}
