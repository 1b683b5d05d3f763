/*
 * Hilt wiring for the singleton component: binds InstalledAppsRepository to
 * DefaultInstalledAppsRepository and supplies the dispatcher that its constructor takes.
 */
package com.calnovik.apps

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
abstract class AppsModule {

    @Binds
    abstract fun bindInstalledAppsRepository(
        implementation: DefaultInstalledAppsRepository,
    ): InstalledAppsRepository

    companion object {

        /**
         * Unqualified, so every CoroutineDispatcher injected in the singleton graph resolves to
         * Dispatchers.IO.
         */
        @Provides
        @Singleton
        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }
}
