/*
 * Part of the stand-in for the app's backend (see StubServer): the speed drills - dashboard,
 * categories and chapters, plan validity and free trials, preparing a solo or marathon drill,
 * serving its questions in batches, submits with lives and streaks, achievements earned from the
 * stored drills, results, solutions, question averages, history and performance by category and
 * chapter.
 */
package smk.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static smk.stubserver.StubServer.get;
import static smk.stubserver.StubServer.post;

final class DrillApi {

    private final Store st;
    private final JsonObject sd;

    static final class Drill {
        String udsr, drillTypeId, type, status = "start";
        int userId, currentQuestions, streak, bestStreak, drillNo, carried;
        double lifes;
        long time, created = System.currentTimeMillis();
        final List<String> chapterIds = new ArrayList<>();
        final List<String> served = new ArrayList<>();
        final Map<String, JsonObject> answers = new LinkedHashMap<>();
    }

    private final List<Drill> drills = new ArrayList<>();
    /** userId -> achievement ids earned. */
    private final Map<Integer, Set<String>> earned = new LinkedHashMap<>();
    private int next = 1;

    private DrillApi(Store st) {
        this.st = st;
        this.sd = st.data.getAsJsonObject("speedDrill");
    }

    static void register(Store st) {
        DrillApi d = new DrillApi(st);
        get("user-api/Dashboard", r -> J.ok(J.o("speedDrills", J.arr(d.sd, "drillTypes"),
                "categorys", J.list(d.sd, "categories").stream().map(c -> J.drop(c, "chapters")).toList())));
        get("user-api/Dashboard/GetChapters/{CategoryId}", r -> {
            JsonObject c = d.category(r.s("CategoryId"));
            return c == null ? J.fail("No such category") : J.ok(J.arr(c, "chapters"));
        });
        get("user-api/Dashboard/category/chapter", r -> J.ok(J.list(d.sd, "categories").stream()
                .map(c -> J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "chapters", J.arr(c, "chapters"))).toList()));
        post("user-api/Authentication/PlanValidity/{UserId}", d::validity);
        post("user-api/Plan/{UserId}", d::plans);
        post("user-api/SpeedDrill/PrepareDrill", d::prepare);
        post("user-api/SpeedDrill/GetDrillData", d::drillData);
        post("user-api/SpeedDrill/GetMoreQuestions", d::more);
        post("user-api/SpeedDrill/SubmitDrill", d::submit);
        post("user-api/SpeedDrill/GetResumeDrills/{UserId}", d::resume);
        get("user-api/SpeedDrill/GetResumeDrills/{UserId}", d::resume);
        post("user-api/SpeedDrill/UserDrillAnalysis/{UserId}/{Udsr}", d::result);
        post("user-api/SpeedDrill/GetDrillSolution/{UserId}/{UDSR}", d::solution);
        get("user-api/Analysis/Question/{UserId}/{UDSR}", d::questionAverages);
        post("user-api/SpeedDrill/GetDrillList/{UserId}/{Type}", d::history);
        get("user-api/Analysis/Category/{UserId}/{Type}", d::byCategory);
        get("user-api/Analysis/Chapters/{UserId}/{CategoryId}/{Type}", d::byChapter);
        get("user-api/Analysis/LastDrill/{UserId}/{CategoryId}/{Type}", r -> d.graph(r, null));
        get("user-api/Analysis/LastDrillChapter/{UserId}/{CategoryId}/{ChapterId}/{Type}", r -> d.graph(r, r.s("ChapterId")));
        post("user-api/Achievement/GetUserAchievement/{UserId}", d::achievements);
        post("user-api/Achievement/AddAchievement", d::addAchievement);
        post("user-api/SpeedDrill/raisedoubt", r -> {
            Store.User u = st.user(r, "userId");
            if (r.s("doubtMessage").isBlank()) return J.fail("Write your doubt");
            System.out.println("[stub-server] speed-drill doubt from " + u.name + ": " + r.s("doubtMessage"));
            return J.ok(null);
        });
    }

    private JsonObject category(String id) {
        return J.first(J.list(sd, "categories"), c -> J.s(c, "id").equals(id));
    }

    private JsonObject categoryOfChapter(String chapterId) {
        for (JsonObject c : J.list(sd, "categories"))
            for (JsonObject ch : J.list(c, "chapters")) if (J.s(ch, "id").equals(chapterId)) return c;
        return null;
    }

    private JsonObject chapter(String id) {
        for (JsonObject c : J.list(sd, "categories"))
            for (JsonObject ch : J.list(c, "chapters")) if (J.s(ch, "id").equals(id)) return ch;
        return null;
    }

    private JsonObject question(String id) {
        return J.first(J.list(sd, "questions"), q -> J.s(q, "id").equals(id));
    }

    private Drill drill(Store.User u, String udsr) {
        for (Drill d : drills) if (d.udsr.equals(udsr) && d.userId == u.id) return d;
        throw new StubServer.HttpError(200, "No such drill");
    }

    private int trialsUsed(Store.User u, String type) {
        int n = 0;
        for (Drill d : drills) if (d.userId == u.id && (type == null || d.type.equals(type))) n++;
        return n;
    }

    private Object validity(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        int days = 0;
        for (JsonObject p : ShopApi.activePlans(st, u)) if (J.s(p, "Product").equals("SpeedDrill")) days = Math.max(days, J.i(p, "ValidityLeft"));
        // the free tries each kind of drill gets: the app shows totalTrial less a kind's tries left as used
        int free = J.i(sd, "freeTrials");
        int soloLeft = Math.max(0, free - trialsUsed(u, "solo")), marLeft = Math.max(0, free - trialsUsed(u, "marathon"));
        return J.ok(J.o("totalTrial", free, "soloTrial", soloLeft, "marathonTrial", marLeft,
                "validityFor", days, "planActivated", days > 0));
    }

    private Object plans(StubServer.Req r) {
        st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.where(J.list(st.data, "plans"), p -> J.s(p, "Product").equals("SpeedDrill")))
            out.add(J.o("planId", J.i(p, "PlanId"), "planName", J.s(p, "PlanName"), "price", J.d(p, "Price"),
                    "cuttingPrice", J.d(p, "CuttingPrice"), "isIncludeSectionalPlan", false, "sectionalPrice", 0,
                    "duration", J.s(p, "Duration"), "testLabel", J.s(p, "TestLabel"), "durationPlanLabel", J.s(p, "Duration"),
                    "planExtraInfo", "", "isIncludeExtraPlan", false, "canAddExtraPlan", false, "isPlanURL", false, "planInfoURL", ""));
        return J.ok(out);
    }

    private Object prepare(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject type = J.first(J.list(sd, "drillTypes"), t -> J.s(t, "id").equals(r.s("drillTypeId")));
        if (type == null) return J.fail("No such drill type");
        String kind = J.s(type, "type");
        boolean plan = ShopApi.hasPlanType(st, u, "SpeedDrill");
        if (!plan && trialsUsed(u, kind) >= J.i(sd, "freeTrials")) return J.fail("Your free trials are over; buy a Speed Drills plan");
        Drill d = new Drill();
        d.udsr = "SD" + (1000 + next++);
        d.userId = u.id;
        d.drillTypeId = J.s(type, "id");
        d.type = kind;
        d.lifes = J.i(type, "lifes");
        d.time = J.i(type, "time");
        for (JsonElement e : r.arr("chapterIds")) if (chapter(e.getAsString()) != null) d.chapterIds.add(e.getAsString());
        if (d.chapterIds.isEmpty()) return J.fail("Choose a chapter");
        d.drillNo = (int) drills.stream().filter(x -> x.userId == u.id && x.type.equals(kind)).count() + 1;
        // a run of right answers still open when the user's last drill ended carries into this one
        for (Drill x : drills) if (x.userId == u.id && x.status.equals("submit")) d.carried = x.streak;
        drills.add(d);
        return J.ok(d.udsr);
    }

    /** Serves up to n questions of the drill's chapters not yet served. */
    private List<JsonObject> serve(Drill d, int n) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : J.list(sd, "questions")) {
            if (out.size() >= n) break;
            if (d.chapterIds.contains(J.s(q, "chapterId")) && !d.served.contains(J.s(q, "id"))) {
                d.served.add(J.s(q, "id"));
                out.add(q);
            }
        }
        return out;
    }

    private JsonObject questionDto(JsonObject q, JsonObject ans) {
        JsonObject ch = chapter(J.s(q, "chapterId"));
        String sel = ans == null ? "none" : J.s(ans, "selOpt");
        JsonObject o = J.o("id", J.s(q, "id"), "quesMasterId", J.s(q, "id"), "chapterId", J.s(q, "chapterId"),
                "chapterName", ch == null ? "" : J.s(ch, "name"), "qEng", J.s(q, "qEng"), "qHin", null, "level", J.s(q, "level"),
                "optRight", J.s(q, "optRight"), "exp", J.s(q, "exp"), "selOpt", sel,
                "spendTime", ans == null ? 0 : J.i(ans, "spendTime"), "isCorrect", sel.equalsIgnoreCase(J.s(q, "optRight")),
                "summaryEng", null, "summaryHin", null, "dirEng", null, "dirHin", null, "avgSpeed", null, "answerby", null);
        for (int i = 0; i < 5; i++) {
            var arr = J.arr(q, "opts");
            o.addProperty("opt" + (char) ('A' + i) + "Eng", i < arr.size() ? arr.get(i).getAsString() : null);
            o.addProperty("opt" + (char) ('A' + i) + "Hin", (String) null);
        }
        return o;
    }

    private Object drillData(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Drill d = drill(u, r.s("udsr"));
        JsonObject type = J.first(J.list(sd, "drillTypes"), t -> J.s(t, "id").equals(d.drillTypeId));
        if (d.served.isEmpty()) serve(d, J.i(type, "noofQues"));
        List<JsonObject> qs = new ArrayList<>();
        for (String id : d.served) qs.add(questionDto(question(id), d.answers.get(id)));
        long spent = d.answers.values().stream().mapToLong(a -> J.i(a, "spendTime")).sum();
        return J.ok(J.o("id", d.udsr, "drillId", d.drillTypeId, "currentQuestions", d.currentQuestions, "status", d.status,
                "type", d.type, "time", d.time, "timeSpend", spent, "userLifes", d.lifes, "totalLifes", J.i(type, "lifes"),
                "noOfQues", J.i(type, "noofQues"), "questions", qs, "correctAnswerStreak", d.carried));
    }

    private Object more(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Drill d = drill(u, r.s("udsr"));
        if (d.status.equals("submit")) return J.fail("This drill is over");
        JsonObject type = J.first(J.list(sd, "drillTypes"), t -> J.s(t, "id").equals(d.drillTypeId));
        return J.ok(serve(d, J.i(type, "noofQues")).stream().map(q -> questionDto(q, null)).toList());
    }

    private Object submit(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Drill d = drill(u, r.s("udsr"));
        if (d.status.equals("submit")) return J.fail("This drill is already submitted");
        for (JsonElement e : r.arr("questions")) {
            JsonObject a = e.getAsJsonObject();
            if (!d.served.contains(J.s(a, "id"))) continue;
            d.answers.put(J.s(a, "id"), a);
        }
        // questions the user never reached (sent as skips with the pause) are unseen, not skipped
        for (JsonElement e : r.arr("unUsedQuestion")) d.answers.remove(e.getAsString());
        // streak from the answers in the order given, checked against the right options; the lives left are the
        // app's (rlifes): a skip costs half a life, and a question only viewed when the user left costs none
        int streak = d.carried, best = streak;
        for (JsonObject a : d.answers.values()) {
            String sel = J.s(a, "selOpt");
            if (sel.isEmpty() || sel.equalsIgnoreCase("none")) continue;
            if (sel.equalsIgnoreCase(J.s(question(J.s(a, "id")), "optRight"))) best = Math.max(best, ++streak);
            else streak = 0;
        }
        d.lifes = Math.max(0, Double.parseDouble(r.s("rlifes")));
        d.streak = streak;
        d.bestStreak = best;
        d.currentQuestions = r.i("currentQuestions");
        d.status = r.s("status").isEmpty() ? "pause" : r.s("status");
        if (d.lifes <= 0 && !d.status.equals("banned")) d.status = "submit";
        return J.ok(d.status.equals("submit") ? award(u) : List.of());
    }

    /** Achievements newly reached by the user's stored drills. */
    private List<JsonObject> award(Store.User u) {
        Set<String> mine = earned.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : J.list(sd, "achievements")) {
            int have = metric(u, J.s(a, "metric"));
            // the app works out and claims (AddAchievement) the ones it names itself
            if (!J.b(a, "claimedByApp") && have >= J.i(a, "noOf") && mine.add(J.s(a, "id"))) out.add(achievementDto(u, a));
        }
        return out;
    }

    private int metric(Store.User u, String m) {
        if (m.equals("mixed")) return Math.min(metric(u, "solo"), metric(u, "marathon"));
        int n = 0;
        for (Drill d : drills) {
            if (d.userId != u.id || !d.status.equals("submit")) continue;
            switch (m) {
                case "drills" -> n++;
                case "streak" -> n = Math.max(n, d.bestStreak);
                case "right" -> n += (int) d.answers.values().stream().filter(a -> J.s(a, "selOpt").equalsIgnoreCase(J.s(question(J.s(a, "id")), "optRight"))).count();
                case "marathon" -> n += d.type.equals("marathon") ? 1 : 0;
                case "solo" -> n += d.type.equals("solo") ? 1 : 0;
                default -> { }
            }
        }
        return n;
    }

    private JsonObject achievementDto(Store.User u, JsonObject a) {
        int have = metric(u, J.s(a, "metric"));
        return J.o("id", J.s(a, "id"), "name", J.s(a, "name"), "description", J.s(a, "description"), "noOf", J.i(a, "noOf"),
                "image", null, "userTotalLast", have, "userTotalRecent", have,
                "isCompleted", earned.getOrDefault(u.id, Set.of()).contains(J.s(a, "id")));
    }

    private Object achievements(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        return J.ok(J.list(sd, "achievements").stream().map(a -> achievementDto(u, a)).toList());
    }

    private Object addAchievement(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        String id = r.s("achievement");
        JsonObject a = J.first(J.list(sd, "achievements"), x -> J.s(x, "id").equals(id) || J.s(x, "name").equalsIgnoreCase(id));
        if (a == null) return J.fail("No such achievement");
        // the app claims its own ones before it submits the drill that earns them
        if (!J.b(a, "claimedByApp") && metric(u, J.s(a, "metric")) < J.i(a, "noOf")) return J.fail("Not reached yet");
        earned.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(J.s(a, "id"));
        return J.ok(null);
    }

    private List<JsonObject> chaptersOf(Drill d) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : d.chapterIds) out.add(chapter(id));
        return out;
    }

    private Object resume(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (Drill d : drills) {
            if (d.userId != u.id || d.status.equals("submit") || d.status.equals("banned")) continue;
            JsonObject type = J.first(J.list(sd, "drillTypes"), t -> J.s(t, "id").equals(d.drillTypeId));
            Set<JsonObject> cats = new LinkedHashSet<>();
            for (String id : d.chapterIds) cats.add(J.drop(categoryOfChapter(id), "chapters"));
            out.add(J.o("id", d.udsr, "drillId", d.drillTypeId, "status", d.status,
                    "timeSpend", d.answers.values().stream().mapToLong(a -> J.i(a, "spendTime")).sum(),
                    "attemptQues", d.answers.values().stream().filter(a -> !J.s(a, "selOpt").equalsIgnoreCase("none")).count(), "totalTime", d.time, "userLifes", d.lifes, "totalLifes", J.i(type, "lifes"),
                    "noofQues", J.i(type, "noofQues"), "type", d.type, "chapters", chaptersOf(d), "categories", new ArrayList<>(cats),
                    "currentQuestions", d.currentQuestions));
        }
        return J.ok(out);
    }

    /** right, wrong, skip counts and times of a drill, optionally only one chapter's or category's questions. */
    private long[] tally(Drill d, String categoryId, String chapterId) {
        long[] t = new long[6];
        for (JsonObject a : d.answers.values()) {
            JsonObject q = question(J.s(a, "id"));
            if (chapterId != null && !J.s(q, "chapterId").equals(chapterId)) continue;
            if (categoryId != null && !J.s(categoryOfChapter(J.s(q, "chapterId")), "id").equals(categoryId)) continue;
            String sel = J.s(a, "selOpt");
            int k = sel.isEmpty() || sel.equalsIgnoreCase("none") ? 2 : sel.equalsIgnoreCase(J.s(q, "optRight")) ? 0 : 1;
            t[k]++;
            t[k + 3] += J.i(a, "spendTime");
        }
        return t;
    }

    private static double accuracy(long[] t) {
        return t[0] + t[1] == 0 ? 0 : J.round2(100.0 * t[0] / (t[0] + t[1]));
    }

    private double marks(long[] t) {
        return J.round2(t[0] * J.d(sd, "positiveMarks") - t[1] * J.d(sd, "negativeMarks"));
    }

    private Object result(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Drill d = drill(u, r.s("Udsr"));
        long[] t = tally(d, null, null);
        return J.ok(J.o("id", d.udsr, "right", t[0], "wrong", t[1], "skip", t[2], "rightTime", t[3], "wrongTime", t[4],
                "skipTime", t[5], "noofQues", d.served.size(), "marks", marks(t), "accuracy", accuracy(t),
                "questionAttemp", t[0] + t[1], "quizType", d.type));
    }

    private Object solution(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Drill d = drill(u, r.s("UDSR"));
        if (!d.status.equals("submit")) return J.fail("Submit the drill to see its solutions");
        List<JsonObject> qs = new ArrayList<>();
        for (String id : d.served) if (d.answers.containsKey(id)) qs.add(questionDto(question(id), d.answers.get(id)));
        return J.ok(J.o("questions", qs));
    }

    private Object questionAverages(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Drill d = drill(u, r.s("UDSR"));
        List<JsonObject> out = new ArrayList<>();
        for (String id : d.answers.keySet()) {
            long time = 0, n = 0, right = 0;
            for (Drill o : drills) {
                JsonObject a = o.answers.get(id);
                if (a == null) continue;
                n++;
                time += J.i(a, "spendTime");
                if (J.s(a, "selOpt").equalsIgnoreCase(J.s(question(id), "optRight"))) right++;
            }
            out.add(J.o("id", id, "avgSpeed", n == 0 ? 0 : J.round2((double) time / n), "answerby", n == 0 ? 0 : J.round2(100.0 * right / n)));
        }
        return J.ok(out);
    }

    private Object history(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (Drill d : drills) {
            if (d.userId != u.id || !d.type.equalsIgnoreCase(r.s("Type"))) continue;
            long[] t = tally(d, null, null);
            out.add(J.o("id", d.udsr, "drillNo", d.drillNo, "status", d.status, "marks", marks(t), "accuracy", accuracy(t),
                    "qAttemp", t[0] + t[1], "noofQues", d.served.size(), "date", d.created / 1000, "quizType", d.type,
                    "chapters", chaptersOf(d)));
        }
        return J.ok(out);
    }

    private Object byCategory(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        // the app shows the list's highest overallAccuracy as the user's own over all categories
        long[] own = new long[6];
        for (Drill d : drills) {
            if (d.userId != u.id || !d.status.equals("submit") || !d.type.equalsIgnoreCase(r.s("Type"))) continue;
            long[] t = tally(d, null, null);
            for (int i = 0; i < 6; i++) own[i] += t[i];
        }
        for (JsonObject c : J.list(sd, "categories")) {
            long[] mine = new long[6];
            int attempts = 0;
            Map<Integer, long[]> perUser = new LinkedHashMap<>();
            for (Drill d : drills) {
                if (!d.status.equals("submit") || !d.type.equalsIgnoreCase(r.s("Type"))) continue;
                long[] t = tally(d, J.s(c, "id"), null);
                long[] acc = perUser.computeIfAbsent(d.userId, k -> new long[6]);
                for (int i = 0; i < 6; i++) acc[i] += t[i];
                if (d.userId == u.id) attempts += t[0] + t[1] + t[2];
            }
            if (perUser.containsKey(u.id)) mine = perUser.get(u.id);
            double top = 0, sum = 0, all = 0;
            int n = 0;
            for (long[] t : perUser.values()) {
                if (t[0] + t[1] == 0) continue;
                top = Math.max(top, accuracy(t));
                sum += accuracy(t);
                n++;
            }
            out.add(J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "topperAccuracy", top, "avgAccuracy", n == 0 ? 0 : J.round2(sum / n),
                    "yourAccuracy", accuracy(mine), "totalAttempt", attempts, "overallAccuracy", accuracy(own)));
        }
        return J.ok(out);
    }

    private Object byChapter(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject c = category(r.s("CategoryId"));
        if (c == null) return J.fail("No such category");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : J.list(c, "chapters")) {
            long[] sum = new long[6];
            int attempts = 0;
            for (Drill d : drills) {
                if (d.userId != u.id || !d.status.equals("submit") || !d.type.equalsIgnoreCase(r.s("Type"))) continue;
                long[] t = tally(d, null, J.s(ch, "id"));
                attempts += t[0] + t[1] + t[2];
                for (int i = 0; i < 6; i++) sum[i] += t[i];
            }
            long answered = sum[0] + sum[1] + sum[2];
            out.add(J.o("id", J.s(ch, "id"), "chapterId", J.s(ch, "id"), "categoryId", J.s(c, "id"), "chapterName", J.s(ch, "name"),
                    "attempt", attempts, "accuracy", accuracy(sum), "timeSpend", answered == 0 ? 0 : J.round2((double) (sum[3] + sum[4] + sum[5]) / answered)));
        }
        return J.ok(out);
    }

    private Object graph(StubServer.Req r, String chapterId) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> speed = new ArrayList<>(), acc = new ArrayList<>();
        for (Drill d : drills) {
            if (d.userId != u.id || !d.status.equals("submit") || !d.type.equalsIgnoreCase(r.s("Type"))) continue;
            long[] t = tally(d, chapterId == null ? r.s("CategoryId") : null, chapterId);
            long answered = t[0] + t[1] + t[2];
            if (answered == 0) continue;
            speed.add(J.o("drillNo", d.drillNo, "spendTime", J.round2((double) (t[3] + t[4] + t[5]) / answered)));
            acc.add(J.o("drillNo", d.drillNo, "accuracy", accuracy(t)));
        }
        return J.ok(J.o("speedAnalysis", speed, "accuracyAnalysis", acc));
    }
}
