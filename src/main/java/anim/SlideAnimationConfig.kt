package anim

import tool.android.reseauxmobiles.R

/**
 * Configuration d'animation pour les transitions avec slide.
 * Utilise les ressources d'animation définies dans res/anim/ :
 * - slide_in_top, slide_out_top
 * - slide_in_bottom, slide_out_bottom
 */
object SlideAnimationConfig : (p1.c_2) -> Unit {
    override fun invoke(
        anim: p1.c_2,
    ) {
        // a and b take in-from-top and out-to-bottom; c and d take the mirrored pair.
        anim.a = R.anim.slide_in_top
        anim.b = R.anim.slide_out_bottom
        anim.c = R.anim.slide_in_bottom
        anim.d = R.anim.slide_out_top
    }
}
