/*
 * Builds a fixed search index of settings when the class is initialized. The index is a map from
 * each setting key to a SettingsSearchMetadata record of tags, synonyms, suggested queries and
 * related setting keys, plus a list of key-prefix groups that each carry one shared record. The
 * static block fills an array of key/metadata pairs through two factory methods, copies that array
 * into the map in array order, then builds the groups through a third factory. Both results sit in
 * public static final fields that are assigned once and read by other code; no method here reads
 * them back.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds no instance state; everything lives in static fields set by the static initializer, which
 * the JVM runs once, on the first access to a static field or method of this class. If any factory
 * call inside that block threw, class initialization would fail with ExceptionInInitializerError
 * and later uses of the class would get NoClassDefFoundError. So every entry and group must be
 * buildable without throwing, or the whole catalog becomes unusable.
 */
public final class SettingsCatalog {
   /**
    * Maps each setting key string to its SettingsSearchMetadata. Being a LinkedHashMap, it
    * iterates in the order the pairs appear in the entries array, so moving an entry in that array
    * changes the order readers see. The field reference is final, but the map object itself stays
    * mutable, so a put or remove made through it is seen by every reader of the field. The
    * declared type is raw; the values stored are the objects returned by newEntry and
    * newEntryWithDefaults.
    */
   public static final LinkedHashMap settingsByKey;
   /**
    * Lists the key-prefix groups in the order of the groups array. Each element is a
    * SettingsEntryGroup holding a prefix and metadata with tags and synonyms but with empty
    * suggested queries and related keys. The static block assigns it after settingsByKey.
    */
   public static final List entryGroups;

