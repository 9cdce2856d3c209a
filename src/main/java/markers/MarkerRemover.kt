/*
 * Declares a single asynchronous delete whose outcome arrives as a Single.
 */
package markers

import io.reactivex.Single

/**
 * Deletes every cell marker; the Single answers true when at least one was removed.
 */
interface MarkerRemover {
    fun removeMarkers(): Single<Boolean>
}
