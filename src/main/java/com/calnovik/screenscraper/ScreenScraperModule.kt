/*
 * Wires the ScreenScraper repository interface to its default implementation in Hilt's
 * application-wide component.
 */
package com.calnovik.screenscraper

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Module Dagger pour fournir les implémentations ScreenScraper
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ScreenScraperModule {

    @Binds
    @Singleton
    abstract fun bindScreenScraperRepository(
        implementation: DefaultScreenScraperRepository
    ): ScreenScraperRepository
}
