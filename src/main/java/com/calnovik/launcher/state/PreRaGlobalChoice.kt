/*
 * Three global pre-RA choices: two cover all consoles, one goes per console.
 */
package com.calnovik.launcher.state

enum class PreRaGlobalChoice {
    AUTO_ALL,
    PRELOAD_ALL,
    PER_CONSOLE,
}
