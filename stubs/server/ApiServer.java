/*
 * Stand-in for the app's API server (country list, place autocomplete, referral URL, ads session,
 * ads list, impression, compare list, users/add, users/session, event) and for the public IP
 * lookup and IP-to-country services, which can't be had here. JDK only (com.sun.net.httpserver).
 * Its data are the CSV files beside it. Start: java stubs/server/ApiServer.java [PORT] (default
 * 8089); the app reaches it through Preferences.getBaseUrl() (default http://127.0.0.1:8089/).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    static Path dir;
    static final Map<String, Long> adSessions = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    static final Map<String, Integer> impressions = new ConcurrentHashMap<>();
    static final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    static final long SESSION_MS = 20 * 60 * 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        // The data files lie beside this file: started from the project root or from this folder.
        dir = Files.exists(Path.of("stubs/server/airports.csv")) ? Path.of("stubs/server") : Path.of(".");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object reply;
        try {
            if (path.equals("/api/v1/country/list")) reply = countries();
            else if (path.equals("/api/v1/flights/autocomplete")) reply = autocomplete(q.getOrDefault("search", ""));
            else if (path.equals("/api/v1/flights/referral/generate")) reply = referral(q);
            else if (path.equals("/ads/session")) {
                String sid = UUID.randomUUID().toString();
                adSessions.put(sid, System.currentTimeMillis());
                reply = Map.of("sid", sid);
            } else if (path.equals("/ads/list") || path.equals("/compare/list")) {
                boolean ads = path.equals("/ads/list");
                Long started = ads ? adSessions.get(q.getOrDefault("sid", "")) : Long.valueOf(0);
                if (started == null || (ads && System.currentTimeMillis() - started > SESSION_MS)) {
                    status = 401;
                    reply = Map.of("message", "unknown or expired session id");
                } else reply = offers(Json.parse(body), q.getOrDefault("sid", ""), ads);
            } else if (path.equals("/impression")) {
                String ad = q.getOrDefault("ad", "");
                reply = Map.of("ad", ad, "count", impressions.merge(ad, 1, Integer::sum));
            } else if (path.equals("/users/add")) {
                Map<String, Object> user = asMap(Json.parse(body));
                String id = str(user.get("instanceId"));
                if (id.isEmpty()) id = UUID.randomUUID().toString();
                users.put(id, user);
                reply = Map.of("id", id);
            } else if (path.equals("/users/session")) {
                Map<String, Object> event = asMap(Json.parse(body));
                if (!users.containsKey(str(event.get("userId")))) {
                    status = 401;
                    reply = Map.of("message", "unknown session id");
                } else {
                    events.add(event);
                    reply = Map.of("status", "ok", "events", events.size());
                }
            } else if (path.equals("/event")) {
                events.add(Json.parse(body));
                reply = Map.of("status", "ok", "events", events.size());
            } else if (path.equals("/ip")) {
                reply = Map.of("ip", ex.getRemoteAddress().getAddress().getHostAddress());
            } else if (path.startsWith("/json/")) {
                String code = ipCountry(path.substring("/json/".length()));
                reply = code == null ? Map.of("status", "fail", "message", "no range in ip_countries.csv")
                        : Map.of("status", "success", "countryCode", code);
            } else {
                status = 404;
                reply = Map.of("error", "no such endpoint: " + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = Map.of("message", "bad request: " + e.getMessage());
        }
        byte[] out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (!adSessions.isEmpty()) ex.getResponseHeaders().add("set-cookie", "cluster=" + (adSessions.size() % 4 + 1) + "; Path=/");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static List<Map<String, String>> csv(String name) {
        try {
            List<String> lines = Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8);
            String[] head = lines.get(0).split(",");
            List<Map<String, String>> rows = new ArrayList<>();
            for (String line : lines.subList(1, lines.size())) {
                if (line.isBlank()) continue;
                String[] cells = line.split(",", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < head.length; i++) row.put(head[i], i < cells.length ? cells[i] : "");
                rows.add(row);
            }
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Object> countries() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> c : csv("countries.csv")) {
            Map<String, String> m = new LinkedHashMap<>(c);
            m.remove("domain");
            list.add(m);
        }
        return list;
    }

    /** Airports whose code, city, name or country contains the typed text; codes starting with it first. */
    static Map<String, Object> autocomplete(String search) {
        String s = search.trim().toLowerCase(Locale.ROOT);
        List<Map<String, String>> hits = new ArrayList<>();
        if (!s.isEmpty()) for (Map<String, String> a : csv("airports.csv")) {
            String all = (a.get("airportCode") + " " + a.get("cityName") + " " + a.get("airportName") + " " + a.get("country")).toLowerCase(Locale.ROOT);
            if (all.contains(s)) hits.add(a);
        }
        hits.sort(Comparator.comparing((Map<String, String> a) -> !a.get("airportCode").toLowerCase(Locale.ROOT).startsWith(s)));
        return Map.of("data", hits);
    }

    /** The booking page of the search: the country's partner site, route, dates and travellers. */
    static Map<String, Object> referral(Map<String, String> q) {
        String cc = q.getOrDefault("countryCode", "us");
        String domain = "https://www.kayak.com/";
        for (Map<String, String> c : csv("countries.csv")) if (c.get("countryCode").equalsIgnoreCase(cc)) domain = c.get("domain");
        String origin = q.get("origin"), destination = q.get("destination"), date = q.get("departureDate");
        if (origin == null || destination == null || date == null) throw new IllegalArgumentException("origin, destination and departureDate are needed");
        StringBuilder url = new StringBuilder(domain).append("flights/").append(origin).append('-').append(destination)
                .append('/').append(date);
        if (q.get("returnDate") != null) url.append('/').append(q.get("returnDate"));
        if (q.get("cabinClass") != null) url.append('/').append(q.get("cabinClass"));
        url.append('/').append(q.getOrDefault("adults", "1")).append("adults");
        if (q.get("children") != null && !q.get("children").isEmpty()) url.append("/children-").append(q.get("children"));
        url.append("?sort=bestflight_a&lang=").append(q.getOrDefault("languageCode", "en"));
        if (q.get("currencyCode") != null) url.append("&currency=").append(q.get("currencyCode"));
        if (q.get("label") != null) url.append("&label=").append(enc(q.get("label")));
        return Map.of("url", url.toString());
    }

    /** Offers for the first leg's route (or the any-route ones), cheapest ranked 1. */
    static Map<String, Object> offers(Object request, String sid, boolean ads) {
        Map<String, Object> leg = asMap(((List<?>) asMap(request).get("legs")).get(0));
        String from = str(leg.get("origin")), to = str(leg.get("destination")), date = str(leg.get("startDate"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> o : csv("offers.csv"))
            if (o.get("origin").equalsIgnoreCase(from) && o.get("destination").equalsIgnoreCase(to)) rows.add(o);
        if (rows.isEmpty()) for (Map<String, String> o : csv("offers.csv")) if (o.get("origin").equals("*")) rows.add(o);
        rows.sort(Comparator.comparingInt(o -> Integer.parseInt(o.get("price"))));
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> o = rows.get(i);
            String site = o.get("site");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("site", site);
            item.put("rank", i + 1);
            item.put("logoUrl", "provider-logos/" + o.get("logo"));
            item.put("deepLink", "https://" + site.toLowerCase(Locale.ROOT).replace(" ", "") + ".example/book?from=" + from + "&to=" + to + "&date=" + date + "&price=" + o.get("price"));
            if (ads) {
                item.put("headline", o.get("headline"));
                item.put("description", o.get("description") + " (" + o.get("price") + " " + o.get("currencyCode") + ")");
                item.put("impressionUrl", "impression?ad=" + enc(site + ":" + from + "-" + to) + "&sid=" + sid);
                item.put("bookingButtonText", "View deal");
            }
            items.add(item);
        }
        return Map.of(ads ? "inlineItems" : "compareToItems", items);
    }

    static String ipCountry(String ip) {
        long addr = ipv4(ip);
        for (Map<String, String> r : csv("ip_countries.csv")) {
            String[] cidr = r.get("cidr").split("/");
            int bits = Integer.parseInt(cidr[1]);
            long mask = bits == 0 ? 0 : (0xffffffffL << (32 - bits)) & 0xffffffffL;
            if ((addr & mask) == (ipv4(cidr[0]) & mask)) return r.get("countryCode");
        }
        return null;
    }

    static long ipv4(String ip) {
        String[] p = ip.split("\\.");
        if (p.length != 4) throw new IllegalArgumentException("not an IPv4 address: " + ip);
        long v = 0;
        for (String s : p) v = (v << 8) | Integer.parseInt(s);
        return v;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("JSON object expected");
        return (Map<String, Object>) o;
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing text in JSON");
            return v;
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("empty JSON");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws(); String k = string(); ws(); expect(':');
                    m.put(k, value()); ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value()); ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("bad JSON at " + i);
            return Double.valueOf(s.substring(start, i));
        }

        void expect(char c) { if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c); }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else b.append(c);
            }
            i++;
            return b.toString();
        }

        static String write(Object o) {
            if (o == null) return "null";
            if (o instanceof String) {
                StringBuilder b = new StringBuilder("\"");
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                return b.append('"').toString();
            }
            if (o instanceof Map) {
                StringJoiner j = new StringJoiner(",", "{", "}");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) j.add(write(e.getKey().toString()) + ":" + write(e.getValue()));
                return j.toString();
            }
            if (o instanceof Collection) {
                StringJoiner j = new StringJoiner(",", "[", "]");
                for (Object e : (Collection<?>) o) j.add(write(e));
                return j.toString();
            }
            return o.toString();
        }
    }
}
