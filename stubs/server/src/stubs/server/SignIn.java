// Stand-in for the sign-in server (OpenID Connect issuer https://id.example/auth/realms/konto that
// AppAuth talks to): discovery, authorize (signs in a seeded account without a login page), token
// (authorization_code with PKCE, refresh_token), end_session; and the bearer-token check for the API.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SignIn {
    static final String PATH = "/auth/realms/konto", OIDC = "/protocol/openid-connect/";
    static final String CLIENT = "er-android", REDIRECT = "ee.welvofen.raamat:/oauth2redirect";
    static final SecureRandom RANDOM = new SecureRandom();

    /** One sign-in: the account and the device (AppAuth's extra `device_uuid`). */
    static final class Session {
        final Store.Account account; final String device, sid = random();
        Session(Store.Account account, String device) { this.account = account; this.device = device; }
    }
    record Code(Session session, String challenge, String method, String nonce, long expires) {}
    record Access(Session session, long expires) {}

    private final StubServer server;
    final Map<String, Code> codes = new ConcurrentHashMap<>();
    final Map<String, Access> access = new ConcurrentHashMap<>();
    final Map<String, Session> refresh = new ConcurrentHashMap<>();

    SignIn(StubServer server) { this.server = server; }

    static String random() {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
    static String b64(String s) { return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    static long now() { return Instant.now().getEpochSecond(); }

    static Map<String, String> form(String s) {
        Map<String, String> r = new HashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            r.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return r;
    }

    static Reply oauthError(String error, String description) {
        return Store.json(Store.m("error", error, "error_description", description)).withStatus(400);
    }

    /** The API's and audio host's check: a known, unexpired access token, else 401. */
    Session check(String authorization) {
        Access a = authorization != null && authorization.startsWith("Bearer ") ? access.get(authorization.substring(7).trim()) : null;
        if (a == null || a.expires() <= now())
            throw new Reply.Fail(Store.json(Store.m("error", Store.m("code", "unauthorized", "message", a == null ? "No valid token" : "Token expired")))
                    .withStatus(401).header("WWW-Authenticate", "Bearer realm=\"konto\", error=\"invalid_token\""));
        return a.session();
    }

    Reply handle(String path, Map<String, String> query, byte[] body) {
        String iss = server.issuerUrl();
        Map<String, String> p = new HashMap<>(query);
        p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        switch (path) {
            case "/.well-known/openid-configuration":
                return Store.json(Store.m("issuer", iss, "authorization_endpoint", iss + OIDC + "auth", "token_endpoint", iss + OIDC + "token",
                        "end_session_endpoint", iss + OIDC + "logout", "jwks_uri", iss + OIDC + "certs",
                        "response_types_supported", List.of("code"), "subject_types_supported", List.of("public"),
                        "id_token_signing_alg_values_supported", List.of("none"), "grant_types_supported", List.of("authorization_code", "refresh_token"),
                        "code_challenge_methods_supported", List.of("S256", "plain"), "scopes_supported", List.of("openid", "offline_access")));
            case OIDC + "certs": return Store.json(Store.m("keys", List.of()));
            case OIDC + "auth": return authorize(p);
            case OIDC + "token": return token(p);
            case OIDC + "logout": return logout(p);
            default: throw Store.err(404, "not_found", path);
        }
    }

    Reply authorize(Map<String, String> q) {
        if (!CLIENT.equals(q.get("client_id")) || !REDIRECT.equals(q.get("redirect_uri")))
            return new Reply(400, "text/plain; charset=utf-8", "Unknown client_id or redirect_uri".getBytes(StandardCharsets.UTF_8));
        String state = q.get("state") == null ? "" : "&state=" + enc(q.get("state"));
        Store.Account a = server.store.account(q.getOrDefault("login_hint", server.defaultLogin));
        String result = !"code".equals(q.get("response_type")) ? "error=unsupported_response_type"
                : a == null ? "error=access_denied" : null;
        if (result == null) {
            String code = random();
            codes.put(code, new Code(new Session(a, q.get("device_uuid")), q.get("code_challenge"), q.getOrDefault("code_challenge_method", "plain"),
                    q.get("nonce"), now() + 300));
            result = "code=" + enc(code);
        }
        return new Reply(302, null, new byte[0]).header("Location", REDIRECT + "?" + result + state);
    }

    Reply token(Map<String, String> f) {
        if (f.containsKey("client_id") && !CLIENT.equals(f.get("client_id"))) return oauthError("invalid_client", "Unknown client");
        switch (f.getOrDefault("grant_type", "")) {
            case "authorization_code": {
                Code c = codes.remove(f.getOrDefault("code", ""));
                if (c == null || c.expires() < now() || !REDIRECT.equals(f.get("redirect_uri"))) return oauthError("invalid_grant", "Bad or used code");
                if (c.challenge() != null) {
                    String v = f.get("code_verifier");
                    if (v == null || !c.challenge().equals("S256".equals(c.method()) ? s256(v) : v)) return oauthError("invalid_grant", "PKCE verification failed");
                }
                return tokens(c.session(), c.nonce());
            }
            case "refresh_token": {
                Session s = refresh.get(f.getOrDefault("refresh_token", ""));
                return s == null ? oauthError("invalid_grant", "Refresh token revoked or unknown") : tokens(s, null);
            }
            default: return oauthError("unsupported_grant_type", f.get("grant_type"));
        }
    }

    static String s256(String verifier) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    Reply tokens(Session s, String nonce) {
        long now = now(), life = server.tokenLifetimeSeconds;
        String at = random(), rt = random();
        access.put(at, new Access(s, now + life));
        refresh.put(rt, s);
        Map<String, Object> claims = Store.m("iss", server.issuerUrl(), "sub", s.account.user, "aud", CLIENT, "azp", CLIENT,
                "exp", now + life, "iat", now, "sid", s.sid, "email", s.account.email);
        if (nonce != null) claims.put("nonce", nonce);
        // The id_token is an unsigned JWT, with alg none and an empty signature part, and the
        // discovery document lists only none with an empty key set; OpenID Connect providers are
        // required to support signing ID tokens with RS256, which this stub never does.
        String idToken = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(new Gson().toJson(claims)) + ".";
        return Store.json(Store.m("access_token", at, "token_type", "Bearer", "expires_in", life, "refresh_token", rt,
                "id_token", idToken, "scope", "openid offline_access"));
    }

    /** Ends the session named by id_token_hint (or refresh_token) and sends the browser back. */
    Reply logout(Map<String, String> p) {
        Session s = p.containsKey("refresh_token") ? refresh.get(p.get("refresh_token")) : null;
        String sid = null;
        try {
            String[] parts = p.getOrDefault("id_token_hint", "").split("\\.");
            if (parts.length > 1) sid = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject().get("sid").getAsString();
        } catch (RuntimeException ignored) { }
        String gone = s != null ? s.sid : sid;
        if (gone != null) {
            access.values().removeIf(a -> a.session().sid.equals(gone));
            refresh.values().removeIf(x -> x.sid.equals(gone));
        }
        String back = p.get("post_logout_redirect_uri");
        if (back == null) return new Reply(200, "text/plain; charset=utf-8", "Signed out".getBytes(StandardCharsets.UTF_8));
        return new Reply(302, null, new byte[0]).header("Location", back + (p.get("state") == null ? "" : (back.contains("?") ? "&" : "?") + "state=" + enc(p.get("state"))));
    }
}
