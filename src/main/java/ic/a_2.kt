package ic

/** javax.inject.Provider, under the name the hand-written components (app/di) use. */
typealias a_2<T> = javax.inject.Provider<T>
