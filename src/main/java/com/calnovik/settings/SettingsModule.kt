/*
 * Binds PreferencesSettingsRepository to SettingsRepository in Hilt's singleton component, so
 * injection points that ask for the interface receive that class.
 */
package com.calnovik.settings

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SettingsModule {
    @Binds
    abstract fun bindSettingsRepository(implementation: PreferencesSettingsRepository): SettingsRepository
}
