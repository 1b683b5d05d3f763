/*
 * Hilt module that supplies one app-wide DefaultTheGamesDbRepository wherever TheGamesDbRepository
 * is injected.
 */
package com.calnovik.thegamesdb

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TheGamesDbModule {

    @Binds
    @Singleton
    abstract fun bindTheGamesDbRepository(
        implementation: DefaultTheGamesDbRepository,
    ): TheGamesDbRepository
}
