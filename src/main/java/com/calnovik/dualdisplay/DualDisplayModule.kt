/*
 * Hilt module binding the DualDisplayManager interface to its default implementation, so every
 * injection point receives the one shared singleton instance.
 */
package com.calnovik.dualdisplay

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DualDisplayModule {
    @Binds
    abstract fun bindDualDisplayManager(implementation: DefaultDualDisplayManager): DualDisplayManager
}
