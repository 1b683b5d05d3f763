/*
 * Picks default Home grid layouts from a screen size in dp. classifyDisplay turns width and height
 * into an aspect ratio that does not depend on orientation and sorts it into three display types.
 * defaultsForType maps each type to a fixed set of grid and browser settings. defaultsForDisplay
 * chains the two steps. The object holds no state, so its methods can be called in any order.
 */
package com.calnovik.settings

object HomeViewportDefaults {
    /**
     * The bounds are inclusive and match HomeSurfaceSizing's thresholds, so both objects put a
     * display in the same aspect band.
     */
    private const val SQUAREISH_ASPECT_THRESHOLD = 1.4f
    private const val SMALL_WIDE_ASPECT_THRESHOLD = 1.55f

    fun classifyDisplay(screenWidthDp: Int, screenHeightDp: Int): HomeViewportDisplayType {
        // Coercing each side to at least 1 avoids dividing by zero, so a 0x0 screen becomes 1x1,
        // with ratio 1, and is Squareish.
        val width = screenWidthDp.coerceAtLeast(1).toFloat()
        val height = screenHeightDp.coerceAtLeast(1).toFloat()
        // Dividing the long side by the short side keeps the ratio at 1 or above in both
        // orientations. 1920x1080 and 1080x1920 both give about 1.78, which is Wide, and 1000x1500
        // gives 1.5, which is SmallWide.
        val aspectRatio = maxOf(width, height) / minOf(width, height)

        return when {
            aspectRatio <= SQUAREISH_ASPECT_THRESHOLD -> HomeViewportDisplayType.Squareish
            aspectRatio <= SMALL_WIDE_ASPECT_THRESHOLD -> HomeViewportDisplayType.SmallWide
            else -> HomeViewportDisplayType.Wide
        }
    }

    fun defaultsForDisplay(screenWidthDp: Int, screenHeightDp: Int): HomeViewportDefaultsConfig {
        return defaultsForType(classifyDisplay(screenWidthDp, screenHeightDp))
    }

    fun defaultsForType(type: HomeViewportDisplayType): HomeViewportDefaultsConfig {
        // The when has no else, so a new display type fails to compile until it gets defaults
        // here. Every grid uses 2 rows and a column count inside GridViewportConfig's 2..6 range.
        return when (type) {
            // Squareish displays show the fewest compact browser rows.
            HomeViewportDisplayType.Squareish -> HomeViewportDefaultsConfig(
                quickAccess = GridViewportConfig(rows = 2, columns = 4),
                romCategory = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 3),
                ),
                appCategory = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 3),
                ),
                romBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    compactRows = 4,
                ),
                appBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    compactRows = 4,
                ),
            )
            // SmallWide differs from Squareish by wider category grids and 5 compact browser rows.
            HomeViewportDisplayType.SmallWide -> HomeViewportDefaultsConfig(
                quickAccess = GridViewportConfig(rows = 2, columns = 4),
                romCategory = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                ),
                appCategory = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                ),
                romBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    compactRows = 5,
                ),
                appBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    compactRows = 5,
                ),
            )
            // Wide uses 6 columns everywhere.
            HomeViewportDisplayType.Wide -> HomeViewportDefaultsConfig(
                quickAccess = GridViewportConfig(rows = 2, columns = 6),
                romCategory = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                ),
                appCategory = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                ),
                romBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                    compactRows = 6,
                ),
                appBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                    compactRows = 6,
                ),
            )
        }
    }
}
