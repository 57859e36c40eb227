// Stand-in for the hosts the app talks to, all on one local base URL: the REST backend
// (https://api.example/v2/ -> {base}v2/), the audiobook host (https://audiobooks.example/v2/ ->
// {base}audio/v2/), the sign-in server (https://id.example/auth/realms/konto -> {base}auth/realms/konto)
// and the file hosts (covers, previews, magazine pages -> {base}files/...). Binds 127.0.0.1 only.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Lifetime of access tokens issued from now on. */
    public volatile long tokenLifetimeSeconds = 3600;
    /** Account (login or e-mail) the authorize step signs in when the request has no login_hint. */
    public volatile String defaultLogin = "kati";

    final Store store;
    final SignIn signIn = new SignIn(this);
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final String base;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")), base);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the port (0 = any free port). */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return base; }
    /** The app's API base URL (Retrofit baseUrl). */
    public String apiUrl() { return base + "v2/"; }
    /** Audiobook host base: chapters at books/{isbn}/download?chapter=N. */
    public String audioUrl() { return base + "audio/v2/"; }
    /** OpenID issuer; discovery at issuerUrl() + "/.well-known/openid-configuration". */
    public String issuerUrl() { return base + SignIn.PATH.substring(1); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Events the app posted to `events`, each with the signing-in account's login under "account". */
    public List<JsonObject> events() { return List.copyOf(store.events); }

    /** The account's stored state (devices with their fcm_id, subscription…), as JSON. */
    public JsonObject account(String login) { synchronized (store) { return Store.GSON.toJsonTree(store.account(login)).getAsJsonObject(); } }

    /** What the API answers the account for `method path` with a JSON body: the server's state as the app would read it. */
    public String api(String login, String method, String path, String body) {
        synchronized (store) {
            Reply r;
            try { r = store.api(store.account(login), null, method, path, Map.of(), body.getBytes(StandardCharsets.UTF_8), "application/json"); }
            catch (Reply.Fail f) { r = f.reply; }
            return new String(r.body, StandardCharsets.UTF_8);
        }
    }

    /** The account's profile as `GET account/profile` answers it now (null for an unknown login). */
    public JsonObject profile(String login) {
        synchronized (store) {
            Store.Account a = store.account(login);
            return a == null ? null : Store.GSON.toJsonTree(store.profileDto(a)).getAsJsonObject();
        }
    }

    /** Makes every access token issued so far expired (the next API call gets 401). */
    public void expireAllTokens() { signIn.access.replaceAll((k, a) -> new SignIn.Access(a.session(), 0)); }

    /** Makes every refresh token issued so far unknown (the next refresh fails with invalid_grant). */
    public void revokeRefreshTokens() { signIn.refresh.clear(); }

    /** ISBNs on a user's shelf ("open", "favorites", "completed") that are not deleted. */
    public List<String> shelf(String userId, String name) {
        synchronized (store) { return store.shelf(userId, name).entrySet().stream().filter(e -> !e.getValue().deleted).map(Map.Entry::getKey).toList(); }
    }

    /** The user's review of the book as "rating:comment", or null. */
    public String review(String isbn, String userId) {
        synchronized (store) { return store.reviewsOf(isbn).stream().filter(r -> r.user.equals(userId)).map(r -> r.rating + ":" + r.comment).findFirst().orElse(null); }
    }

    private void handle(HttpExchange x) {
        Reply r;
        try {
            r = route(x);
        } catch (Reply.Fail f) {
            r = f.reply;
        } catch (RuntimeException | IOException e) {
            r = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            if (r.type != null) x.getResponseHeaders().set("Content-Type", r.type);
            r.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
            boolean noBody = r.body.length == 0 || x.getRequestMethod().equals("HEAD");
            x.sendResponseHeaders(r.status, noBody ? -1 : r.body.length);
            if (!noBody) x.getResponseBody().write(r.body);
        } catch (IOException ignored) {
            // client went away
        } finally {
            x.close();
        }
    }

    private Reply route(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
        Map<String, String> query = SignIn.form(x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        if (path.startsWith(SignIn.PATH + "/")) return signIn.handle(path.substring(SignIn.PATH.length()), query, body);
        if (path.startsWith("/files/")) synchronized (store) { return store.file(path.substring(7), x.getRequestHeaders().getFirst("x-signature")); }
        boolean audio = path.startsWith("/audio/v2/");
        if (!audio && !path.startsWith("/v2/")) throw Store.err(404, "not_found", path);
        // The onboarding is shown before sign-in, so it needs no token.
        SignIn.Session s = path.equals("/v2/onboarding") ? null : signIn.check(x.getRequestHeaders().getFirst("Authorization"));
        String rest = path.substring(audio ? 10 : 4);
        synchronized (store) {
            if (!audio) return store.api(s == null ? null : s.account, s == null ? null : s.device, method, rest, query, body, x.getRequestHeaders().getFirst("Content-Type"));
            String[] p = rest.split("/");
            if (p.length != 3 || !p[0].equals("books") || !p[2].equals("download") || !method.equals("GET")) throw Store.err(404, "not_found", rest);
            return store.download(s.account, p[1], query.get("chapter"));
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server:   " + s.baseUrl());
        System.out.println("API:           " + s.apiUrl());
        System.out.println("Audiobooks:    " + s.audioUrl());
        System.out.println("Issuer:        " + s.issuerUrl());
        System.out.println("Discovery:     " + s.issuerUrl() + "/.well-known/openid-configuration");
        System.out.println("Authorize:     " + s.issuerUrl() + SignIn.OIDC + "auth?client_id=" + SignIn.CLIENT + "&response_type=code&redirect_uri="
                + SignIn.enc(SignIn.REDIRECT) + "&state=s&login_hint=" + s.defaultLogin);
        System.out.println("Token:         " + s.issuerUrl() + SignIn.OIDC + "token");
        System.out.println("Files:         " + s.baseUrl() + "files/");
    }
}
