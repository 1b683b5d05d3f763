/*
 * Stand-in for the IGDB API v4 (api.igdb.com/v4/games): a POST with an Apicalypse query body
 * (fields with expanded sub-fields, search, where with =, !=, <, >, ~ and lists joined by & or |,
 * limit, offset), authorised by the Client-ID header and the Bearer token of the Twitch stand-in;
 * plus the image files on images.igdb.com (/igdb/image/upload/t_SIZE/IMAGE_ID.EXT, served as PNG).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class IgdbService implements StandInServer.Service {

    private static final String SERVICE = "igdb";
    private static final Pattern CONDITION =
            Pattern.compile("^\\s*([a-z_][a-z0-9_.]*)\\s*(!=|>=|<=|=|>|<|~)\\s*(.+?)\\s*$", Pattern.DOTALL);
    private static final Pattern IMAGE_PATH =
            Pattern.compile("^/igdb/image/upload/t_([a-z0-9_]+)/([A-Za-z0-9_]+)\\.(jpg|jpeg|png|webp|gif)$");

    private final Catalog catalog;
    private final TwitchService twitch;
    private final Gson gson = Catalog.GSON;

    IgdbService(Catalog catalog, TwitchService twitch) {
        this.catalog = catalog;
        this.twitch = twitch;
    }

    @Override
    public boolean serves(String host) {
        return host.equals("api.igdb.com") || host.equals("images.igdb.com");
    }

    @Override
    public Response handle(Request request) {
        if (request.host.equals("images.igdb.com")) {
            return image(request.path);
        }
        // Only the games endpoint exists in this stub; other IGDB endpoints, such as covers or
        // platforms, get 404 here but answer queries on IGDB.
        if (!request.path.equals("/v4/games")) {
            return Response.json(404, "{\"message\":\"Not Found\"}");
        }
        String clientId = request.header("Client-ID");
        String authorization = request.header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()).trim() : null;
        if (!twitch.validToken(clientId, token)) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Authorization Failure. Have you tried:");
            error.addProperty("Tip 1", "Ensure you are sending Authorization and Client-ID as headers.");
            error.addProperty("Tip 2", "Ensure Authorization value starts with 'Bearer ', including the space");
            error.addProperty("Tip 3", "Ensure Authorization value ends with the App Access Token you generated, NOT your Client Secret.");
            return Response.json(401, gson.toJson(error));
        }
        try {
            Query query = Query.parse(request.bodyText());
            return Response.json(200, gson.toJson(run(query)));
        } catch (IllegalArgumentException e) {
            JsonObject error = new JsonObject();
            error.addProperty("title", "Syntax Error");
            error.addProperty("status", 400);
            error.addProperty("cause", e.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            return Response.json(400, gson.toJson(errors));
        }
    }

    private JsonArray run(Query query) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject game : catalog.gamesOn(SERVICE)) {
            JsonObject full = fullGame(game);
            if (query.search != null && Catalog.gameRank(game, query.search) < 0) {
                continue;
            }
            if (query.where != null && !query.where.test(full)) {
                continue;
            }
            matches.add(game);
        }
        if (query.search != null) {
            matches.sort(Comparator.comparingInt(g -> Catalog.gameRank(g, query.search)));
        } else {
            matches.sort(Comparator.comparingLong(g -> Catalog.id(g, SERVICE)));
        }
        JsonArray out = new JsonArray();
        for (int i = query.offset; i < matches.size() && out.size() < query.limit; i++) {
            out.add(project(fullGame(matches.get(i)), query.fields));
        }
        return out;
    }

    /** The whole record of a game, with every reference expanded. */
    private JsonObject fullGame(JsonObject game) {
        long id = Catalog.id(game, SERVICE);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", game.get("title").getAsString());
        String slug = Catalog.normalize(game.get("title").getAsString()).replace(' ', '-');
        out.addProperty("slug", slug);
        out.addProperty("url", "https://www.igdb.com/games/" + slug);
        JsonArray alternatives = new JsonArray();
        int n = 1;
        for (String name : Catalog.names(game)) {
            if (!name.equals(game.get("title").getAsString())) {
                JsonObject alt = new JsonObject();
                alt.addProperty("id", id * 100 + n++);
                alt.addProperty("name", name);
                alternatives.add(alt);
            }
        }
        if (alternatives.size() > 0) {
            out.add("alternative_names", alternatives);
        }
        out.addProperty("first_release_date", Catalog.releaseEpochSeconds(game));
        JsonArray platforms = new JsonArray();
        platforms.add(catalog.platformOf(game, SERVICE).deepCopy());
        out.add("platforms", platforms);
        JsonArray genres = new JsonArray();
        for (String name : Catalog.strings(game.get("genres"))) {
            genres.add(named(catalog.genre(name).get(SERVICE).getAsLong(), name));
        }
        out.add("genres", genres);
        JsonArray modes = new JsonArray();
        modes.add(named(1, "Single player"));
        if (game.get("players").getAsInt() > 1) {
            modes.add(named(2, "Multiplayer"));
        }
        out.add("game_modes", modes);
        JsonArray involved = new JsonArray();
        String developer = game.get("developer").getAsString();
        String publisher = game.get("publisher").getAsString();
        int c = 1;
        for (String name : developer.equals(publisher) ? List.of(developer) : List.of(developer, publisher)) {
            JsonObject company = new JsonObject();
            company.addProperty("id", id * 10 + c++);
            company.add("company", named(catalog.company(name).get(SERVICE).getAsLong(), name));
            company.addProperty("developer", name.equals(developer));
            company.addProperty("publisher", name.equals(publisher));
            involved.add(company);
        }
        out.add("involved_companies", involved);
        out.addProperty("summary", game.get("summary").getAsString());
        List<String> box = Catalog.media(game, "box");
        if (!box.isEmpty()) {
            out.add("cover", imageJson(id * 100, "co" + id, box.get(0)));
        }
        out.add("artworks", imageList(id * 100 + 10, id, "ar", Catalog.media(game, "fanart")));
        out.add("screenshots", imageList(id * 100 + 20, id, "sc", Catalog.media(game, "screenshots")));
        return out;
    }

    private JsonArray imageList(long firstId, long gameId, String prefix, List<String> files) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < files.size(); i++) {
            out.add(imageJson(firstId + i, prefix + gameId + (char) ('a' + i), files.get(i)));
        }
        return out;
    }

    private JsonObject imageJson(long id, String imageId, String file) {
        int[] size = Catalog.pngSize(catalog.mediaFile(file));
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("image_id", imageId);
        image.addProperty("url", "//images.igdb.com/igdb/image/upload/t_thumb/" + imageId + ".jpg");
        image.addProperty("width", size[0]);
        image.addProperty("height", size[1]);
        return image;
    }

    private static JsonObject named(long id, String name) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", name);
        return out;
    }

    private Response image(String path) {
        Matcher m = IMAGE_PATH.matcher(path);
        if (!m.matches()) {
            return Response.text(404, "Not Found");
        }
        // The size in group 1 and the extension in group 3 are ignored, so every size and format
        // gives the same PNG, unlike IGDB, which scales the image to the requested size and serves
        // the requested format.
        String imageId = m.group(2);
        for (JsonObject game : catalog.gamesOn(SERVICE)) {
            JsonObject full = fullGame(game);
            List<JsonElement> images = new ArrayList<>();
            if (full.has("cover")) {
                images.add(full.get("cover"));
            }
            full.getAsJsonArray("artworks").forEach(images::add);
            full.getAsJsonArray("screenshots").forEach(images::add);
            for (JsonElement image : images) {
                if (image.getAsJsonObject().get("image_id").getAsString().equals(imageId)) {
                    return Catalog.png(catalog.mediaFile(fileOf(game, imageId)));
                }
            }
        }
        return Response.text(404, "Not Found");
    }

    private static String fileOf(JsonObject game, String imageId) {
        long id = Catalog.id(game, SERVICE);
        if (imageId.equals("co" + id)) {
            return Catalog.media(game, "box").get(0);
        }
        List<String> files = Catalog.media(game, imageId.startsWith("ar") ? "fanart" : "screenshots");
        return files.get(imageId.charAt(imageId.length() - 1) - 'a');
    }

    /**
     * Keeps the requested fields of [node]: a field asked for without sub-fields gives ids in
     * place of objects, "x.y" expands x and keeps its y, "*" keeps every field. The id is always
     * kept.
     */
    private static JsonObject project(JsonObject node, Map<String, Object> fields) {
        JsonObject out = new JsonObject();
        if (node.has("id")) {
            out.add("id", node.get("id"));
        }
        if (fields.containsKey("*")) {
            for (Map.Entry<String, JsonElement> e : node.entrySet()) {
                out.add(e.getKey(), collapse(e.getValue()));
            }
        }
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            String name = field.getKey();
            if (name.equals("*") || !node.has(name)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> sub = (Map<String, Object>) field.getValue();
            JsonElement value = node.get(name);
            if (sub.isEmpty()) {
                out.add(name, collapse(value));
            } else if (value.isJsonArray()) {
                JsonArray list = new JsonArray();
                for (JsonElement item : value.getAsJsonArray()) {
                    list.add(item.isJsonObject() ? project(item.getAsJsonObject(), sub) : item);
                }
                out.add(name, list);
            } else if (value.isJsonObject()) {
                out.add(name, project(value.getAsJsonObject(), sub));
            } else {
                out.add(name, value);
            }
        }
        return out;
    }

    private static JsonElement collapse(JsonElement value) {
        if (value.isJsonObject() && value.getAsJsonObject().has("id")) {
            return value.getAsJsonObject().get("id");
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(item -> out.add(collapse(item)));
            return out;
        }
        return value;
    }

    /** A parsed Apicalypse query. */
    private static final class Query {
        final Map<String, Object> fields = new LinkedHashMap<>();
        String search;
        Where where;
        int limit = 10;
        int offset;

        static Query parse(String body) {
            Query query = new Query();
            for (String statement : split(body, ';')) {
                String s = statement.trim();
                if (s.isEmpty()) {
                    continue;
                }
                int space = s.indexOf(' ');
                String keyword = (space < 0 ? s : s.substring(0, space)).toLowerCase(Locale.ROOT);
                String rest = space < 0 ? "" : s.substring(space + 1).trim();
                switch (keyword) {
                    case "fields":
                    case "f":
                        for (String field : split(rest, ',')) {
                            addField(query.fields, field.trim());
                        }
                        break;
                    case "search":
                        if (rest.length() < 2 || !rest.startsWith("\"") || !rest.endsWith("\"")) {
                            throw new IllegalArgumentException("search expects a quoted string");
                        }
                        query.search = unquote(rest);
                        break;
                    case "where":
                    case "w":
                        query.where = Where.parse(rest);
                        break;
                    case "limit":
                    case "l":
                        query.limit = Math.min(500, number(rest));
                        break;
                    case "offset":
                    case "o":
                        query.offset = number(rest);
                        break;
                    // Sort and exclude statements are accepted but ignored here, unlike IGDB,
                    // which orders results by the named field and drops the excluded fields.
                    case "sort":
                    case "s":
                    case "exclude":
                    case "e":
                        break;
                    default:
                        throw new IllegalArgumentException("unknown statement: " + keyword);
                }
            }
            return query;
        }

        @SuppressWarnings("unchecked")
        private static void addField(Map<String, Object> fields, String path) {
            if (path.isEmpty()) {
                throw new IllegalArgumentException("empty field name");
            }
            Map<String, Object> level = fields;
            for (String part : path.split("\\.")) {
                level = (Map<String, Object>) level.computeIfAbsent(part, k -> new LinkedHashMap<String, Object>());
            }
        }

        private static int number(String text) {
            try {
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("expected a number: " + text);
            }
        }
    }

    /** A where clause: alternatives (|) of conditions that must all hold (&). */
    private static final class Where {
        final List<List<String[]>> alternatives = new ArrayList<>();

        static Where parse(String text) {
            Where where = new Where();
            for (String alternative : split(text, '|')) {
                List<String[]> conditions = new ArrayList<>();
                for (String condition : split(alternative, '&')) {
                    Matcher m = CONDITION.matcher(condition);
                    if (!m.matches()) {
                        throw new IllegalArgumentException("bad condition: " + condition.trim());
                    }
                    conditions.add(new String[] {m.group(1), m.group(2), m.group(3)});
                }
                where.alternatives.add(conditions);
            }
            return where;
        }

        boolean test(JsonObject game) {
            for (List<String[]> conditions : alternatives) {
                boolean all = true;
                for (String[] condition : conditions) {
                    all &= holds(game, condition[0], condition[1], condition[2]);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }

        private static boolean holds(JsonObject game, String field, String op, String valueText) {
            List<JsonPrimitive> have = new ArrayList<>();
            collect(game, field.split("\\."), 0, have);
            List<String> wanted = new ArrayList<>();
            String v = valueText.trim();
            // Parentheses, square brackets and braces all mean "any of these" in this stub, unlike
            // IGDB, where (a,b) matches any, [a,b] needs all and {a,b} needs exactly that set.
            if (v.startsWith("(") || v.startsWith("[") || v.startsWith("{")) {
                for (String item : split(v.substring(1, v.length() - 1), ',')) {
                    wanted.add(item.trim());
                }
            } else {
                wanted.add(v);
            }
            if (wanted.size() == 1 && wanted.get(0).equals("null")) {
                return op.equals("=") == have.isEmpty();
            }
            boolean any = false;
            for (JsonPrimitive value : have) {
                for (String w : wanted) {
                    any |= compare(value, op.equals("!=") ? "=" : op, w);
                }
            }
            return op.equals("!=") != any;
        }

        private static boolean compare(JsonPrimitive value, String op, String wanted) {
            if (op.equals("~")) {
                String pattern = wanted.trim();
                String text = value.getAsString().toLowerCase(Locale.ROOT);
                boolean prefix = pattern.endsWith("*");
                boolean suffix = pattern.startsWith("*");
                String core = unquote(pattern.substring(suffix ? 1 : 0, pattern.length() - (prefix ? 1 : 0)))
                        .toLowerCase(Locale.ROOT);
                if (prefix && suffix) {
                    return text.contains(core);
                }
                return prefix ? text.startsWith(core) : suffix ? text.endsWith(core) : text.equals(core);
            }
            if (wanted.startsWith("\"")) {
                return op.equals("=") && value.getAsString().equals(unquote(wanted));
            }
            if (value.isBoolean()) {
                return op.equals("=") && String.valueOf(value.getAsBoolean()).equals(wanted);
            }
            double left;
            double right;
            try {
                left = value.getAsDouble();
                right = Double.parseDouble(wanted);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("not a number: " + wanted);
            }
            switch (op) {
                case "=": return left == right;
                case ">": return left > right;
                case "<": return left < right;
                case ">=": return left >= right;
                default: return left <= right;
            }
        }

        private static void collect(JsonElement node, String[] path, int index, List<JsonPrimitive> into) {
            if (node == null || node.isJsonNull()) {
                return;
            }
            if (node.isJsonArray()) {
                node.getAsJsonArray().forEach(item -> collect(item, path, index, into));
                return;
            }
            if (node.isJsonObject()) {
                JsonObject obj = node.getAsJsonObject();
                if (index == path.length) {
                    collect(obj.get("id"), path, index, into);
                } else {
                    collect(obj.get(path[index]), path, index + 1, into);
                }
                return;
            }
            if (index == path.length) {
                into.add(node.getAsJsonPrimitive());
            }
        }
    }

    private static String unquote(String text) {
        String t = text.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            t = t.substring(1, t.length() - 1);
        }
        return t.replace("\\\"", "\"").replace("\\\\", "\\");
    }

    /** Splits [text] at [separator], outside quotes and brackets. */
    private static List<String> split(String text, char separator) {
        List<String> out = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        int depth = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (quoted && ch == '\\' && i + 1 < text.length()) {
                current.append(ch).append(text.charAt(++i));
                continue;
            }
            if (ch == '"') {
                quoted = !quoted;
            } else if (!quoted && (ch == '(' || ch == '[' || ch == '{')) {
                depth++;
            } else if (!quoted && (ch == ')' || ch == ']' || ch == '}')) {
                depth--;
            } else if (!quoted && depth == 0 && ch == separator) {
                out.add(current.toString());
                current.setLength(0);
                continue;
            }
            current.append(ch);
        }
        if (quoted || depth != 0) {
            throw new IllegalArgumentException("unbalanced quotes or brackets");
        }
        out.add(current.toString());
        return out;
    }
}
