/*
 * Part of the stand-in for the app's backend (see StubServer): small JSON helpers and the two
 * reply envelopes the app reads - the older {"Status","Message","Data"} one and the newer
 * {"status","msg","data"} one.
 */
package smk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

final class J {
    private J() {}

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        return StubServer.GSON.toJsonTree(v);
    }

    /** An object from key, value pairs, in order. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    /** Older envelope: Response / LegacyResponse (Status, Message, Data). */
    static JsonObject legacy(Object data) {
        return o("Status", true, "Message", "Success", "Data", data);
    }

    static JsonObject legacy(String message, Object data) {
        return o("Status", true, "Message", message, "Data", data);
    }

    /**
     * The older envelope with Data's fields also at the top level, where the app's older response
     * models (data.SmartkeedaApi) read them; keys already at the top stay.
     */
    static JsonObject hoisted(JsonObject envelope) {
        JsonElement d = envelope.get("Data");
        if (d != null && d.isJsonObject())
            for (var e : d.getAsJsonObject().entrySet()) if (!envelope.has(e.getKey())) envelope.add(e.getKey(), e.getValue());
        return envelope;
    }

    static JsonObject legacyFail(String message) {
        return o("Status", false, "Message", message, "Data", null);
    }

    /** Newer envelope: shared.data.Response (status, msg, data). */
    static JsonObject ok(Object data) {
        return o("status", true, "msg", "Success", "data", data);
    }

    static JsonObject fail(String message) {
        return o("status", false, "msg", message, "data", null);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return Boolean.parseBoolean(s(o, k));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> where(List<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) if (p.test(x)) out.add(x);
        return out;
    }

    static JsonObject first(List<JsonObject> items, Predicate<JsonObject> p) {
        for (JsonObject x : items) if (p.test(x)) return x;
        return null;
    }

    /** A copy of o with only the given keys (those present). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    /** A copy of o without the given keys. */
    static JsonObject drop(JsonObject o, String... keys) {
        JsonObject r = o.deepCopy();
        for (String k : keys) r.remove(k);
        return r;
    }

    /** Items pageNo (1-based) of size pageSize; all when pageSize is 0. */
    static <T> List<T> page(List<T> items, int pageNo, int pageSize) {
        if (pageSize <= 0) return items;
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
