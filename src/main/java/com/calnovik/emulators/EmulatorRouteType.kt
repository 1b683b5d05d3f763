/*
 * Maps the route name used in tab configs and emulator definitions to its route type, of which URI
 * is the only one.
 */
package com.calnovik.emulators

/**
 * How a ROM is handed to its emulator; [jsonValue] is the name stored in tab configs and read
 * from the emulator definition files.
 */
enum class EmulatorRouteType(val jsonValue: String) {
    URI("uri"),
    ;

    companion object {
        /**
         * Case-insensitive lookup; a null, blank or unknown value gives null.
         */
        fun fromJson(value: String?): EmulatorRouteType? {
            if (value.isNullOrBlank()) return null
            // Only the input is trimmed, so " Uri " finds URI.
            return entries.firstOrNull { it.jsonValue.equals(value.trim(), ignoreCase = true) }
        }
    }
}
