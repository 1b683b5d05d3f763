/*
 * Hilt module that binds EmulatorConfigRepository to DefaultEmulatorConfigRepository as a
 * singleton, so the whole app shares one instance.
 */
package com.calnovik.emulators

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class EmulatorModule {
    @Binds
    @Singleton
    abstract fun bindEmulatorConfigRepository(
        implementation: DefaultEmulatorConfigRepository
    ): EmulatorConfigRepository
}
