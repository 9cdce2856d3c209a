/*
 * Holds three account flags, two of them var so they can change after construction.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

data class UserStatus(
    var disable_account_suppression: Boolean,
    val disable_data_collect: Boolean,
    var allow_data_collect_display_all: Boolean
)
