package com.calnovik.emulators

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class EmulatorModule {
    @Binds
    @Singleton
    abstract fun bindEmulatorConfigRepository(
        implementation: DefaultEmulatorConfigRepository
    ): EmulatorConfigRepository
}
