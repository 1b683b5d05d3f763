/*
 * Stand-in data for the outside web services: the games, platforms, genres and companies of
 * stubs/server/data/catalog.json with their id on each service, the accounts each service accepts
 * (accounts.json) and the media files (data/media). Every service of the stand-in answers from it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Path dataDir;
    final JsonObject platforms;
    final List<JsonObject> games = new ArrayList<>();
    final List<JsonObject> genres = new ArrayList<>();
    final List<JsonObject> companies = new ArrayList<>();
    final JsonObject accounts;
    private final Map<String, byte[]> fileCache = new HashMap<>();

    private Catalog(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject root = readJson("catalog.json").getAsJsonObject();
        platforms = root.getAsJsonObject("platforms");
        root.getAsJsonArray("games").forEach(e -> games.add(e.getAsJsonObject()));
        root.getAsJsonArray("genres").forEach(e -> genres.add(e.getAsJsonObject()));
        root.getAsJsonArray("companies").forEach(e -> companies.add(e.getAsJsonObject()));
        accounts = readJson("accounts.json").getAsJsonObject();
    }

    static Catalog load(Path dataDir) throws IOException {
        return new Catalog(dataDir);
    }

    JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    /** The id of [game] on [service], or -1 when the service doesn't know the game. */
    static long id(JsonObject game, String service) {
        JsonElement id = game.getAsJsonObject("ids").get(service);
        return id == null || id.isJsonNull() ? -1 : id.getAsLong();
    }

    JsonObject gameById(String service, long id) {
        for (JsonObject game : games) {
            if (id(game, service) == id) {
                return game;
            }
        }
        return null;
    }

    List<JsonObject> gamesOn(String service) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject game : games) {
            if (id(game, service) > 0) {
                out.add(game);
            }
        }
        return out;
    }

    /** The platform entry of [game] on [service]: {"id": ..., "name": ...}. */
    JsonObject platformOf(JsonObject game, String service) {
        return platforms.getAsJsonObject(game.get("platform").getAsString()).getAsJsonObject(service);
    }

    JsonObject genre(String name) {
        return named(genres, name);
    }

    JsonObject company(String name) {
        return named(companies, name);
    }

    private static JsonObject named(List<JsonObject> list, String name) {
        for (JsonObject entry : list) {
            if (entry.get("name").getAsString().equals(name)) {
                return entry;
            }
        }
        throw new IllegalStateException("not in catalog.json: " + name);
    }

    static String str(JsonObject obj, String key) {
        JsonElement value = obj.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    /** Every name of [game]: the main title, the regional titles and the alternative names. */
    static List<String> names(JsonObject game) {
        Set<String> out = new LinkedHashSet<>();
        out.add(game.get("title").getAsString());
        JsonObject titles = game.getAsJsonObject("titles");
        if (titles != null) {
            titles.entrySet().forEach(e -> out.add(e.getValue().getAsString()));
        }
        out.addAll(strings(game.get("alternativeNames")));
        return new ArrayList<>(out);
    }

    /** The media files of [game] of one kind: "box", "logo", "screenshots" or "fanart". */
    static List<String> media(JsonObject game, String kind) {
        JsonElement value = game.getAsJsonObject("media").get(kind);
        if (value == null || value.isJsonNull()) {
            return List.of();
        }
        return value.isJsonArray() ? strings(value) : List.of(value.getAsString());
    }

    /** Release date as unix seconds (UTC midnight). */
    static long releaseEpochSeconds(JsonObject game) {
        return java.time.LocalDate.parse(game.get("released").getAsString()).toEpochDay() * 86400L;
    }

    /** Bytes of a file under the data directory, or null when it doesn't exist or lies outside. */
    synchronized byte[] file(String relative) {
        if (fileCache.containsKey(relative)) {
            return fileCache.get(relative);
        }
        Path path = dataDir.resolve(relative).normalize();
        byte[] bytes = null;
        if (path.startsWith(dataDir.normalize()) && Files.isRegularFile(path)) {
            try {
                bytes = Files.readAllBytes(path);
            } catch (IOException e) {
                bytes = null;
            }
        }
        fileCache.put(relative, bytes);
        return bytes;
    }

    byte[] mediaFile(String name) {
        return file("media/" + name);
    }

    /** Width and height from the IHDR chunk of a PNG file. */
    static int[] pngSize(byte[] png) {
        if (png == null || png.length < 24) {
            return new int[] {0, 0};
        }
        return new int[] {readInt(png, 16), readInt(png, 20)};
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    static StandInServer.Response png(byte[] bytes) {
        if (bytes == null) {
            return StandInServer.Response.notFound();
        }
        return new StandInServer.Response(200, "image/png", bytes);
    }

    static String hex(String algorithm, byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /**
     * How well [name] matches the search [query], ignoring case and punctuation: 0 same name, 1 the
     * name starts with the query, 2 the name holds the query, 3 the name holds every word of the
     * query; -1 no match.
     */
    static int matchRank(String name, String query) {
        String n = normalize(name);
        String q = normalize(query);
        if (q.isEmpty()) {
            return -1;
        }
        if (n.equals(q)) {
            return 0;
        }
        if (n.startsWith(q)) {
            return 1;
        }
        if (n.contains(q)) {
            return 2;
        }
        List<String> words = Arrays.asList(n.split(" "));
        for (String word : q.split(" ")) {
            if (!words.contains(word)) {
                return -1;
            }
        }
        return 3;
    }

    /** Best rank of any name of [game] for [query], -1 when none matches. */
    static int gameRank(JsonObject game, String query) {
        int best = -1;
        for (String name : names(game)) {
            int rank = matchRank(name, query);
            if (rank >= 0 && (best < 0 || rank < best)) {
                best = rank;
            }
        }
        return best;
    }

    /** The games of [candidates] that match [query], best match first, then by title. */
    static List<JsonObject> search(List<JsonObject> candidates, String query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject game : candidates) {
            if (gameRank(game, query) >= 0) {
                out.add(game);
            }
        }
        out.sort(Comparator.<JsonObject>comparingInt(g -> gameRank(g, query))
                .thenComparing(g -> g.get("title").getAsString()));
        return out;
    }

    /** The account list [key] of [service] in accounts.json. */
    JsonArray accountList(String service, String key) {
        return accounts.getAsJsonObject(service).getAsJsonArray(key);
    }

    /** Decodes %XX escapes of a URL path segment ('+' stays a plus). */
    static String decodePathSegment(String segment) {
        return java.net.URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
