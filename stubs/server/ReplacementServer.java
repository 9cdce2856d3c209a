// Stands in for the app's own server (absent): the REST calls of app.networks.api.ReseauxMobilesApi
// (/config, /search, /supports/ids: support ids at a point, /supports: supports by ids), the map tiles of supports and of collected
// signal data (/ws/Tiles/...), and the Firebase Storage object offline_db_v3.zip (/storage/...), which
// the Firebase Storage stand-in fetches from here. Every answer is computed from the request over the
// small made-up data set stubs/server/sites.json. Listens on 127.0.0.1; port from the system property
// "reseauxmobiles.server.port" (default 8080; 0 picks a free one). Start: `main`, or start(port) in tests.
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Serves HTTP on the loopback address from one JSON map read at start: handle routes each request
 * by path, and the storage paths need no header, while every other route needs an Authorization
 * header whose value is never read. The answer builders only read that map, and the zipped SQLite
 * archive is built once and kept in the archive field under the instance lock. Fields are read
 * through num, dbl, list and maps, which cast the Moshi values directly, so a missing or mistyped
 * field throws and the request gets 400 with the exception text.
 */
public final class ReplacementServer {
    public static final String PORT_PROPERTY = "reseauxmobiles.server.port";
    public static final String DATA_PROPERTY = "reseauxmobiles.server.data";
    public static final String ARCHIVE = "offline_db_v3.zip";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final HttpServer http;
    private final Map<String, Object> data;
    private byte[] archive;

