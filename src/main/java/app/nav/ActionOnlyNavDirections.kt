/*
 * Navigation directions made of just an action id plus a Bundle that starts empty. Equality, hash
 * and text all use only the id, so instances with the same id compare as equal.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionOnlyNavDirections(private val id: Int) :
    NavDirections {
    private val args = Bundle()

    override val actionId: Int get() {
        return id
    }

    override val arguments: Bundle get() {
        return args
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as ActionOnlyNavDirections

        if (actionId != other.actionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is 31 plus the id. For example, id 5 hashes to 36, matching equals, which compares
        // only the id.
        return 31 + actionId
    }

    override fun toString(): String {
        return "ActionOnlyNavDirections(actionId=$actionId)"
    }
}
