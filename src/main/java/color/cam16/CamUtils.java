/*
 * Holds the constant matrices and the scalar helpers that the package's CAM16 code uses to turn
 * sRGB channels and L* values into linear light and luminance.
 */
package color.cam16;

/**
 * The members of androidx.core.content.res.CamUtils that CamColor and ViewingConditions use.
 * androidx core keeps that class package-private, so the copy carries them in its own package.
 */
final class CamUtils {
    // Transforms XYZ color space coordinates to 'cone'/'RGB' responses in CAM16.
    static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    // Transforms 'cone'/'RGB' responses in CAM16 to XYZ color space coordinates.
    static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}
    };

    // sRGB specification has D65 whitepoint - Stokes, Anderson, Chandrasekar, Motta - A Standard
    // Default Color Space for the Internet: sRGB, 1996
    static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    // This is a more precise sRGB to XYZ transformation matrix than traditionally
    // used. It was derived using Schlomer's technique of transforming the xyY
    // primaries to XYZ, then applying a correction to ensure mapping from sRGB
    // 1, 1, 1 to the reference white point, D65.
    static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}
    };

    /**
     * The private constructor means only the static members are used.
     */
    private CamUtils() {
    }

    /**
     * Linear interpolation: an amount of 0 gives start and 1 gives stop, and amounts outside 0..1
     * extrapolate; for example, lerp(0.59, 0.69, 0.5) = 0.64.
     */
    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /**
     * Converts L* lightness to relative luminance Y on a 0..100 scale, with a cube law above L* 8
     * and a straight line at or below it; for example, L* 50 gives ((66/116)^3) * 100 ≈ 18.42, and
     * L* 100 gives 100.
     */
    static float yFromLStar(float lstar) {
        float ke = 8.0f;
        if (lstar > ke) {
            return (float) Math.pow(((lstar + 16.0) / 116.0), 3) * 100f;
        } else {
            return lstar / (24389f / 27f) * 100f;
        }
    }

    /**
     * Turns an 8-bit sRGB channel (0..255) into linear light on a 0..100 scale. 255 gives 100,
     * while dark values whose scaled value is at most 0.04045 take the linear segment instead of
     * the power curve; for example, 10 scales to 0.0392 and gives about 0.30.
     */
    static float linearized(int rgbComponent) {
        float normalized = (float) rgbComponent / 255.0f;

        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        } else {
            return (float) Math.pow(((normalized + 0.055f) / 1.055f), 2.4f) * 100.0f;
        }
    }
}
