/*
 * The services of the outside-services stand-in (see StandInServer): ScreenScraper, TheGamesDB,
 * IGDB with its Twitch token, SteamGridDB, RetroAchievements and the GitHub release pages, all
 * answering from the data files of stubs/server/data.
 */
package standin;

import java.io.IOException;
import java.nio.file.Path;

public final class Services {

    private Services() {
    }

    public static StandInServer.Service[] all(Path dataDir) throws IOException {
        Catalog catalog = Catalog.load(dataDir);
        TwitchService twitch = new TwitchService(catalog);
        return new StandInServer.Service[] {
            new ScreenScraperService(catalog),
            new TheGamesDbService(catalog),
            twitch,
            new IgdbService(catalog, twitch),
            new SteamGridDbService(catalog),
            new RetroAchievementsService(catalog),
            new GitHubReleasesService(catalog),
        };
    }
}
