/*
 * Lists four media slots: title, icon, background and gameplay slide.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

enum class ManagedMediaSlot { Title, Icon, Background, GameplaySlide }
