/*
 * Converts JSON strings to byte arrays and back for Moshi, using Kotlin's default UTF-8 charset in
 * both directions.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

internal class ByteArrayAdapter {

    @FromJson
    fun fromJson(byteArray: String): ByteArray {
        return byteArray.toByteArray()
    }

    @ToJson
    fun toJson(byteArray: ByteArray): String {
        return String(byteArray)
    }

}
