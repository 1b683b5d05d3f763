/*
 * Supplies Hilt with one UpdateManager and one UpdateRepository for the whole application, both
 * built from the application context. The repository receives the singleton UpdateManager through
 * injection instead of constructing its own, alongside the settings, emulator configuration and
 * ROM indexing dependencies that Hilt resolves.
 */
package com.calnovik.update

import android.content.Context
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.roms.RomIndexer
import com.calnovik.settings.SettingsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for update-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object UpdateModule {

    @Provides
    @Singleton
    fun provideUpdateManager(
        @ApplicationContext context: Context
    ): UpdateManager {
        return UpdateManager(context)
    }

    @Provides
    @Singleton
    fun provideUpdateRepository(
        @ApplicationContext context: Context,
        updateManager: UpdateManager,
        settingsRepository: SettingsRepository,
        emulatorConfigRepository: EmulatorConfigRepository,
        romIndexer: RomIndexer
    ): UpdateRepository {
        // Arguments are passed by position, in the constructor's parameter order.
        return UpdateRepository(
            context,
            updateManager,
            settingsRepository,
            emulatorConfigRepository,
            romIndexer
        )
    }
}
