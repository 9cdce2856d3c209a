/*
 * OkHttp interceptor that copies each outgoing request, adds an Authorization header with a fixed
 * value, and passes the copy down the chain.
 */
package filters

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.newBuilder().addHeader("Authorization", "YOUR_API_KEY")
        return chain.proceed(headers.build())
    }
}
