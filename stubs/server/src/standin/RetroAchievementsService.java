/*
 * Stand-in for the RetroAchievements web API (retroachievements.org/API): API_GetUserProfile,
 * API_GetUserCompletionProgress, API_GetGameExtended, API_GetGameInfoAndUserProgress and
 * API_GetGameList (with the game hashes), each needing the caller's user name (z) and Web API key
 * (y) from retroachievements.json; plus the badges, game images and user pictures on
 * media.retroachievements.org. Unlock counts, points and completion are worked out from the users'
 * unlocks; a game's hash is the MD5 of each of its "romText" strings.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class RetroAchievementsService implements StandInServer.Service {

    private static final String SERVICE = "retroachievements";
    private static final Pattern GAME_IMAGE = Pattern.compile("^/Images/(\\d{6})-(icon|title|ingame|boxart)\\.png$");

    private final Catalog catalog;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<Long, JsonObject> raGames = new HashMap<>();
    private final Gson gson = Catalog.GSON;

    RetroAchievementsService(Catalog catalog) throws IOException {
        this.catalog = catalog;
        JsonObject root = catalog.readJson("retroachievements.json").getAsJsonObject();
        root.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        root.getAsJsonArray("games").forEach(e -> raGames.put(e.getAsJsonObject().get("gameId").getAsLong(), e.getAsJsonObject()));
    }

    @Override
    public boolean serves(String host) {
        return host.equals("retroachievements.org") || host.equals("media.retroachievements.org");
    }

    @Override
    public Response handle(Request request) {
        if (request.host.equals("media.retroachievements.org")) {
            return media(request.path);
        }
        String endpoint = request.path.startsWith("/API/") ? request.path.substring("/API/".length()) : "";
        if (!List.of("API_GetUserProfile.php", "API_GetUserCompletionProgress.php", "API_GetGameExtended.php",
                "API_GetGameInfoAndUserProgress.php", "API_GetGameList.php").contains(endpoint)) {
            return message(404, "Not Found");
        }
        JsonObject caller = user(request.param("z"));
        String key = request.param("y");
        if (caller == null || key == null || !caller.get("ApiKey").getAsString().equals(key)) {
            return message(401, "Unauthenticated.");
        }
        switch (endpoint) {
            case "API_GetUserProfile.php":
                return profile(request);
            case "API_GetUserCompletionProgress.php":
                return completionProgress(request);
            case "API_GetGameExtended.php":
                return gameExtended(request);
            case "API_GetGameInfoAndUserProgress.php":
                return gameInfoAndUserProgress(request);
            default:
                return gameList(request);
        }
    }

    private Response profile(Request request) {
        if (blank(request.param("u"))) {
            return required("u");
        }
        JsonObject user = user(request.param("u"));
        if (user == null) {
            return message(404, "User not found");
        }
        long hardcore = 0;
        long softcore = 0;
        long truePoints = 0;
        for (JsonElement e : user.getAsJsonArray("unlocks")) {
            JsonObject unlock = e.getAsJsonObject();
            JsonObject achievement = achievement(unlock.get("achievement").getAsLong());
            if (achievement == null) {
                continue;
            }
            if (unlock.get("hardcore").getAsBoolean()) {
                hardcore += achievement.get("Points").getAsLong();
                truePoints += achievement.get("TrueRatio").getAsLong();
            } else {
                softcore += achievement.get("Points").getAsLong();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("User", user.get("User").getAsString());
        out.add("ULID", user.has("ULID") ? user.get("ULID") : JsonNull.INSTANCE);
        out.addProperty("UserPic", "/UserPic/" + user.get("User").getAsString() + ".png");
        out.addProperty("MemberSince", user.get("MemberSince").getAsString());
        out.addProperty("RichPresenceMsg", user.get("RichPresenceMsg").getAsString());
        out.addProperty("LastGameID", user.get("LastGameID").getAsLong());
        out.addProperty("ContribCount", 0);
        out.addProperty("ContribYield", 0);
        out.addProperty("TotalPoints", hardcore);
        out.addProperty("TotalSoftcorePoints", softcore);
        out.addProperty("TotalTruePoints", truePoints);
        out.addProperty("Permissions", user.get("Permissions").getAsInt());
        out.addProperty("Untracked", 0);
        out.addProperty("ID", user.get("ID").getAsLong());
        out.addProperty("UserWallActive", true);
        out.addProperty("Motto", user.get("Motto").getAsString());
        return Response.json(200, gson.toJson(out));
    }

    private Response completionProgress(Request request) {
        if (blank(request.param("u"))) {
            return required("u");
        }
        JsonObject user = user(request.param("u"));
        if (user == null) {
            return message(404, "User not found");
        }
        int count = Math.min(500, intParam(request.param("c"), 100));
        int offset = intParam(request.param("o"), 0);
        List<JsonObject> results = new ArrayList<>();
        for (long gameId : raGames.keySet()) {
            Progress progress = progress(user, gameId);
            if (progress.awarded == 0) {
                continue;
            }
            JsonObject game = catalog.gameById(SERVICE, gameId);
            JsonObject out = new JsonObject();
            out.addProperty("GameID", gameId);
            out.addProperty("Title", game.get("title").getAsString());
            out.addProperty("ImageIcon", imagePath(gameId, "icon"));
            out.addProperty("ConsoleID", console(game).get("id").getAsLong());
            out.addProperty("ConsoleName", console(game).get("name").getAsString());
            out.addProperty("MaxPossible", progress.max);
            out.addProperty("NumAwarded", progress.awarded);
            out.addProperty("NumAwardedHardcore", progress.awardedHardcore);
            out.addProperty("MostRecentAwardedDate", progress.lastDate);
            out.addProperty("HighestAwardKind", progress.awardKind);
            out.addProperty("HighestAwardDate", progress.awardKind == null ? null : progress.lastDate);
            results.add(out);
        }
        results.sort(Comparator.comparing((JsonObject r) -> r.get("MostRecentAwardedDate").getAsString()).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < results.size() && page.size() < count; i++) {
            page.add(results.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("Count", page.size());
        out.addProperty("Total", results.size());
        out.add("Results", page);
        return Response.json(200, gson.toJson(out));
    }

    private Response gameExtended(Request request) {
        Long gameId = longParam(request.param("i"));
        if (gameId == null) {
            return required("i");
        }
        JsonObject game = catalog.gameById(SERVICE, gameId);
        JsonObject ra = raGames.get(gameId);
        if (game == null || ra == null) {
            return message(404, "Not Found");
        }
        JsonObject out = gameHeader(game, ra, gameId);
        int players = 0;
        int playersHardcore = 0;
        for (JsonObject user : users) {
            Progress progress = progress(user, gameId);
            players += progress.awarded > 0 ? 1 : 0;
            playersHardcore += progress.awardedHardcore > 0 ? 1 : 0;
        }
        out.addProperty("NumDistinctPlayers", players);
        out.addProperty("NumDistinctPlayersCasual", players);
        out.addProperty("NumDistinctPlayersHardcore", playersHardcore);
        JsonObject achievements = new JsonObject();
        int order = 1;
        for (JsonElement e : ra.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("ID", a.get("ID").getAsLong());
            int awarded = 0;
            int awardedHardcore = 0;
            for (JsonObject user : users) {
                JsonObject unlock = unlock(user, a.get("ID").getAsLong());
                if (unlock != null) {
                    awarded++;
                    awardedHardcore += unlock.get("hardcore").getAsBoolean() ? 1 : 0;
                }
            }
            item.addProperty("NumAwarded", awarded);
            item.addProperty("NumAwardedHardcore", awardedHardcore);
            copyAchievement(a, item);
            item.addProperty("Author", a.get("Author").getAsString());
            item.addProperty("DateModified", a.get("DateModified").getAsString());
            item.addProperty("DateCreated", a.get("DateCreated").getAsString());
            item.addProperty("DisplayOrder", order++);
            item.addProperty("MemAddr", Catalog.md5("memaddr " + a.get("ID").getAsLong()));
            item.add("type", a.get("type"));
            achievements.add(a.get("ID").getAsString(), item);
        }
        out.add("Achievements", achievements);
        out.add("Claims", new JsonArray());
        return Response.json(200, gson.toJson(out));
    }

    private Response gameInfoAndUserProgress(Request request) {
        if (blank(request.param("u"))) {
            return required("u");
        }
        Long gameId = longParam(request.param("g"));
        if (gameId == null) {
            return required("g");
        }
        JsonObject user = user(request.param("u"));
        if (user == null) {
            return message(404, "User not found");
        }
        JsonObject game = catalog.gameById(SERVICE, gameId);
        JsonObject ra = raGames.get(gameId);
        if (game == null || ra == null) {
            return message(404, "Not Found");
        }
        JsonObject out = gameHeader(game, ra, gameId);
        Progress progress = progress(user, gameId);
        JsonObject achievements = new JsonObject();
        int order = 1;
        for (JsonElement e : ra.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("ID", a.get("ID").getAsLong());
            copyAchievement(a, item);
            item.addProperty("DisplayOrder", order++);
            item.add("type", a.get("type"));
            JsonObject unlock = unlock(user, a.get("ID").getAsLong());
            if (unlock != null) {
                item.addProperty("DateEarned", unlock.get("date").getAsString());
                if (unlock.get("hardcore").getAsBoolean()) {
                    item.addProperty("DateEarnedHardcore", unlock.get("date").getAsString());
                }
            }
            achievements.add(a.get("ID").getAsString(), item);
        }
        out.add("Achievements", achievements);
        out.addProperty("NumAwardedToUser", progress.awarded);
        out.addProperty("NumAwardedToUserHardcore", progress.awardedHardcore);
        out.addProperty("UserCompletion", percent(progress.awarded, progress.max));
        out.addProperty("UserCompletionHardcore", percent(progress.awardedHardcore, progress.max));
        out.addProperty("HighestAwardKind", progress.awardKind);
        out.addProperty("HighestAwardDate", progress.awardKind == null ? null : progress.lastDate);
        return Response.json(200, gson.toJson(out));
    }

    private Response gameList(Request request) {
        Long consoleId = longParam(request.param("i"));
        if (consoleId == null) {
            return required("i");
        }
        boolean onlyWithAchievements = "1".equals(request.param("f"));
        boolean withHashes = "1".equals(request.param("h"));
        int offset = intParam(request.param("o"), 0);
        int count = intParam(request.param("c"), Integer.MAX_VALUE);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : catalog.gamesOn(SERVICE)) {
            long gameId = Catalog.id(game, SERVICE);
            JsonObject ra = raGames.get(gameId);
            if (ra == null || console(game).get("id").getAsLong() != consoleId) {
                continue;
            }
            int achievements = ra.getAsJsonArray("achievements").size();
            if (onlyWithAchievements && achievements == 0) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("Title", game.get("title").getAsString());
            out.addProperty("ID", gameId);
            out.addProperty("ConsoleID", consoleId);
            out.addProperty("ConsoleName", console(game).get("name").getAsString());
            out.addProperty("ImageIcon", imagePath(gameId, "icon"));
            out.addProperty("NumAchievements", achievements);
            out.addProperty("NumLeaderboards", ra.get("leaderboards").getAsInt());
            out.addProperty("Points", points(ra));
            out.add("DateModified", ra.get("dateModified"));
            out.add("ForumTopicID", ra.get("forumTopicId"));
            if (withHashes) {
                JsonArray hashes = new JsonArray();
                for (String text : Catalog.strings(ra.get("romText"))) {
                    hashes.add(Catalog.md5(text));
                }
                out.add("Hashes", hashes);
            }
            games.add(out);
        }
        games.sort(Comparator.comparing(g -> g.get("Title").getAsString()));
        JsonArray page = new JsonArray();
        for (int i = offset; i < games.size() && page.size() < count; i++) {
            page.add(games.get(i));
        }
        return Response.json(200, gson.toJson(page));
    }

    private JsonObject gameHeader(JsonObject game, JsonObject ra, long gameId) {
        JsonObject out = new JsonObject();
        out.addProperty("ID", gameId);
        out.addProperty("Title", game.get("title").getAsString());
        out.addProperty("ConsoleID", console(game).get("id").getAsLong());
        out.addProperty("ConsoleName", console(game).get("name").getAsString());
        out.add("ParentGameID", JsonNull.INSTANCE);
        out.add("ForumTopicID", ra.get("forumTopicId"));
        out.addProperty("Flags", 0);
        out.addProperty("ImageIcon", imagePath(gameId, "icon"));
        out.addProperty("ImageTitle", imagePath(gameId, "title"));
        out.addProperty("ImageIngame", imagePath(gameId, "ingame"));
        out.addProperty("ImageBoxArt", imagePath(gameId, "boxart"));
        out.addProperty("Publisher", game.get("publisher").getAsString());
        out.addProperty("Developer", game.get("developer").getAsString());
        out.addProperty("Genre", String.join(", ", Catalog.strings(game.get("genres"))));
        out.addProperty("Released", game.get("released").getAsString());
        out.addProperty("ReleasedAtGranularity", "day");
        out.addProperty("IsFinal", false);
        out.addProperty("RichPresencePatch", Catalog.md5("rich presence " + gameId));
        out.add("GuideURL", JsonNull.INSTANCE);
        out.add("Updated", ra.get("dateModified"));
        out.addProperty("NumAchievements", ra.getAsJsonArray("achievements").size());
        return out;
    }

    private static void copyAchievement(JsonObject from, JsonObject to) {
        to.addProperty("Title", from.get("Title").getAsString());
        to.addProperty("Description", from.get("Description").getAsString());
        to.addProperty("Points", from.get("Points").getAsInt());
        to.addProperty("TrueRatio", from.get("TrueRatio").getAsInt());
        to.addProperty("BadgeName", from.get("BadgeName").getAsString());
    }

    /** A user's standing in one game. */
    private static final class Progress {
        int max;
        int awarded;
        int awardedHardcore;
        String lastDate;
        String awardKind;
    }

    private Progress progress(JsonObject user, long gameId) {
        Progress progress = new Progress();
        JsonObject ra = raGames.get(gameId);
        if (ra == null) {
            return progress;
        }
        boolean beaten = false;
        boolean beatenHardcore = false;
        for (JsonElement e : ra.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            progress.max++;
            JsonObject unlock = unlock(user, a.get("ID").getAsLong());
            if (unlock == null) {
                continue;
            }
            boolean hardcore = unlock.get("hardcore").getAsBoolean();
            progress.awarded++;
            progress.awardedHardcore += hardcore ? 1 : 0;
            String date = unlock.get("date").getAsString();
            if (progress.lastDate == null || date.compareTo(progress.lastDate) > 0) {
                progress.lastDate = date;
            }
            if (a.get("type").isJsonPrimitive() && a.get("type").getAsString().equals("win_condition")) {
                beaten = true;
                beatenHardcore |= hardcore;
            }
        }
        if (progress.max > 0 && progress.awardedHardcore == progress.max) {
            progress.awardKind = "mastered";
        } else if (progress.max > 0 && progress.awarded == progress.max) {
            progress.awardKind = "completed";
        } else if (beatenHardcore) {
            progress.awardKind = "beaten-hardcore";
        } else if (beaten) {
            progress.awardKind = "beaten-softcore";
        }
        return progress;
    }

    private JsonObject unlock(JsonObject user, long achievementId) {
        for (JsonElement e : user.getAsJsonArray("unlocks")) {
            if (e.getAsJsonObject().get("achievement").getAsLong() == achievementId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject achievement(long achievementId) {
        for (JsonObject ra : raGames.values()) {
            for (JsonElement e : ra.getAsJsonArray("achievements")) {
                if (e.getAsJsonObject().get("ID").getAsLong() == achievementId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static int points(JsonObject ra) {
        int sum = 0;
        for (JsonElement e : ra.getAsJsonArray("achievements")) {
            sum += e.getAsJsonObject().get("Points").getAsInt();
        }
        return sum;
    }

    /** The caller or target user, by name (any case) or ULID. */
    private JsonObject user(String name) {
        if (blank(name)) {
            return null;
        }
        for (JsonObject user : users) {
            if (user.get("User").getAsString().equalsIgnoreCase(name)
                    || (user.has("ULID") && user.get("ULID").getAsString().equals(name))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject console(JsonObject game) {
        return catalog.platformOf(game, SERVICE);
    }

    private static String imagePath(long gameId, String kind) {
        return String.format(Locale.ROOT, "/Images/%06d-%s.png", gameId, kind);
    }

    private Response media(String path) {
        if (path.startsWith("/Badge/") && path.endsWith(".png")) {
            String name = path.substring("/Badge/".length());
            return name.contains("/") ? Response.notFound() : Catalog.png(catalog.mediaFile("badges/" + name));
        }
        if (path.startsWith("/UserPic/") && path.endsWith(".png")) {
            String name = path.substring("/UserPic/".length(), path.length() - ".png".length());
            JsonObject user = user(Catalog.decodePathSegment(name));
            return user == null ? Response.notFound()
                    : Catalog.png(catalog.mediaFile("userpics/" + user.get("User").getAsString() + ".png"));
        }
        Matcher m = GAME_IMAGE.matcher(path);
        if (m.matches()) {
            JsonObject game = catalog.gameById(SERVICE, Long.parseLong(m.group(1)));
            if (game != null) {
                List<String> files;
                switch (m.group(2)) {
                    case "title": files = Catalog.media(game, "logo"); break;
                    case "ingame": files = Catalog.media(game, "screenshots"); break;
                    default: files = Catalog.media(game, "box"); break;
                }
                return files.isEmpty() ? Response.notFound() : Catalog.png(catalog.mediaFile(files.get(0)));
            }
        }
        return Response.notFound();
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0.00%" : String.format(Locale.ROOT, "%.2f%%", 100.0 * part / whole);
    }

    private Response message(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return Response.json(status, gson.toJson(out));
    }

    private Response required(String field) {
        JsonObject out = new JsonObject();
        out.addProperty("message", "The " + field + " field is required.");
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add("The " + field + " field is required.");
        errors.add(field, list);
        out.add("errors", errors);
        return Response.json(422, gson.toJson(out));
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    private static Long longParam(String value) {
        try {
            return blank(value) ? null : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intParam(String value, int fallback) {
        Long parsed = longParam(value);
        return parsed == null ? fallback : (int) Math.max(0, Math.min(Integer.MAX_VALUE, parsed));
    }
}
