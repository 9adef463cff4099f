/*
 * Stand-in for the live drills' SignalR hub (the app's read-api/LiveDrills), which cannot be had here:
 * the hub's side of SignalR's JSON protocol over its long-polling transport (negotiate, poll, send,
 * close), served by the stub server where the app's smartkeeda.baseUrl points. It answers the hub
 * methods the app invokes (ConnectRoom, SendMessage, SingleUserMsg) and hosts the drill: once a room
 * opens it asks the drill's questions in turn, then sends each question's option counts and the ranks
 * from the selections the app stored, and at the end the result.
 */
package smk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class LiveHub {
    private static final String RS = "\u001e";
    /** Seconds from a room's opening to its first question, and between a question's end and the next. */
    private static final int LEAD_IN = 15, PAUSE = 5;

    private final Store st;
    private final ShopApi shop;
    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    /** drillId -> how many of its questions have been asked. */
    private final Map<String, Integer> asked = new ConcurrentHashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "live-hub");
        t.setDaemon(true);
        return t;
    });

    private static final class Conn {
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        boolean polled, shookHands;
        volatile boolean closed;
        String userId = "", drillId = "";
    }

    LiveHub(Store st, ShopApi shop) {
        this.st = st;
        this.shop = shop;
        shop.hub = this;
    }

    void stop() {
        clock.shutdownNow();
    }

    /** Questions of the drill asked so far. */
    int asked(String drillId) {
        return asked.getOrDefault(drillId, 0);
    }

    /** The hub's requests: negotiate, and the transport's calls on the connection ?id=. */
    boolean owns(String path, HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return path.equals("negotiate") || (path.isEmpty() && q != null && q.startsWith("id="));
    }

    void handle(String path, HttpExchange ex) throws IOException {
        String body = "";
        int code = 200;
        if (path.equals("negotiate")) {
            String id = UUID.randomUUID().toString();
            conns.put(id, new Conn());
            // Only long polling is offered, and the connection token is the connection id itself;
            // an ASP.NET Core SignalR hub with negotiate version 1 also offers WebSockets and
            // Server-Sent Events by default, and issues a connection token separate from the
            // connection id.
            JsonObject lp = J.o("transport", "LongPolling", "transferFormats", J.a(List.of("Text")));
            body = J.o("negotiateVersion", 1, "connectionId", id, "connectionToken", id,
                    "availableTransports", J.a(List.of(lp))).toString();
        } else {
            Conn c = conns.get(ex.getRequestURI().getRawQuery().replaceFirst("^id=([^&]*).*", "$1"));
            if (c == null) code = 404;
            else switch (ex.getRequestMethod()) {
                case "GET" -> {
                    if (c.polled) {
                        try {
                            // A poll with nothing queued ends after 10 seconds with an empty 200
                            // here; ASP.NET Core's default long-polling timeout is 90 seconds.
                            String first = c.closed ? null : c.out.poll(10, TimeUnit.SECONDS);
                            StringBuilder all = new StringBuilder(first == null ? "" : first);
                            for (String m; (m = c.out.poll()) != null; ) all.append(m);
                            body = all.toString();
                        } catch (InterruptedException e) {
                            c.closed = true;
                        }
                        if (c.closed) code = 204;
                    }
                    c.polled = true;
                }
                case "POST" -> {
                    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    for (String record : text.split(RS)) if (!record.isBlank()) receive(c, record);
                }
                case "DELETE" -> {
                    c.closed = true;
                    c.out.add("");
                    code = 202;
                }
                default -> code = 405;
            }
        }
        if (Boolean.getBoolean("stub.log")) System.out.println("STUB HUB " + ex.getRequestMethod() + " /" + path + " -> " + code + " " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (code != 204) os.write(bytes);
        }
    }

    /** One message from the app: the handshake first, then invocations (a ping or close ends nothing else). */
    private void receive(Conn c, String record) {
        JsonObject m = JsonParser.parseString(record).getAsJsonObject();
        if (!c.shookHands) {
            c.shookHands = true;
            // A handshake asking for another protocol gets the error, but the connection stays
            // open and the next record is read as a hub message; an ASP.NET Core hub closes the
            // connection after a handshake error.
            c.out.add(J.s(m, "protocol").equals("json") ? "{}" + RS : J.o("error", "Only the json protocol is served").toString() + RS);
            return;
        }
        if (J.i(m, "type") == 7) c.closed = true;
        // Pings from the app are dropped, and the hub never sends pings of its own; an ASP.NET
        // Core hub sends one at each keep-alive interval, 15 seconds by default.
        if (J.i(m, "type") != 1) return;
        String error = null;
        try {
            synchronized (st) {
                invoke(c, J.s(m, "target"), J.arr(m, "arguments"));
            }
        } catch (RuntimeException e) {
            error = String.valueOf(e.getMessage());
        }
        JsonObject done = J.o("type", 3, "invocationId", J.s(m, "invocationId"));
        if (error != null) done.addProperty("error", error);
        if (m.has("invocationId")) c.out.add(done.toString() + RS);
    }

    private void invoke(Conn c, String target, JsonArray args) {
        JsonObject a = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
        switch (target) {
            case "ConnectRoom" -> {
                JsonObject d = drill(J.s(a, "DrillId"));
                if (d == null || J.b(d, "isCompleted")) throw new IllegalArgumentException("Drill is Completed");
                c.userId = J.s(a, "UserId");
                c.drillId = J.s(d, "_id");
                send(c, "roomconected", J.o("status", true, "msg", "Connected", "data", null));
                int count = room(c.drillId).size();
                for (Conn o : room(c.drillId)) send(o, "liveparticipants", J.o("status", true, "msg", "", "data", J.o("count", count)));
                if (asked.putIfAbsent(c.drillId, 0) == null) clock.schedule(() -> ask(d, 0), LEAD_IN, TimeUnit.SECONDS);
            }
            case "SendMessage", "SingleUserMsg" -> {
                if (J.s(a, "msg").isEmpty()) throw new IllegalArgumentException("Message cannot be empty");
                Store.User u = st.user(J.s(a, "userId"));
                String now = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
                JsonObject chat = J.o("id", UUID.randomUUID().toString(), "name", u == null ? "" : u.name,
                        "profilePic", u == null ? "" : u.profileImage, "msg", J.s(a, "msg"), "dateTime", now,
                        "userId", J.s(a, "userId"), "isModerator", false, "imageUrl", null);
                if (target.equals("SingleUserMsg")) {
                    chat.addProperty("roomId", J.s(a, "drillId"));
                    send(c, "singlereceivemessage", chat);
                    return;
                }
                JsonObject kept = chat.deepCopy();
                kept.addProperty("drillId", J.s(a, "drillId"));
                st.data.getAsJsonArray("liveChats").add(kept);
                for (Conn o : room(J.s(a, "drillId"))) {
                    JsonObject mine = chat.deepCopy();
                    mine.addProperty("isMine", o == c);
                    send(o, "receivemessage", J.o("status", true, "msg", "", "data", mine));
                }
            }
            default -> throw new IllegalArgumentException("No hub method " + target);
        }
    }

    /** Asks question k of the drill; when its time is over, sends the counts and ranks, then the next (or the result). */
    private void ask(JsonObject d, int k) {
        List<JsonObject> qs = J.list(d, "questions");
        String id = J.s(d, "_id");
        synchronized (st) {
            if (k == qs.size()) {
                for (Conn o : room(id)) send(o, "showresult", J.o("status", true, "msg", "", "data", null));
                return;
            }
            JsonObject q = qs.get(k);
            JsonObject dto = J.o("id", J.s(q, "id"), "qmId", J.s(q, "id"), "level", J.s(q, "level"), "type", "MCQ",
                    "durationPerQues", J.i(d, "durationPerQues"));
            for (String f : new String[]{"ques", "optA", "optB", "optC", "optD", "optE"}) dto.addProperty(f, J.s(q, f));
            asked.put(id, k + 1);
            for (Conn o : room(id)) send(o, "nextquestion", dto);
        }
        long ms = J.i(d, "durationPerQues");
        clock.schedule(() -> {
            synchronized (st) {
                stats(d, qs.get(k));
            }
            clock.schedule(() -> ask(d, k + 1), PAUSE, TimeUnit.SECONDS);
        }, ms, TimeUnit.MILLISECONDS);
    }

    /** The option counts of question q and everyone's rank in the drill, from the selections stored. */
    private void stats(JsonObject d, JsonObject q) {
        String id = J.s(d, "_id");
        int[] counts = new int[5];
        List<JsonObject> ranks = new ArrayList<>();
        for (var e : shop.liveSelections.entrySet()) {
            if (!e.getKey().endsWith("|" + id)) continue;
            JsonObject s = e.getValue().get(J.s(q, "id"));
            int i = s == null ? -1 : "ABCDE".indexOf(J.s(s, "selOpt").toUpperCase().replaceFirst("^OPT", ""));
            if (i >= 0) counts[i]++;
            int right = 0;
            long time = 0;
            for (JsonObject asked : J.list(d, "questions")) {
                JsonObject sel = e.getValue().get(J.s(asked, "id"));
                if (sel == null) continue;
                if (J.s(sel, "selOpt").equalsIgnoreCase(J.s(asked, "optRight"))) right++;
                time += J.i(sel, "spendTime");
            }
            Store.User u = st.user(e.getKey().substring(0, e.getKey().indexOf('|')));
            ranks.add(J.o("userId", u.objectId, "marks", right, "accuracy", J.round2(100.0 * right / e.getValue().size()),
                    "name", u.name, "profilePic", u.profileImage, "spendTime", time));
        }
        ranks.sort((x, y) -> J.i(x, "marks") != J.i(y, "marks") ? J.i(y, "marks") - J.i(x, "marks") : J.i(x, "spendTime") - J.i(y, "spendTime"));
        for (int i = 0; i < ranks.size(); i++) ranks.get(i).addProperty("rank", i + 1);
        JsonObject stats = J.o("id", J.s(q, "id"), "optRight", J.s(q, "optRight"), "optA", counts[0], "optB", counts[1],
                "optC", counts[2], "optD", counts[3], "optE", counts[4], "explaniation", J.s(q, "explaniation"));
        for (Conn o : room(id)) {
            send(o, "showoptionstats", stats);
            Store.User me = st.user(o.userId);
            JsonObject own = J.first(ranks, r -> me != null && J.s(r, "userId").equals(me.objectId));
            send(o, "updatedrank", J.o("status", true, "msg", "", "data", J.o("toppers", J.a(ranks.subList(0, Math.min(10, ranks.size()))),
                    "ownData", own != null ? own : J.o("userId", o.userId, "marks", 0, "accuracy", 0, "rank", 0, "spendTime", 0))));
        }
    }

    private JsonObject drill(String id) {
        return J.first(J.list(st.data, "liveDrills"), x -> J.s(x, "_id").equals(id));
    }

    private List<Conn> room(String drillId) {
        List<Conn> in = new ArrayList<>();
        for (Conn c : conns.values()) if (!c.closed && c.drillId.equals(drillId)) in.add(c);
        return in;
    }

    /** An invocation of the app's handler [target] with one argument. */
    private static void send(Conn c, String target, JsonElement arg) {
        JsonArray args = new JsonArray();
        args.add(arg);
        c.out.add(J.o("type", 1, "target", target, "arguments", args).toString() + RS);
    }
}
