/*
 * Declares the constant string key that names the scraper background task.
 */
package com.calnovik.scrapers

const val SCRAPER_BACKGROUND_TASK_KEY = "scraper"
