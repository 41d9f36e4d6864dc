/*
 * Answers HTTP calls from state kept in memory, in this order: handle reads the whole request
 * body, resolves the request URI against url() and passes everything to the synchronized dispatch.
 * Dispatch answers the token, local-server, password-reset and manual paths without a bearer
 * token. It rejects any other call whose bearer token is not among the issued access tokens with a
 * 401, and otherwise routes it by method and path in authorized. Any RuntimeException raised on
 * the way becomes a 400 error list, and the test-facing setters and getters share the same lock as
 * dispatch.
 */
package eu.ixnerex.stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.HttpUrl;

/**
 * Stand-in for the app's backend server (not the real service): an HTTP server on a loopback port
 * (the JDK's HttpServer) that answers every endpoint of the app's Retrofit
 * interfaces from state it keeps in memory, computed from the requests it receives. Sign-in is a
 * plain stand-in that accepts only the one configured user. The user starts with no examinations
 * available, and no examination tokens exist, until a test's own call grants some.
 */
public final class ServerReplacement {
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private final Gson gson = new Gson();
    private HttpServer server;
    private final String userHash;
    private final String email;
    private final String password;
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> examinationTokens = new HashMap<>();
    private final Map<String, Integer> lastUsedTokenIndex = new HashMap<>();
    private final Map<String, Map<String, Object>> pushRegistrations = new LinkedHashMap<>();
    private final List<Map<String, Object>> patients = new ArrayList<>();
    private final List<Map<String, Object>> examinations = new ArrayList<>();
    private final Map<Integer, byte[]> packages = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final Set<String> unsupportedVersions = ConcurrentHashMap.newKeySet();
    private boolean sendLogs;
    private String productLine = "PRO_PREMIUM";
    private Integer acclimatisationTime;
    private Boolean useCableConnection;
    private Boolean collectAdditionalData;
    private Integer breastSize;
    private int examinationsAvailable;
    private int testExaminationsAvailable;
    private int nextId = 1;
    private int units = 1;

    /** Serves the one user: the app signs in with the SHA-256 of this e-mail and this password. */
    public ServerReplacement(String email, String password) {
        this.email = email;
        this.userHash = sha256(email);
        this.password = password;
    }

    /** Starts serving on the loopback port the app's Settings.api.central_url names (0: any free port). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL with a trailing slash, as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A response: status, JSON or other body, content type. */
    private static final class MockResponse {
        int code = 200;
        String type = "application/json";
        byte[] body = new byte[0];

        MockResponse setResponseCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * The header name is ignored and only the content type is set, unlike OkHttp's
         * MockResponse, whose setHeader sets the named header.
         */
        MockResponse setHeader(String name, String value) {
            type = value;
            return this;
        }

        MockResponse setBody(String body) {
            this.body = body.getBytes(StandardCharsets.UTF_8);
            return this;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw;
        try (java.io.InputStream in = exchange.getRequestBody()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            raw = out.toByteArray();
        }
        HttpUrl url = HttpUrl.get(url()).resolve(exchange.getRequestURI().toString());
        MockResponse response = dispatch(exchange.getRequestMethod(), url, exchange.getRequestHeaders().getFirst("Authorization"), raw);
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    // ---- calls a test makes; nothing else changes these ----

    public synchronized void grantExaminations(int examinations, int testExaminations) {
        examinationsAvailable += examinations;
        testExaminationsAvailable += testExaminations;
    }

    /** The user holds the examiner role on units 1 to count from the next sign-in on. */
    public synchronized void setUnits(int count) {
        units = count;
    }

    /** The profile asks the app to upload its logs (sendLogs). */
    public synchronized void setSendLogs(boolean sendLogs) {
        this.sendLogs = sendLogs;
    }

    /** The profile gives the user this product line and acclimatisation time (seconds; null: none) from now on. */
    public synchronized void setProductLine(String productLine, Integer acclimatisationTime) {
        this.productLine = productLine;
        this.acclimatisationTime = acclimatisationTime;
    }

    /** The profile lets the user connect the camera by its USB cable (useCableConnection). */
    public synchronized void setUseCableConnection(boolean useCableConnection) {
        this.useCableConnection = useCableConnection;
    }

    /** The profile asks for the patient's consent and additional data in the preparation (collectAdditionalData). */
    public synchronized void setCollectAdditionalData(boolean collectAdditionalData) {
        this.collectAdditionalData = collectAdditionalData;
    }

    /** The profile gives the user's breast size (a consumer's, for the examination). */
    public synchronized void setBreastSize(Integer breastSize) {
        this.breastSize = breastSize;
    }

    /** The version check answers "not supported" for this app version from now on. */
    public void unsupportVersion(String version) {
        unsupportedVersions.add(version);
    }

    /** Issues count examination tokens for a registered device and returns them. */
    public synchronized List<String> issueExaminationTokens(String deviceId, int count) {
        List<Map<String, Object>> tokens = examinationTokens.computeIfAbsent(deviceId, k -> new ArrayList<>());
        List<String> issued = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("number", tokens.size() + 1);
            token.put("token", UUID.randomUUID().toString().replace("-", ""));
            tokens.add(token);
            issued.add((String) token.get("token"));
        }
        return issued;
    }

