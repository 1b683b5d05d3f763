/*
 * The five primary home sections, declared in order from Home to Apps.
 */
package com.calnovik.launcher.ui.home.wide

enum class HomePrimarySection { Home, Roms, RetroAchievements, Friends, Apps }
