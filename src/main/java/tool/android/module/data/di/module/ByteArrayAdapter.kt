package tool.android.module.data.di.module

import cb.k0_2
import cb.p

internal class ByteArrayAdapter {

    @p
    fun fromJson(byteArray: String): ByteArray {
        return byteArray.toByteArray()
    }

    @k0_2
    fun toJson(byteArray: ByteArray): String {
        return String(byteArray)
    }

}
