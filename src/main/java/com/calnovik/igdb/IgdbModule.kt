/*
 * Hilt module in the singleton component that binds IgdbRepository to DefaultIgdbRepository.
 */
package com.calnovik.igdb

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class IgdbModule {
    /**
     * Singleton scoping makes every injection of IgdbRepository share one DefaultIgdbRepository
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindIgdbRepository(
        implementation: DefaultIgdbRepository,
    ): IgdbRepository
}
