/*
 * Stand-in for TheGamesDB API (api.thegamesdb.net): Games/ByGameName (v1 and v1.1, with
 * filter[platform], fields and include=boxart,platform), Games/ByGameID, Games/Images (with
 * filter[type]) and the Genres, Developers and Publishers lookups, plus the image files on
 * cdn.thegamesdb.net. Every API call needs a known apikey.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class TheGamesDbService implements StandInServer.Service {

    private static final String SERVICE = "thegamesdb";
    private static final String CDN = "https://cdn.thegamesdb.net/images/";
    private static final List<String> SIZES = List.of("original", "small", "thumb", "cropped_center_thumb", "medium", "large");

    private final Catalog catalog;
    private final Gson gson = Catalog.GSON;

    TheGamesDbService(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public boolean serves(String host) {
        return host.equals("api.thegamesdb.net") || host.equals("cdn.thegamesdb.net");
    }

    @Override
    public Response handle(Request request) {
        if (request.host.equals("cdn.thegamesdb.net")) {
            return image(request.path);
        }
        String path = request.path.replaceFirst("^/v1(\\.1)?/", "/");
        boolean known = path.equals("/Games/ByGameName") || path.equals("/Games/ByGameID") || path.equals("/Games/Images")
                || path.equals("/Genres") || path.equals("/Developers") || path.equals("/Publishers");
        if (!known || path.equals(request.path)) {
            return error(404, "Route not found");
        }
        String key = request.param("apikey");
        if (key == null || key.isBlank()) {
            return error(403, "This route requires and API key and no API key was provided.");
        }
        if (!knownKey(key)) {
            return error(403, "Invalid API key was provided.");
        }
        switch (path) {
            case "/Games/ByGameName":
                return byName(request);
            case "/Games/ByGameID":
                return byId(request);
            case "/Games/Images":
                return images(request);
            case "/Genres":
                return lookup("genres", catalog.genres);
            case "/Developers":
                // Developers and publishers both come from the one company list, so both lookups
                // return the same entries, while the real API keeps them as separate lists.
                return lookup("developers", catalog.companies);
            default:
                return lookup("publishers", catalog.companies);
        }
    }

    private Response byName(Request request) {
        String name = request.param("name");
        if (name == null || name.isBlank()) {
            return error(400, "Invalid request: name is required");
        }
        Set<Integer> platforms = intSet(request.param("filter[platform]"));
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject game : catalog.gamesOn(SERVICE)) {
            if (platforms.isEmpty() || platforms.contains(platformId(game))) {
                candidates.add(game);
            }
        }
        return games(request, Catalog.search(candidates, name));
    }

    private Response byId(Request request) {
        Set<Integer> ids = intSet(request.param("id"));
        if (ids.isEmpty()) {
            return error(400, "Invalid request: id is required");
        }
        List<JsonObject> found = new ArrayList<>();
        for (int id : ids) {
            JsonObject game = catalog.gameById(SERVICE, id);
            if (game != null) {
                found.add(game);
            }
        }
        return games(request, found);
    }

    private Response games(Request request, List<JsonObject> found) {
        Set<String> fields = stringSet(request.param("fields"));
        Set<String> include = stringSet(request.param("include"));
        JsonArray games = new JsonArray();
        JsonObject boxartData = new JsonObject();
        JsonObject platformData = new JsonObject();
        for (JsonObject game : found) {
            long id = Catalog.id(game, SERVICE);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("game_title", game.get("title").getAsString());
            out.addProperty("release_date", game.get("released").getAsString());
            out.addProperty("platform", platformId(game));
            // Region and country are always 0 here, whatever the game, where the real API gives
            // each game's own values.
            out.addProperty("region_id", 0);
            out.addProperty("country_id", 0);
            out.add("developers", ids(List.of(game.get("developer").getAsString()), false));
            if (fields.contains("players")) {
                out.addProperty("players", game.get("players").getAsInt());
            }
            if (fields.contains("publishers")) {
                out.add("publishers", ids(List.of(game.get("publisher").getAsString()), false));
            }
            if (fields.contains("genres")) {
                out.add("genres", ids(Catalog.strings(game.get("genres")), true));
            }
            if (fields.contains("overview")) {
                out.addProperty("overview", game.get("summary").getAsString());
            }
            if (fields.contains("alternates")) {
                JsonArray alternates = new JsonArray();
                Catalog.strings(game.get("alternativeNames")).forEach(alternates::add);
                out.add("alternates", alternates);
            }
            games.add(out);
            JsonArray boxart = new JsonArray();
            for (TgdbImage image : imagesOf(game)) {
                if (image.type().equals("boxart")) {
                    boxart.add(image.json);
                }
            }
            boxartData.add(Long.toString(id), boxart);
            JsonObject platform = catalog.platformOf(game, SERVICE);
            platformData.add(platform.get("id").getAsString(), platform.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", games.size());
        data.add("games", games);
        JsonObject root = envelope(data);
        JsonObject includeJson = new JsonObject();
        if (include.contains("boxart")) {
            JsonObject boxart = new JsonObject();
            boxart.add("base_url", baseUrl());
            boxart.add("data", boxartData);
            includeJson.add("boxart", boxart);
        }
        if (include.contains("platform")) {
            JsonObject platform = new JsonObject();
            platform.add("data", platformData);
            includeJson.add("platform", platform);
        }
        root.add("include", includeJson);
        // There is no paging here: every match comes in one answer, previous and next are always
        // null, and current holds the path without its query, while the real API pages long result
        // lists and links the next page.
        JsonObject pages = new JsonObject();
        pages.add("previous", JsonNull.INSTANCE);
        pages.addProperty("current", "https://api.thegamesdb.net" + request.path);
        pages.add("next", JsonNull.INSTANCE);
        root.add("pages", pages);
        return Response.json(200, gson.toJson(root));
    }

    private Response images(Request request) {
        Set<Integer> ids = intSet(request.param("games_id"));
        if (ids.isEmpty()) {
            return error(400, "Invalid request: games_id is required");
        }
        Set<String> types = stringSet(request.param("filter[type]"));
        JsonObject images = new JsonObject();
        int count = 0;
        for (int id : ids) {
            JsonObject game = catalog.gameById(SERVICE, id);
            if (game == null) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (TgdbImage image : imagesOf(game)) {
                if (types.isEmpty() || types.contains(image.type())) {
                    list.add(image.json);
                }
            }
            count += list.size();
            images.add(Integer.toString(id), list);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.add("base_url", baseUrl());
        data.add("images", images);
        return Response.json(200, gson.toJson(envelope(data)));
    }

    private Response lookup(String key, List<JsonObject> entries) {
        JsonObject map = new JsonObject();
        for (JsonObject entry : entries) {
            if (!entry.has(SERVICE)) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", entry.get(SERVICE).getAsInt());
            out.addProperty("name", entry.get("name").getAsString());
            map.add(entry.get(SERVICE).getAsString(), out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", map.size());
        data.add(key, map);
        return Response.json(200, gson.toJson(envelope(data)));
    }

    private Response image(String path) {
        for (String size : SIZES) {
            String prefix = "/images/" + size + "/";
            if (path.startsWith(prefix)) {
                String filename = path.substring(prefix.length());
                for (JsonObject game : catalog.gamesOn(SERVICE)) {
                    for (TgdbImage image : imagesOf(game)) {
                        if (image.json.get("filename").getAsString().equals(filename)) {
                            return Catalog.png(catalog.mediaFile(image.file));
                        }
                    }
                }
            }
        }
        return Response.text(404, "Not Found");
    }

    /**
     * The images of a game as TheGamesDB lists them: front box art, clear logo, screenshots,
     * fanart.
     */
    private List<TgdbImage> imagesOf(JsonObject game) {
        long id = Catalog.id(game, SERVICE);
        List<TgdbImage> out = new ArrayList<>();
        int n = 0;
        for (String file : Catalog.media(game, "box")) {
            // Only front box art is listed. The real API also lists back covers and other image
            // types such as banners and title screens.
            out.add(image(id * 10 + n++, "boxart", "front", "boxart/front/" + id + "-1.png", file));
        }
        for (String file : Catalog.media(game, "logo")) {
            out.add(image(id * 10 + n++, "clearlogo", null, "clearlogo/" + id + ".png", file));
        }
        int shot = 1;
        for (String file : Catalog.media(game, "screenshots")) {
            out.add(image(id * 10 + n++, "screenshot", null, "screenshots/" + id + "-" + shot++ + ".png", file));
        }
        int art = 1;
        for (String file : Catalog.media(game, "fanart")) {
            out.add(image(id * 10 + n++, "fanart", null, "fanart/" + id + "-" + art++ + ".png", file));
        }
        return out;
    }

    private TgdbImage image(long id, String type, String side, String filename, String file) {
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("type", type);
        if (side == null) {
            image.add("side", JsonNull.INSTANCE);
        } else {
            image.addProperty("side", side);
        }
        image.addProperty("filename", filename);
        int[] size = Catalog.pngSize(catalog.mediaFile(file));
        image.addProperty("resolution", size[0] + "x" + size[1]);
        return new TgdbImage(image, file);
    }

    /** One image in the answer's shape, with the media file it is served from. */
    private static final class TgdbImage {
        final JsonObject json;
        final String file;

        TgdbImage(JsonObject json, String file) {
            this.json = json;
            this.file = file;
        }

        String type() {
            return json.get("type").getAsString();
        }
    }

    private JsonObject baseUrl() {
        JsonObject base = new JsonObject();
        for (String size : SIZES) {
            base.addProperty(size, CDN + size + "/");
        }
        return base;
    }

    private JsonObject envelope(JsonObject data) {
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("status", "Success");
        root.add("data", data);
        // The allowance is fixed at 2999 and never counts down, while the real API lowers
        // remaining_monthly_allowance as calls are made.
        root.addProperty("remaining_monthly_allowance", 2999);
        root.addProperty("extra_allowance", 0);
        root.addProperty("allowance_refresh_timer", 2592000);
        return root;
    }

    private Response error(int code, String status) {
        JsonObject root = new JsonObject();
        root.addProperty("code", code);
        root.addProperty("status", status);
        return Response.json(code, gson.toJson(root));
    }

    private JsonArray ids(List<String> names, boolean genres) {
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject entry = genres ? catalog.genre(name) : catalog.company(name);
            out.add(entry.get(SERVICE).getAsInt());
        }
        return out;
    }

    private int platformId(JsonObject game) {
        return catalog.platformOf(game, SERVICE).get("id").getAsInt();
    }

    private boolean knownKey(String key) {
        for (JsonElement e : catalog.accountList(SERVICE, "apikeys")) {
            if (e.getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> stringSet(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.isBlank()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private static Set<Integer> intSet(String csv) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String part : stringSet(csv)) {
            try {
                out.add(Integer.parseInt(part));
            } catch (NumberFormatException ignored) {
                // TheGamesDB skips ids that are not numbers
            }
        }
        return out;
    }
}
