package app.markers

import kotlinx.coroutines.flow.Flow
import rh.MarkerRepository

class EnabledSourceImpl(
    private val repository: MarkerRepository,
) : EnabledSource {
    /**
     * Returns the repository's Flow directly, so its emissions reach callers unchanged.
     */
    override fun observeEnabled(): Flow<Boolean> {
        return repository.observeEnabled()
    }
}
