/*
 * Composable body that, when the composer agrees to compose, wraps its captured screen parameters
 * in a remembered ScreenContentLambda and hands it to coroutineHost to render; otherwise it skips.
 * The constructor only stores its 19 arguments, saving colors as screenState and headerFocusState
 * as headerState. invoke receives the composer and an Integer of change flags. It passes every
 * field except coroutineHost into the lambda in declaration order. It always returns
 * UnitResult.INSTANCE.
 */
package unnamed;

public final class ScreenContentComposable implements Invokable {

    /**
     * The one field that is not captured by the lambda; invoke renders the lambda through it.
     */
    public final ComposableContent coroutineHost;
    public final LayoutAccess navigationState;
    public final ColorToken screenState;
    public final int paddingTop;
    public final int paddingBottom;
    public final ScrollOffsetState headerState;
    public final FocusValue footerFocusState;
    public final HeroFocusState heroFocusState;
    public final Step firstStep;
    public final Step secondStep;
    public final Step thirdStep;
    public final Step fourthStep;
    public final TaskQueueRunner topBar;
    public final FooterTextState footerText;
    public final boolean systemBars;
    public final boolean tertiary;
    public final UnaryCallback onFooterClick;
    public final BackgroundMapping background;
    public final TextStyleParam footer;

    public ScreenContentComposable(ComposableContent composable, LayoutAccess navigationState, ColorToken colors,
                                   int paddingTop, int paddingBottom, ScrollOffsetState headerFocusState,
                                   FocusValue footerFocusState, HeroFocusState heroFocusState,
                                   Step firstStep, Step secondStep, Step thirdStep, Step fourthStep, TaskQueueRunner topBar,
                                   FooterTextState footerText, boolean systemBars, boolean tertiary,
                                   UnaryCallback onFooterClick, BackgroundMapping background, TextStyleParam footer) {
        this.coroutineHost = composable;
        this.navigationState = navigationState;
        this.screenState = colors;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.headerState = headerFocusState;
        this.footerFocusState = footerFocusState;
        this.heroFocusState = heroFocusState;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.thirdStep = thirdStep;
        this.fourthStep = fourthStep;
        this.topBar = topBar;
        this.footerText = footerText;
        this.systemBars = systemBars;
        this.tertiary = tertiary;
        this.onFooterClick = onFooterClick;
        this.background = background;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // The second argument must be an Integer; a null or a different type makes this line
        // throw.
        int intValue = ((Integer) obj2).intValue();
        // shouldCompose gets bit 0 of the flags and whether the low two bits differ from 2: flags
        // 2 give (0, false), flags 3 give (1, true), and flags 0 give (0, true).
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            // rememberLambda gets a fixed integer key and the composer. The argument order must
            // match ScreenContentLambda's constructor exactly, since several arguments share a
            // type, such as the four Step fields and the two booleans.
            ComposableContent content = ComposeHelpersKt.rememberLambda(-44346382,
                new ScreenContentLambda(
                    this.navigationState, this.screenState, this.paddingTop, this.paddingBottom,
                    this.headerState, this.footerFocusState, this.heroFocusState, this.firstStep, this.secondStep,
                    this.thirdStep, this.fourthStep, this.topBar, this.footerText, this.systemBars,
                    this.tertiary, this.onFooterClick, this.background, this.footer), composer);
            // Renders through coroutineHost with the composer and the constant 6 as the third
            // argument.
            this.coroutineHost.render(content, composer, 6);
        } else {
            // No lambda is created or rendered on this branch.
            composer.skipToEnd();
        }
        return UnitResult.INSTANCE;
    }
}