    /** A device the user registered earlier (as PUT /mobileapi/device does). */
    public synchronized void registerDevice(String deviceId, String password) {
        devices.put(deviceId, password);
    }

    /** Makes every access token issued so far invalid, as when they expire. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Makes every refresh token issued so far invalid. */
    public void expireRefreshTokens() {
        refreshTokens.clear();
    }

    public synchronized Set<String> registeredDevices() {
        return new java.util.HashSet<>(devices.keySet());
    }

    public synchronized Integer lastUsedTokenIndex(String deviceId) {
        return lastUsedTokenIndex.get(deviceId);
    }

    public synchronized byte[] uploadedPackage(int examinationId) {
        return packages.get(examinationId);
    }

    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    /** The access tokens issued and neither revoked nor expired. */
    public synchronized Set<String> accessTokens() {
        return new java.util.HashSet<>(accessTokens);
    }

    public synchronized Set<String> pushRegistrations() {
        return new java.util.HashSet<>(pushRegistrations.keySet());
    }

    public synchronized int examinationsAvailable() {
        return examinationsAvailable;
    }

    // ---- the dispatcher ----

    private synchronized MockResponse dispatch(String method, HttpUrl url, String auth, byte[] raw) {
        String path = url.encodedPath();
        String body = new String(raw, StandardCharsets.UTF_8);
        try {
            if (path.equals("/oauth/token")) {
                return token(auth, form(body));
            }
            if (path.startsWith("/public/") && path.endsWith("/localServer")) {
                String hash = path.substring("/public/".length(), path.length() - "/localServer".length());
                if (!hash.equalsIgnoreCase(userHash)) {
                    return error(400, "No such user.");
                }
                // A host as the app's LocalServerInterceptor takes it (https:// dropped); the port stays the base URL's.
                return json(200, map("localServerUrl", "https://127.0.0.1"));
            }
            if (path.equals("/userapi/resetPassword")) {
                Map<String, Object> reset = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                if (!email.equalsIgnoreCase(String.valueOf(reset.get("email")))) {
                    return error(400, "No such user.");
                }
                passwordResets.add(email);
                return json(200, map("email", email));
            }
            if (path.startsWith("/files/manual/")) {
                MockResponse manual = new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf");
                manual.body = manualPdf();
                return manual;
            }
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            if (token == null || !accessTokens.contains(token)) {
                return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                        .setBody(gson.toJson(map("error", "invalid_token", "error_description", "Invalid access token: " + token)));
            }
            return authorized(method, path, url, body, new String(raw, StandardCharsets.ISO_8859_1));
        } catch (RuntimeException e) {
            return error(400, String.valueOf(e.getMessage()));
        }
    }

