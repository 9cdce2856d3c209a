package app.nav

import android.os.Bundle

class ActionOnlyNavDirections(private val actionId: Int) :
    NavDirections {
    /**
     * Starts empty, and getArguments returns this same instance every time.
     */
    private val arguments = Bundle()

    override fun getActionId(): Int {
        return actionId
    }

    override fun getArguments(): Bundle {
        return arguments
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Only actionId decides equality. The arguments bundle is ignored.
        if (javaClass != other?.javaClass) return false

        other as ActionOnlyNavDirections

        if (actionId != other.actionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Stays consistent with equals, e.g. actionId 5 hashes to 36.
        return 31 + actionId
    }

    override fun toString(): String {
        return "ActionOnlyNavDirections(actionId=$actionId)"
    }
}
