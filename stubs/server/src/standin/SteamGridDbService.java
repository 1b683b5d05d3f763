/*
 * Stand-in for the SteamGridDB API v2 (www.steamgriddb.com/api/v2): search/autocomplete/TERM and
 * grids, logos and heroes of a game by id (filters styles, types, mimes, dimensions, limit, page),
 * with a Bearer API key from accounts.json; plus the image files on cdn2.steamgriddb.com.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class SteamGridDbService implements StandInServer.Service {

    private static final String SERVICE = "steamgriddb";
    private static final String CDN = "https://cdn2.steamgriddb.com/";

    private final Catalog catalog;
    private final Gson gson = Catalog.GSON;

    SteamGridDbService(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public boolean serves(String host) {
        return host.equals("www.steamgriddb.com") || host.equals("cdn2.steamgriddb.com");
    }

    @Override
    public Response handle(Request request) {
        if (request.host.equals("cdn2.steamgriddb.com")) {
            return cdn(request.path);
        }
        if (!request.path.startsWith("/api/v2/")) {
            return error(404, "Not found");
        }
        if (!authorised(request.header("Authorization"))) {
            return error(401, "Authentication Required");
        }
        String[] parts = request.path.substring("/api/v2/".length()).split("/");
        if (parts.length == 3 && parts[0].equals("search") && parts[1].equals("autocomplete")) {
            return autocomplete(Catalog.decodePathSegment(parts[2]));
        }
        // Only the game/{id} form of grids, logos and heroes is served, and any other form gets a
        // 404 here; the real API also looks assets up by platform ids such as steam.
        if (parts.length == 3 && parts[1].equals("game") && kind(parts[0]) != null) {
            long id;
            try {
                id = Long.parseLong(parts[2]);
            } catch (NumberFormatException e) {
                return error(404, "Game not found");
            }
            JsonObject game = catalog.gameById(SERVICE, id);
            if (game == null) {
                return error(404, "Game not found");
            }
            return assets(request, game, parts[0]);
        }
        return error(404, "Not found");
    }

    private Response autocomplete(String term) {
        JsonArray data = new JsonArray();
        for (JsonObject game : Catalog.search(catalog.gamesOn(SERVICE), term)) {
            JsonObject out = new JsonObject();
            out.addProperty("id", Catalog.id(game, SERVICE));
            out.addProperty("name", game.get("title").getAsString());
            out.addProperty("release_date", Catalog.releaseEpochSeconds(game));
            out.add("types", new JsonArray());
            out.addProperty("verified", true);
            data.add(out);
        }
        return success(data, null);
    }

    private Response assets(Request request, JsonObject game, String endpoint) {
        Set<String> styles = csv(request.param("styles"));
        Set<String> types = csv(request.param("types"));
        Set<String> mimes = csv(request.param("mimes"));
        Set<String> dimensions = csv(request.param("dimensions"));
        int limit = intParam(request.param("limit"), 50);
        int page = intParam(request.param("page"), 0);
        List<JsonObject> matching = new ArrayList<>();
        for (Asset asset : assetsOf(game, endpoint)) {
            JsonObject json = asset.json;
            // Every asset counts as static, so a types filter that leaves out static returns
            // nothing here, where the real API can also return animated assets.
            if ((styles.isEmpty() || styles.contains(json.get("style").getAsString()))
                    && (types.isEmpty() || types.contains("static"))
                    && (mimes.isEmpty() || mimes.contains(json.get("mime").getAsString()))
                    && (dimensions.isEmpty()
                        || dimensions.contains(json.get("width").getAsInt() + "x" + json.get("height").getAsInt()))) {
                matching.add(json);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = page * limit; i < matching.size() && data.size() < limit; i++) {
            data.add(matching.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("page", page);
        paging.addProperty("total", matching.size());
        paging.addProperty("limit", limit);
        return success(data, paging);
    }

    /** One image of a game with the media file it is served from. */
    private static final class Asset {
        final JsonObject json;
        final String file;
        final String hash;

        Asset(JsonObject json, String file, String hash) {
            this.json = json;
            this.file = file;
            this.hash = hash;
        }
    }

    private static String kind(String endpoint) {
        switch (endpoint) {
            case "grids": return "grid";
            case "logos": return "logo";
            case "heroes": return "hero";
            default: return null;
        }
    }

    /** Grids come from the box art, logos from the logo (style official), heroes from the fanart. */
    private List<Asset> assetsOf(JsonObject game, String endpoint) {
        String kind = kind(endpoint);
        List<String> files = Catalog.media(game, kind.equals("grid") ? "box" : kind.equals("logo") ? "logo" : "fanart");
        String style = kind.equals("logo") ? "official" : "alternate";
        long gameId = Catalog.id(game, SERVICE);
        List<Asset> out = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            byte[] bytes = catalog.mediaFile(files.get(i));
            if (bytes == null) {
                continue;
            }
            int[] size = Catalog.pngSize(bytes);
            String hash = Catalog.hex("MD5", (kind + "/" + files.get(i)).getBytes(StandardCharsets.UTF_8));
            JsonObject json = new JsonObject();
            json.addProperty("id", gameId * 100 + (kind.equals("grid") ? 0 : kind.equals("logo") ? 30 : 60) + out.size() + 1);
            json.addProperty("score", 10 - i);
            json.addProperty("style", style);
            json.addProperty("width", size[0]);
            json.addProperty("height", size[1]);
            json.addProperty("nsfw", false);
            json.addProperty("humor", false);
            json.add("notes", null);
            // Mime is always image/png and language always en in this stub, while the real API
            // also serves other image formats and languages.
            json.addProperty("mime", "image/png");
            json.addProperty("language", "en");
            json.addProperty("url", CDN + kind + "/" + hash + ".png");
            json.addProperty("thumb", CDN + "thumb/" + hash + ".png");
            json.addProperty("lock", false);
            json.addProperty("epilepsy", false);
            json.addProperty("upvotes", 0);
            json.addProperty("downvotes", 0);
            // Votes are always zero and the author is always the same fixed account, unlike the
            // real API, which reports each asset's own uploader and votes.
            JsonObject author = new JsonObject();
            author.addProperty("name", "StandInArtist");
            author.addProperty("steam64", "0");
            author.addProperty("avatar", CDN + "avatar/standin.png");
            json.add("author", author);
            out.add(new Asset(json, files.get(i), hash));
        }
        return out;
    }

    private Response cdn(String path) {
        String[] parts = path.split("/");
        if (parts.length != 3 || !parts[2].endsWith(".png")) {
            return Response.text(404, "Not Found");
        }
        String hash = parts[2].substring(0, parts[2].length() - ".png".length());
        for (JsonObject game : catalog.gamesOn(SERVICE)) {
            for (String endpoint : List.of("grids", "logos", "heroes")) {
                for (Asset asset : assetsOf(game, endpoint)) {
                    if (asset.hash.equals(hash) && (parts[1].equals("thumb") || parts[1].equals(kind(endpoint)))) {
                        return Catalog.png(catalog.mediaFile(asset.file));
                    }
                }
            }
        }
        return Response.text(404, "Not Found");
    }

    private boolean authorised(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return false;
        }
        String key = authorization.substring("Bearer ".length()).trim();
        for (JsonElement e : catalog.accountList(SERVICE, "apikeys")) {
            if (e.getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private Response success(JsonArray data, JsonObject paging) {
        JsonObject root = new JsonObject();
        root.addProperty("success", true);
        if (paging != null) {
            paging.entrySet().forEach(e -> root.add(e.getKey(), e.getValue()));
        }
        root.add("data", data);
        return Response.json(200, gson.toJson(root));
    }

    private Response error(int status, String message) {
        JsonObject root = new JsonObject();
        root.addProperty("success", false);
        JsonArray errors = new JsonArray();
        errors.add(message);
        root.add("errors", errors);
        return Response.json(status, gson.toJson(root));
    }

    private static Set<String> csv(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.isBlank()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
