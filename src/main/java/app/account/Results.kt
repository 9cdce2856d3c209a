/*
 * Lets Java code create kotlin.Result values, returned as Any so they arrive boxed.
 */
package app.account

/**
 * kotlin.Result built for the Java listeners, boxed as the Function1 callbacks take it.
 */
object Results {
    @JvmStatic
    fun success(value: String?): Any = Result.success(value)

    @JvmStatic
    fun failure(exception: Throwable): Any = Result.failure<String?>(exception)
}