    private ReplacementServer(HttpServer http, Map<String, Object> data) {
        this.http = http;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) over the data file of the setting. */
    @SuppressWarnings("unchecked")
    public static ReplacementServer start(int port) throws IOException {
        File file = new File(System.getProperty(DATA_PROPERTY, "stubs/server/sites.json"));
        Map<String, Object> data = (Map<String, Object>) JSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReplacementServer server = new ReplacementServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        // A port given on the command line wins over the system property, which wins over 8080.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8080);
        ReplacementServer server = start(port);
        System.out.println("Replacement server on " + server.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (path.equals("/storage/" + ARCHIVE)) {
                send(ex, 200, "application/zip", archive());
                return;
            }
            if (path.startsWith("/storage/")) {
                // as Firebase Storage, for an object it does not hold
                send(ex, 404, "text/plain", ("no such object: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (ex.getRequestHeaders().getFirst("Authorization") == null) {
                send(ex, 401, "text/plain", "missing Authorization".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/config")) {
                sendJson(ex, config(query.get("uid")));
            } else if (path.equals("/search")) {
                sendJson(ex, search(query.getOrDefault("query", "")));
            } else if (path.equals("/supports/ids")) {
                sendJson(ex, supportIds(Integer.parseInt(query.get("from")), Double.parseDouble(query.get("latitude")),
                        Double.parseDouble(query.get("longitude")), query.get("filters")));
            } else if (path.equals("/supports")) {
                List<Long> ids = new ArrayList<>();
                for (String id : all(ex.getRequestURI().getRawQuery(), "ids")) ids.add(Long.parseLong(id));
                sendJson(ex, supports(ids));
            } else if (path.startsWith("/ws/Tiles/Supports/") || path.startsWith("/ws/Tiles/Data/")) {
                String[] p = path.split("/");
                // /ws/Tiles/{kind}/{z}/{x}/{y}/get
                int size = Integer.parseInt(query.getOrDefault("size", "256"));
                send(ex, 200, "image/png", tile(p[3].equals("Supports"), Integer.parseInt(p[4]), Integer.parseInt(p[5]),
                        Integer.parseInt(p[6]), size, query.get("filters")));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | java.sql.SQLException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- answers ----

    private Map<String, Object> config(String user) {
        Map<String, Object> status = map("status");
        Map<String, Object> serverStatus = new LinkedHashMap<>();
        serverStatus.put("server_status", status.get("server_status"));
        serverStatus.put("min_client_version", num(status.get("min_client_version")));
        for (String k : new String[]{"anfr_update", "lfi_update", "obs_update", "offline_db_update"}) {
            serverStatus.put(k, String.valueOf(millis((String) status.get(k))));
        }
        serverStatus.put("offline_db_name", ARCHIVE);
        Map<String, Object> params = new LinkedHashMap<>();
        List<Object> zones = new ArrayList<>();
        for (Map<String, Object> z : list("zones")) {
            Map<String, Object> zone = new LinkedHashMap<>();
            zone.put("id", num(z.get("id")));
            zone.put("desc", z.get("desc"));
            zone.put("longitude", z.get("lon"));
            zone.put("latitude", z.get("lat"));
            zone.put("zoom", num(z.get("zoom")));
            List<Object> operators = new ArrayList<>();
            for (Map<String, Object> o : list("operators")) {
                List<Object> sims = new ArrayList<>();
                for (Map<String, Object> s : maps(o.get("sims"))) {
                    // An operator appears in a zone only through its sims of that zone; with none
                    // there, it is left out of that zone.
                    if (num(s.get("zone")) != num(z.get("id"))) continue;
                    List<Object> networks = new ArrayList<>();
                    for (Map<String, Object> n : maps(s.get("networks"))) networks.add(param(n.get("id"), n.get("desc")));
                    Map<String, Object> sim = new LinkedHashMap<>();
                    sim.put("id", num(s.get("id")));
                    sim.put("networks", networks);
                    sims.add(sim);
                }
                if (sims.isEmpty()) continue;
                Map<String, Object> op = new LinkedHashMap<>();
                op.put("id", num(o.get("id")));
                op.put("desc", o.get("desc"));
                op.put("color", Integer.parseInt((String) o.get("color"), 16));
                op.put("logo", o.get("logo"));
                op.put("sims", sims);
                operators.add(op);
            }
            zone.put("operators", operators);
            zones.add(zone);
        }
        params.put("zones", zones);
        params.put("supportsTechnos", byType(list("technos")));
        params.put("dataTechnos", byType(list("dataTechnos")));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("serverStatus", serverStatus);
        if (user != null && !user.isEmpty()) {
            Map<String, Object> userStatus = new LinkedHashMap<>();
            userStatus.put("disable_account_suppression", false);
            userStatus.put("disable_data_collect", false);
            userStatus.put("allow_data_collect_display_all", false);
            config.put("userStatus", userStatus);
        }
        config.put("serverParams", params);
        return config;
    }

    private List<Object> byType(List<Map<String, Object>> technos) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> t : technos) {
            groups.computeIfAbsent((String) t.get("type"), k -> new ArrayList<>()).add(param(t.get("id"), t.get("nom")));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("type", e.getKey());
            g.put("technos", e.getValue());
            out.add(g);
        }
        return out;
    }

    /** Supports whose id, place, address, postcode or town contain the query; then the matching towns. */
    private List<Object> search(String q) {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        Map<String, double[]> towns = new LinkedHashMap<>();
        for (Map<String, Object> s : list("sites")) {
            String ville = (String) s.get("ville");
            String text = (num(s.get("id")) + " " + s.get("lieu") + " " + s.get("addr1") + " " + num(s.get("cp")) + " " + ville).toLowerCase(Locale.ROOT);
            // An empty query matches nothing, and the id and postcode are searched as whole
            // numbers.
            if (needle.isEmpty() || !text.contains(needle)) continue;
            out.add(result("SUPPORT", num(s.get("id")) + " - " + s.get("lieu") + ", " + ville, dbl(s.get("lat")), dbl(s.get("lon")), 16f));
            if (ville.toLowerCase(Locale.ROOT).contains(needle)) {
                double[] acc = towns.computeIfAbsent(ville, k -> new double[3]);
                acc[0] += dbl(s.get("lat"));
                acc[1] += dbl(s.get("lon"));
                acc[2]++;
            }
        }
        for (Map.Entry<String, double[]> t : towns.entrySet()) {
            double[] a = t.getValue();
            out.add(result("CITY", t.getKey(), a[0] / a[2], a[1] / a[2], 13f));
        }
        return out;
    }

    private static Map<String, Object> result(String type, String description, double lat, double lon, float zoom) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("description", description);
        r.put("latitude", lat);
        r.put("longitude", lon);
        r.put("zoom", zoom);
        return r;
    }

    /** Ids of the supports passing the filters within a radius that halves with each zoom level, nearest first. */
    private List<Object> supportIds(int zoom, double lat, double lon, String filters) {
        // The radius is 40 m at zoom 20 and doubles per level out: zoom 16 gives 40 × 2^4 = 640 m.
        double radius = 40.0 * Math.pow(2, 20 - zoom);
        List<long[]> found = new ArrayList<>();
        List<double[]> dists = new ArrayList<>();
        for (Map<String, Object> s : visible(filters)) {
            double d = distance(lat, lon, dbl(s.get("lat")), dbl(s.get("lon")));
            if (d <= radius) {
                found.add(new long[]{num(s.get("id"))});
                // Each distance carries the index of its id in found, so sorting dists puts the
                // ids nearest first.
                dists.add(new double[]{d, found.size() - 1});
            }
        }
        dists.sort((a, b) -> Double.compare(a[0], b[0]));
        List<Object> ids = new ArrayList<>();
        for (double[] d : dists) ids.add(found.get((int) d[1])[0]);
        return ids;
    }

    /** Sites with at least one emitter of a selected operator and techno (an empty selection keeps all). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> visible(String filters) {
        Set<Long> operators = new LinkedHashSet<>();
        Set<Long> technos = new LinkedHashSet<>();
        if (filters != null && !filters.isEmpty()) {
            try {
                Map<String, Object> f = (Map<String, Object>) JSON.fromJson(filters);
                for (Map<String, Object> o : maps(f.get("op"))) operators.add(num(o.get("i")));
                for (Object t : (List<Object>) f.getOrDefault("te", Collections.emptyList())) technos.add(num(t));
            } catch (IOException e) {
                throw new IllegalArgumentException("filters: " + e.getMessage());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : list("sites")) {
            boolean keep = false;
            for (Map<String, Object> st : maps(s.get("stations"))) {
                if (!operators.isEmpty() && !operators.contains(num(st.get("operator")))) continue;
                for (Map<String, Object> em : maps(st.get("emetteurs"))) {
                    if (technos.isEmpty() || technos.contains(num(em.get("techno")))) keep = true;
                }
            }
            if (keep) out.add(s);
        }
        return out;
    }

    private List<Object> supports(List<?> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            for (Map<String, Object> s : list("sites")) {
                if (num(s.get("id")) == num(id)) out.add(support(s));
            }
        }
        return out;
    }

    private Map<String, Object> support(Map<String, Object> s) {
        Map<String, Object> adresse = new LinkedHashMap<>();
        adresse.put("lon", s.get("lon"));
        adresse.put("lat", s.get("lat"));
        for (String k : new String[]{"lieu", "addr1", "addr2", "addr3"}) adresse.put(k, s.get(k));
        adresse.put("cp", num(s.get("cp")));
        for (String k : new String[]{"ville", "nature", "hauteur", "proprietaire"}) adresse.put(k, s.get(k));
        List<Object> stations = new ArrayList<>();
        for (Map<String, Object> st : maps(s.get("stations"))) {
            Map<String, Object> operator = operator(num(st.get("operator")));
            Map<String, Object> exploitant = new LinkedHashMap<>();
            exploitant.put("adm_id", num(operator.get("id")));
            exploitant.put("nom", operator.get("desc"));
            List<Object> emetteurs = new ArrayList<>();
            for (Map<String, Object> em : maps(st.get("emetteurs"))) {
                Map<String, Object> t = techno(num(em.get("techno")));
                Map<String, Object> techno = new LinkedHashMap<>();
                techno.put("techno_id", num(t.get("id")));
                techno.put("type", t.get("type"));
                techno.put("nom", t.get("nom"));
                List<Object> antennes = new ArrayList<>();
                for (Map<String, Object> a : maps(em.get("antennes"))) {
                    Map<String, Object> antenne = new LinkedHashMap<>();
                    antenne.put("aer_id", num(a.get("id")));
                    antenne.put("type", a.get("type"));
                    antenne.put("dim", a.get("dim"));
                    antenne.put("azimut", a.get("azimut"));
                    antenne.put("rayon", "");
                    antenne.put("hauteur", a.get("hauteur"));
                    List<Object> bandes = new ArrayList<>();
                    for (Map<String, Object> b : maps(a.get("bandes"))) {
                        Map<String, Object> bande = new LinkedHashMap<>();
                        bande.put("ban_id", num(b.get("id")));
                        bande.put("deb", b.get("deb"));
                        bande.put("fin", b.get("fin"));
                        bande.put("unite", b.get("unite"));
                        bandes.add(bande);
                    }
                    antenne.put("bandes", bandes);
                    antennes.add(antenne);
                }
                Map<String, Object> emetteur = new LinkedHashMap<>();
                emetteur.put("techno", techno);
                emetteur.put("antennes", antennes);
                emetteur.put("emr_dt_service", dateOrNull(em.get("service")));
                emetteur.put("emr_en_service", em.get("service") != null ? "Oui" : "Non");
                emetteurs.add(emetteur);
            }
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("exploitant", exploitant);
            station.put("emetteurs", emetteurs);
            station.put("autorisation", st.get("autorisation"));
            station.put("dte_impl", dateOrNull(st.get("impl")));
            station.put("dte_modi", dateOrNull(st.get("modi")));
            station.put("dte_serv", dateOrNull(st.get("serv")));
            stations.add(station);
        }
        Map<String, Object> support = new LinkedHashMap<>();
        support.put("sup_id", num(s.get("id")));
        support.put("adresse", adresse);
        support.put("stations", stations);
        return support;
    }

    /** A web-mercator tile: a dot per visible support (operator colour), or per signal measure (green to red). */
    private byte[] tile(boolean supports, int z, int x, int y, int size, String filters) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        if (supports) {
            for (Map<String, Object> s : visible(filters)) {
                int[] px = pixel(dbl(s.get("lat")), dbl(s.get("lon")), z, x, y, size);
                if (px == null) continue;
                // The dot takes the colour of the site's first station only; a visible site always
                // has one, because filtering keeps only sites with an emitter.
                long operator = num(maps(s.get("stations")).get(0).get("operator"));
                g.setColor(new Color(Integer.parseInt((String) operator(operator).get("color"), 16)));
                g.fillOval(px[0] - 6, px[1] - 6, 12, 12);
            }
        } else {
            for (Map<String, Object> m : list("signals")) {
                int[] px = pixel(dbl(m.get("lat")), dbl(m.get("lon")), z, x, y, size);
                if (px == null) continue;
                double level = dbl(m.get("level"));
                // Levels map linearly from -120 (q 0, red) to -70 (q 1, green), clamped beyond;
                // -95 gives q 0.5, equal red and green.
                float q = (float) Math.max(0, Math.min(1, (level + 120) / 50));
                g.setColor(new Color(1 - q, q, 0f, 0.8f));
                g.fillRect(px[0] - 4, px[1] - 4, 8, 8);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int[] pixel(double lat, double lon, int z, int x, int y, int size) {
        double n = Math.pow(2, z);
        double fx = (lon + 180) / 360 * n;
        double r = Math.toRadians(lat);
        double fy = (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * n;
        // A point is drawn only on the tile it falls in, so a dot near the edge is cut off there
        // and not drawn on the neighbouring tile.
        if ((int) Math.floor(fx) != x || (int) Math.floor(fy) != y) return null;
        return new int[]{(int) ((fx - x) * size), (int) ((fy - y) * size)};
    }

    /** The offline database archive: a zip of offline_db_v3_yyyyMMdd.db in the app's offline schema (version 2). */
    private synchronized byte[] archive() throws IOException, java.sql.SQLException {
        // Built on the first request; after that, the same bytes answer every later one.
        if (archive != null) return archive;
        File db = File.createTempFile("offline_db_v3_", ".db");
        // Only the unique name is used: the empty file is deleted so that SQLite creates the
        // database there itself.
        db.delete();
        // registers the driver for this class loader too (each Robolectric sandbox has its own)
        try {
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException e) {
            throw new java.sql.SQLException(e);
        }
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getAbsolutePath())) {
            try (Statement st = c.createStatement()) {
                for (String sql : SCHEMA) st.execute(sql);
                st.execute("PRAGMA user_version = 2");
            }
            Map<String, Object> status = map("status");
            SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
            dmy.setTimeZone(TimeZone.getTimeZone("UTC"));
            insert(c, "INSERT INTO db_status VALUES (?,?,?,?,?,?)", num(status.get("major")), num(status.get("min_client_version")),
                    dmy.format(new java.util.Date(millis((String) status.get("anfr_update")))),
                    dmy.format(new java.util.Date(millis((String) status.get("lfi_update")))),
                    dmy.format(new java.util.Date(millis((String) status.get("obs_update")))),
                    millis((String) status.get("offline_db_update")) / 1000);
            for (Map<String, Object> z : list("zones")) {
                insert(c, "INSERT INTO db_zone VALUES (?,?,?,?,?)", num(z.get("id")), z.get("desc"), z.get("lon"), z.get("lat"), num(z.get("zoom")));
            }
            for (Map<String, Object> o : list("operators")) {
                insert(c, "INSERT INTO db_operator VALUES (?,?,?,?)", num(o.get("id")), o.get("desc"), o.get("color"),
                        ((String) o.get("logo")).getBytes(StandardCharsets.UTF_8));
                for (Map<String, Object> s : maps(o.get("sims"))) {
                    for (Map<String, Object> n : maps(s.get("networks"))) {
                        insert(c, "INSERT INTO db_operator_per_zone VALUES (?,?,?,?,?)", num(s.get("zone")), num(o.get("id")),
                                num(s.get("id")), num(n.get("id")), n.get("desc"));
                    }
                }
            }
            for (Map<String, Object> t : list("technos")) {
                insert(c, "INSERT INTO db_techno_support VALUES (?,?,?)", num(t.get("id")), t.get("nom"), t.get("type"));
            }
            for (Map<String, Object> t : list("dataTechnos")) {
                insert(c, "INSERT INTO db_techno_data VALUES (?,?,?,?)", num(t.get("id")), t.get("nom"), t.get("type"), t.get("weight"));
            }
            for (Map<String, Object> s : list("sites")) {
                insert(c, "INSERT INTO db_support VALUES (?,?,?)", num(s.get("id")), s.get("lon"), s.get("lat"));
                for (Map<String, Object> st : maps(s.get("stations"))) {
                    for (Map<String, Object> em : maps(st.get("emetteurs"))) {
                        StringBuilder azimuts = new StringBuilder();
                        for (Map<String, Object> a : maps(em.get("antennes"))) {
                            if (azimuts.length() > 0) azimuts.append(',');
                            azimuts.append(num(a.get("azimut")));
                        }
                        // The key is site, operator, techno and active flag, so two emitters of
                        // one operator and techno with the same flag on one site leave only the
                        // last one's azimuts.
                        insert(c, "INSERT OR REPLACE INTO db_support_infos VALUES (?,?,?,?,?)", num(s.get("id")), num(st.get("operator")),
                                num(em.get("techno")), em.get("service") != null ? 1 : 0, azimuts.toString());
                    }
                }
            }
        }
        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        ymd.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The entry is named from the offline_db_update day in UTC, as yyyyMMdd.
        String entry = "offline_db_v3_" + ymd.format(new java.util.Date(millis((String) map("status").get("offline_db_update")))) + ".db";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(Files.readAllBytes(db.toPath()));
            zip.closeEntry();
        }
        db.delete();
        archive = bytes.toByteArray();
        return archive;
    }

    /** The CREATE statements of the app's offline database (OfflineDb_Impl), with Room's identity row. */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS `db_status` (`id` INTEGER NOT NULL, `min_client_version` INTEGER NOT NULL, `anfr_update` TEXT NOT NULL, `lfi_update` TEXT NOT NULL, `obs_update` TEXT NOT NULL, `offline_db_update` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_status_id` ON `db_status` (`id`)",
        "CREATE TABLE IF NOT EXISTS `db_zone` (`id` INTEGER NOT NULL, `desc` TEXT NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `zoom` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_zone_id` ON `db_zone` (`id`)",
        "CREATE TABLE IF NOT EXISTS `db_operator` (`id` INTEGER NOT NULL, `desc` TEXT NOT NULL, `color` TEXT NOT NULL, `logo` BLOB NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_operator_id` ON `db_operator` (`id`)",
        "CREATE TABLE IF NOT EXISTS `db_operator_per_zone` (`zone_id` INTEGER NOT NULL, `operator_id` INTEGER NOT NULL, `sim_id` INTEGER NOT NULL, `network_id` INTEGER NOT NULL, `network_name` TEXT NOT NULL, PRIMARY KEY(`zone_id`, `operator_id`, `sim_id`, `network_id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_operator_per_zone_zone_id` ON `db_operator_per_zone` (`zone_id`)",
        "CREATE TABLE IF NOT EXISTS `db_techno_support` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_techno_support_id` ON `db_techno_support` (`id`)",
        "CREATE TABLE IF NOT EXISTS `db_techno_data` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` REAL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_techno_data_id` ON `db_techno_data` (`id`)",
        "CREATE TABLE IF NOT EXISTS `db_support` (`id` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_db_support_id` ON `db_support` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_db_support_lon_lat` ON `db_support` (`lon`, `lat`)",
        "CREATE TABLE IF NOT EXISTS `db_support_infos` (`sup_id` INTEGER NOT NULL, `adm_id` INTEGER NOT NULL, `techno_id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `azimuts` TEXT NOT NULL, PRIMARY KEY(`sup_id`, `adm_id`, `techno_id`, `active`))",
        "CREATE INDEX IF NOT EXISTS `index_db_support_infos_sup_id` ON `db_support_infos` (`sup_id`)",
        "CREATE INDEX IF NOT EXISTS `index_db_support_infos_adm_id_techno_id` ON `db_support_infos` (`adm_id`, `techno_id`)",
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db9c7e2e452167f5265830d0a1508d7d')",
    };

    private static void insert(Connection c, String sql, Object... args) throws java.sql.SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            ps.executeUpdate();
        }
    }

    // ---- helpers ----

    private Map<String, Object> operator(long id) {
        for (Map<String, Object> o : list("operators")) if (num(o.get("id")) == id) return o;
        throw new IllegalArgumentException("no operator " + id);
    }

    private Map<String, Object> techno(long id) {
        for (Map<String, Object> t : list("technos")) if (num(t.get("id")) == id) return t;
        throw new IllegalArgumentException("no techno " + id);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String key) { return (Map<String, Object>) data.get(key); }

    private List<Map<String, Object>> list(String key) { return maps(data.get(key)); }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) {
        return o == null ? Collections.emptyList() : (List<Map<String, Object>>) o;
    }

    private static Map<String, Object> param(Object id, Object desc) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", num(id));
        p.put("desc", desc);
        return p;
    }

    /**
     * Moshi reads every JSON number as a Double, so ids are truncated to long here, and a null or
     * a string throws.
     */
    private static long num(Object o) { return ((Number) o).longValue(); }

    private static double dbl(Object o) { return ((Number) o).doubleValue(); }

    private static long millis(String ymd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(ymd).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A date goes out as the epoch milliseconds of its midnight UTC, as a string.
     */
    private static String dateOrNull(Object ymd) { return ymd == null ? null : String.valueOf(millis((String) ymd)); }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Haversine great-circle distance on a 6371 km sphere, in metres.
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A repeated key keeps only its last value; all reads every value of one.
     */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    /** Every value of a repeated query parameter (Retrofit writes a list as name=a&name=b). */
    private static List<String> all(String raw, String name) {
        List<String> values = new ArrayList<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    values.add(URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    private static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