    private MockResponse token(String basic, Map<String, String> form) {
        if (basic == null || !basic.startsWith("Basic ")) {
            return new MockResponse().setResponseCode(401).setBody(gson.toJson(map("error", "unauthorized", "error_description", "Full authentication is required")));
        }
        String grant = form.get("grant_type");
        if ("password".equals(grant)) {
            if (!userHash.equalsIgnoreCase(String.valueOf(form.get("username"))) || !password.equals(form.get("password"))) {
                return error(400, "Bad credentials");
            }
        } else if ("refresh_token".equals(grant)) {
            if (!refreshTokens.contains(String.valueOf(form.get("refresh_token")))) { // a refresh token stays valid until revoked, so concurrent refreshes all succeed
                return error(400, "Invalid refresh token");
            }
        } else {
            return error(400, "Unsupported grant type: " + grant);
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        List<String> roles = new ArrayList<>();
        roles.add("ROLE_MEDICAL_EXAMINER");
        // The host the app sends later calls to; the app keeps the port of its base URL.
        return json(200, map("access_token", access, "refresh_token", refresh, "server_url", "https://127.0.0.1",
                "authorities", roles, "max_unit_id", units, "unit_authorities", unitAuthorities(units)));
    }

    /** The one role on units 1 to count: bit (unit - 1) * roles + role of a bit set, gzipped and in Base64, as the app decodes it. */
    private static String unitAuthorities(int count) {
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(zipped)) {
            gzip.write(java.util.BitSet.valueOf(new long[] {(1L << count) - 1}).toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(zipped.toByteArray());
    }

    private MockResponse authorized(String method, String path, HttpUrl url, String body, String bytes) {
        switch (method + " " + path) {
            case "POST /mobileapi/revoke_token":
                accessTokens.remove(form(body).get("token"));
                return json(200, map());
            case "GET /mobileapi/authdata":
                return json(200, map("encryptionKey", sha256(userHash + ":key").substring(0, 32), "userHash", userHash));
            case "POST /mobileapi/supported-app-version/Android/":
                String version = form(body).getOrDefault("version", "");
                return json(200, map("is_version_supported", !version.isEmpty() && !unsupportedVersions.contains(version)));
            case "GET /mobileapi/users/profile":
                return json(200, map("id", 1, "firstName", "Test", "lastName", "Examiner", "email", email,
                        "examinationsAvailable", examinationsAvailable, "testExaminationsAvailable", testExaminationsAvailable,
                        "sendLogs", sendLogs, "showTermograms", false, "agreed", true, "productLine", productLine, "acclimatisationTime", acclimatisationTime,
                        "measurementSystem", "METRIC", "dateOfBirth", "1980-01-01", "useCableConnection", useCableConnection,
                        "collectAdditionalData", collectAdditionalData, "breastSize", breastSize));
            case "GET /mobileapi/camera-configuration":
                List<Object> config = new ArrayList<>();
                config.add(map("key", "0x01", "value", "0x00"));
                return json(200, config);
            case "POST /mobileapi/unit-names":
                List<Object> units = new ArrayList<>();
                for (Number id : gson.<List<Number>>fromJson(body, new TypeToken<List<Number>>() { }.getType())) {
                    units.add(map("id", id.intValue(), "name", "Unit " + id.intValue(), "examinationsAvailable", examinationsAvailable,
                            "testExaminationsAvailable", testExaminationsAvailable));
                }
                return json(200, units);
            case "GET /mobileapi/featuresConfiguration":
                List<Object> features = new ArrayList<>();
                features.add(map("id", 1, "name", "IMPLANTS"));
                return json(200, features);
            case "GET /mobileapi/languages":
                List<String> languages = new ArrayList<>();
                languages.add("en");
                return json(200, languages);
            case "POST /mobileapi/mobile-sync":
                String now = new java.text.SimpleDateFormat(ISO, Locale.US) {{ setTimeZone(java.util.TimeZone.getTimeZone("UTC")); }}.format(new java.util.Date());
                Map<String, Object> client = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                return json(200, map("currentDate", client.get("currentDate"), "systemDate", now, "offsetInMs", 0, "limitInMs", 300000));
            case "GET /mobileapi/device":
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> d : devices.entrySet()) {
                    list.add(map("deviceId", d.getKey(), "devicePassword", d.getValue(), "expirationDate", "2099-01-01T00:00:00.000Z"));
                }
                return json(200, list);
            case "PUT /mobileapi/device":
                Map<String, Object> device = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                String deviceId = String.valueOf(device.get("device_id"));
                if (devices.containsKey(deviceId)) {
                    return error(400, "ALREADY_HAS_DEVICE");
                }
                devices.put(deviceId, String.valueOf(device.get("device_password")));
                return json(200, map());
            case "DELETE /mobileapi/device":
                List<Map<String, Object>> removed = gson.fromJson(body, new TypeToken<List<Map<String, Object>>>() { }.getType());
                for (Map<String, Object> d : removed) {
                    if (devices.remove(String.valueOf(d.get("device_id"))) == null) {
                        return error(400, "NO_SUCH_DEVICE");
                    }
                }
                return json(200, map());
            case "GET /mobileapi/examination_token":
                List<Object> tokens = new ArrayList<>();
                for (String id : devices.keySet()) {
                    tokens.add(map("deviceId", id, "tokens", examinationTokens.getOrDefault(id, new ArrayList<>())));
                }
                return json(200, tokens);
            case "PUT /mobileapi/examination_token":
                Map<String, Object> used = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                String usedDevice = String.valueOf(used.get("device_id"));
                int index = ((Number) used.get("last_used_token_index")).intValue();
                if (!devices.containsKey(usedDevice) || index > examinationTokens.getOrDefault(usedDevice, new ArrayList<>()).size()) {
                    return error(400, "WRONG_TOKEN_INDEX");
                }
                lastUsedTokenIndex.put(usedDevice, index);
                return json(200, map());
            case "POST /api/push/device/gcm":
                Map<String, Object> push = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                push.put("date_created", "2020-01-01T00:00:00.000Z");
                pushRegistrations.put(String.valueOf(push.get("registration_id")), push);
                return json(200, push);
            case "POST /mobileapi/log":
                logs.add(body);
                return json(200, map());
            case "POST /mobileapi/patients":
                return createPatient(gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()));
            case "POST /examination/api/view/getPatients":
                return json(200, page(patients, url, body));
            case "POST /mobileapi/examinations":
                return createExamination(form(body));
            case "POST /examination/api/view/getMyExaminations":
                return json(200, page(examinations, url, body));
            default:
                if (method.equals("DELETE") && path.startsWith("/api/push/device/gcm/")) {
                    return pushRegistrations.remove(path.substring("/api/push/device/gcm/".length())) != null
                            ? json(200, map()) : error(404, "No such registration.");
                }
                if (method.equals("PUT") && path.startsWith("/mobileapi/examinations/")) {
                    return upload(Integer.parseInt(path.substring("/mobileapi/examinations/".length())), bytes);
                }
                if (method.equals("POST") && path.startsWith("/examination/api/view/getExaminationsForPatient/")) {
                    int patientId = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
                    List<Map<String, Object>> ofPatient = new ArrayList<>();
                    for (Map<String, Object> e : examinations) {
                        if (Integer.valueOf(patientId).equals(e.get("patientId"))) {
                            ofPatient.add(e);
                        }
                    }
                    return json(200, page(ofPatient, url, body));
                }
                return error(404, "No endpoint " + method + " " + path);
        }
    }

