/*
 * Declares three constants in a fixed order, with RomOnly first and RomEmulatorAndCore last.
 */
package com.calnovik.settings

enum class RomTitleSectionMode {
    RomOnly,
    RomAndEmulator,
    RomEmulatorAndCore,
    ;
}
