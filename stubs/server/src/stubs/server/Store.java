// Stand-in for the app's REST backend (ElisaService, base {base}v2/ and the audiobook host {base}audio/v2/):
// seed data from seed.json plus the state the API calls change (profiles, devices, shelves, reviews,
// bookmarks, vouchers, events). Also serves the file hosts' paths under {base}files/.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] SHELVES = {"open", "favorites", "completed"};

    static final class Named { String id, name; }
    static final class Classification { long id; String name; }
    static final class Author { long id; String name; }
    static final class Chapter { String name, text; int seconds; }
    static final class Book {
        String isbn, type, title, description, language = "et"; Integer year;
        List<Long> authors = List.of(), classifications = List.of();
        List<String> narrators = List.of(), categories = List.of(); List<Chapter> chapters = List.of();
        boolean audio() { return "ABOOK".equals(type); }
    }
    static final class Banner { String type, target; }
    static final class Magazine { String id, title; List<String> pages = List.of(); }
    static final class User {
        String id, first_name, last_name, picture; boolean is_public, registered = true;
        Map<String, List<String>> shelves = Map.of();
    }
    static final class Review { String isbn, user, comment, created_at; int rating; }
    static final class Device { String id, name, fcm_id; }
    static final class Account {
        String login, email, phone, user, subscription = "Free";
        Boolean marketing_allowed, new_books, interesting_books;
        boolean device_change_denied, trial_period_available;
        List<Device> devices = new ArrayList<>();
        transient Instant voucherStart; transient int voucherDays;
    }
    static final class Voucher { String code, used_by; int days; }
    static final class Seed {
        String company; int device_limit = 3;
        List<Named> categories; List<Classification> classifications; List<Author> authors; List<Book> books;
        List<Banner> banners; List<Magazine> magazines; List<User> users; List<Review> reviews;
        List<Account> accounts; List<Voucher> vouchers;
    }
    static final class UserBook {
        final Instant ts; final boolean deleted;
        UserBook(Instant ts, boolean deleted) { this.ts = ts; this.deleted = deleted; }
    }

    final Seed seed;
    final String base;
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, String> authors = new HashMap<>();
    final Map<String, Map<String, LinkedHashMap<String, UserBook>>> shelves = new HashMap<>();
    final Map<String, Map<String, Map<String, JsonObject>>> bookmarks = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>(), epubs = new HashMap<>();
    final List<JsonObject> events = new CopyOnWriteArrayList<>();
    final String secret = UUID.randomUUID().toString();

    Store(Path seedFile, String base) throws java.io.IOException {
        this.base = base;
        seed = GSON.fromJson(Files.readString(seedFile), Seed.class);
        seed.books.forEach(b -> books.put(b.isbn, b));
        seed.users.forEach(u -> users.put(u.id, u));
        seed.authors.forEach(a -> authors.put(a.id, a.name));
        Instant t = Instant.parse("2024-05-01T09:00:00Z");
        for (User u : seed.users)
            for (var e : u.shelves.entrySet())
                for (String isbn : e.getValue()) { t = t.minus(1, ChronoUnit.HOURS); shelf(u.id, e.getKey()).put(isbn, new UserBook(t, false)); }
    }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    static Reply json(Object o) { return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    static Reply.Fail err(int status, String code, String message) {
        return new Reply.Fail(new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(m("error", m("code", code, "message", message))).getBytes(StandardCharsets.UTF_8)));
    }
    static String fmt(Instant t) { return t.truncatedTo(ChronoUnit.SECONDS).toString(); }
    static Instant time(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isNumber()) return Instant.ofEpochMilli(e.getAsLong());
        try { return ZonedDateTime.parse(e.getAsString()).toInstant(); }
        catch (DateTimeParseException x) { return LocalDateTime.parse(e.getAsString()).toInstant(ZoneOffset.UTC); }
    }
    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static Boolean bool(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsBoolean(); }
    static JsonArray arr(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray(); }
    static JsonElement parse(byte[] body) {
        try { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
        catch (RuntimeException e) { throw err(400, "invalid_request", "Body is not JSON"); }
    }
    static JsonObject obj(byte[] body) {
        JsonElement e = parse(body);
        if (!e.isJsonObject()) throw err(400, "invalid_request", "Body must be a JSON object");
        return e.getAsJsonObject();
    }
    String url(String path) { return base + path; }
    LinkedHashMap<String, UserBook> shelf(String userId, String name) {
        return shelves.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(name, k -> new LinkedHashMap<>());
    }
    Book book(String isbn) {
        Book b = books.get(isbn);
        if (b == null) throw err(404, "book_not_found", "No book " + isbn);
        return b;
    }
    Account account(String loginOrEmail) {
        return seed.accounts.stream().filter(a -> a.login.equalsIgnoreCase(loginOrEmail) || a.email.equalsIgnoreCase(loginOrEmail))
                .findFirst().orElse(null);
    }
    String magazineHash(String id) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((id + ":" + secret).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    // ---- DTOs ----
    List<Review> reviewsOf(String isbn) {
        return seed.reviews.stream().filter(r -> r.isbn.equals(isbn)).sorted(Comparator.comparing((Review r) -> r.created_at).reversed()).collect(Collectors.toList());
    }
    Map<String, Object> bookDto(Book b) {
        List<Review> rs = reviewsOf(b.isbn);
        Double rating = rs.isEmpty() ? null : Math.round(rs.stream().mapToInt(r -> r.rating).average().orElse(0) * 10) / 10.0;
        return m("isbn", b.isbn, "type", b.type, "title", b.title, "year", b.year,
                "picture_url", url("files/img/cover-" + b.isbn + ".png"),
                "preview_url", url("files/preview/" + b.isbn + (b.audio() ? ".wav" : ".epub")),
                "rating", rating, "nr_of_reviews", rs.size(),
                "authors", b.authors.stream().map(id -> m("id", id, "name", authors.get(id))).collect(Collectors.toList()));
    }
    List<Object> bookDtos(Collection<Book> bs) { return bs.stream().map(this::bookDto).collect(Collectors.toList()); }
    Map<String, Object> categoryDto(Named c) { return m("id", c.id, "name", c.name); }
    Map<String, Object> classificationDto(Classification c) { return m("id", c.id, "name", c.name, "image_url", url("files/img/class-" + c.id + ".png")); }
    Map<String, Object> magazineDto(Magazine g) {
        return m("id", g.id, "title", g.title, "picture_url", url("files/img/magazine-" + g.id + ".png"), "magazine_url", url("files/magazines/" + g.id + "/"));
    }
    Map<String, Object> userDto(User u) {
        String pic = u.picture != null ? url(u.picture) : u.first_name != null ? url("files/img/user-" + u.id + ".png") : null;
        return m("id", u.id, "first_name", u.first_name, "last_name", u.last_name, "profile_picture_url", pic);
    }
    Map<String, Object> reviewDto(Review r) {
        return m("rating", r.rating, "comment", r.comment, "created_at", r.created_at, "book", bookDto(book(r.isbn)), "user", userDto(users.get(r.user)));
    }
    Map<String, Object> userBooksDto(String userId, boolean withDeleted) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String s : SHELVES)
            r.put(s, shelf(userId, s).entrySet().stream().filter(e -> withDeleted || !e.getValue().deleted && books.containsKey(e.getKey()))
                    .sorted(Comparator.comparing((Map.Entry<String, UserBook> e) -> e.getValue().ts).reversed())
                    .map(e -> m("book", bookDto(books.get(e.getKey())), "timestamp", fmt(e.getValue().ts), "deleted", e.getValue().deleted))
                    .collect(Collectors.toList()));
        return r;
    }
    Map<String, Object> permissions(Account a) {
        String sub = a.subscription; Integer total = null, left = null;
        if (a.voucherStart != null) {
            long used = Duration.between(a.voucherStart, Instant.now()).toDays();
            if (used < a.voucherDays) { sub = "Voucher"; total = a.voucherDays; left = (int) (a.voucherDays - used); }
        }
        boolean full = sub.equals("Full"), read = !sub.equals("Free");
        return m("service", full ? "audioraamat" : read ? "raamat" : null, "can_read", read, "days_left", left, "days_total", total,
                "billing_type", sub.equals("Voucher") ? "prepaid" : read ? "postpaid" : null, "trial_period_available", a.trial_period_available);
    }
    Map<String, Object> profileDto(Account a) {
        User u = users.get(a.user);
        Map<String, Object> ud = userDto(u);
        return m("id", u.registered ? u.id : null, "email", a.email, "phone", a.phone, "first_name", u.first_name, "last_name", u.last_name,
                "profile_picture_url", ud.get("profile_picture_url"), "marketing_allowed", a.marketing_allowed, "is_public", u.is_public,
                "devices", a.devices.stream().map(d -> m("id", d.id, "name", d.name)).collect(Collectors.toList()),
                "permissions", permissions(a), "notifications", m("new_books", a.new_books, "interesting_books", a.interesting_books));
    }
    Map<String, Object> detailsDto(Book b) {
        Map<String, Object> d = bookDto(b);
        List<Map<String, Object>> content = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < b.chapters.size(); i++) {
            Chapter c = b.chapters.get(i);
            Integer len = b.audio() ? Media.seconds(c.seconds) : null, bytes = b.audio() ? Media.wavSize(c.seconds) : null;
            if (bytes != null) size += bytes;
            content.add(m("length_in_seconds", len, "size_in_bytes", bytes, "chapter_name", c.name, "chapter_id", i + 1));
        }
        if (!b.audio()) size = epub(b, false).length;
        List<Map<String, Object>> classes = seed.classifications.stream().filter(c -> b.classifications.contains(c.id))
                .map(this::classificationDto).collect(Collectors.toList());
        List<User> readers = users.values().stream().filter(u -> u.is_public && u.registered)
                .filter(u -> { UserBook ub = shelf(u.id, "open").get(b.isbn); return ub != null && !ub.deleted; })
                .sorted(Comparator.comparing((User u) -> shelf(u.id, "open").get(b.isbn).ts).reversed()).collect(Collectors.toList());
        d.putAll(m("narrators", b.narrators.stream().map(n -> m("name", n)).collect(Collectors.toList()),
                "description", b.description, "size", size,
                "categories", seed.categories.stream().filter(c -> b.categories.contains(c.id)).map(this::categoryDto).collect(Collectors.toList()),
                "classifications", classes, "company_name", seed.company, "main_classification", classes.isEmpty() ? null : classes.get(0),
                "books_from_same_author", bookDtos(books.values().stream().filter(o -> o != b && o.authors.stream().anyMatch(b.authors::contains)).collect(Collectors.toList())),
                "top_reviews", reviewsOf(b.isbn).stream().sorted(Comparator.comparingInt((Review r) -> -r.rating)).limit(3).map(this::reviewDto).collect(Collectors.toList()),
                "readers", readers.stream().limit(10).map(this::userDto).collect(Collectors.toList()),
                "content", content, "language", b.language));
        return d;
    }
    byte[] epub(Book b, boolean preview) {
        return epubs.computeIfAbsent(b.isbn + preview, k -> Media.epub(b.isbn, preview ? b.title + " (proov)" : b.title,
                b.authors.stream().map(authors::get).collect(Collectors.joining(", ")), b.language,
                preview ? b.chapters.subList(0, 1) : b.chapters));
    }

    // ---- API ----
    Reply api(Account a, String device, String method, String path, Map<String, String> q, byte[] body, String contentType) {
        User me = a == null ? null : users.get(a.user);
        switch (method + " " + path) {
            case "GET onboarding":
                return json(m("books", bookDtos(books.values().stream().sorted(Comparator.comparingDouble((Book b) -> {
                    Object r = bookDto(b).get("rating"); return r == null ? 0 : -(Double) r; }).thenComparing(b -> -reviewsOf(b.isbn).size())).limit(6).collect(Collectors.toList())),
                        "magazines", seed.magazines.stream().map(this::magazineDto).collect(Collectors.toList())));
            case "POST events": {
                JsonElement e = parse(body);
                if (!e.isJsonArray()) throw err(400, "invalid_request", "Events must be a list");
                for (JsonElement ev : e.getAsJsonArray()) {
                    JsonObject o = ev.getAsJsonObject().deepCopy();
                    if (str(o, "type") == null || !o.has("data")) throw err(400, "invalid_event", "Event needs type and data");
                    o.addProperty("account", a.login);
                    events.add(o);
                }
                return Reply.empty();
            }
            case "POST account/resetpassword": {
                String email = str(obj(body), "email");
                if (email == null || account(email) == null) throw err(400, "email_not_found", "Sellise e-postiga kontot ei leitud");
                return json(m("message", "Parooli muutmise juhend saadeti aadressile " + email));
            }
            case "GET account/profile": {
                if (q.containsKey("remove_device")) a.devices.removeIf(d -> d.id.equals(q.get("remove_device")));
                if (q.containsKey("new_device_name"))
                    addDevice(a, device != null ? device : "device-" + UUID.nameUUIDFromBytes(q.get("new_device_name").getBytes(StandardCharsets.UTF_8)),
                            q.get("new_device_name"), q.get("new_device_fcm_id"));
                return json(profileDto(a));
            }
            case "POST account/profile": case "PUT account/profile": {
                JsonObject o = obj(body);
                if (method.equals("POST")) me.registered = true;
                if (o.has("first_name") && !o.get("first_name").isJsonNull()) me.first_name = blankToNull(str(o, "first_name"));
                if (o.has("last_name") && !o.get("last_name").isJsonNull()) me.last_name = blankToNull(str(o, "last_name"));
                if (bool(o, "marketing_allowed") != null) a.marketing_allowed = bool(o, "marketing_allowed");
                if (bool(o, "is_public") != null) me.is_public = bool(o, "is_public");
                if (o.has("notifications") && o.get("notifications").isJsonObject()) {
                    JsonObject n = o.getAsJsonObject("notifications");
                    if (bool(n, "new_books") != null) a.new_books = bool(n, "new_books");
                    if (bool(n, "interesting_books") != null) a.interesting_books = bool(n, "interesting_books");
                }
                for (JsonElement d : arr(o, "devices")) {
                    JsonObject dv = d.getAsJsonObject();
                    addDevice(a, str(dv, "id"), str(dv, "name"), str(dv, "fcm_id"));
                }
                return json(profileDto(a));
            }
            case "POST account/uploadpicture": {
                byte[] pic = Media.multipart(body, contentType).get("picture");
                if (pic == null || pic.length == 0) throw err(400, "picture_missing", "No picture part");
                String name = "upload-" + me.id + "-" + uploads.size();
                uploads.put(name, pic);
                me.picture = "files/img/" + name + ".png";
                return Reply.empty();
            }
            case "POST account/activatevoucher": {
                String code = Optional.ofNullable(str(obj(body), "code")).orElse("").trim();
                Voucher v = seed.vouchers.stream().filter(x -> x.code.equalsIgnoreCase(code)).findFirst().orElse(null);
                if (v == null) throw err(400, "voucher_not_found", "Vautšeri kood ei kehti");
                if (v.used_by != null) throw err(400, "voucher_already_used", "See vautšer on juba kasutatud");
                v.used_by = me.id; a.voucherStart = Instant.now(); a.voucherDays = v.days; a.trial_period_available = false;
                return Reply.empty();
            }
            case "GET dashboard": {
                List<Object> banners = new ArrayList<>();
                for (int i = 0; i < seed.banners.size(); i++)
                    banners.add(m("type", seed.banners.get(i).type, "file", url("files/img/banner-" + i + ".png"), "target", seed.banners.get(i).target));
                return json(m("categories", seed.categories.stream().map(c -> {
                            Map<String, Object> r = categoryDto(c); r.put("books", bookDtos(inCategory(c.id))); return r; }).collect(Collectors.toList()),
                        "banners", banners, "magazines", seed.magazines.stream().map(this::magazineDto).collect(Collectors.toList())));
            }
            case "GET category": return json(seed.categories.stream().map(this::categoryDto).collect(Collectors.toList()));
            case "GET classification": return json(seed.classifications.stream().map(this::classificationDto).collect(Collectors.toList()));
            case "POST books/search": {
                JsonObject o = obj(body);
                String term = Optional.ofNullable(str(o, "term")).orElse("").trim().toLowerCase(Locale.ROOT);
                int page = Math.max(1, o.has("page") ? o.get("page").getAsInt() : 1), count = Math.max(1, o.has("count") ? o.get("count").getAsInt() : 20);
                List<Book> hits = term.isEmpty() ? List.of() : books.values().stream().filter(b -> b.title.toLowerCase(Locale.ROOT).contains(term)
                        || b.authors.stream().anyMatch(id -> authors.get(id).toLowerCase(Locale.ROOT).contains(term)))
                        .sorted(Comparator.comparing(b -> b.title)).collect(Collectors.toList());
                int from = Math.min(hits.size(), (page - 1) * count);
                return json(bookDtos(hits.subList(from, Math.min(hits.size(), from + count))));
            }
            case "POST books/userbooks": {
                JsonObject o = obj(body);
                for (String s : SHELVES)
                    for (JsonElement e : arr(o, s)) {
                        JsonObject ub = e.getAsJsonObject();
                        String isbn = str(ub.getAsJsonObject("book"), "isbn");
                        Instant ts = time(ub.get("timestamp"));
                        if (isbn == null || ts == null || !books.containsKey(isbn)) continue;
                        UserBook cur = shelf(me.id, s).get(isbn);
                        if (cur == null || ts.isAfter(cur.ts)) shelf(me.id, s).put(isbn, new UserBook(ts, Boolean.TRUE.equals(bool(ub, "deleted"))));
                    }
                return json(userBooksDto(me.id, true));
            }
            case "POST books/adduserbook": {
                String isbn = book(str(obj(body).getAsJsonObject("book"), "isbn")).isbn;
                shelf(me.id, "open").put(isbn, new UserBook(Instant.now(), false));
                return Reply.empty();
            }
            case "POST books/authors": {
                Set<Long> ids = new HashSet<>();
                parse(body).getAsJsonArray().forEach(e -> ids.add(e.getAsLong()));
                return json(bookDtos(books.values().stream().filter(b -> b.authors.stream().anyMatch(ids::contains)).collect(Collectors.toList())));
            }
            case "POST user/bookmarks": {
                JsonObject o = obj(body);
                Map<String, Object> r = new LinkedHashMap<>();
                for (String kind : new String[]{"implicit_bookmarks", "bookmarks"}) {
                    Map<String, JsonObject> mine = bookmarks.computeIfAbsent(me.id, k -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
                    for (JsonElement e : arr(o, kind)) {
                        JsonObject bm = e.getAsJsonObject();
                        String isbn = str(bm, "isbn");
                        if (isbn == null) continue;
                        JsonObject cur = mine.get(isbn);
                        Instant ts = time(bm.get("timestamp")), curTs = cur == null ? null : time(cur.get("timestamp"));
                        if (cur == null || ts != null && (curTs == null || ts.isAfter(curTs))) mine.put(isbn, bm);
                    }
                    r.put(kind, new ArrayList<>(mine.values()));
                }
                return json(r);
            }
            default:
        }
        String[] s = path.split("/");
        if (s.length == 3 && s[0].equals("books")) {
            if (s[2].equals("download") && method.equals("GET")) return download(a, s[1], q.get("chapter"));
            if (s[2].equals("reviews")) return reviews(me, book(s[1]), method, body);
            if (method.equals("GET") && s[1].equals("category")) return json(bookDtos(inCategory(s[2])));
            if (method.equals("GET") && s[1].equals("classification"))
                return json(bookDtos(books.values().stream().filter(b -> b.classifications.contains(Long.parseLong(s[2]))).collect(Collectors.toList())));
            if (method.equals("GET") && s[1].equals("book")) return json(detailsDto(book(s[2])));
        }
        if (s.length == 3 && s[0].equals("magazines") && s[2].equals("magazinehash") && method.equals("GET")) {
            if (seed.magazines.stream().noneMatch(g -> g.id.equals(s[1]))) throw err(404, "magazine_not_found", "No magazine " + s[1]);
            if (permissions(a).get("can_read").equals(false)) throw err(403, "no_permission", "Ajakirjad vajavad tellimust");
            return json(m("hash", magazineHash(s[1])));
        }
        if (s.length == 2 && s[0].equals("user") && method.equals("GET")) {
            User u = users.get(s[1]);
            if (u == null || !u.registered || !u.is_public && u != me) throw err(404, "user_not_found", "No public user " + s[1]);
            return json(m("user", userDto(u), "books", userBooksDto(u.id, false),
                    "reviews", seed.reviews.stream().filter(r -> r.user.equals(u.id)).sorted(Comparator.comparing((Review r) -> r.created_at).reversed())
                            .map(this::reviewDto).collect(Collectors.toList())));
        }
        throw err(404, "not_found", method + " " + path);
    }

    static String blankToNull(String s) { return s == null || s.isBlank() ? null : s; }

    List<Book> inCategory(String id) { return books.values().stream().filter(b -> b.categories.contains(id)).collect(Collectors.toList()); }

    void addDevice(Account a, String id, String name, String fcm) {
        if (id == null) throw err(400, "device_unknown", "Seadme tunnus puudub");
        for (Device d : a.devices)
            if (d.id.equals(id)) { if (name != null) d.name = name; if (fcm != null) d.fcm_id = fcm; return; }
        if (a.device_change_denied && !a.devices.isEmpty())
            throw err(400, "device_change_denied", "Uue seadme lisamine on keelatud. Kinnita seade oma senises seadmes.");
        if (a.devices.size() >= seed.device_limit)
            throw err(400, "device_limit_exceeded", "Seadmete limiit (" + seed.device_limit + ") on täis. Eemalda mõni seade.");
        Device d = new Device(); d.id = id; d.name = name; d.fcm_id = fcm;
        a.devices.add(d);
    }

    Reply reviews(User me, Book b, String method, byte[] body) {
        switch (method) {
            case "GET": return json(reviewsOf(b.isbn).stream().map(this::reviewDto).collect(Collectors.toList()));
            case "PUT": {
                JsonObject o = obj(body);
                int rating = o.has("rating") ? o.get("rating").getAsInt() : 0;
                if (rating < 1 || rating > 5) throw err(400, "invalid_rating", "Hinne peab olema 1 kuni 5");
                seed.reviews.removeIf(r -> r.isbn.equals(b.isbn) && r.user.equals(me.id));
                Review r = new Review(); r.isbn = b.isbn; r.user = me.id; r.rating = rating; r.comment = str(o, "comment");
                Instant at = time(o.get("created_at"));
                r.created_at = fmt(at != null ? at : Instant.now());
                seed.reviews.add(r);
                return Reply.empty();
            }
            case "DELETE": // idempotent: a review the app never synced is gone already
                seed.reviews.removeIf(r -> r.isbn.equals(b.isbn) && r.user.equals(me.id));
                return Reply.empty();
            default: throw err(405, "method_not_allowed", method);
        }
    }

    /** Book file (EPUB) or audiobook chapter (WAV), for the API and the audiobook host alike. */
    Reply download(Account a, String isbn, String chapter) {
        Book b = book(isbn);
        Map<String, Object> p = permissions(a);
        boolean free = b.categories.contains("FRE");
        if (b.audio()) {
            if (!free && !"audioraamat".equals(p.get("service"))) throw err(403, "no_permission", "Audioraamatud vajavad täispaketti");
            int n;
            try { n = Integer.parseInt(chapter); } catch (NumberFormatException e) { throw err(400, "chapter_required", "chapter=N needed"); }
            if (n < 1 || n > b.chapters.size()) throw err(404, "chapter_not_found", "No chapter " + n);
            return new Reply(200, "audio/wav", Media.wav(b.chapters.get(n - 1).seconds, 220 + 110 * n));
        }
        if (!free && p.get("can_read").equals(false)) throw err(403, "no_permission", "Raamatu lugemiseks on vaja tellimust");
        return new Reply(200, "application/epub+zip", epub(b, false));
    }

    /** Files host: covers/pictures/banners (PNG), previews, magazine pages (need x-signature). */
    Reply file(String path, String signature) {
        Matcher mm;
        if ((mm = Pattern.compile("img/([\\w.-]+)\\.png").matcher(path)).matches()) {
            byte[] up = uploads.get(mm.group(1));
            return new Reply(200, up != null && up.length > 1 && up[0] == (byte) 0xFF ? "image/jpeg" : "image/png", up != null ? up : Media.png(mm.group(1)));
        }
        if ((mm = Pattern.compile("preview/([\\w-]+)\\.(epub|wav)").matcher(path)).matches()) {
            Book b = book(mm.group(1));
            if (b.audio() != mm.group(2).equals("wav")) throw err(404, "not_found", path);
            return b.audio() ? new Reply(200, "audio/wav", Media.wav(3, 330)) : new Reply(200, "application/epub+zip", epub(b, true));
        }
        if ((mm = Pattern.compile("magazines/([\\w-]+)/(?:(\\d+)\\.html)?").matcher(path)).matches()) {
            String id = mm.group(1);
            Magazine g = seed.magazines.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> err(404, "not_found", path));
            if (!magazineHash(id).equals(signature)) return new Reply(403, "text/plain; charset=utf-8", "Forbidden: bad x-signature".getBytes(StandardCharsets.UTF_8));
            int page = mm.group(2) == null ? 1 : Integer.parseInt(mm.group(2));
            if (page < 1 || page > g.pages.size()) throw err(404, "not_found", path);
            return new Reply(200, "text/html; charset=utf-8", Media.magazinePage(g.title, g.pages, page).getBytes(StandardCharsets.UTF_8));
        }
        throw err(404, "not_found", path);
    }
}
