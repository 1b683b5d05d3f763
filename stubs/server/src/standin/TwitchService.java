/*
 * Stand-in for the Twitch token endpoint (id.twitch.tv/oauth2/token) that IGDB access needs: the
 * client-credentials grant for the clients of accounts.json. The token of a client is derived from
 * its id and secret, so it stays valid across restarts; IgdbService checks it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class TwitchService implements StandInServer.Service {

    private static final long EXPIRES_IN_SECONDS = 5_184_000L;

    private final Catalog catalog;

    TwitchService(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public boolean serves(String host) {
        return host.equals("id.twitch.tv");
    }

    @Override
    public Response handle(Request request) {
        if (!request.path.equals("/oauth2/token")) {
            return error(404, "Not Found");
        }
        if (!request.method.equals("POST")) {
            return error(405, "method not allowed");
        }
        String clientId = request.param("client_id");
        String secret = request.param("client_secret");
        if (clientId == null || clientId.isBlank()) {
            return error(400, "missing client id");
        }
        if (!"client_credentials".equals(request.param("grant_type"))) {
            return error(400, "unsupported grant type");
        }
        JsonObject client = client(clientId);
        if (client == null) {
            return error(400, "invalid client");
        }
        if (secret == null || secret.isBlank()) {
            return error(400, "missing client secret");
        }
        if (!client.get("client_secret").getAsString().equals(secret)) {
            return error(403, "invalid client secret");
        }
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token(clientId, secret));
        // Every token reports this same fixed lifetime and never actually lapses here, since
        // validToken only compares strings, whereas Twitch reports the time left on the token it
        // issued.
        out.addProperty("expires_in", EXPIRES_IN_SECONDS);
        out.addProperty("token_type", "bearer");
        return Response.json(200, out.toString());
    }

    JsonObject client(String clientId) {
        for (JsonElement e : catalog.accountList("twitch", "clients")) {
            JsonObject client = e.getAsJsonObject();
            if (client.get("client_id").getAsString().equals(clientId)) {
                return client;
            }
        }
        return null;
    }

    /** True when [token] is the app access token this endpoint hands to [clientId]. */
    boolean validToken(String clientId, String token) {
        JsonObject client = clientId == null ? null : client(clientId);
        return client != null && token != null
                && token.equals(token(clientId, client.get("client_secret").getAsString()));
    }

    private static String token(String clientId, String secret) {
        return Catalog.md5("stand-in token " + clientId + " " + secret).substring(0, 30);
    }

    private static Response error(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        return Response.json(status, out.toString());
    }
}
