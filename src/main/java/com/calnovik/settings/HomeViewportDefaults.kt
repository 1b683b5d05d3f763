package com.calnovik.settings

object HomeViewportDefaults {
    private const val SQUAREISH_ASPECT_THRESHOLD = 1.4f
    private const val SMALL_WIDE_ASPECT_THRESHOLD = 1.55f

    /**
     * Ratio 1.4 or below is Squareish, up to 1.55 is SmallWide, otherwise Wide; for example
     * 1920x1080 gives about 1.78, which is Wide.
     */
    fun classifyDisplay(screenWidthDp: Int, screenHeightDp: Int): HomeViewportDisplayType {
        // Zero or negative sizes become 1 so the ratio never divides by zero.
        val width = screenWidthDp.coerceAtLeast(1).toFloat()
        val height = screenHeightDp.coerceAtLeast(1).toFloat()
        val aspectRatio = maxOf(width, height) / minOf(width, height)

        return when {
            aspectRatio <= SQUAREISH_ASPECT_THRESHOLD -> HomeViewportDisplayType.Squareish
            aspectRatio <= SMALL_WIDE_ASPECT_THRESHOLD -> HomeViewportDisplayType.SmallWide
            else -> HomeViewportDisplayType.Wide
        }
    }

    /**
     * Same as classifying first and then calling defaultsForType, so both give identical configs
     * for one display.
     */
    fun defaultsForDisplay(screenWidthDp: Int, screenHeightDp: Int): HomeViewportDefaultsConfig {
        return defaultsForType(classifyDisplay(screenWidthDp, screenHeightDp))
    }

    /**
     * The when is exhaustive over the display types, so adding a type forces a new branch here.
     */
    fun defaultsForType(type: HomeViewportDisplayType): HomeViewportDefaultsConfig {
        return when (type) {
            // Squareish displays show the fewest browser items and allow quick access down to 2
            // rows.
            HomeViewportDisplayType.Squareish -> HomeViewportDefaultsConfig(
                mainLauncher = GridViewportConfig(rows = 2, columns = 4),
                romQuickAccess = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 3),
                    minSupportedRows = 2,
                    maxSupportedRows = 6,
                    rowStep = 1,
                ),
                emulatorQuickAccess = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 3),
                    minSupportedRows = 2,
                    maxSupportedRows = 6,
                    rowStep = 1,
                ),
                romBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    visibleItems = 4,
                    columns = 3,
                    alignmentOffset = 1,
                    maxVisibleCoverItems = 1,
                    maxXmbVisibleRows = 5,
                    rowStep = 1,
                ),
                applicationBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    visibleItems = 4,
                    columns = 3,
                    alignmentOffset = 1,
                    maxVisibleCoverItems = 1,
                    maxXmbVisibleRows = 5,
                    rowStep = 1,
                ),
            )
            // SmallWide differs from Squareish by a wider quick-access grid, 5 visible browser
            // items and 2 cover items.
            HomeViewportDisplayType.SmallWide -> HomeViewportDefaultsConfig(
                mainLauncher = GridViewportConfig(rows = 2, columns = 4),
                romQuickAccess = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    minSupportedRows = 3,
                    maxSupportedRows = 6,
                    rowStep = 1,
                ),
                emulatorQuickAccess = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    minSupportedRows = 3,
                    maxSupportedRows = 6,
                    rowStep = 1,
                ),
                romBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    visibleItems = 5,
                    columns = 3,
                    alignmentOffset = 1,
                    maxVisibleCoverItems = 2,
                    maxXmbVisibleRows = 5,
                    rowStep = 1,
                ),
                applicationBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 4),
                    visibleItems = 5,
                    columns = 3,
                    alignmentOffset = 1,
                    maxVisibleCoverItems = 2,
                    maxXmbVisibleRows = 5,
                    rowStep = 1,
                ),
            )
            // Wide uses 6 columns everywhere and a minimum of 4 supported quick-access rows.
            HomeViewportDisplayType.Wide -> HomeViewportDefaultsConfig(
                mainLauncher = GridViewportConfig(rows = 2, columns = 6),
                romQuickAccess = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                    minSupportedRows = 4,
                    maxSupportedRows = 6,
                    rowStep = 1,
                ),
                emulatorQuickAccess = CategoryViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                    minSupportedRows = 4,
                    maxSupportedRows = 6,
                    rowStep = 1,
                ),
                romBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                    visibleItems = 6,
                    columns = 3,
                    alignmentOffset = 1,
                    maxVisibleCoverItems = 2,
                    maxXmbVisibleRows = 5,
                    rowStep = 1,
                ),
                applicationBrowser = BrowserViewportConfig(
                    grid = GridViewportConfig(rows = 2, columns = 6),
                    visibleItems = 6,
                    columns = 3,
                    alignmentOffset = 1,
                    maxVisibleCoverItems = 2,
                    maxXmbVisibleRows = 5,
                    rowStep = 1,
                ),
            )
        }
    }
}
