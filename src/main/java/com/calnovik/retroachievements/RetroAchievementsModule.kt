/*
 * Binds DefaultRetroAchievementsRepository to the RetroAchievementsRepository interface in Dagger,
 * scoped as a singleton per component.
 */
package com.calnovik.retroachievements

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RetroAchievementsModule {
    @Binds
    @Singleton
    abstract fun bindRetroAchievementsRepository(
        implementation: DefaultRetroAchievementsRepository,
    ): RetroAchievementsRepository
}
