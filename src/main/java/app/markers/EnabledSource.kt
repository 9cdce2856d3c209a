package app.markers

import kotlinx.coroutines.flow.Flow

/**
 * The enabled flag arrives as a Flow of Boolean values, not one read.
 */
interface EnabledSource {
    fun observeEnabled(): Flow<Boolean>
}
