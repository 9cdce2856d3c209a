package xb

/** RxJava 2's ConsumerSingleObserver, under the name SharedViewModel builds it by. */
typealias c_2<T> = io.reactivex.internal.observers.ConsumerSingleObserver<T>
