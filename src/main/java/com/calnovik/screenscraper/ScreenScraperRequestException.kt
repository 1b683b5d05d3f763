package com.calnovik.screenscraper

import java.io.IOException

/**
 * A ScreenScraper call that could not be made, failed with an HTTP error, or gave an unreadable
 * answer; the message is meant for the user.
 */
class ScreenScraperRequestException(
    message: String,
    cause: Throwable? = null
) : IOException(message, cause)
