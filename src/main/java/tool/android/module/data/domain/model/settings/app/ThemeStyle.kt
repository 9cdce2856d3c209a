/*
 * Theme choices with integer codes 0 to 2, defaulting to AUTO.
 */
package tool.android.module.data.domain.model.settings.app

enum class ThemeStyle(val value: Int) {
    AUTO(0),
    DAY(1),
    NIGHT(2);

    companion object {
        val PARAM_THEME_STYLE_DEFAULT: ThemeStyle = AUTO
    }
}
