/*
 * The five updatable artifacts, as bare constants that carry no data of their own.
 */
package com.calnovik.update

/**
 * The things the launcher can update from its release page: the app itself, the starter pack
 * and the three emulator data files.
 */
enum class UpdateArtifact {
    Apk,
    StarterPack,
    EmuladoresJson,
    SupportedEmulatorsJson,
    EmulatorOptionsJson,
}
