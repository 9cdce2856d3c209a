package app.networks

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * A Single that runs the given source when subscribed.
 */
fun <T : Any> SupportsFlow(source: SingleOnSubscribe<T>): Single<T> = Single.create(source)
