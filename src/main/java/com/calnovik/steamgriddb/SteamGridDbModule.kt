package com.calnovik.steamgriddb

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Callers injecting the interface get one shared DefaultSteamGridDbRepository instance.
 */
@Module
abstract class SteamGridDbModule {
    @Binds
    @Singleton
    abstract fun bindSteamGridDbRepository(
        implementation: DefaultSteamGridDbRepository
    ): SteamGridDbRepository
}
