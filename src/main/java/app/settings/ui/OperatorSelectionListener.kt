package app.settings.ui

/**
 * Stores a new network selection on the operator item, then reports the operator's checked state.
 */
class OperatorSelectionListener(
    private val item: OperatorItem
) : (List<Triple<Long, Long, Boolean>>) -> Unit {
    override fun invoke(selectedNetworks: List<Triple<Long, Long, Boolean>>) {
        item.selectedNetworks = selectedNetworks
        item.onSelectionChanged?.invoke(item.checked)
    }
}
