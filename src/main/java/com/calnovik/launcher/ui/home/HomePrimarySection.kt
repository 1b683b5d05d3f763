/*
 * Enumerates five primary sections; declaration order fixes each constant's ordinal and the order
 * returned by values().
 */
package com.calnovik.launcher.ui.home

enum class HomePrimarySection { Home, Roms, RetroAchievements, Friends, Apps }
