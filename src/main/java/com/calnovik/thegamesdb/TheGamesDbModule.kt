package com.calnovik.thegamesdb

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class TheGamesDbModule {

    /**
     * Singleton scope means every injection of TheGamesDbRepository shares one
     * DefaultTheGamesDbRepository.
     */
    @Binds
    @Singleton
    abstract fun bindTheGamesDbRepository(
        implementation: DefaultTheGamesDbRepository,
    ): TheGamesDbRepository
}
