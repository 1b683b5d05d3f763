/*
 * Stand-in for the GitHub release pages the update checks read: the releases API of the
 * repository of releases.json (api.github.com/repos/OWNER/REPO/releases, newest first, with
 * per_page and page), the asset downloads (github.com/OWNER/REPO/releases/download/TAG/NAME,
 * answered with a redirect to objects.githubusercontent.com as GitHub does) and the release page
 * itself. An asset is a file of stubs/server/data or a ZIP made from one of its folders.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class GitHubReleasesService implements StandInServer.Service {

    private static final long ZIP_TIME = 1_764_576_000_000L;

    private final String repository;
    private final List<JsonObject> releases = new ArrayList<>();
    private final Map<String, byte[]> assetBytes = new LinkedHashMap<>();
    private final Gson gson = Catalog.GSON;

    GitHubReleasesService(Catalog catalog) throws IOException {
        JsonObject root = catalog.readJson("releases.json").getAsJsonObject();
        repository = root.get("repository").getAsString();
        for (JsonElement e : root.getAsJsonArray("releases")) {
            JsonObject release = e.getAsJsonObject();
            releases.add(release);
            for (JsonElement a : release.getAsJsonArray("assets")) {
                JsonObject asset = a.getAsJsonObject();
                byte[] bytes = asset.has("zip")
                        ? zip(catalog.dataDir.resolve(asset.get("zip").getAsString()))
                        : catalog.file(asset.get("file").getAsString());
                if (bytes == null) {
                    throw new IOException("missing release asset file: " + asset);
                }
                assetBytes.put(assetKey(release, asset.get("name").getAsString()), bytes);
            }
        }
    }

    @Override
    public boolean serves(String host) {
        return host.equals("api.github.com") || host.equals("github.com") || host.equals("objects.githubusercontent.com");
    }

    @Override
    public Response handle(Request request) {
        switch (request.host) {
            case "api.github.com":
                return api(request);
            case "github.com":
                return site(request.path);
            default:
                return objects(request.path);
        }
    }

    private Response api(Request request) {
        // Only the release list is served here, so the release, asset, tarball and zipball API
        // URLs that the list hands out answer 404, unlike GitHub, which serves each of them.
        if (!request.path.equals("/repos/" + repository + "/releases")) {
            return notFound();
        }
        int perPage = Math.min(100, intParam(request.param("per_page"), 30));
        int page = Math.max(1, intParam(request.param("page"), 1));
        JsonArray out = new JsonArray();
        // Draft releases are listed to every caller in this stub, unlike GitHub, which shows
        // drafts only to users with push access to the repository.
        for (int i = (page - 1) * perPage; i < releases.size() && out.size() < perPage; i++) {
            out.add(releaseJson(releases.get(i)));
        }
        // No Link header for further pages and no rate-limit headers are sent, unlike GitHub,
        // which adds both to this response.
        return Response.json(200, gson.toJson(out));
    }

    private Response site(String path) {
        String prefix = "/" + repository + "/releases/";
        if (path.startsWith(prefix + "download/")) {
            String[] parts = path.substring((prefix + "download/").length()).split("/");
            if (parts.length == 2) {
                String tag = Catalog.decodePathSegment(parts[0]);
                String name = Catalog.decodePathSegment(parts[1]);
                for (JsonObject release : releases) {
                    for (JsonElement a : release.getAsJsonArray("assets")) {
                        JsonObject asset = a.getAsJsonObject();
                        if (release.get("tag_name").getAsString().equals(tag) && asset.get("name").getAsString().equals(name)) {
                            return Response.redirect("https://objects.githubusercontent.com/github-production-release-asset/"
                                    + assetId(release, asset) + "?response-content-disposition=attachment%3B%20filename%3D" + name);
                        }
                    }
                }
            }
            return Response.text(404, "Not Found");
        }
        if (path.startsWith(prefix + "tag/")) {
            String tag = Catalog.decodePathSegment(path.substring((prefix + "tag/").length()));
            for (JsonObject release : releases) {
                if (release.get("tag_name").getAsString().equals(tag)) {
                    String html = "<!DOCTYPE html><html><head><title>Release " + release.get("name").getAsString()
                            + "</title></head><body><h1>" + release.get("name").getAsString() + "</h1><pre>"
                            + release.get("body").getAsString().replace("<", "&lt;") + "</pre></body></html>";
                    return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return Response.text(404, "Not Found");
    }

    private Response objects(String path) {
        String prefix = "/github-production-release-asset/";
        if (path.startsWith(prefix)) {
            String id = path.substring(prefix.length());
            for (JsonObject release : releases) {
                for (JsonElement a : release.getAsJsonArray("assets")) {
                    JsonObject asset = a.getAsJsonObject();
                    if (Long.toString(assetId(release, asset)).equals(id)) {
                        return new Response(200, "application/octet-stream",
                                assetBytes.get(assetKey(release, asset.get("name").getAsString())));
                    }
                }
            }
        }
        return Response.text(404, "Not Found");
    }

    private JsonObject releaseJson(JsonObject release) {
        String tag = release.get("tag_name").getAsString();
        long id = release.get("id").getAsLong();
        String api = "https://api.github.com/repos/" + repository + "/releases/" + id;
        JsonObject out = new JsonObject();
        out.addProperty("url", api);
        out.addProperty("assets_url", api + "/assets");
        out.addProperty("html_url", "https://github.com/" + repository + "/releases/tag/" + tag);
        out.addProperty("id", id);
        out.addProperty("tag_name", tag);
        // Always "main" in this stub, unlike GitHub, which gives the branch or commit the tag was
        // made from.
        out.addProperty("target_commitish", "main");
        out.addProperty("name", release.get("name").getAsString());
        out.addProperty("draft", release.get("draft").getAsBoolean());
        out.addProperty("prerelease", release.get("prerelease").getAsBoolean());
        // The creation time is always the publication time here, while GitHub keeps the two apart.
        out.add("created_at", release.get("published_at"));
        out.add("published_at", release.get("published_at"));
        JsonArray assets = new JsonArray();
        for (JsonElement a : release.getAsJsonArray("assets")) {
            JsonObject asset = a.getAsJsonObject();
            String name = asset.get("name").getAsString();
            long assetId = assetId(release, asset);
            JsonObject json = new JsonObject();
            json.addProperty("url", "https://api.github.com/repos/" + repository + "/releases/assets/" + assetId);
            json.addProperty("id", assetId);
            json.addProperty("name", name);
            json.add("label", null);
            // Chosen from the file name's extension in this stub, unlike GitHub, which reports the
            // content type given at upload.
            json.addProperty("content_type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/zip");
            json.addProperty("state", "uploaded");
            json.addProperty("size", assetBytes.get(assetKey(release, name)).length);
            // Always 0 here, unlike GitHub, which counts the downloads.
            json.addProperty("download_count", 0);
            json.add("created_at", release.get("published_at"));
            json.add("updated_at", release.get("published_at"));
            json.addProperty("browser_download_url",
                    "https://github.com/" + repository + "/releases/download/" + tag + "/" + name);
            assets.add(json);
        }
        out.add("assets", assets);
        out.addProperty("tarball_url", "https://api.github.com/repos/" + repository + "/tarball/" + tag);
        out.addProperty("zipball_url", "https://api.github.com/repos/" + repository + "/zipball/" + tag);
        out.addProperty("body", release.get("body").getAsString());
        return out;
    }

    private static long assetId(JsonObject release, JsonObject asset) {
        JsonArray assets = release.getAsJsonArray("assets");
        return release.get("id").getAsLong() * 100 + indexOf(assets, asset) + 1;
    }

    private static int indexOf(JsonArray array, JsonObject item) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private static String assetKey(JsonObject release, String name) {
        return release.get("tag_name").getAsString() + "/" + name;
    }

    /** The files under [dir] as a ZIP with paths relative to it, in name order, fixed times. */
    private static byte[] zip(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return null;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Path file : files) {
                ZipEntry entry = new ZipEntry(dir.relativize(file).toString().replace('\\', '/'));
                entry.setTime(ZIP_TIME);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private Response notFound() {
        JsonObject out = new JsonObject();
        out.addProperty("message", "Not Found");
        out.addProperty("documentation_url", "https://docs.github.com/rest");
        out.addProperty("status", "404");
        return Response.json(404, gson.toJson(out));
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
