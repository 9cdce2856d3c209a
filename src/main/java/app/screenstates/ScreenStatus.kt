package app.screenstates

/**
 * Only two states, so a `when` over this type needs no else.
 */
sealed class UserStatus2 {
    object Online : UserStatus2()
    object Offline : UserStatus2()
}
