package com.calnovik.igdb

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class IgdbModule {
    /**
     * Every IgdbRepository injection receives the one shared DefaultIgdbRepository.
     */
    @Binds
    @Singleton
    abstract fun bindIgdbRepository(
        implementation: DefaultIgdbRepository,
    ): IgdbRepository
}
