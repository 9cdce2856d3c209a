/*
 * Map display styles with integer codes; NONE is 0 and NORMAL is the default.
 */
package tool.android.module.data.domain.model.settings.app

enum class MapStyle(val value: Int) {
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4),
    NONE(0);

    companion object {
        val PARAM_MAP_STYLE_DEFAULT: MapStyle = NORMAL
    }
}
