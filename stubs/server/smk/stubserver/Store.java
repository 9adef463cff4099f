/*
 * Part of the stand-in for the app's backend (see StubServer): the shipped content (data.json) and
 * the accounts, OTPs, device sessions and access tokens, kept in memory while the server runs.
 */
package smk.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    final JsonObject data;
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** purpose + ":" + email/mobile -> the OTP issued and not yet used. */
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    /** userId + "|" + deviceId of each signed-in device. */
    final Set<String> sessions = new HashSet<>();
    /** access token (the feature modules' Authorization header) -> user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    TestApi tests;

    static final class User {
        int id;
        String objectId, name, email, mobile, password, profileImage = "", referralCode, referredBy = "", via = "Email";
        boolean mobileVerified;
        String fcmToken = "";
        int points;
        final List<JsonObject> wallet = new ArrayList<>();
        boolean bookedCall;
    }

    Store(JsonObject data) {
        this.data = data;
        for (JsonObject u : J.list(data, "users")) {
            User x = addUser(J.s(u, "Name"), J.s(u, "Email"), J.s(u, "Mobile"), J.s(u, "Password"));
            x.mobileVerified = !x.mobile.isEmpty();
        }
    }

    /** data.json: the file named by -Dstubserver.data, else stubs/server/data.json, else the class path. */
    static JsonObject loadData() throws IOException {
        String p = System.getProperty("stubserver.data");
        for (Path path : new Path[]{p == null ? null : Path.of(p), Path.of("stubs/server/data.json")}) {
            if (path != null && Files.isRegularFile(path))
                return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json not found");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    User addUser(String name, String email, String mobile, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.objectId = String.format("65f0a1b2c3d4e5f6a7b8%04x", u.id);
        u.name = name;
        u.email = email;
        u.mobile = mobile == null ? "" : mobile;
        u.password = password;
        u.referralCode = "SK" + u.id;
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** A user by the numeric id or the object id the newer APIs send. */
    User user(String id) {
        if (id == null) return null;
        for (User u : users.values())
            if (String.valueOf(u.id).equals(id.trim()) || u.objectId.equalsIgnoreCase(id.trim())) return u;
        return null;
    }

    /**
     * The user a request is for: the user id it names (401 if unknown), else the one its
     * Authorization token was issued to. The feature modules' services (reading, speed drills,
     * course) also answer 401 to a token this server never issued or has revoked.
     */
    User user(StubServer.Req r, String idKey) {
        List<String> auth = r.ex.getRequestHeaders().get("Authorization");
        Integer byToken = null;
        boolean sentToken = auth != null && !auth.isEmpty();
        if (sentToken)
            for (String a : auth) {
                Integer id = tokens.get(a.replaceFirst("(?i)^Bearer ", "").trim());
                if (id != null) byToken = id;
            }
        if (sentToken && byToken == null && r.path.matches("(?i)(smartread-api|user-api|api-smartcourse)/.*"))
            throw new StubServer.HttpError(401, "Unauthorized Access!");
        User u = r.has(idKey) ? user(r.s(idKey)) : byToken == null ? null : users.get(byToken);
        if (u == null) throw new StubServer.HttpError(401, "Unauthorized Access!");
        return u;
    }

    String issueOtp(String purpose, String who) {
        String otp = String.format("%04d", random.nextInt(10_000));   // the app takes four digits
        otps.put(purpose + ":" + who.trim().toLowerCase(), otp);
        lastOtp.put(who.trim().toLowerCase(), otp);
        System.out.println("[stub-server] OTP for " + who + " (" + purpose + "): " + otp);
        return otp;
    }

    /** True if otp is the one issued for this purpose and who; a matching OTP is used up. */
    boolean checkOtp(String purpose, String who, String otp, boolean consume) {
        String key = purpose + ":" + who.trim().toLowerCase();
        boolean ok = otp != null && !otp.isBlank() && otp.trim().equals(otps.get(key));
        if (ok && consume) otps.remove(key);
        return ok;
    }

    String lastOtp(String who) {
        return who == null ? null : lastOtp.get(who.trim().toLowerCase());
    }

    String newToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }
}
