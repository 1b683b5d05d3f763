/*
 * Gathers chosen aspect sizes and the backdrop gradient from Dimensions into one set of constants.
 * Loading this class reads each field once and runs the static block.
 */
package unnamed;

public abstract class DesignTokens {
    public static final AspectSize ASPECT_FIVE_TO_SEVEN = Dimensions.aspectFiveToSeven;
    public static final AspectSize ASPECT_FOURTEEN_TO_EIGHTEEN = Dimensions.aspectFourteenToEighteen;
    public static final AspectSize ASPECT_MEGA_WIDE = Dimensions.aspectMegaWide;
    public static final AspectSize ASPECT_NINE_TO_SIXTEEN = Dimensions.aspectNineToSixteen;
    public static final AspectSize ASPECT_THREE_TO_FOUR = Dimensions.aspectThreeToFour;
    public static final AspectSize ASPECT_THREE_TO_TWO = Dimensions.aspectThreeToTwo;
    public static final AspectSize ASPECT_TWO_TO_THREE = Dimensions.aspectTwoToThree;
    public static final AspectSize ASPECT_ULTRA_TALL = Dimensions.aspectUltraTall;
    public static final GradientFill BACKDROP_BRUSH = Dimensions.backdropBrush;

    static {
        // Runs once, when the class is initialized. The returned value is discarded, so only the
        // call's side effects matter.
        ColorUtils2.of(100);
    }
}
