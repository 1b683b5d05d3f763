package com.calnovik.screenscraper

private const val SCREEN_SCRAPER_SOFT_NAME = "calnoVik"
private const val SCREEN_SCRAPER_BASE_URL = "https://api.screenscraper.fr/api2"
private const val SCREEN_SCRAPER_TAG = "ScreenScraperRepo"
private const val SCREEN_SCRAPER_DEFAULT_DEVELOPER_ID = "YOUR_DEVELOPER_ID"
private const val SCREEN_SCRAPER_DEFAULT_DEVELOPER_PASSWORD = "YOUR_DEVELOPER_PASSWORD"
