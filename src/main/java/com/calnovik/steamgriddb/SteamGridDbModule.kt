/*
 * Hilt module that binds the SteamGridDbRepository interface to DefaultSteamGridDbRepository as
 * one app-wide singleton, so injecting the interface gives that implementation.
 */
package com.calnovik.steamgriddb

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SteamGridDbModule {
    @Binds
    @Singleton
    abstract fun bindSteamGridDbRepository(
        implementation: DefaultSteamGridDbRepository
    ): SteamGridDbRepository
}
