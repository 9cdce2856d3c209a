/*
 * Precomputes, once per set of viewing conditions, the CAM16 factors that the package's colour
 * conversion reads from these fields. The inputs are a white point, an adapting luminance, a
 * background L* and a surround. make derives every factor step by step from the white point's cone
 * responses, and the private constructor only stores them. So make is the sole way to build an
 * instance, and DEFAULT is built once when the class loads.
 */
package color.cam16;

/**
 * androidx.core.content.res.ViewingConditions, which androidx core keeps package-private: the
 * fields CamColor reads, and DEFAULT built as androidx builds it.
 */
final class ViewingConditions {
    /**
     * sRGB-like viewing conditions: D65 white point, an adapting luminance of 200/pi * Y(L*=50) /
     * 100, a background L* of 50 and an average surround.
     */
    static final ViewingConditions DEFAULT = ViewingConditions.make(
            CamUtils.WHITE_POINT_D65,
            (float) (200.0f / Math.PI * CamUtils.yFromLStar(50.0f) / 100.f),
            50.0f,
            2.0f,
            false);

    final float aw;
    final float nbb;
    final float ncb;
    final float c;
    final float nc;
    final float n;
    final float[] rgbD;
    final float fl;
    /**
     * The fourth root of fl, stored so readers needn't recompute it.
     */
    final float flRoot;
    final float z;

    /**
     * The parameter order differs from the field order, with n first, so call sites must match it
     * exactly.
     */
    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD,
            float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static ViewingConditions make(float[] whitepoint, float adaptingLuminance,
            float backgroundLstar, float surround, boolean discountingIlluminant) {
        // Transform white point XYZ to 'cone'/'rgb' responses
        float[][] matrix = CamUtils.XYZ_TO_CAM16RGB;
        // whitepoint needs three entries, X, Y and Z; its Y also divides the background luminance
        // when n is computed below.
        float[] xyz = whitepoint;
        // Multiplies the white point by the matrix row by row. These three responses feed both
        // rgbD and rgbA.
        float rW = (xyz[0] * matrix[0][0]) + (xyz[1] * matrix[0][1]) + (xyz[2] * matrix[0][2]);
        float gW = (xyz[0] * matrix[1][0]) + (xyz[1] * matrix[1][1]) + (xyz[2] * matrix[1][2]);
        float bW = (xyz[0] * matrix[2][0]) + (xyz[1] * matrix[2][1]) + (xyz[2] * matrix[2][2]);

        // Scale input surround, domain (0, 2), to CAM16 surround, domain (0.8, 1.0)
        float f = 0.8f + (surround / 10.0f);
        // "Exponential non-linearity"
        float c = (f >= 0.9) ? CamUtils.lerp(0.59f, 0.69f, ((f - 0.9f) * 10.0f)) : CamUtils.lerp(
                0.525f, 0.59f, ((f - 0.8f) * 10.0f));
        // Calculate degree of adaptation to illuminant
        float d = discountingIlluminant ? 1.0f : f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp(
                (-adaptingLuminance - 42.0f) / 92.0f)));
        // Per Li et al, if D is greater than 1 or less than 0, set it to 1 or 0.
        d = (d > 1.0) ? 1.0f : (d < 0.0) ? 0.0f : d;
        // Chromatic induction factor
        float nc = f;

        // Cone responses to the whitepoint, adjusted for illuminant discounting.
        float[] rgbD = new float[]{(float) (((100.0f / rW) * d) + 1.0f - d),
                (float) (((100.0f / gW) * d) + 1.0f - d), (float) (((100.0f / bW) * d) + 1.0f - d)};
        // Luminance-level adaptation factor
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        // k^4 sets how fl blends its linear and cube-root terms. With DEFAULT's adapting luminance
        // of about 11.73, k ≈ 0.0168 and k4 is under 1e-7, so fl ≈ 0.1 × cbrt(58.6) ≈ 0.388 comes
        // almost wholly from the cube-root term.
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * (float) Math.cbrt(
                5.0 * adaptingLuminance));

        // Intermediate factor, ratio of background relative luminance to white relative luminance
        float n = CamUtils.yFromLStar(backgroundLstar) / whitepoint[1];

        // Base exponential nonlinearity
        float z = 1.48f + (float) Math.sqrt(n);

        // Luminance-level induction factors
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        // ncb always equals nbb here; both fields are kept for their readers.
        float ncb = nbb;

        // Discounted cone responses to the white point, adjusted for post-chromatic
        // adaptation perceptual nonlinearities.
        float[] rgbAFactors = new float[]{(float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42), (float) Math.pow(
                fl * rgbD[2] * bW / 100.0, 0.42)};

        // Squashes each adapted response with a saturating curve that runs from 0 toward 400 and
        // reaches half of that, 200, when the factor is 27.13.
        float[] rgbA = new float[]{(400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)};

        // Weights red twice and blue at 0.05 to form the white's achromatic signal, then scales it
        // by nbb. For DEFAULT, n ≈ 0.184, so nbb ≈ 0.725 / 0.713 ≈ 1.017.
        float aw = ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nbb;

        // For DEFAULT, surround 2 gives f = 1.0, so c = 0.69 and nc = 1.0, with d ≈ 0.845 and z ≈
        // 1.909.
        return new ViewingConditions(n, aw, nbb, ncb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