    private MockResponse createPatient(Map<String, Object> patient) {
        String externalId = String.valueOf(patient.get("externalPatientId"));
        for (Map<String, Object> p : patients) {
            if (externalId.equals(p.get("externalPatientId"))) {
                return error(400, "Patient with this id already exists.");
            }
        }
        Map<String, Object> stored = map("patientId", nextId++, "externalPatientId", externalId,
                "patientBirthDate", patient.get("birthDate") + "T00:00:00.000Z", "unitId", ((Number) patient.get("unitId")).intValue(),
                "gdprAccepted", false, "documentLanguage", ((Map<?, ?>) patient.get("documentLanguage")).get("code"),
                "patientFeatures", "", "patientFeaturesValues", map());
        patients.add(stored);
        return json(200, map("id", stored.get("patientId"), "externalPatientId", externalId,
                "birthDate", patient.get("birthDate"), "documentLanguage", patient.get("documentLanguage")));
    }

    private MockResponse createExamination(Map<String, String> form) {
        boolean test = Boolean.parseBoolean(form.get("test_package"));
        // A device is known by its registered serial and by its camera's id (the app's IdPair.format of the camera's
        // PCBA serial registers, which hold the serial's hex digits): that serial in 16 hex digits.
        String device = form.get("device_id");
        if (!devices.containsKey(device) && devices.keySet().stream().noneMatch(serial -> ("0000000000000000" + serial).substring(serial.length()).equalsIgnoreCase(device))) {
            return error(400, "NO_SUCH_DEVICE");
        }
        if ((test ? testExaminationsAvailable : examinationsAvailable) <= 0) {
            return error(400, "You don't have enough of this examination type.");
        }
        if (test) {
            testExaminationsAvailable--;
        } else {
            examinationsAvailable--;
        }
        String patient = form.get("patient_id");
        Map<String, Object> examination = map("id", nextId++, "deviceNumber", form.get("device_id"),
                "examinationDate", new java.text.SimpleDateFormat(ISO, Locale.US) {{ setTimeZone(java.util.TimeZone.getTimeZone("UTC")); }}.format(new java.util.Date()),
                "currentStatus", "UNSENT", "test", test,
                "patientId", patient == null ? null : Integer.valueOf(patient),
                // One without a unit (a consumer's, with no patient) is filed under the user's unit, the one her session lists (max_unit_id).
                "unitId", form.get("unit_id") == null ? units : Integer.valueOf(form.get("unit_id")));
        examinations.add(examination);
        return json(200, map("id", examination.get("id"), "device_id", form.get("device_id")));
    }

