/*
 * Kinds of hero slide: a background hero or a gameplay slide.
 */
package unnamed;

public enum HeroSlideType {
    BackgroundHero,
    GameplaySlide
}