   static {
      // The instance is created only to be passed as the first argument of each newEntryGroup call
      // below; the class declares no instance fields, so it carries no data of its own.
      SettingsCatalog catalog = new SettingsCatalog();
      // Each pair joins a setting key to its metadata. Calls to newEntry here supply all four
      // parts, while newEntryWithDefaults calls pass null for a part and set the matching mask bit
      // so it becomes an empty collection. Related keys are plain strings naming other settings,
      // and nothing here checks that they exist or that links are mutual. For example,
      // theme_system, theme_light and theme_dark each list the other two, and backup_data and
      // restore_data point at each other. Yet disable_all_heroes lists disable_heroes_on_home,
      // while that entry, built with mask 12, has an empty related set.
      Pair[] entries = new Pair[]{
         TuplesKt.to("force_iisu", newEntry(
            new String[]{"launcher", "boot", "startup", "return", "home", "frontend"},
            SetsKt.setOf(new String[]{"force iiSU", "launch back into iiSU", "return to launcher"}),
            CollectionsKt.listOf(new String[]{"startup page", "return to iiSU"}),
            SingletonSets.setOf("default_launch_page")
         )),
         TuplesKt.to("default_launch_page", newEntry(
            new String[]{"startup", "boot", "home", "landing page", "default tab", "launch page"},
            SetsKt.setOf(new String[]{"open to home", "start on roms", "default section"}),
            CollectionsKt.listOf(new String[]{"open to roms", "startup tab", "default home page"}),
            SingletonSets.setOf("force_iisu")
         )),
         TuplesKt.to("touch_context_menu_gesture", newEntry(
            new String[]{"touch", "long press", "context menu", "reorder", "item options", "gesture"},
            SetsKt.setOf(new String[]{"touchscreen menu", "long press options", "touch reorder"}),
            CollectionsKt.listOf(new String[]{"touch context menu", "touch reorder", "long press menu"}),
            SetsKt.setOf(new String[]{"reorder_home", "reorder_consoles"})
         )),
         TuplesKt.to("browser2_tap_to_select", newEntryWithDefaults(
            new String[]{"touch", "tap", "grid", "browser2", "select", "activate", "open"},
            SetsKt.setOf(new String[]{"tap focuses item", "single tap opens", "touch select"}),
            CollectionsKt.listOf(new String[]{"tap to select", "touch open item"}),
            null,
            8
         )),
         TuplesKt.to("black_out_unused_display_on_launch", newEntry(
            new String[]{"launcher", "dual screen", "launch", "black screen", "dim", "oled", "bottom screen"},
            SetsKt.setOf(new String[]{"turn off unused screen", "black bottom screen", "dim unused display"}),
            CollectionsKt.listOf(new String[]{"black unused screen", "dim bottom screen"}),
            SetsKt.setOf(new String[]{"display_thor_toggle", "dual_display_inactive_media_surface"})
         )),
         TuplesKt.to("display_thor_toggle", newEntryWithDefaults(
            new String[]{"dual screen", "thor", "bottom screen", "second display", "home location"},
            SetsKt.setOf(new String[]{"show home on bottom screen", "thor external", "swap home screen"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_display_inactive_media_surface", newEntryWithDefaults(
            new String[]{"dual screen", "inactive display", "hero", "title image", "media surface"},
            SetsKt.setOf(new String[]{"show hero on bottom screen", "dual display artwork", "inactive display art"}),
            null,
            SetsKt.setOf(new String[]{"black_out_unused_display_on_launch", "display_thor_toggle"}),
            4
         )),
         TuplesKt.to("rotate_main_display", newEntryWithDefaults(
            new String[]{"screen rotation", "orientation", "display", "portrait", "landscape"},
            SetsKt.setOf(new String[]{"rotate screen", "flip display"}),
            null,
            null,
            12
         )),
         TuplesKt.to("refresh_metadata", newEntryWithDefaults(
            new String[]{"metadata", "scrape", "rescan", "refresh", "library", "artwork"},
            SetsKt.setOf(new String[]{"rescan full library", "refresh game data", "rebuild metadata", "update media"}),
            null,
            null,
            12
         )),
         TuplesKt.to("restart_onboarding", newEntryWithDefaults(
            new String[]{"onboarding", "setup", "first run", "tutorial", "welcome"},
            SetsKt.setOf(new String[]{"run setup again", "start onboarding over", "reset intro"}),
            CollectionsKt.listOf(new String[]{"rerun setup", "first time setup"}),
            null,
            8
         )),
         TuplesKt.to("backups", newEntry(
            new String[]{"backup", "automatic", "scheduled", "export", "import", "restore", "recovery"},
            SetsKt.setOf(new String[]{"automatic backup", "backup settings", "backup schedule"}),
            CollectionsKt.listOf(new String[]{"automatic backups", "backup frequency", "export backup"}),
            SetsKt.setOf(new String[]{"auto_backup_frequency", "auto_backup_destination", "backup_data", "restore_data"})
         )),
         TuplesKt.to("auto_backup_frequency", newEntry(
            new String[]{"backup", "automatic", "schedule", "frequency", "daily", "days", "change check"},
            SetsKt.setOf(new String[]{"backup interval", "daily backup", "backup every three days"}),
            CollectionsKt.listOf(new String[]{"backup frequency", "daily backups"}),
            SetsKt.setOf(new String[]{"backups", "auto_backup_destination"})
         )),
         TuplesKt.to("auto_backup_destination", newEntry(
            new String[]{"backup", "folder", "destination", "private", "external", "storage"},
            SetsKt.setOf(new String[]{"backup location", "choose backup folder", "external backup folder"}),
            CollectionsKt.listOf(new String[]{"backup folder", "external backups"}),
            SetsKt.setOf(new String[]{"auto_backup_use_private_folder", "auto_backup_frequency"})
         )),
         TuplesKt.to("auto_backup_use_private_folder", newEntryWithDefaults(
            new String[]{"backup", "folder", "private", "internal", "reset destination"},
            SetsKt.setOf(new String[]{"clear backup folder", "use app storage", "remove external folder"}),
            null,
            SingletonSets.setOf("auto_backup_destination"),
            4
         )),
         TuplesKt.to("backup_now", newEntryWithDefaults(
            new String[]{"backup", "automatic", "now", "save", "snapshot"},
            SetsKt.setOf(new String[]{"back up now", "create automatic backup"}),
            null,
            SetsKt.setOf(new String[]{"restore_last_auto_backup", "auto_backup_destination"}),
            4
         )),
         TuplesKt.to("restore_last_auto_backup", newEntryWithDefaults(
            new String[]{"backup", "automatic", "restore", "latest", "recovery"},
            SetsKt.setOf(new String[]{"restore latest backup", "recover last backup"}),
            null,
            SingletonSets.setOf("backup_now"),
            4
         )),
         TuplesKt.to("backup_data", newEntry(
            new String[]{"backup", "export", "settings", "layout", "playtime", "library", "recovery"},
            SetsKt.setOf(new String[]{"save setup", "export configuration", "backup iiSU", "export backup"}),
            CollectionsKt.listOf(new String[]{"export backup", "backup data", "export setup"}),
            SingletonSets.setOf("restore_data")
         )),
         TuplesKt.to("restore_data", newEntry(
            new String[]{"restore", "import", "backup", "settings", "layout", "playtime", "library", "recovery"},
            SetsKt.setOf(new String[]{"recover setup", "import configuration", "restore iiSU", "import backup"}),
            CollectionsKt.listOf(new String[]{"import backup", "restore data"}),
            SingletonSets.setOf("backup_data")
         )),
         TuplesKt.to("reset_to_default_settings", newEntryWithDefaults(
            new String[]{"reset", "settings", "defaults", "preferences", "configuration"},
            SetsKt.setOf(new String[]{"restore defaults", "factory settings", "clear settings"}),
            CollectionsKt.listOf(new String[]{"reset settings", "restore defaults"}),
            null,
            8
         )),
         TuplesKt.to("appearance_style", newEntryWithDefaults(
            new String[]{"appearance", "style", "theme", "font", "visual identity"},
            SetsKt.setOf(new String[]{"change theme", "change font", "theme style"}),
            CollectionsKt.listOf(new String[]{"change theme", "change font"}),
            null,
            8
         )),
         TuplesKt.to("launcher_font", newEntryWithDefaults(
            new String[]{"appearance", "font", "typeface", "cal sans", "console sans", "arctanium"},
            SetsKt.setOf(new String[]{"change font", "launcher font", "type style"}),
            CollectionsKt.listOf(new String[]{"change font", "launcher font"}),
            null,
            8
         )),
         TuplesKt.to("appearance_home_layout", newEntryWithDefaults(
            new String[]{"appearance", "layout", "home mode", "wiisu", "grid", "single screen", "display elements"},
            SetsKt.setOf(new String[]{"change home layout", "wii u mode", "wiisu mode", "manage display elements"}),
            CollectionsKt.listOf(new String[]{"change home layout", "WiiSu mode", "display elements"}),
            null,
            8
         )),
         TuplesKt.to("appearance_media_background", newEntryWithDefaults(
            new String[]{"appearance", "media", "background", "heroes", "videos", "scrim", "mask"},
            SetsKt.setOf(new String[]{"background media", "hero art", "background scrim", "background mask"}),
            CollectionsKt.listOf(new String[]{"background", "background scrim"}),
            null,
            8
         )),
         TuplesKt.to("appearance_surfaces", newEntryWithDefaults(
            new String[]{"appearance", "glass", "surface style", "panel transparency", "blur", "transparent", "menus"},
            SetsKt.setOf(new String[]{"glass settings", "panel blur", "panels and glass", "menu glass"}),
            CollectionsKt.listOf(new String[]{"glass", "panel transparency", "glass menus"}),
            null,
            8
         )),
         TuplesKt.to("appearance_xmb", newEntryWithDefaults(
            new String[]{"appearance", "xmb", "title images", "logo", "hero mask", "scrim", "shadow"},
            SetsKt.setOf(new String[]{"xmb settings", "xmb logo", "xmb hero", "xmb scrim"}),
            CollectionsKt.listOf(new String[]{"XMB", "XMB logo", "XMB scrim"}),
            null,
            8
         )),
         TuplesKt.to("appearance_motion", newEntryWithDefaults(
            new String[]{"appearance", "motion", "animation", "performance", "delay"},
            SetsKt.setOf(new String[]{"turn off animations", "page motion", "hero animation"}),
            CollectionsKt.listOf(new String[]{"make iiSU faster", "animations"}),
            null,
            8
         )),
         TuplesKt.to("appearance_tooltips", newEntryWithDefaults(
            new String[]{"appearance", "tooltips", "title image", "logos"},
            SetsKt.setOf(new String[]{"tooltip settings", "show titles", "title popup"}),
            CollectionsKt.listOf(new String[]{"tooltip", "show titles"}),
            null,
            8
         )),
         TuplesKt.to("appearance_dual_screen", newEntryWithDefaults(
            new String[]{"appearance", "dual screen", "second display", "launch display", "inactive display"},
            SetsKt.setOf(new String[]{"second display settings", "dual display settings"}),
            null,
            null,
            12
         )),
         TuplesKt.to("appearance_badges_icons", newEntryWithDefaults(
            new String[]{"appearance", "badges", "icons", "retroachievements", "achievements"},
            SetsKt.setOf(new String[]{"achievement icons", "ra icons"}),
            null,
            null,
            12
         )),
         TuplesKt.to("library_media", newEntryWithDefaults(
            new String[]{"library", "media", "cache", "artwork", "videos"},
            SetsKt.setOf(new String[]{"downloaded media", "image cache", "clear media"}),
            CollectionsKt.listOf(new String[]{"cache", "media storage"}),
            null,
            8
         )),
         TuplesKt.to("library_scraping", newEntryWithDefaults(
            new String[]{"library", "scraping", "metadata", "providers", "screenscraper"},
            SetsKt.setOf(new String[]{"setup scraping", "scraper settings", "metadata providers"}),
            CollectionsKt.listOf(new String[]{"setup scraping", "metadata"}),
            null,
            8
         )),
         TuplesKt.to("library_sources", newEntryWithDefaults(
            new String[]{"library", "sources", "es-de", "romm", "remote library"},
            SetsKt.setOf(new String[]{"link es-de", "connect romm", "library sources"}),
            null,
            null,
            12
         )),
         TuplesKt.to("library_notifications", newEntryWithDefaults(
            new String[]{"library", "notifications", "history", "popup", "sound"},
            SetsKt.setOf(new String[]{"notification settings", "popup previews"}),
            null,
            null,
            12
         )),
         TuplesKt.to("library_scan_settings", newEntryWithDefaults(
            new String[]{"library", "scan", "rom folders", "depth", "indexing"},
            SetsKt.setOf(new String[]{"rom scan depth", "folder scan settings"}),
            null,
            null,
            12
         )),
         TuplesKt.to("library_connected_services", newEntryWithDefaults(
            new String[]{"library", "discord", "online", "connected services", "integration"},
            SetsKt.setOf(new String[]{"Discord", "discord settings", "connected services"}),
            CollectionsKt.listOf(new String[]{"Discord", "discord login"}),
            null,
            8
         )),
         TuplesKt.to("about_updates", newEntryWithDefaults(
            new String[]{"about", "updates", "app update", "starter pack", "emulator data"},
            SetsKt.setOf(new String[]{"update iiSU", "starter pack update", "check updates"}),
            CollectionsKt.listOf(new String[]{"update iiSU", "starter pack"}),
            null,
            8
         )),
         TuplesKt.to("about_notification_policy", newEntryWithDefaults(
            new String[]{"about", "notifications", "privacy", "terms", "policy", "permissions"},
            SetsKt.setOf(new String[]{"notification policy", "privacy policy", "notification terms"}),
            CollectionsKt.listOf(new String[]{"notification policy", "privacy"}),
            null,
            8
         )),
         TuplesKt.to("swap_ab_xy", newEntryWithDefaults(
            new String[]{"controller", "buttons", "input", "nintendo", "xbox", "layout"},
            SetsKt.setOf(new String[]{"swap confirm buttons", "abxy mapping", "swap face buttons"}),
            null,
            null,
            12
         )),
         TuplesKt.to("retro_achievements_shortcut_button", newEntryWithDefaults(
            new String[]{"retroachievements", "controller", "input", "shortcut", "popup", "x", "y"},
            SetsKt.setOf(new String[]{"achievement popup button", "RA shortcut", "retroachievements button"}),
            null,
            null,
            12
         )),
         TuplesKt.to("screen_swap_shortcut_button", newEntryWithDefaults(
            new String[]{"screen swap", "display swap", "controller", "input", "shortcut", "x", "y"},
            SetsKt.setOf(new String[]{"swap displays button", "dual screen shortcut", "screen swap button"}),
            null,
            null,
            12
         )),
         TuplesKt.to("app_drawer_shortcut_button", newEntryWithDefaults(
            new String[]{"app drawer", "apps", "controller", "input", "shortcut", "b", "x", "y"},
            SetsKt.setOf(new String[]{"apps popup button", "app drawer button", "open apps shortcut"}),
            null,
            null,
            12
         )),
         TuplesKt.to("ui_sounds", newEntry(
            new String[]{"audio", "sound effects", "menu sounds", "clicks", "ui feedback"},
            SetsKt.setOf(new String[]{"interface sounds", "menu audio"}),
            CollectionsKt.listOf(new String[]{"menu sounds", "ui click sound"}),
            SetsKt.setOf(new String[]{"haptics", "ui_effects_volume"})
         )),
         TuplesKt.to("haptics", newEntryWithDefaults(
            new String[]{"audio", "vibration", "rumble", "controller feedback", "touch feedback"},
            SetsKt.setOf(new String[]{"vibrate", "vibration strength", "haptic feedback"}),
            null,
            SingletonSets.setOf("ui_sounds"),
            4
         )),
         TuplesKt.to("use_time_based_music", newEntry(
            new String[]{"audio", "music", "schedule", "time of day", "day night", "dynamic music"},
            SetsKt.setOf(new String[]{"scheduled music", "different music by time", "daytime soundtrack"}),
            CollectionsKt.listOf(new String[]{"night music", "music by time", "scheduled soundtrack"}),
            SetsKt.setOf(new String[]{"manage_time_based_music", "global_music_info"})
         )),
         TuplesKt.to("manage_time_based_music", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "playlist", "time slots", "day parts"},
            SetsKt.setOf(new String[]{"manage scheduled music", "time based songs", "music timetable"}),
            null,
            SingletonSets.setOf("use_time_based_music"),
            4
         )),
         TuplesKt.to("global_music_info", newEntryWithDefaults(
            new String[]{"audio", "music", "home music", "theme song", "background music", "current track"},
            SetsKt.setOf(new String[]{"global soundtrack", "default music", "home soundtrack"}),
            null,
            null,
            12
         )),
         TuplesKt.to("add_custom_music", newEntry(
            new String[]{"audio", "music", "home music", "pick song", "custom soundtrack", "background music"},
            SetsKt.setOf(new String[]{"choose music", "set theme song", "select soundtrack", "select home music"}),
            CollectionsKt.listOf(new String[]{"change music", "custom menu music"}),
            SingletonSets.setOf("global_music_volume")
         )),
         TuplesKt.to("ui_effects_volume", newEntryWithDefaults(
            new String[]{"audio", "volume", "ui", "sound effects", "menu effects"},
            SetsKt.setOf(new String[]{"interface volume", "menu sound volume"}),
            null,
            SetsKt.setOf(new String[]{"ui_sounds", "soundbite_volume"}),
            4
         )),
         TuplesKt.to("global_music_volume", newEntryWithDefaults(
            new String[]{"audio", "volume", "music", "home music", "soundtrack", "background music"},
            SetsKt.setOf(new String[]{"bgm volume", "theme music volume", "home music volume"}),
            null,
            SetsKt.setOf(new String[]{"add_custom_music", "use_time_based_music"}),
            4
         )),
         TuplesKt.to("soundbite_volume", newEntryWithDefaults(
            new String[]{"audio", "volume", "hero soundbite", "preview audio", "stingers", "soundbites", "short sounds"},
            SetsKt.setOf(new String[]{"voice clip volume", "preview sound volume", "game preview audio"}),
            null,
            null,
            12
         )),
         TuplesKt.to("restart_audio", newEntryWithDefaults(
            new String[]{"audio", "restart", "sound system", "reload", "fix sound"},
            SetsKt.setOf(new String[]{"reinitialize audio", "reset audio"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_add", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "add", "time slot", "entry"},
            SetsKt.setOf(new String[]{"add scheduled song", "new music time rule"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_import", newEntryWithDefaults(
            new String[]{"audio", "music library", "import", "add song"},
            SetsKt.setOf(new String[]{"import scheduled music", "add music to library"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_source", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "source", "track"},
            SetsKt.setOf(new String[]{"scheduled song", "choose schedule music"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_empty", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "empty state", "no entries"},
            SetsKt.setOf(new String[]{"no timed music", "no scheduled songs"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_entry_time", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "time", "clock", "entry"},
            SetsKt.setOf(new String[]{"start time", "time slot"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_entry_source", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "replace song", "change track"},
            SetsKt.setOf(new String[]{"swap scheduled music", "pick different song"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_entry_change_time", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "change time", "clock", "reschedule"},
            SetsKt.setOf(new String[]{"edit time slot", "adjust music schedule"}),
            null,
            null,
            12
         )),
         TuplesKt.to("time_based_music_entry_remove", newEntryWithDefaults(
            new String[]{"audio", "music schedule", "delete", "remove entry"},
            SetsKt.setOf(new String[]{"remove timed song", "delete schedule rule"}),
            null,
            null,
            12
         )),
         TuplesKt.to("theme_system", newEntryWithDefaults(
            new String[]{"appearance", "theme", "system theme", "auto", "device theme"},
            SetsKt.setOf(new String[]{"follow system", "match device theme"}),
            null,
            SetsKt.setOf(new String[]{"theme_light", "theme_dark"}),
            4
         )),
         TuplesKt.to("theme_light", newEntryWithDefaults(
            new String[]{"appearance", "theme", "light mode", "bright", "day mode"},
            SetsKt.setOf(new String[]{"light theme", "white theme"}),
            null,
            SetsKt.setOf(new String[]{"theme_system", "theme_dark"}),
            4
         )),
         TuplesKt.to("theme_dark", newEntryWithDefaults(
            new String[]{"appearance", "theme", "dark mode", "night mode", "dim"},
            SetsKt.setOf(new String[]{"dark theme", "black theme"}),
            null,
            SetsKt.setOf(new String[]{"theme_system", "theme_light"}),
            4
         )),
         TuplesKt.to("theme_manager", newEntryWithDefaults(
            new String[]{"appearance", "theme", "manage themes", "custom theme", "theme assets", "wallpaper"},
            SetsKt.setOf(new String[]{"theme browser", "theme gallery", "theme management"}),
            CollectionsKt.listOf(new String[]{"theme picker", "custom themes", "manage themes"}),
            null,
            8
         )),
         TuplesKt.to("disable_all_heroes", newEntryWithDefaults(
            new String[]{"appearance", "hero", "video backgrounds", "artwork", "media"},
            SetsKt.setOf(new String[]{"disable heroes", "turn off background videos", "no hero art"}),
            null,
            SingletonSets.setOf("disable_heroes_on_home"),
            4
         )),
         TuplesKt.to("disable_heroes_on_home", newEntryWithDefaults(
            new String[]{"appearance", "hero", "home screen", "backgrounds", "media"},
            SetsKt.setOf(new String[]{"disable home heroes", "turn off home background art"}),
            null,
            null,
            12
         )),
         TuplesKt.to("disable_heroes_on_games_grid", newEntryWithDefaults(
            new String[]{"appearance", "hero", "games grid", "rom grid", "backgrounds"},
            SetsKt.setOf(new String[]{"disable game grid heroes", "turn off rom grid background art"}),
            null,
            null,
            12
         )),
         TuplesKt.to("disable_heroes_on_secondary_display", newEntryWithDefaults(
            new String[]{"appearance", "hero", "bottom screen", "dual screen", "DS mode", "DS Media"},
            SetsKt.setOf(new String[]{"disable hero on bottom screen in ds mode", "disable bottom screen heroes", "turn off ds hero backgrounds"}),
            null,
            SingletonSets.setOf("disable_heroes_on_bottom_screen_in_single_screen_mode"),
            4
         )),
         TuplesKt.to("disable_heroes_on_bottom_screen_in_single_screen_mode", newEntryWithDefaults(
            new String[]{"appearance", "hero", "bottom screen", "single screen mode", "DS Media"},
            SetsKt.setOf(new String[]{"disable hero on bottom screen in single screen mode", "turn off bottom screen hero in single screen mode"}),
            null,
            SingletonSets.setOf("disable_heroes_on_secondary_display"),
            4
         )),
         TuplesKt.to("prefer_compatible_bundled_theme_videos", newEntryWithDefaults(
            new String[]{"appearance", "theme video", "compatibility", "bundled media", "fallback"},
            SetsKt.setOf(new String[]{"use compatible videos", "safe theme videos"}),
            null,
            null,
            12
         )),
         TuplesKt.to("disable_dark_mode_platform_icons", newEntryWithDefaults(
            new String[]{"appearance", "platform icons", "dark mode", "console logos", "system icons"},
            SetsKt.setOf(new String[]{"dark icons", "dark mode console icons", "platform logo theme"}),
            null,
            null,
            12
         )),
         TuplesKt.to("animate_heros", newEntryWithDefaults(
            new String[]{"appearance", "animations", "hero", "video motion", "background motion"},
            SetsKt.setOf(new String[]{"animate heroes", "moving hero art", "hero animation"}),
            null,
            null,
            12
         )),
         TuplesKt.to("page_swipe_animations", newEntryWithDefaults(
            new String[]{"appearance", "animations", "page transitions", "swipe", "motion"},
            SetsKt.setOf(new String[]{"page animation", "swipe transition"}),
            null,
            null,
            12
         )),
         TuplesKt.to("focus_ring_animations", newEntryWithDefaults(
            new String[]{"appearance", "animations", "selection gradient", "highlight", "low power"},
            SetsKt.setOf(new String[]{"static selection gradient", "selection animation", "focus ring"}),
            null,
            null,
            12
         )),
         TuplesKt.to("asset_settle_delay", newEntryWithDefaults(
            new String[]{"appearance", "performance", "asset loading", "settle delay", "idle delay"},
            SetsKt.setOf(new String[]{"post idle delay", "hero warmup timing", "asset load delay"}),
            null,
            null,
            12
         )),
         TuplesKt.to("glass_surface_style", newEntryWithDefaults(
            new String[]{"appearance", "glass", "surface style", "theme based", "neutral", "cards"},
            SetsKt.setOf(new String[]{"theme tint glass", "theme colored surfaces", "neutral glass", "plain surfaces"}),
            null,
            SetsKt.setOf(new String[]{"single_screen_glass_mode", "glass_effect"}),
            4
         )),
         TuplesKt.to("glass_enabled", newEntryWithDefaults(
            new String[]{"appearance", "glass", "blur", "opaque", "performance"},
            SetsKt.setOf(new String[]{"turn off glass", "enable glass", "disable glass", "opaque panels"}),
            null,
            SetsKt.setOf(new String[]{"single_screen_glass_mode", "context_menu_glass_enabled"}),
            4
         )),
         TuplesKt.to("context_menu_glass_enabled", newEntryWithDefaults(
            new String[]{"appearance", "glass", "menus", "start menu", "select menu", "context menu"},
            SetsKt.setOf(new String[]{"menu glass", "opaque menus", "start menu glass", "select menu glass"}),
            null,
            SetsKt.setOf(new String[]{"glass_enabled", "single_screen_glass_mode"}),
            4
         )),
         TuplesKt.to("single_screen_glass_mode", newEntryWithDefaults(
            new String[]{"appearance", "glass", "blurred", "transparent", "panel transparency", "single screen"},
            SetsKt.setOf(new String[]{"blurred panels", "frosted glass", "transparent panels", "clear glass"}),
            null,
            SetsKt.setOf(new String[]{"glass_enabled", "glass_surface_style", "glass_effect"}),
            4
         )),
         TuplesKt.to("remove_large_panel_containers", newEntryWithDefaults(
            new String[]{"appearance", "layout", "panels", "containers", "compact cards"},
            SetsKt.setOf(new String[]{"remove big panels", "smaller containers", "flatten panel chrome"}),
            null,
            null,
            12
         )),
         TuplesKt.to("single_screen_dashboard_mode_standard", newEntryWithDefaults(
            new String[]{"appearance", "layout", "single screen", "dashboard", "standard mode"},
            SetsKt.setOf(new String[]{"standard home mode", "default dashboard"}),
            null,
            null,
            12
         )),
         TuplesKt.to("single_screen_dashboard_mode_wiisu", newEntryWithDefaults(
            new String[]{"appearance", "layout", "single screen", "dashboard", "wiisu mode"},
            SetsKt.setOf(new String[]{"wiisu home mode", "carousel dashboard"}),
            null,
            null,
            12
         )),
         TuplesKt.to("glass_effect", newEntry(
            new String[]{"appearance", "glass", "blur", "blur radius", "frosted"},
            SetsKt.setOf(new String[]{"glass blur strength", "panel blur", "background blur amount"}),
            CollectionsKt.listOf(new String[]{"blur amount", "glass blur"}),
            SetsKt.setOf(new String[]{"glass_surface_style", "single_screen_glass_mode"})
         )),
         TuplesKt.to("tooltip_use_title_image", newEntryWithDefaults(
            new String[]{"appearance", "tooltip", "title image", "box art", "logo"},
            SetsKt.setOf(new String[]{"show title image in tooltip", "tooltip logo"}),
            null,
            null,
            12
         )),
         TuplesKt.to("tooltip_use_for_one_row", newEntryWithDefaults(
            new String[]{"appearance", "tooltip", "one row", "carousel", "single row"},
            SetsKt.setOf(new String[]{"tooltips on carousels", "tooltip for horizontal rows"}),
            null,
            null,
            12
         )),
         TuplesKt.to("tooltip_use_for_grids", newEntryWithDefaults(
            new String[]{"appearance", "tooltip", "grid", "tile view", "box grid"},
            SetsKt.setOf(new String[]{"grid tooltips", "tooltip in grids"}),
            null,
            null,
            12
         )),
         TuplesKt.to("tooltip_use_for_roms_apps", newEntryWithDefaults(
            new String[]{"appearance", "tooltip", "roms", "apps", "library details"},
            SetsKt.setOf(new String[]{"tooltip for games and apps", "tooltip on roms"}),
            null,
            null,
            12
         )),
         TuplesKt.to("tooltip_use_for_quick_access", newEntryWithDefaults(
            new String[]{"appearance", "tooltip", "home", "quick access", "shortcuts", "dashboard"},
            SetsKt.setOf(new String[]{"tooltip in quick access", "shortcut tooltips", "home tooltips"}),
            null,
            null,
            12
         )),
         TuplesKt.to("force_single_screen_view_on_internal_screen", newEntryWithDefaults(
            new String[]{"appearance", "single screen", "internal display", "layout", "handheld"},
            SetsKt.setOf(new String[]{"force single screen", "single screen on internal display"}),
            null,
            null,
            12
         )),
         TuplesKt.to("show_focused_title_in_single_screen_hud", newEntryWithDefaults(
            new String[]{"appearance", "single screen", "hud", "focused title", "game title"},
            SetsKt.setOf(new String[]{"show title in hud", "focused game title"}),
            null,
            null,
            12
         )),
         TuplesKt.to("title_image_for_xmb", newEntryWithDefaults(
            new String[]{"appearance", "xmb", "title image", "logo", "single screen"},
            SetsKt.setOf(new String[]{"xmb game logo", "show logo in xmb"}),
            null,
            SetsKt.setOf(new String[]{"appearance_xmb", "console_title_image_for_xmb"}),
            4
         )),
         TuplesKt.to("console_title_image_for_xmb", newEntryWithDefaults(
            new String[]{"appearance", "xmb", "console", "title image", "logo"},
            SetsKt.setOf(new String[]{"xmb console logo", "show console logo in xmb"}),
            null,
            SetsKt.setOf(new String[]{"appearance_xmb", "title_image_for_xmb"}),
            4
         )),
         TuplesKt.to("xmb_drop_shadow", newEntryWithDefaults(
            new String[]{"appearance", "xmb", "drop shadow", "logo shadow", "title shadow"},
            SetsKt.setOf(new String[]{"shadow behind logo", "xmb title shadow"}),
            null,
            SingletonSets.setOf("appearance_xmb"),
            4
         )),
         TuplesKt.to("xmb_hero_mask", newEntryWithDefaults(
            new String[]{"appearance", "xmb", "hero", "mask", "scrim", "background fade"},
            SetsKt.setOf(new String[]{"xmb hero fade", "xmb background mask", "hero scrim mask"}),
            null,
            SetsKt.setOf(new String[]{"appearance_xmb", "scrim_opacity"}),
            4
         )),
         TuplesKt.to("title_image_for_focused_in_single_screen_hud", newEntryWithDefaults(
            new String[]{"appearance", "single screen", "hud", "title image", "logo"},
            SetsKt.setOf(new String[]{"logo in focused hud", "show focused logo"}),
            null,
            null,
            12
         )),
         TuplesKt.to("force_old_layout", newEntryWithDefaults(
            new String[]{"appearance", "layout", "legacy", "old ui", "classic view"},
            SetsKt.setOf(new String[]{"old layout", "legacy layout", "classic iiSU layout"}),
            null,
            null,
            12
         )),
         TuplesKt.to("scrim_opacity", newEntryWithDefaults(
            new String[]{"appearance", "media", "background", "scrim", "opacity", "dim", "overlay", "background mask"},
            SetsKt.setOf(new String[]{"background dimming", "overlay opacity"}),
            null,
            SetsKt.setOf(new String[]{"appearance_media_background", "dual_screen_scrim_mask", "dual_screen_scrim_feather"}),
            4
         )),
         TuplesKt.to("dual_screen_scrim_mask", newEntryWithDefaults(
            new String[]{"appearance", "media", "background", "scrim", "dual screen", "mask", "bottom screen", "overlay"},
            SetsKt.setOf(new String[]{"dual screen dimming", "bottom screen mask"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_screen_scrim_feather", newEntryWithDefaults(
            new String[]{"appearance", "media", "background", "scrim", "dual screen", "feather", "gradient", "edge softness"},
            SetsKt.setOf(new String[]{"dual screen fade", "scrim softness"}),
            null,
            null,
            12
         )),
         TuplesKt.to("title_roms", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "titles", "roms", "header section"},
            SetsKt.setOf(new String[]{"show roms title section", "roms heading"}),
            null,
            null,
            12
         )),
         TuplesKt.to("title_apps", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "titles", "apps", "header section"},
            SetsKt.setOf(new String[]{"show apps title section", "apps heading"}),
            null,
            null,
            12
         )),
         TuplesKt.to("title_consoles", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "titles", "consoles", "platforms", "header section"},
            SetsKt.setOf(new String[]{"show consoles title section", "platform heading"}),
            null,
            null,
            12
         )),
         TuplesKt.to("horizontal_grid_single_screen", newEntryWithDefaults(
            new String[]{"appearance", "navigation", "horizontal grid", "single screen", "carousel"},
            SetsKt.setOf(new String[]{"horizontal layout on home", "single screen horizontal grid"}),
            null,
            null,
            12
         )),
         TuplesKt.to("horizontal_grid_dual_screen", newEntryWithDefaults(
            new String[]{"appearance", "navigation", "horizontal grid", "dual screen", "carousel"},
            SetsKt.setOf(new String[]{"horizontal layout on dual display", "dual screen grid"}),
            null,
            null,
            12
         )),
         TuplesKt.to("horizontal_grid_home_override", newEntryWithDefaults(
            new String[]{"appearance", "navigation", "horizontal grid", "home", "override"},
            SetsKt.setOf(new String[]{"force horizontal home", "home horizontal override"}),
            null,
            null,
            12
         )),
         TuplesKt.to("horizontal_grid_platforms_override", newEntryWithDefaults(
            new String[]{"appearance", "navigation", "horizontal grid", "platforms", "override"},
            SetsKt.setOf(new String[]{"force horizontal platforms", "console list horizontal"}),
            null,
            null,
            12
         )),
         TuplesKt.to("horizontal_grid_games_override", newEntryWithDefaults(
            new String[]{"appearance", "navigation", "horizontal grid", "games", "override"},
            SetsKt.setOf(new String[]{"force horizontal games", "game list horizontal"}),
            null,
            null,
            12
         )),
         TuplesKt.to("horizontal_grid_apps_override", newEntryWithDefaults(
            new String[]{"appearance", "navigation", "horizontal grid", "apps", "override"},
            SetsKt.setOf(new String[]{"force horizontal apps", "app list horizontal"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_system_status", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "display elements", "details panel", "system status", "battery"},
            SetsKt.setOf(new String[]{"show system status", "detail surface system info"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_connected_friends", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "display elements", "details panel", "friends", "social"},
            SetsKt.setOf(new String[]{"show connected friends", "friends widget"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_achievements_summary", newEntryWithDefaults(
            new String[]{"appearance", "retroachievements", "ra overview", "xmb", "ds mode", "achievements"},
            SetsKt.setOf(new String[]{"show achievements summary", "achievement widget", "ra preview"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_button_hint", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "display elements", "details panel", "button hints", "controls"},
            SetsKt.setOf(new String[]{"show controls hint", "button legend"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_gameplay_slides", newEntryWithDefaults(
            new String[]{"appearance", "home layout", "display elements", "details panel", "gameplay", "slideshow", "screenshots"},
            SetsKt.setOf(new String[]{"show gameplay slides", "slideshow in detail view"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_make_title_bigger", newEntryWithDefaults(
            new String[]{"appearance", "media", "secondary display", "details panel", "title image", "larger logo"},
            SetsKt.setOf(new String[]{"bigger title image", "large title image", "enlarge secondary title logo"}),
            null,
            null,
            12
         )),
         TuplesKt.to("dual_detail_show_home_background_on_idle", newEntryWithDefaults(
            new String[]{"appearance", "dual screen", "idle", "home background", "hero"},
            SetsKt.setOf(new String[]{"show home background when idle", "idle hero on bottom screen"}),
            null,
            null,
            12
         )),
         TuplesKt.to("prefer_ra_icons", newEntryWithDefaults(
            new String[]{"appearance", "retroachievements", "icons", "badges", "achievements"},
            SetsKt.setOf(new String[]{"prefer retroachievements icons", "ra icons"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_settings", newEntryWithDefaults(
            new String[]{"data", "media", "downloaded assets", "artwork", "videos", "storage"},
            SetsKt.setOf(new String[]{"all media", "downloaded media", "media library"}),
            CollectionsKt.listOf(new String[]{"downloaded artwork", "all media", "asset storage"}),
            null,
            8
         )),
         TuplesKt.to("media_cache_settings", newEntryWithDefaults(
            new String[]{"data", "cache", "images", "thumbnails", "storage", "artwork cache"},
            SetsKt.setOf(new String[]{"media cache", "image cache", "thumbnail cache"}),
            CollectionsKt.listOf(new String[]{"clear cache", "image cache", "cached artwork"}),
            null,
            8
         )),
         TuplesKt.to("retroachievements_cache_settings", newEntryWithDefaults(
            new String[]{"data", "cache", "retroachievements", "achievements", "hashes", "games json"},
            SetsKt.setOf(new String[]{"ra cache", "retro achievements cache", "retrohash failed entries", "hash cache"}),
            CollectionsKt.listOf(new String[]{"clear retroachievements cache", "ra cache", "failed hashes", "clear hashes"}),
            null,
            8
         )),
         TuplesKt.to("retroachievements_cache_clear_lookup_state", newEntryWithDefaults(
            new String[]{"data", "cache", "retroachievements", "clear", "games json", "failed hashes"},
            SetsKt.setOf(new String[]{"clear ra cache", "clear retrohash failed entries", "reset achievement matching"}),
            CollectionsKt.listOf(new String[]{"clear retroachievements cache", "reset ra matching"}),
            null,
            8
         )),
         TuplesKt.to("retroachievements_cache_clear_hashes", newEntryWithDefaults(
            new String[]{"data", "cache", "retroachievements", "clear", "hashes", "generated hashes"},
            SetsKt.setOf(new String[]{"clear ra hashes", "delete retroachievements hashes", "reset generated hashes"}),
            CollectionsKt.listOf(new String[]{"clear generated hashes", "clear ra hashes", "hash cache"}),
            null,
            8
         )),
         TuplesKt.to("retroachievements_cache_clear_images", newEntryWithDefaults(
            new String[]{"data", "cache", "retroachievements", "clear", "images", "icons", "badges"},
            SetsKt.setOf(new String[]{"clear achievement images", "clear ra badges", "delete retroachievements icons"}),
            CollectionsKt.listOf(new String[]{"clear achievement images", "clear ra badges", "clear ra icons"}),
            null,
            8
         )),
         TuplesKt.to("esde_settings", newEntryWithDefaults(
            new String[]{"data", "es-de", "emulationstation", "metadata", "sync", "folder link"},
            SetsKt.setOf(new String[]{"esde", "emulationstation desktop edition", "external metadata"}),
            CollectionsKt.listOf(new String[]{"esde link", "sync es-de", "emulationstation"}),
            null,
            8
         )),
         TuplesKt.to("romm_settings", newEntryWithDefaults(
            new String[]{"data", "romm", "server", "sync", "remote library", "self hosted"},
            SetsKt.setOf(new String[]{"romm server", "remote rom manager", "romm integration"}),
            CollectionsKt.listOf(new String[]{"link romm", "romm server", "remote rom library"}),
            null,
            8
         )),
         TuplesKt.to("screenscraper_settings", newEntryWithDefaults(
            new String[]{"data", "screenscraper", "metadata provider", "credentials", "artwork scraping"},
            SetsKt.setOf(new String[]{"screen scraper", "screenscraper account"}),
            null,
            null,
            12
         )),
         TuplesKt.to("thegamesdb_settings", newEntryWithDefaults(
            new String[]{"data", "thegamesdb", "metadata provider", "api key"},
            SetsKt.setOf(new String[]{"games db", "the games db"}),
            null,
            null,
            12
         )),
         TuplesKt.to("steamgriddb_settings", newEntryWithDefaults(
            new String[]{"data", "steamgriddb", "artwork provider", "api key", "grid art"},
            SetsKt.setOf(new String[]{"steam grid db", "grid artwork", "steamgriddb api"}),
            null,
            null,
            12
         )),
         TuplesKt.to("preferred_language", newEntryWithDefaults(
            new String[]{"data", "scraping", "language", "metadata language", "localization"},
            SetsKt.setOf(new String[]{"scraper language", "metadata language"}),
            CollectionsKt.listOf(new String[]{"metadata language", "scraper language", "cover language"}),
            null,
            8
         )),
         TuplesKt.to("app_language", newEntryWithDefaults(
            new String[]{"general", "language", "locale", "translation", "localization"},
            SetsKt.setOf(new String[]{"app language", "display language", "runtime language"}),
            CollectionsKt.listOf(new String[]{"app language", "switch language", "locale"}),
            null,
            8
         )),
         TuplesKt.to("preferred_region", newEntryWithDefaults(
            new String[]{"data", "scraping", "region", "metadata region", "localization"},
            SetsKt.setOf(new String[]{"scraper region", "preferred region"}),
            CollectionsKt.listOf(new String[]{"region preference", "usa region", "metadata region"}),
            null,
            8
         )),
         TuplesKt.to("aggressive_scraping", newEntryWithDefaults(
            new String[]{"library", "scraping", "more matches", "search breadth", "metadata lookup"},
            SetsKt.setOf(new String[]{"show more matches", "broader scraping", "aggressive metadata search"}),
            null,
            null,
            12
         )),
         TuplesKt.to("notifications_settings", newEntryWithDefaults(
            new String[]{"data", "notifications", "alerts", "popup", "history"},
            SetsKt.setOf(new String[]{"notification settings", "toast settings"}),
            CollectionsKt.listOf(new String[]{"notification popups", "notification history"}),
            null,
            8
         )),
         TuplesKt.to("rom_scan_depth", newEntryWithDefaults(
            new String[]{"data", "roms", "scan", "folder depth", "directory recursion"},
            SetsKt.setOf(new String[]{"scan depth", "folder scan depth", "rom discovery depth"}),
            CollectionsKt.listOf(new String[]{"scan subfolders", "rom folder depth"}),
            null,
            8
         )),
         TuplesKt.to("all_media_open_iisu_folder", newEntryWithDefaults(
            new String[]{"data", "media", "folder", "storage", "open folder", "filesystem"},
            SetsKt.setOf(new String[]{"open iiSU media folder", "open asset folder"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_total_files", newEntryWithDefaults(
            new String[]{"data", "media", "file count", "storage", "statistics"},
            SetsKt.setOf(new String[]{"total media files", "asset count"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_total_size", newEntryWithDefaults(
            new String[]{"data", "media", "storage", "disk usage", "size"},
            SetsKt.setOf(new String[]{"media size", "storage used by assets"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_refresh_stats", newEntryWithDefaults(
            new String[]{"data", "media", "refresh", "recount", "storage stats"},
            SetsKt.setOf(new String[]{"refresh media stats", "recalculate asset size"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_status", newEntryWithDefaults(
            new String[]{"data", "media", "status", "operation state", "downloads"},
            SetsKt.setOf(new String[]{"media operation status", "asset job status"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_progress", newEntryWithDefaults(
            new String[]{"data", "media", "progress", "operation progress", "download status"},
            SetsKt.setOf(new String[]{"asset progress", "media job progress"}),
            null,
            null,
            12
         )),
         TuplesKt.to("all_media_last_updated", newEntryWithDefaults(
            new String[]{"data", "media", "last updated", "timestamp", "refresh time"},
            SetsKt.setOf(new String[]{"last media update", "asset refresh time"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_total_files", newEntryWithDefaults(
            new String[]{"data", "cache", "file count", "images", "statistics"},
            SetsKt.setOf(new String[]{"cached file count", "cache entries"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_total_size", newEntryWithDefaults(
            new String[]{"data", "cache", "size", "storage", "disk usage"},
            SetsKt.setOf(new String[]{"cache size", "cached storage usage"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_refresh_stats", newEntryWithDefaults(
            new String[]{"data", "cache", "refresh", "stats", "recount"},
            SetsKt.setOf(new String[]{"refresh cache stats", "recalculate cache size"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_clear", newEntryWithDefaults(
            new String[]{"data", "cache", "clear", "delete", "purge", "thumbnails"},
            SetsKt.setOf(new String[]{"clear image cache", "wipe media cache"}),
            null,
            SetsKt.setOf(new String[]{"media_cache_regenerate", "media_cache_use_cached_images"}),
            4
         )),
         TuplesKt.to("media_cache_regenerate", newEntryWithDefaults(
            new String[]{"data", "cache", "regenerate", "rebuild", "thumbnails", "images"},
            SetsKt.setOf(new String[]{"rebuild cache", "regenerate thumbnails"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_use_cached_images", newEntryWithDefaults(
            new String[]{"data", "cache", "cached images", "artwork cache", "thumbnails"},
            SetsKt.setOf(new String[]{"use image cache", "managed image cache"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_status", newEntryWithDefaults(
            new String[]{"data", "cache", "status", "operation state", "job"},
            SetsKt.setOf(new String[]{"cache operation status", "cache rebuild status"}),
            null,
            null,
            12
         )),
         TuplesKt.to("media_cache_last_updated", newEntryWithDefaults(
            new String[]{"data", "cache", "last updated", "timestamp", "refresh time"},
            SetsKt.setOf(new String[]{"cache refresh time", "last cache update"}),
            null,
            null,
            12
         )),
         TuplesKt.to("esde_link_folder", newEntryWithDefaults(
            new String[]{"data", "es-de", "link", "folder", "directory", "filesystem"},
            SetsKt.setOf(new String[]{"connect es-de folder", "choose es-de directory"}),
            null,
            SetsKt.setOf(new String[]{"esde_relink", "esde_unlink"}),
            4
         )),
         TuplesKt.to("esde_reload", newEntryWithDefaults(
            new String[]{"data", "es-de", "reload", "resync", "refresh", "metadata"},
            SetsKt.setOf(new String[]{"reload es-de folder", "sync es-de"}),
            null,
            null,
            12
         )),
         TuplesKt.to("esde_status_info", newEntryWithDefaults(
            new String[]{"data", "es-de", "status", "sync state", "link state"},
            SetsKt.setOf(new String[]{"es-de status", "emulationstation link status"}),
            null,
            null,
            12
         )),
         TuplesKt.to("esde_use_physicalmedia_icon", newEntryWithDefaults(
            new String[]{"data", "es-de", "physical media", "icon", "disc art", "cover art"},
            SetsKt.setOf(new String[]{"use physicalmedia as icon", "disc icon"}),
            null,
            null,
            12
         )),
         TuplesKt.to("esde_precache_rom_icon_thumbnails_on_sync", newEntryWithDefaults(
            new String[]{"data", "es-de", "precache", "thumbnails", "sync", "icon cache"},
            SetsKt.setOf(new String[]{"preload rom icons", "cache rom thumbnails on sync"}),
            null,
            null,
            12
         )),
         TuplesKt.to("esde_relink", newEntryWithDefaults(
            new String[]{"data", "es-de", "relink", "folder", "directory", "change path"},
            SetsKt.setOf(new String[]{"choose different es-de folder", "reconnect es-de"}),
            null,
            null,
            12
         )),
         TuplesKt.to("esde_unlink", newEntryWithDefaults(
            new String[]{"data", "es-de", "unlink", "disconnect", "remove link"},
            SetsKt.setOf(new String[]{"disconnect es-de", "remove es-de folder link"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_link_server", newEntryWithDefaults(
            new String[]{"data", "romm", "server", "link", "connection", "url"},
            SetsKt.setOf(new String[]{"connect romm server", "romm connection settings"}),
            null,
            SetsKt.setOf(new String[]{"romm_base_url", "romm_username", "romm_password"}),
            4
         )),
         TuplesKt.to("romm_merge_consoles_with_local", newEntryWithDefaults(
            new String[]{"data", "romm", "merge", "consoles", "platforms", "local library"},
            SetsKt.setOf(new String[]{"merge romm consoles with local", "combine remote and local platforms"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_reload_catalog", newEntryWithDefaults(
            new String[]{"data", "romm", "reload", "sync", "catalog", "refresh"},
            SetsKt.setOf(new String[]{"refresh romm catalog", "resync romm"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_preload_assets", newEntryWithDefaults(
            new String[]{"data", "romm", "preload", "assets", "artwork", "download"},
            SetsKt.setOf(new String[]{"download romm artwork", "precache romm assets"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_toggle_collections", newEntryWithDefaults(
            new String[]{"data", "romm", "collections", "shortcuts", "toggle", "visibility"},
            SetsKt.setOf(new String[]{"enable romm collections", "show romm collections"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_status_info", newEntryWithDefaults(
            new String[]{"data", "romm", "status", "sync state", "server status"},
            SetsKt.setOf(new String[]{"romm status", "romm sync status"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_base_url", newEntryWithDefaults(
            new String[]{"data", "romm", "server url", "address", "base url", "endpoint"},
            SetsKt.setOf(new String[]{"romm url", "romm address", "server endpoint"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_username", newEntryWithDefaults(
            new String[]{"data", "romm", "username", "login", "account", "credentials"},
            SetsKt.setOf(new String[]{"romm user", "server username"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_password", newEntryWithDefaults(
            new String[]{"data", "romm", "password", "login", "credentials", "secret"},
            SetsKt.setOf(new String[]{"romm pass", "server password"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_link_action", newEntryWithDefaults(
            new String[]{"data", "romm", "connect", "login", "link server", "submit"},
            SetsKt.setOf(new String[]{"save romm credentials", "connect to romm"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_unlink_action", newEntryWithDefaults(
            new String[]{"data", "romm", "disconnect", "unlink", "remove server"},
            SetsKt.setOf(new String[]{"disconnect romm", "remove romm server"}),
            null,
            null,
            12
         )),
         TuplesKt.to("romm_toggle_collections_empty", newEntryWithDefaults(
            new String[]{"data", "romm", "collections", "empty state", "none found"},
            SetsKt.setOf(new String[]{"no romm collections", "empty romm collections"}),
            null,
            null,
            12
         )),
         TuplesKt.to("screenscraper_user", newEntryWithDefaults(
            new String[]{"data", "screenscraper", "username", "login", "account", "credentials"},
            SetsKt.setOf(new String[]{"screenscraper user", "scraper account"}),
            null,
            null,
            12
         )),
         TuplesKt.to("screenscraper_password", newEntryWithDefaults(
            new String[]{"data", "screenscraper", "password", "login", "credentials", "secret"},
            SetsKt.setOf(new String[]{"screenscraper pass", "scraper password"}),
            null,
            null,
            12
         )),
         TuplesKt.to("thegamesdb_api_key", newEntryWithDefaults(
            new String[]{"data", "thegamesdb", "api key", "credentials", "metadata provider"},
            SetsKt.setOf(new String[]{"games db api key", "the games db key"}),
            null,
            null,
            12
         )),
         TuplesKt.to("steamgriddb_api_key", newEntryWithDefaults(
            new String[]{"data", "steamgriddb", "api key", "credentials", "artwork provider"},
            SetsKt.setOf(new String[]{"steam grid db key", "sgdb api key"}),
            null,
            null,
            12
         )),
         TuplesKt.to("notification_history_limit", newEntryWithDefaults(
            new String[]{"data", "notifications", "history", "limit", "stored alerts"},
            SetsKt.setOf(new String[]{"notification history size", "how many notifications to keep"}),
            null,
            null,
            12
         )),
         TuplesKt.to("notification_popup_previews", newEntryWithDefaults(
            new String[]{"data", "notifications", "popup", "preview", "toast", "banner"},
            SetsKt.setOf(new String[]{"show notification popups", "notification preview banners"}),
            null,
            null,
            12
         )),
         TuplesKt.to("notification_popup_sound", newEntryWithDefaults(
            new String[]{"data", "notifications", "sound", "popup audio", "alert sound"},
            SetsKt.setOf(new String[]{"notification chime", "sound for popups"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_check_iisu", newEntryWithDefaults(
            new String[]{"updates", "app update", "iiSU update", "apk", "launcher update"},
            SetsKt.setOf(new String[]{"check iiSU updates", "app updater"}),
            CollectionsKt.listOf(new String[]{"app update", "update iiSU", "new launcher version"}),
            null,
            8
         )),
         TuplesKt.to("updates_emuladores_json", newEntryWithDefaults(
            new String[]{"updates", "emulators", "emuladores.json", "data file", "definitions"},
            SetsKt.setOf(new String[]{"emuladores update", "emulator definitions update"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_supported_emulators_json", newEntryWithDefaults(
            new String[]{"updates", "supported emulators", "supported_emulators.json", "data file"},
            SetsKt.setOf(new String[]{"supported emulators update", "emulator support list"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_emulator_options_json", newEntryWithDefaults(
            new String[]{"updates", "emulator options", "emulator_options.json", "data file"},
            SetsKt.setOf(new String[]{"emulator options update", "emulator configuration update"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_starter_pack", newEntryWithDefaults(
            new String[]{"updates", "starter pack", "assets", "bundled data", "platform pack"},
            SetsKt.setOf(new String[]{"starter pack update", "asset pack update"}),
            CollectionsKt.listOf(new String[]{"starter pack", "update assets", "platform pack update"}),
            null,
            8
         )),
         TuplesKt.to("updates_check_now", newEntryWithDefaults(
            new String[]{"updates", "check now", "refresh", "app update", "manual check"},
            SetsKt.setOf(new String[]{"check for updates", "search for update"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_status_checking", newEntryWithDefaults(
            new String[]{"updates", "status", "checking", "in progress"},
            SetsKt.setOf(new String[]{"checking for app updates", "update scan running"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_status_error", newEntryWithDefaults(
            new String[]{"updates", "status", "error", "failure"},
            SetsKt.setOf(new String[]{"update error", "failed to check for updates"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_clear_error", newEntryWithDefaults(
            new String[]{"updates", "clear error", "dismiss", "reset error"},
            SetsKt.setOf(new String[]{"dismiss update error", "clear updater error"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_status_available", newEntryWithDefaults(
            new String[]{"updates", "status", "available", "new version"},
            SetsKt.setOf(new String[]{"update available", "new app version"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_version", newEntryWithDefaults(
            new String[]{"updates", "version", "app version", "release number"},
            SetsKt.setOf(new String[]{"new version number", "available version"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_published", newEntryWithDefaults(
            new String[]{"updates", "published", "release date", "date"},
            SetsKt.setOf(new String[]{"release published date", "update date"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_size", newEntryWithDefaults(
            new String[]{"updates", "download size", "apk size", "storage"},
            SetsKt.setOf(new String[]{"update file size", "app update size"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_release_notes", newEntryWithDefaults(
            new String[]{"updates", "release notes", "changelog", "what changed"},
            SetsKt.setOf(new String[]{"update notes", "app changelog"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_download_status", newEntryWithDefaults(
            new String[]{"updates", "download", "progress", "apk download"},
            SetsKt.setOf(new String[]{"update download progress", "downloading update"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_install", newEntryWithDefaults(
            new String[]{"updates", "install", "apply update", "apk install"},
            SetsKt.setOf(new String[]{"install update", "apply app update"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_download", newEntryWithDefaults(
            new String[]{"updates", "download", "fetch update", "apk"},
            SetsKt.setOf(new String[]{"download update", "get new version"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_view_github", newEntryWithDefaults(
            new String[]{"updates", "github", "release page", "open in browser"},
            SetsKt.setOf(new String[]{"view release on github", "open update page"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_not_now", newEntryWithDefaults(
            new String[]{"updates", "dismiss", "not now", "later", "skip"},
            SetsKt.setOf(new String[]{"skip update", "remind me later"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_status_none", newEntryWithDefaults(
            new String[]{"updates", "status", "up to date", "no updates"},
            SetsKt.setOf(new String[]{"no new updates", "already current"}),
            null,
            null,
            12
         )),
         TuplesKt.to("updates_status_idle", newEntryWithDefaults(
            new String[]{"updates", "status", "idle", "not checked yet"},
            SetsKt.setOf(new String[]{"press check for updates", "updater idle"}),
            null,
            null,
            12
         )),
         TuplesKt.to("integrations_discord", newEntryWithDefaults(
            new String[]{"integrations", "discord", "social", "presence", "account"},
            SetsKt.setOf(new String[]{"discord integration", "discord settings"}),
            CollectionsKt.listOf(new String[]{"discord rich presence", "discord login", "connect discord"}),
            null,
            8
         )),
         TuplesKt.to("discord_enabled", newEntryWithDefaults(
            new String[]{"integrations", "discord", "enable", "integration", "social"},
            SetsKt.setOf(new String[]{"turn on discord", "enable discord integration"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_auto_connect", newEntryWithDefaults(
            new String[]{"integrations", "discord", "auto connect", "startup", "automatic login"},
            SetsKt.setOf(new String[]{"connect discord automatically", "auto login discord"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_rich_presence", newEntryWithDefaults(
            new String[]{"integrations", "discord", "rich presence", "status", "activity"},
            SetsKt.setOf(new String[]{"discord status", "show game on discord"}),
            null,
            SingletonSets.setOf("discord_presence_page"),
            4
         )),
         TuplesKt.to("discord_login_options", newEntryWithDefaults(
            new String[]{"integrations", "discord", "login", "account", "connection options"},
            SetsKt.setOf(new String[]{"discord account settings", "discord connect options"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_page", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "rich presence", "status options"},
            SetsKt.setOf(new String[]{"discord presence settings", "discord activity settings"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_login_status", newEntryWithDefaults(
            new String[]{"integrations", "discord", "login status", "connection status"},
            SetsKt.setOf(new String[]{"discord connection state", "discord auth status"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_login_user", newEntryWithDefaults(
            new String[]{"integrations", "discord", "user", "account", "profile"},
            SetsKt.setOf(new String[]{"discord username", "connected discord account"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_use_profile_picture", newEntryWithDefaults(
            new String[]{"integrations", "discord", "profile picture", "avatar", "user image"},
            SetsKt.setOf(new String[]{"show discord avatar", "use discord profile image"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_sdk_version", newEntryWithDefaults(
            new String[]{"integrations", "discord", "sdk", "version", "library version"},
            SetsKt.setOf(new String[]{"discord sdk version", "social sdk version"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_last_error", newEntryWithDefaults(
            new String[]{"integrations", "discord", "error", "last error", "connection failure"},
            SetsKt.setOf(new String[]{"discord error", "last discord failure"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_login_connect", newEntryWithDefaults(
            new String[]{"integrations", "discord", "connect", "login", "sign in"},
            SetsKt.setOf(new String[]{"login to discord", "connect discord account"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_login_disconnect", newEntryWithDefaults(
            new String[]{"integrations", "discord", "disconnect", "logout", "unlink"},
            SetsKt.setOf(new String[]{"sign out of discord", "disconnect discord"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_social_experience", newEntryWithDefaults(
            new String[]{"integrations", "discord", "social", "open", "friends"},
            SetsKt.setOf(new String[]{"open discord social experience", "open discord social panel"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_login_refresh", newEntryWithDefaults(
            new String[]{"integrations", "discord", "refresh", "retry", "reconnect"},
            SetsKt.setOf(new String[]{"refresh discord status", "retry discord"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_enabled", newEntryWithDefaults(
            new String[]{"integrations", "discord", "rich presence", "enabled state", "status"},
            SetsKt.setOf(new String[]{"discord rich presence status", "presence enabled"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_last_status", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "last status", "activity status"},
            SetsKt.setOf(new String[]{"last presence update", "discord activity message"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_show_current_console_category", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "console category", "platform", "system"},
            SetsKt.setOf(new String[]{"show current console on discord", "include platform in presence"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_show_current_rom_app", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "current game", "current app", "rom title"},
            SetsKt.setOf(new String[]{"show current game on discord", "include current app in presence"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_show_browsing_iisu", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "browsing", "launcher status"},
            SetsKt.setOf(new String[]{"show browsing iiSU", "show launcher activity on discord"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_default", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "default status", "browsing status"},
            SetsKt.setOf(new String[]{"set browsing presence", "reset discord status to browsing"}),
            null,
            null,
            12
         )),
         TuplesKt.to("discord_presence_clear", newEntryWithDefaults(
            new String[]{"integrations", "discord", "presence", "clear status", "remove activity"},
            SetsKt.setOf(new String[]{"clear discord presence", "remove discord activity"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_glass", newEntryWithDefaults(
            new String[]{"performance", "glass", "disable blur", "lighter ui", "power saving"},
            SetsKt.setOf(new String[]{"turn off glass for performance", "disable panel blur"}),
            null,
            SingletonSets.setOf("perf_page_animations"),
            4
         )),
         TuplesKt.to("perf_page_animations", newEntryWithDefaults(
            new String[]{"performance", "animations", "page transitions", "motion", "smoothness"},
            SetsKt.setOf(new String[]{"disable page animations", "faster page transitions"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_xmb_shadows", newEntryWithDefaults(
            new String[]{"performance", "xmb", "shadows", "drop shadow", "power saving"},
            SetsKt.setOf(new String[]{"disable xmb shadows", "turn off xmb drop shadows"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_cached_images", newEntryWithDefaults(
            new String[]{"performance", "cache", "images", "thumbnails", "managed cache"},
            SetsKt.setOf(new String[]{"use cached images", "enable image cache for performance"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_tooltip_title_images", newEntryWithDefaults(
            new String[]{"performance", "tooltip", "title images", "logos", "artwork"},
            SetsKt.setOf(new String[]{"disable tooltip images", "title image performance"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_remove_large_containers", newEntryWithDefaults(
            new String[]{"performance", "containers", "panels", "large containers", "power saving"},
            SetsKt.setOf(new String[]{"remove large containers", "hide panel containers"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_ra_overview", newEntryWithDefaults(
            new String[]{"performance", "retroachievements", "ra overview", "achievements summary"},
            SetsKt.setOf(new String[]{"disable ra overview", "hide achievements overview"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_gameplay_slides", newEntryWithDefaults(
            new String[]{"performance", "gameplay", "slides", "detail media"},
            SetsKt.setOf(new String[]{"disable gameplay slides", "hide gameplay slides"}),
            null,
            null,
            12
         )),
         TuplesKt.to("perf_metrics_overlay", newEntryWithDefaults(
            new String[]{"performance", "fps", "frame time", "metrics", "overlay", "p95", "p99", "jank"},
            SetsKt.setOf(new String[]{"show fps", "show frame timing", "performance overlay"}),
            null,
            null,
            12
         )),
         TuplesKt.to("about_version", newEntryWithDefaults(
            new String[]{"about", "version", "app version", "build", "release"},
            SetsKt.setOf(new String[]{"iiSU version", "launcher version"}),
            null,
            null,
            12
         )),
         TuplesKt.to("github", newEntryWithDefaults(
            new String[]{"about", "github", "repository", "source code", "project page"},
            SetsKt.setOf(new String[]{"project repo", "source repository", "iiSU github"}),
            null,
            null,
            12
         ))
      };
      // Presizes the map from an expected count of 227 so the puts that follow need not trigger
      // repeated resizing. If more entries are added than that capacity covers, the map simply
      // grows, so the number affects speed only, never which entries end up in the map.
      LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(227));
      // Copies the pairs into the map in array order, which fixes the iteration order of
      // settingsByKey. If a key appeared twice in the array, the later pair's metadata would
      // replace the earlier one while the key kept its first position, because a LinkedHashMap
      // does not reorder a key that is put again. The result would be one entry, not two, with no
      // error.
      MapsKt.putAll(map, entries);
      // Assigned only after the map is filled, so code that reads settingsByKey after class
      // initialization sees every entry. The JVM makes other threads wait until the static block
      // finishes before they can use the class, so no reader can observe a half-built map through
      // this field.
      settingsByKey = map;

      // Each group joins a key prefix to metadata built from its tags and synonyms. Every prefix
      // here ends with an underscore, so it cannot match a key that merely shares the stem:
      // updates_starter_pack does not start with updates_starter_pack_, because the key is one
      // character shorter. The prefix time_based_music_entry_ does match four fixed keys in
      // settingsByKey: time_based_music_entry_time, _source, _change_time and _remove. So a prefix
      // test alone cannot tell those fixed entries apart from keys covered by the group.
      SettingsEntryGroup[] groups = new SettingsEntryGroup[]{
         newEntryGroup(catalog, "time_based_music_entry_", new String[]{"audio", "music schedule", "timed music", "entry", "playlist"}, SetsKt.setOf(new String[]{"scheduled song", "music time slot"})),
         newEntryGroup(catalog, "all_media_entry_", new String[]{"data", "media", "asset bucket", "downloaded assets", "storage"}, SetsKt.setOf(new String[]{"media category stats", "asset entry"})),
         newEntryGroup(catalog, "media_cache_entry_", new String[]{"data", "cache", "image cache", "cache bucket", "thumbnails"}, SetsKt.setOf(new String[]{"cache category stats", "cache entry"})),
         newEntryGroup(catalog, "romm_collection_toggle_", new String[]{"data", "romm", "collection", "shortcut", "visibility"}, SetsKt.setOf(new String[]{"romm collection toggle", "enable collection"})),
         newEntryGroup(catalog, "scraper_lang_", new String[]{"data", "scraping", "language", "metadata language", "locale"}, SetsKt.setOf(new String[]{"language option", "scraper locale"})),
         newEntryGroup(catalog, "scraper_region_", new String[]{"data", "scraping", "region", "metadata region", "locale"}, SetsKt.setOf(new String[]{"region option", "scraper territory"})),
         newEntryGroup(catalog, "updates_emuladores_json_", new String[]{"updates", "emuladores.json", "emulator definitions", "data file"}, SetsKt.setOf(new String[]{"emuladores updater", "emuladores release"})),
         newEntryGroup(catalog, "updates_supported_emulators_json_", new String[]{"updates", "supported_emulators.json", "supported emulator list", "data file"}, SetsKt.setOf(new String[]{"supported emulators updater", "supported emulator release"})),
         newEntryGroup(catalog, "updates_emulator_options_json_", new String[]{"updates", "emulator_options.json", "emulator options", "data file"}, SetsKt.setOf(new String[]{"emulator options updater", "emulator options release"})),
         newEntryGroup(catalog, "updates_starter_pack_", new String[]{"updates", "starter pack", "assets", "content pack", "bundled data"}, SetsKt.setOf(new String[]{"starter pack updater", "asset pack release"})),
         newEntryGroup(catalog, "lib_", new String[]{"about", "open source", "library", "dependency", "license"}, SetsKt.setOf(new String[]{"third party library", "dependency license"}))
      };
      // Wraps the eleven groups in a list that keeps array order. The groups do not read
      // settingsByKey, so nothing ties this step to the map except that both final fields must be
      // assigned before the static block ends.
      entryGroups = CollectionsKt.listOf(groups);
   }

   /**
    * Builds metadata for an entry that supplies all four parts. The parameters come in the order
    * tags, synonyms, queries, related keys, but the SettingsSearchMetadata constructor takes
    * queries first, then tags, synonyms and related keys, so the call below reorders them.
    * Swapping the list and a set at a call site would not compile, but synonyms and related keys
    * are both raw Sets. Passing one where the other belongs compiles silently and stores search
    * phrases as key links or the reverse.
    */
   public static SettingsSearchMetadata newEntry(String[] tags, Set synonyms, final List suggestedQueries, Set relatedSettingKeys) {
      // Tags arrive as an array and are turned into a set here, so a tag repeated within one array
      // is stored once. Synonyms, queries and related keys are passed on as given, including null
      // if a caller passes null, since only newEntryWithDefaults substitutes empty collections.
      // Nothing here trims text or changes its case; every phrase is stored exactly as written in
      // the array.
      return new SettingsSearchMetadata(suggestedQueries, ArraysKt.toSet(tags), synonyms, relatedSettingKeys);
   }

   // Bit 4 of defaultsMask swaps suggestedQueries for an empty list, bit 8 swaps relatedSettingKeys for an empty set.
   public static SettingsSearchMetadata newEntryWithDefaults(String[] tags, Set synonyms, List suggestedQueries, Set relatedSettingKeys, int defaultsMask) {
      // Working copy of the caller's suggested queries; the bit 4 check below may overwrite it,
      // and whatever it holds afterwards goes into the metadata.
      List queries = suggestedQueries;
      // Starts as the caller's related keys, so it stays null when the caller passed null and bit
      // 8 is clear.
      Set relatedKeys = relatedSettingKeys;
      // Tests only bit 4; other bits, such as 1 or 2, have no effect anywhere in this method. With
      // mask 12 (4 | 8), 12 & 4 is 4, so the queries are replaced. With mask 8, 8 & 4 is 0, so the
      // list passed in is kept, such as the two queries given for browser2_tap_to_select.
      if ((defaultsMask & 4) != 0) {
         // Replaces the argument whatever it held, so a non-null list passed with bit 4 set would
         // be discarded. The calls here pair bit 4 with a null queries argument, as
         // display_thor_toggle does with mask 12.
         queries = EmptyList.INSTANCE;
      }

      // Tests bit 8 on its own, independent of the check above, so both replacements can happen in
      // one call. With mask 4, 4 & 8 is 0, so the related keys passed in are kept, such as the two
      // listed for theme_light. With mask 12, 12 & 8 is 8, so they are replaced.
      if ((defaultsMask & 8) != 0) {
         // An empty set rather than null is stored, so metadata built with bit 8 set always has a
         // related-key set, just with no members. For example, disable_heroes_on_home ends up with
         // an empty related set, as does every entry built with mask 8 or 12.
         relatedKeys = EmptySet.INSTANCE;
      }

      // Uses the same constructor order as newEntry: queries, tags as a set, synonyms, related
      // keys. Synonyms are never defaulted, so a null synonyms argument reaches the metadata
      // unchanged. The same holds for queries or related keys when their bit is clear.
      return new SettingsSearchMetadata(queries, ArraysKt.toSet(tags), synonyms, relatedKeys);
   }

   /**
    * Builds a group whose metadata carries only tags and synonyms; it is the only factory used for
    * entryGroups. A null tags array fails with NullPointerException when its length is read below.
    * Inside the static block, that would abort class initialization along with settingsByKey.
    */
   public static SettingsEntryGroup newEntryGroup(SettingsCatalog catalog, String prefix, String[] tags, Set synonyms) {
      // Suggested queries and related keys are fixed to empty collections, so a group built here
      // never carries them. Arrays.copyOf with the array's own length makes a same-length copy, so
      // every tag is kept, and the set is built from that copy rather than from the caller's
      // array. Duplicate tags within the array collapse to one, as in the entry factories.
      SettingsSearchMetadata metadata = new SettingsSearchMetadata(
         EmptyList.INSTANCE,
         ArraysKt.toSet(Arrays.copyOf(tags, tags.length)),
         synonyms,
         EmptySet.INSTANCE
      );
      // The prefix is stored exactly as passed, with no trimming or case change, so its trailing
      // underscore and letter case are part of what the group records.
      return new SettingsEntryGroup(prefix, metadata);
   }
}
