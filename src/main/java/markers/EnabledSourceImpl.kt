package markers

import pb.h_2
import storage.MarkerRepository

class EnabledSourceImpl(
    private val repository: MarkerRepository
) : EnabledSource {
    /**
     * Returns the repository's object unchanged, with no mapping.
     */
    override fun observeEnabled(): h_2<Boolean> {
        return repository.observeEnabled()
    }
}
