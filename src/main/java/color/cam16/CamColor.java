package color.cam16;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class CamColor {
    /**
     * a* and b* are colorfulness M* projected on the hue angle: M*·cos(h) and M*·sin(h).
     */
    public final float astar;

    public final float bstar;

    /**
     * Computed from lightness alone as 1.7·J/(1+0.007·J); e.g. J=50 gives 85/1.35 ≈ 62.96.
     */
    public final float brightness;

    public final float chroma;

    /**
     * Degrees; fromInt wraps it into [0, 360), while fromJch stores whatever it is given.
     */
    public final float hue;

    public final float lightness;

    public static final CamColor fromInt(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Each 8-bit channel is linearized by CamUtils before the matrix steps.
        float red = CamUtils.linearized(Color.red(argb));
        float green = CamUtils.linearized(Color.green(argb));
        float blue = CamUtils.linearized(Color.blue(argb));
        float[][] rgbToXyz = CamUtils.SRGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        // Each row of SRGB_TO_XYZ dotted with linear (R, G, B) gives one of X, Y, Z.
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = rgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = rgbToXyz[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        float[][] xyzToCone = CamUtils.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCone[0];
        // XYZ_TO_CAM16RGB maps XYZ to cone-like responses in the same row-by-row way.
        float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCone[1];
        float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCone[2];
        float bT = x * bRow[0] + y * bRow[1] + z * bRow[2];
        float[] rgbD = viewingConditions.rgbD;
        // rgbD holds per-channel chromatic adaptation gains from the viewing conditions.
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        // Post-adaptation cone responses
        float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.fl / 100.0, 0.42);
        // Compression keeps the sign and maps the magnitude below 400; e.g. rAF = 27.13 gives
        // 400·27.13/54.26 = 200.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // Opponent red-green (a) and yellow-blue (b) signals from the compressed responses.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        // u is used below as the chroma denominator; p2 is the achromatic signal before scaling by
        // nbb.
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // Hue angle in degrees, wrapped into [0, 360)
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        // atan2 stays within ±180 degrees, so a negative angle is shifted up once; e.g. -90
        // becomes 270.
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J = 100·(A/Aw)^(c·z), where A = p2·nbb is the achromatic response and aw that of white.
        float lightness = (float) Math.pow(p2 * viewingConditions.nbb / viewingConditions.aw, viewingConditions.c * viewingConditions.z) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        // t combines the eccentricity term (cos(h+2 rad)+3.8)/4, the surround and background
        // factors nc and ncb, and the opponent magnitude √(a²+b²), divided by u+0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // alpha = t^0.9 scaled by (1.64−0.29^n)^0.73; chroma is then alpha·√(J/100).
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        // Colorfulness M = chroma·flRoot feeds M* = ln(1+0.0228·M)/0.0228, the constant being
        // 1/0.0228.
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0F));
        float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Always uses DEFAULT viewing conditions; only brightness, a* and b* are derived, and hue is
     * stored unwrapped.
     */
    public static final CamColor fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float surround = viewingConditions.c;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        // Same M and M* steps as fromInt, so equal J, C and h give equal a* and b*.
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.c / (viewingConditions.aw + 4.0F));
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    public CamColor(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Inverts fromInt for the given viewing conditions: rebuilds alpha, t and the achromatic
     * response, solves the opponent pair, undoes compression and adaptation, then converts XYZ to
     * a color int.
     */
    public final int toInt(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        double lightness;
        float alpha;
        // Zero chroma or lightness forces alpha to 0, so t and gamma become 0 and a = b = 0,
        // giving a neutral color with no division by √0.
        if (chroma != 0.0 && (lightness = this.lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Inverse of fromInt's alpha: t = (alpha / (1.64−0.29^n)^0.73)^(1/0.9).
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Achromatic response A = aw·(J/100)^(1/(c·z)), inverting fromInt's lightness formula.
        float ac = viewingConditions.aw * (float) Math.pow(this.lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the opponent magnitude solved along the hue direction from t, p1 and p2; a and
        // b are its cosine and sine parts.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // Linear inverse of the opponent mapping, recovering the compressed cone responses from
        // p2, a and b.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Undo the post-adaptation compression per channel
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSignum = Math.signum(rA);
        // Inverts 400·x/(x+27.13): base = 27.13·|A|/(400−|A|), raised to 1/0.42 ≈ 2.381 and scaled
        // by 100/fl; when |A| exceeds 400 the base turns negative and max clamps it to 0. E.g. |A|
        // = 200 gives base 27.13, matching fromInt's example.
        float rC = 100.0F / viewingConditions.fl * rSignum * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gSignum = Math.signum(gA);
        float gC = 100.0F / viewingConditions.fl * gSignum * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bSignum = Math.signum(bA);
        float bC = 100.0F / viewingConditions.fl * bSignum * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by the rgbD gains undoes the chromatic adaptation.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // CAM16RGB_TO_XYZ maps the cone responses back to XYZ, which ColorUtils converts to an
        // sRGB color int.
        float[][] coneToXyz = CamUtils.CAM16RGB_TO_XYZ;
        float[] xRow = coneToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = coneToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = coneToXyz[2];
        return ColorUtils.XYZToColor(x, y, rF * zRow[0] + gF * zRow[1] + bF * zRow[2]);
    }
}
