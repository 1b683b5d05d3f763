/*
 * Hilt module that adds each of the four scraper engines to one multibound Set<ScraperEngine> in
 * the singleton component. Consumers can then inject the set and iterate over every engine. Adding
 * an engine means adding another @Binds @IntoSet method for a class that Hilt can construct.
 */
package com.calnovik.scrapers

import com.calnovik.igdb.IgdbScraperEngine
import com.calnovik.screenscraper.ScreenScraperEngine
import com.calnovik.steamgriddb.SteamGridDbScraperEngine
import com.calnovik.thegamesdb.TheGamesDbScraperEngine
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ScraperModule {
    @Binds
    @IntoSet
    @Singleton
    abstract fun bindIgdbScraperEngine(implementation: IgdbScraperEngine): ScraperEngine

    @Binds
    @IntoSet
    @Singleton
    abstract fun bindScreenScraperEngine(implementation: ScreenScraperEngine): ScraperEngine

    @Binds
    @IntoSet
    @Singleton
    abstract fun bindSteamGridDbScraperEngine(implementation: SteamGridDbScraperEngine): ScraperEngine

    @Binds
    @IntoSet
    @Singleton
    abstract fun bindTheGamesDbScraperEngine(implementation: TheGamesDbScraperEngine): ScraperEngine
}
