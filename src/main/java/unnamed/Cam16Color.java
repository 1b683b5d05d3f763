/*
 * Models a colour in the CAM16 appearance space. fromArgb runs an sRGB pixel forward under the
 * DEFAULT viewing conditions: it linearizes the channels, maps them to XYZ and then to cone
 * responses, and applies discounting and compression. It then derives the hue angle, lightness J
 * and chroma C. fromJch builds the same record straight from J, C and hue, and both fill the last
 * three fields from J and a log-compressed colourfulness. toXyz runs the inverse path under
 * caller-given conditions back to XYZ and returns the int that ColorUtils.xyzToRgb makes of it.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Holds 1.7·J/(1 + 0.007·J) computed from the lightness J; for J = 50 that is 85/1.35 ≈ 62.96.
     */
    public final float saturation;
    /**
     * astar and bstar are the log-compressed colourfulness projected onto the hue angle by cosine
     * and sine, so they are Cartesian coordinates whose length is that compressed value.
     */
    public final float astar;
    public final float bstar;

    public Cam16Color(float hue, float chroma, float lightness, float saturation, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Cam16Color fromArgb(int argb) {
        ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
        float red = SettingsIcons.linearize(Color.red(argb));
        float green = SettingsIcons.linearize(Color.green(argb));
        float blue = SettingsIcons.linearize(Color.blue(argb));
        float[][] toXyz = SettingsIcons.SRGB_TO_XYZ;
        float x = toXyz[0][0] * red + toXyz[0][1] * green + toXyz[0][2] * blue;
        float y = toXyz[1][0] * red + toXyz[1][1] * green + toXyz[1][2] * blue;
        float z = red * toXyz[2][0] + green * toXyz[2][1] + blue * toXyz[2][2];
        float[][] toCone = SettingsIcons.XYZ_TO_CAM16_RGB;
        float rCone = toCone[0][0] * x + toCone[0][1] * y + toCone[0][2] * z;
        float gCone = toCone[1][0] * x + toCone[1][1] * y + toCone[1][2] * z;
        float bCone = x * toCone[2][0] + y * toCone[2][1] + z * toCone[2][2];
        float[] rgbDiscount = conditions.rgbDiscount;
        float adaptationRoot = conditions.luminanceAdaptationRoot;
        float surroundExponent = conditions.surroundExponent;
        float adaptedWhite = conditions.adaptedWhite;
        // Each cone response is scaled by its per-channel discount factor from the viewing
        // conditions before the nonlinear compression.
        float rDiscounted = rgbDiscount[0] * rCone;
        float gDiscounted = rgbDiscount[1] * gCone;
        float bDiscounted = rgbDiscount[2] * bCone;
        float adaptation = conditions.luminanceAdaptation;
        // Compression works on magnitudes only, because a fractional power of a negative number
        // gives NaN; the sign is restored in the next step.
        float pow = (float) Math.pow((adaptation * Math.abs(rDiscounted)) / 100.0d, 0.42d);
        float pow2 = (float) Math.pow((adaptation * Math.abs(gDiscounted)) / 100.0d, 0.42d);
        float pow3 = (float) Math.pow((adaptation * Math.abs(bDiscounted)) / 100.0d, 0.42d);
        // Sign-preserving response 400·p/(p + 27.13): it is 0 when the channel is 0 and rises
        // toward 400 as p grows.
        float signum = (Math.signum(rDiscounted) * 400.0f * pow) / (pow + 27.13f);
        float signum2 = (Math.signum(gDiscounted) * 400.0f * pow2) / (pow2 + 27.13f);
        float signum3 = (Math.signum(bDiscounted) * 400.0f * pow3) / (pow3 + 27.13f);
        // Opponent coordinates: redGreen is (11R − 12G + B)/11 and yellowBlue is (R + G − 2B)/9
        // over the compressed responses. denominator and achromatic below are other weighted sums
        // of the same three.
        float redGreen = (float) ((signum2 * (-12.0d)) + (signum * 11.0d) + signum3) / 11.0f;
        float yellowBlue = (float) ((signum + signum2) - (signum3 * 2.0d)) / 9.0f;
        float greenScaled = signum2 * 20.0f;
        float denominator = ((21.0f * signum3) + ((signum * 20.0f) + greenScaled)) / 20.0f;
        float achromatic = ((signum * 40.0f) + greenScaled + signum3) / 20.0f;
        // atan2 gives −180..180 degrees and the branch maps that into 0..360, so −90 becomes 270.
        float degrees = ((float) Math.atan2(yellowBlue, redGreen)) * 180.0f / 3.1415927f;
        if (degrees < 0.0f) {
            degrees += 360.0f;
        } else if (degrees >= 360.0f) {
            degrees -= 360.0f;
        }
        float radians = 3.1415927f * degrees / 180.0f;
        // Lightness J is the achromatic response times backgroundInduction, divided by the adapted
        // white, raised to baseExponent·surroundExponent and multiplied by 100. An achromatic
        // response equal to adaptedWhite/backgroundInduction therefore gives J = 100.
        float pow4 = ((float) Math.pow((achromatic * conditions.backgroundInduction) / adaptedWhite, conditions.baseExponent * surroundExponent)) * 100.0f;
        Math.sqrt(pow4 / 100.0f);
        float whitePlusFour = adaptedWhite + 4.0f;
        // Hues below 20.14 degrees get 360 added for the eccentricity term only; the stored hue
        // keeps its unshifted value.
        float hueForEccentricity = degrees < 20.14d ? degrees + 360.0f : degrees;
        // Eccentricity is 0.25·(cos(h + 2) + 3.8) with h in radians, scaled by 3846.1538
        // (50000/13) and both induction factors, then times the opponent magnitude over
        // (denominator + 0.305).
        float eccentricity = ((float) (Math.cos((hueForEccentricity * 3.141592653589793d) / 180.0d + 2.0d) + 3.8d)) * 0.25f * 3846.1538f
                * conditions.surroundInduction * conditions.chromaticInduction
                * ((float) Math.sqrt((yellowBlue * yellowBlue) + (redGreen * redGreen))) / (denominator + 0.305f);
        // alpha = t^0.9 · (1.64 − 0.29^backgroundRatio)^0.73. Chroma is then alpha·√(J/100), so J
        // = 0 gives zero chroma.
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, conditions.backgroundRatio), 0.73d)) * ((float) Math.pow(eccentricity, 0.9d));
        float chroma = alpha * ((float) Math.sqrt(pow4 / 100.0d));
        Math.sqrt(alpha * surroundExponent / whitePlusFour);
        // Colourfulness M is chroma times luminanceAdaptationRoot, compressed as ln(1 +
        // 0.0228·M)/0.0228, since 43.85965 is 1/0.0228; M = 0 maps to 0.
        float log = ((float) Math.log(adaptationRoot * chroma * 0.0228f + 1.0f)) * 43.85965f;
        double hueRadians = radians;
        float cos2 = log * ((float) Math.cos(hueRadians));
        float sin = log * ((float) Math.sin(hueRadians));
        return new Cam16Color(degrees, chroma, pow4, 1.7f * pow4 / (0.007f * pow4 + 1.0f), cos2, sin);
    }

    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
        float surroundExponent = conditions.surroundExponent;
        double lightnessRatio = lightness / 100.0d;
        Math.sqrt(lightnessRatio);
        float whitePlusFour = conditions.adaptedWhite + 4.0f;
        float colorfulness = conditions.luminanceAdaptationRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * surroundExponent / whitePlusFour);
        // Same compression as in fromArgb but done in double precision, so results from the two
        // paths may differ slightly in the last float bits.
        float log = ((float) Math.log((colorfulness * 0.0228d) + 1.0d)) * 43.85965f;
        double radians = 3.1415927f * hue / 180.0f;
        float cos = log * ((float) Math.cos(radians));
        float sin = log * ((float) Math.sin(radians));
        // The given hue is stored without normalising, so a hue of 370 stays 370 while its cosine
        // and sine match 10 degrees.
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), cos, sin);
    }

    /**
     * Uses only this object's lightness, chroma and hue; the three derived fields play no part in
     * the inverse.
     */
    public final int toXyz(ColorViewingConditions conditions) {
        float alpha;
        float chroma = this.chroma;
        float lightness = this.lightness;
        // Zero chroma or zero lightness forces alpha to 0, which avoids 0/0 when J is 0 and yields
        // a grey.
        if (chroma != 0.0f && lightness != 0.0f) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0d);
        } else {
            alpha = 0.0f;
        }
        float backgroundRatio = conditions.backgroundRatio;
        float adaptation = conditions.luminanceAdaptation;
        // Undoes alpha = t^0.9·(1.64 − 0.29^n)^0.73: divide by the second factor, then raise to
        // 1/0.9 = 1.111….
        float pow = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, backgroundRatio), 0.73d), 1.1111111111111112d);
        double radians = this.hue * 3.1415927f / 180.0f;
        float cos = ((float) (Math.cos(2.0d + radians) + 3.8d)) * 0.25f;
        // Inverse of the forward lightness formula:
        // adaptedWhite·(J/100)^(1/(surroundExponent·baseExponent)). Dividing by
        // backgroundInduction next gives the achromatic response.
        float pow2 = conditions.adaptedWhite * ((float) Math.pow(lightness / 100.0d, 1.0d / conditions.surroundExponent / conditions.baseExponent));
        float eccentricity = cos * 3846.1538f * conditions.surroundInduction * conditions.chromaticInduction;
        float achromatic = pow2 / conditions.backgroundInduction;
        float sin = (float) Math.sin(radians);
        float cos2 = (float) Math.cos(radians);
        // gamma solves the forward eccentricity and opponent equations for the scale of a and b,
        // given t, the hue's sine and cosine, and the achromatic level.
        float gamma = (0.305f + achromatic) * 23.0f * pow / (pow * 108.0f * sin + (11.0f * pow * cos2 + eccentricity * 23.0f));
        float aComponent = cos2 * gamma;
        float bComponent = gamma * sin;
        float scaledAchromatic = achromatic * 460.0f;
        // Inverse of the opponent step: recovers the three compressed responses from the
        // achromatic level and the a and b components.
        float rAdapted = ((288.0f * bComponent) + ((451.0f * aComponent) + scaledAchromatic)) / 1403.0f;
        float gAdapted = ((scaledAchromatic - (891.0f * aComponent)) - (261.0f * bComponent)) / 1403.0f;
        float bAdapted = ((scaledAchromatic - (aComponent * 220.0f)) - (bComponent * 6300.0f)) / 1403.0f;
        // Inverts 400·p/(p + 27.13) to p = 27.13·|r|/(400 − |r|), clamped at 0. The result is
        // raised to 1/0.42 ≈ 2.381, rescaled by 100/luminanceAdaptation, and given back its sign.
        float rBase = (float) Math.max(0.0d, (Math.abs(rAdapted) * 27.13d) / (400.0d - Math.abs(rAdapted)));
        float signum = Math.signum(rAdapted);
        float scale = 100.0f / adaptation;
        float rCone = signum * scale * ((float) Math.pow(rBase, 2.380952380952381d));
        float gBase = (float) Math.max(0.0d, (Math.abs(gAdapted) * 27.13d) / (400.0d - Math.abs(gAdapted)));
        float gCone = Math.signum(gAdapted) * scale * ((float) Math.pow(gBase, 2.380952380952381d));
        float bBase = (float) Math.max(0.0d, (Math.abs(bAdapted) * 27.13d) / (400.0d - Math.abs(bAdapted)));
        float bCone = Math.signum(bAdapted) * scale * ((float) Math.pow(bBase, 2.380952380952381d));
        float[] rgbDiscount = conditions.rgbDiscount;
        // Dividing by the discount factors reverses the per-channel scaling applied on the way in.
        float rUndiscounted = rCone / rgbDiscount[0];
        float gUndiscounted = gCone / rgbDiscount[1];
        float bUndiscounted = bCone / rgbDiscount[2];
        float[][] toXyz = SettingsIcons.CAM16_RGB_TO_XYZ;
        float x = toXyz[0][0] * rUndiscounted + toXyz[0][1] * gUndiscounted + toXyz[0][2] * bUndiscounted;
        float y = toXyz[1][0] * rUndiscounted + toXyz[1][1] * gUndiscounted + toXyz[1][2] * bUndiscounted;
        float z = rUndiscounted * toXyz[2][0] + gUndiscounted * toXyz[2][1] + bUndiscounted * toXyz[2][2];
        return ColorUtils.xyzToRgb(x, y, z);
    }
}
