package anim

import tool.android.reseauxmobiles.R

/**
 * Configuration d'animation pour les transitions avec slide.
 * Utilise les ressources d'animation définies dans res/anim/ :
 * - slide_in_top, slide_out_top
 * - slide_in_bottom, slide_out_bottom
 */
object SlideAnimationConfig : (androidx.navigation.AnimBuilder) -> Unit {
    override fun invoke(
        anim: androidx.navigation.AnimBuilder,
    ) {
        // enter and exit take in-from-top and out-to-bottom; popEnter and popExit take the mirrored pair.
        anim.enter = R.anim.slide_in_top
        anim.exit = R.anim.slide_out_bottom
        anim.popEnter = R.anim.slide_in_bottom
        anim.popExit = R.anim.slide_out_top
    }
}
