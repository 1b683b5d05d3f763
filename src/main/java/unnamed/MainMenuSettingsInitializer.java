/*
 * Function object that applies one fixed set of hero-background settings to a
 * Browser2HeroBackground. With classId 0, the argument is treated as a Context: a new background
 * is built, configured and returned. With any other value, the argument is treated as an existing
 * background, the same settings are applied again, and Unit is returned. Both paths make the same
 * sequence of setter calls, so a setter added to one branch must also be added to the other.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class MainMenuSettingsInitializer implements Function1 {
    /**
     * 0 selects create mode and anything else selects update mode. The argument type that invoke
     * expects depends on this value, and a mismatch throws ClassCastException.
     */
    public final int classId;
    public final float dualScreenBackgroundSkrimMask;
    public final float dualScreenBackgroundSkrimFeather;
    public final long mediaSettleDelayMs;
    public final boolean darkHeroScrim;
    public final boolean darkTheme;
    public final boolean animateHeroes;
    public final boolean makeTitleBigger;
    public final boolean showTitle;
    public final boolean useDualDisplayHeroMask;
    public final boolean titleImageWobbleEnabled;
    public final boolean pauseAnimationsWhenIdle;
    public final Alignment2 rightStickMode;
    public final boolean heroesEnabled;
    public final Typeface titleTypeface;
    public final TextStyle titleStyle;
    public final Browser2DetailState state;

    /**
     * classId is the last parameter here but the first field. Values are stored without
     * validation, so a null typeface, style or state reaches the setters unchanged.
     */
    public MainMenuSettingsInitializer(float dualScreenBackgroundSkrimMask, float dualScreenBackgroundSkrimFeather, long mediaSettleDelayMs, boolean darkHeroScrim, boolean darkTheme, boolean animateHeroes, boolean makeTitleBigger, boolean showTitle, boolean useDualDisplayHeroMask, boolean titleImageWobbleEnabled, boolean pauseAnimationsWhenIdle, Alignment2 rightStickMode, boolean heroesEnabled, Typeface titleTypeface, TextStyle titleStyle, Browser2DetailState state, int classId) {
        this.classId = classId;
        this.dualScreenBackgroundSkrimMask = dualScreenBackgroundSkrimMask;
        this.dualScreenBackgroundSkrimFeather = dualScreenBackgroundSkrimFeather;
        this.mediaSettleDelayMs = mediaSettleDelayMs;
        this.darkHeroScrim = darkHeroScrim;
        this.darkTheme = darkTheme;
        this.animateHeroes = animateHeroes;
        this.makeTitleBigger = makeTitleBigger;
        this.showTitle = showTitle;
        this.useDualDisplayHeroMask = useDualDisplayHeroMask;
        this.titleImageWobbleEnabled = titleImageWobbleEnabled;
        this.pauseAnimationsWhenIdle = pauseAnimationsWhenIdle;
        this.rightStickMode = rightStickMode;
        this.heroesEnabled = heroesEnabled;
        this.titleTypeface = titleTypeface;
        this.titleStyle = titleStyle;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Browser2DetailState browser2DetailState = this.state;
        TextStyle textStyle = this.titleStyle;
        Typeface typeface = this.titleTypeface;
        boolean heroesEnabled = this.heroesEnabled;
        Alignment2 alignment2 = this.rightStickMode;
        boolean pauseAnimationsWhenIdle = this.pauseAnimationsWhenIdle;
        boolean titleImageWobbleEnabled = this.titleImageWobbleEnabled;
        boolean useDualDisplayHeroMask = this.useDualDisplayHeroMask;
        boolean showTitle = this.showTitle;
        boolean makeTitleBigger = this.makeTitleBigger;
        boolean animateHeroes = this.animateHeroes;
        boolean darkTheme = this.darkTheme;
        boolean darkHeroScrim = this.darkHeroScrim;
        long mediaSettleDelayMs = this.mediaSettleDelayMs;
        float skrimFeather = this.dualScreenBackgroundSkrimFeather;
        float skrimMask = this.dualScreenBackgroundSkrimMask;
        switch (this.classId) {
            case 0:
                Browser2HeroBackground browser2HeroBackground = new Browser2HeroBackground((Context) obj);
                // Skrim opacity is forced to 0 whatever the settings, and so are the three flags
                // below (single-display tint and both gameplay-slide options). Every background
                // configured here therefore has these features switched off.
                browser2HeroBackground.setBackgroundSkrimOpacity(0.0f);
                browser2HeroBackground.setDualScreenBackgroundSkrimMask(skrimMask);
                browser2HeroBackground.setDualScreenBackgroundSkrimFeather(skrimFeather);
                browser2HeroBackground.setMediaSettleDelayMs(mediaSettleDelayMs);
                browser2HeroBackground.setDarkHeroScrim(darkHeroScrim);
                browser2HeroBackground.setDarkTheme(darkTheme);
                browser2HeroBackground.setAnimateHeroes(animateHeroes);
                browser2HeroBackground.setMakeTitleBigger(makeTitleBigger);
                browser2HeroBackground.setShowTitle(showTitle);
                browser2HeroBackground.setUseDualDisplayHeroMask(useDualDisplayHeroMask);
                browser2HeroBackground.setSingleDisplayHeroTintEnabled(false);
                browser2HeroBackground.setShowGameplaySlides(false);
                browser2HeroBackground.setGameplaySlidesAtBottomStart(false);
                browser2HeroBackground.setTitleImageWobbleEnabled(titleImageWobbleEnabled);
                browser2HeroBackground.setPauseAnimationsWhenIdle(pauseAnimationsWhenIdle);
                browser2HeroBackground.setRightStickMode(alignment2);
                browser2HeroBackground.setHeroesEnabled(heroesEnabled);
                // Font and state are applied after all display flags. The update branch repeats
                // this same order.
                browser2HeroBackground.setTitleFont(typeface, textStyle);
                browser2HeroBackground.setState(browser2DetailState);
                // Create mode returns the new view; update mode below returns Unit instead.
                return browser2HeroBackground;
            default:
                // Update mode changes the passed view in place. Every setter from the create
                // branch is repeated, including the forced 0 opacity and the forced false flags,
                // so any of these values changed elsewhere are overwritten on each call.
                Browser2HeroBackground existingBackground = (Browser2HeroBackground) obj;
                existingBackground.setBackgroundSkrimOpacity(0.0f);
                existingBackground.setDualScreenBackgroundSkrimMask(skrimMask);
                existingBackground.setDualScreenBackgroundSkrimFeather(skrimFeather);
                existingBackground.setMediaSettleDelayMs(mediaSettleDelayMs);
                existingBackground.setDarkHeroScrim(darkHeroScrim);
                existingBackground.setDarkTheme(darkTheme);
                existingBackground.setAnimateHeroes(animateHeroes);
                existingBackground.setMakeTitleBigger(makeTitleBigger);
                existingBackground.setShowTitle(showTitle);
                existingBackground.setUseDualDisplayHeroMask(useDualDisplayHeroMask);
                existingBackground.setSingleDisplayHeroTintEnabled(false);
                existingBackground.setShowGameplaySlides(false);
                existingBackground.setGameplaySlidesAtBottomStart(false);
                existingBackground.setTitleImageWobbleEnabled(titleImageWobbleEnabled);
                existingBackground.setPauseAnimationsWhenIdle(pauseAnimationsWhenIdle);
                existingBackground.setRightStickMode(alignment2);
                existingBackground.setHeroesEnabled(heroesEnabled);
                existingBackground.setTitleFont(typeface, textStyle);
                existingBackground.setState(browser2DetailState);
                // Unit is returned because the caller already holds the view being updated.
                return Unit.INSTANCE;
        }
    }
}
