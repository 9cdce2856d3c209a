package app.settings.ui

/**
 * Takes a snapshot of every [OperatorItem]'s checked state and network states,
 * packaging them into a map keyed by operator ID.
 */
internal class ZonesSnapshotObserver(
    private val onChange: ((Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>) -> Unit)?,
    private val adapter: OperatorAdapter
) : (Boolean) -> Unit {

    /**
     * allSelected is ignored. The whole snapshot is rebuilt from every item, and nothing runs when
     * onChange is null.
     */
    override fun invoke(allSelected: Boolean) {
        onChange?.run {
            this(
                adapter.items.associate {
                    (it as OperatorItem).run {
                        // Keyed by operator.id; if two items share an id, the later one wins.
                        operator.id to Pair(checked, networkItemsStatus)
                    }
                }
            )
        }
    }
}