    private MockResponse upload(int id, String body) {
        for (Map<String, Object> e : examinations) {
            if (Integer.valueOf(id).equals(e.get("id"))) {
                if (packages.containsKey(id)) {
                    return error(409, "Examination already uploaded.");
                }
                // The multipart body holds one part: its content lies between the blank line after
                // the part headers and the closing boundary.
                int start = body.indexOf("\r\n\r\n") + 4;
                int end = body.lastIndexOf("\r\n--");
                packages.put(id, body.substring(start, Math.max(start, end)).getBytes(StandardCharsets.ISO_8859_1));
                e.put("currentStatus", "COMPLETED"); // uploaded, awaiting its analysis (the app lists and looks up only examinations not SUBMITTED)
                return json(200, map("id", id, "attachment", url() + "attachments/" + id));
            }
        }
        return error(400, "No such examination.");
    }

    /** One page of the rows the expression in the body selects, sorted and paged as the query asks. */
    private Map<String, Object> page(List<Map<String, Object>> rows, HttpUrl url, String body) {
        Map<String, Object> expression = body.isEmpty() ? null : gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (expression == null || matches(expression, row)) {
                selected.add(row);
            }
        }
        String sort = url.queryParameter("sort");
        if (sort != null && !sort.isEmpty()) {
            String[] parts = sort.split(",");
            Comparator<Map<String, Object>> order = Comparator.comparing(r -> String.valueOf(r.get(parts[0])));
            selected.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? order.reversed() : order);
        }
        int number = url.queryParameter("page") == null ? 0 : Integer.parseInt(url.queryParameter("page"));
        int size = url.queryParameter("size") == null ? 20 : Integer.parseInt(url.queryParameter("size"));
        int from = Math.min(number * size, selected.size());
        List<Map<String, Object>> content = selected.subList(from, Math.min(from + size, selected.size()));
        int totalPages = (selected.size() + size - 1) / size;
        return map("content", new ArrayList<>(content), "first", number == 0, "last", number >= totalPages - 1,
                "number", number, "numberOfElements", content.size(), "size", size,
                "totalElements", selected.size(), "totalPages", totalPages);
    }

    @SuppressWarnings("unchecked")
    private boolean matches(Map<String, Object> expression, Map<String, Object> row) {
        String type = String.valueOf(expression.get("expression"));
        List<Map<String, Object>> children = (List<Map<String, Object>>) expression.get("logicExpressions");
        if (type.equals("AND") || type.equals("OR")) {
            boolean and = type.equals("AND");
            for (Map<String, Object> child : children == null ? new ArrayList<Map<String, Object>>() : children) {
                if (matches(child, row) != and) {
                    return !and;
                }
            }
            return and;
        }
        Object value = row.get(String.valueOf(expression.get("serverValue")));
        Object constant = expression.get("constantValue");
        String actual = value instanceof Number ? String.valueOf(((Number) value).intValue()) : String.valueOf(value);
        String wanted = constant instanceof Number ? String.valueOf(((Number) constant).intValue()) : String.valueOf(constant);
        int compared = value instanceof Number && constant instanceof Number
                ? Double.compare(((Number) value).doubleValue(), ((Number) constant).doubleValue()) : actual.compareTo(wanted);
        switch (String.valueOf(expression.get("operator"))) {
            case "EQUAL": return actual.equals(wanted);
            case "NEQUAL": return !actual.equals(wanted);
            case "LT": return compared < 0;
            case "GT": return compared > 0;
            case "LTEQUAL": return compared <= 0;
            case "GTEQUAL": return compared >= 0;
            case "LIKE": return actual.toLowerCase(Locale.ROOT).contains(wanted.replace("%", "").toLowerCase(Locale.ROOT));
            default: return false;
        }
    }

    // ---- helpers ----

    /** The manual: a one-page PDF (200 x 100 pt) with a blue box in the middle of the page. */
    private static byte[] manualPdf() {
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument();
             java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            org.apache.pdfbox.pdmodel.PDPage page = new org.apache.pdfbox.pdmodel.PDPage(new org.apache.pdfbox.pdmodel.common.PDRectangle(200, 100));
            document.addPage(page);
            try (org.apache.pdfbox.pdmodel.PDPageContentStream content = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page)) {
                content.setNonStrokingColor(java.awt.Color.BLUE);
                content.addRect(50, 25, 100, 50);
                content.fill();
            }
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    /** The error body the app's HttpErrorParser reads: a list of {error, error_description, message}. */
    private MockResponse error(int code, String message) {
        List<Object> errors = new ArrayList<>();
        errors.add(map("error", code == 400 ? "invalid_request" : "error", "error_description", message, "message", message));
        return json(code, errors);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
