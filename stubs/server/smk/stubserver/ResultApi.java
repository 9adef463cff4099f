/*
 * Part of the stand-in for the app's backend (see StubServer): the older result screens' breakdowns
 * of a submitted test - overview, accuracy, question preference, time distribution, speed by
 * quarter, strong and weak topics, performance over the exam's tests, marks against percentile -
 * each computed per section from the stored attempts (yours, the topper's, your previous test's,
 * and for a retake the original's).
 */
package smk.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.post;

final class ResultApi {

    private final Store st;
    private final TestApi t;

    private ResultApi(Store st) {
        this.st = st;
        this.t = st.tests;
    }

    static void register(Store st) {
        ResultApi a = new ResultApi(st);
        for (String p : new String[]{"", "Retake/"}) {
            post("tapi/Testzone/" + p + "Result/Overview", a::overview);
            post("tapi/Testzone/" + p + "Result/Accuracy", a::accuracy);
            post("tapi/Testzone/" + p + "Result/QuestionPreference", a::questionPreference);
            post("tapi/Testzone/" + p + "Result/TimeDistribution", a::time);
            post("tapi/Testzone/" + p + "Result/Speed", a::speed);
        }
        post("tapi/Testzone/Result/StrongVsWeak", a::strongWeak);
        post("tapi/Testzone/Result/Performance", a::performance);
        post("tapi/v2/Testzone/GetPerformanceByExamId", a::performance);
        post("tapi/Testzone/Result/MarksVsPercentile", a::marksVsPercentile);
    }

    /** Per-section figures of one attempt: right, wrong, skipped, marks, max marks, seconds spent. */
    private Map<Integer, double[]> sections(TestApi.Attempt a, JsonObject test) {
        Map<Integer, double[]> out = new LinkedHashMap<>();
        for (JsonObject s : J.list(test, "Sections")) {
            double[] v = new double[6];
            for (JsonObject q : J.list(s, "Questions")) {
                JsonObject ans = a == null ? null : a.answers.get(J.s(q, "Id"));
                String sel = ans == null ? "" : TestApi.selected(ans);
                double pos = q.has("Pos") ? J.d(q, "Pos") : 1;
                v[4] += pos;
                if (ans != null) v[5] += J.i(ans, "SpendTimeInSec");
                if (sel.isEmpty()) v[2]++;
                else if (sel.equalsIgnoreCase(J.s(q, "Ans"))) { v[0]++; v[3] += pos; }
                else { v[1]++; v[3] -= J.d(q, "Neg"); }
            }
            out.put(J.i(s, "CategoryId"), v);
        }
        return out;
    }

    private static double acc(double[] v) {
        return v[0] + v[1] == 0 ? 0 : J.round2(100 * v[0] / (v[0] + v[1]));
    }

    /** friend: in compare mode, the compared friend's attempt, which stands in the topper's place. */
    private record Ctx(Store.User u, TestApi.Attempt a, JsonObject test, TestApi.Attempt topper, TestApi.Attempt past, TestApi.Attempt original,
                       TestApi.Attempt friend) {}

    private Ctx ctx(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        TestApi.Attempt a = t.attempt(r.i("UtSrNo"));
        TestApi.Attempt friend = t.attempt(r.i("CompareUtSrNo"));
        if (friend != null && (friend.quiz || !friend.completed || !friend.testId.equals(r.s("TestId")) || !t.friends.contains(u.id + "|" + friend.userId))) friend = null;
        // the compare screen's retry asks with the friend's attempt as UtSrNo: the user's own stays beside it
        if (friend != null && a == friend) a = t.latest(u.id, friend.testId, false, false);
        if (a == null || a.userId != u.id || !a.completed) throw new StubServer.HttpError(200, "Submit the test to see its result");
        JsonObject test = t.test(a.testId);
        List<TestApi.Attempt> board = t.board(a.testId, false);
        TestApi.Attempt past = null;
        int exam = J.i(test, "ExamID");
        for (TestApi.Attempt o : t.attempts)
            if (o != a && o.userId == u.id && !o.quiz && !o.retake && o.completed && o.finishedAt < a.finishedAt
                    && J.i(t.test(o.testId), "ExamID") == exam) past = o;
        return new Ctx(u, a, test, friend != null ? friend : board.isEmpty() ? a : board.get(0), past, a.retake ? t.attempt(a.parent) : null, friend);
    }

    private String name(JsonObject test, int catId) {
        JsonObject s = J.first(J.list(test, "Sections"), x -> J.i(x, "CategoryId") == catId);
        return s == null ? "" : J.s(s, "CatgoryName");
    }

    private JsonObject common(Ctx c, JsonObject o) {
        o.addProperty("Status", true);
        o.addProperty("Message", "");
        o.addProperty("isRetake", c.a.retake);
        o.addProperty("IsActiveCompareWith", c.friend != null);
        o.addProperty("CompareWith", c.friend == null ? "" : st.users.get(c.friend.userId).name);
        return o;
    }

    private Object overview(StubServer.Req r) {
        Ctx c = ctx(r);
        Map<Integer, double[]> me = sections(c.a, c.test), top = sections(c.topper, c.test), past = sections(c.past, c.test),
                orig = sections(c.original, c.test);
        List<JsonObject> list = new ArrayList<>(), tvy = new ArrayList<>(), pvy = new ArrayList<>();
        double cut = J.d(c.test, "CutOff") / Math.max(1, me.size());
        for (var e : me.entrySet()) {
            double[] v = e.getValue();
            String n = name(c.test, e.getKey());
            list.add(J.o("CategoryName", n, "TotalQuestion", (int) (v[0] + v[1] + v[2]), "Correct", (int) v[0], "Incorrect", (int) v[1],
                    "Unattempted", (int) v[2], "TimeTaken", TestApi.hms((int) v[5]), "CutoffMarks", J.round2(cut), "MarkObtained", J.round2(v[3]),
                    "TotalMark", v[4], "Percentage", v[4] == 0 ? 0 : J.round2(100 * v[3] / v[4]), "Percentile", sectionPercentile(c, e.getKey())));
            tvy.add(J.o("CategoryName", n, "Cutoff", J.round2(cut), "Topper", J.round2(top.get(e.getKey())[3]), "You", J.round2(v[3]),
                    "Retake", c.a.retake ? J.round2(v[3]) : 0));
            pvy.add(J.o("CategoryName", n, "Cutoff", J.round2(cut), "YourPast", c.past == null ? 0 : J.round2(past.get(e.getKey())[3]),
                    "You", J.round2(v[3]), "Original", c.original == null ? 0 : J.round2(orig.get(e.getKey())[3]), "Retake", c.a.retake ? J.round2(v[3]) : 0));
        }
        JsonObject e = t.exam(J.i(c.test, "ExamID"));
        return common(c, J.o("UtSrNo", c.a.utSrNo, "TestId", J.i(c.test, "TestId"), "TestName", J.s(c.test, "TestNo"),
                "TestType", J.s(e, "ExamTestType"), "StartedOn", "", "CompletedOn", java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(c.a.finishedAt),
                        java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a")),
                "TestTimeLimit", TestApi.hms(TestApi.minutes(c.test) * 60), "TimeTaken", TestApi.hms(c.a.timeSpent),
                "SectionList", list, "TopperVsYou", c.a.retake ? List.of() : tvy, "YourPastVsYou", c.a.retake ? List.of() : pvy,
                "TopperVsRetake", c.a.retake ? tvy : List.of(), "OriginalVsRetake", c.a.retake ? pvy : List.of()));
    }

    private double sectionPercentile(Ctx c, int catId) {
        List<TestApi.Attempt> board = t.board(c.a.testId, false);
        if (board.size() <= 1) return 100;
        double mine = sections(c.a, c.test).get(catId)[3];
        int notAbove = 0;
        for (TestApi.Attempt o : board) if (sections(o, c.test).get(catId)[3] <= mine) notAbove++;
        return J.round2(100.0 * (notAbove - 1) / (board.size() - 1));
    }

    private String color(JsonObject q, JsonObject ans) {
        String sel = ans == null ? "" : TestApi.selected(ans);
        return sel.isEmpty() ? "#9E9E9E" : sel.equalsIgnoreCase(J.s(q, "Ans")) ? "#2E7D32" : "#C62828";
    }

    private Object accuracy(StubServer.Req r) {
        Ctx c = ctx(r);
        Map<Integer, double[]> me = sections(c.a, c.test), top = sections(c.topper, c.test), past = sections(c.past, c.test),
                orig = sections(c.original, c.test);
        List<JsonObject> list = new ArrayList<>(), tvy = new ArrayList<>(), pvy = new ArrayList<>();
        int no = 0;
        for (JsonObject s : J.list(c.test, "Sections")) {
            int cat = J.i(s, "CategoryId");
            double[] v = me.get(cat);
            List<JsonObject> qd = new ArrayList<>();
            for (JsonObject q : J.list(s, "Questions")) qd.add(J.o("QuestionNo", ++no, "Color", color(q, c.a.answers.get(J.s(q, "Id")))));
            list.add(J.o("CategoryName", J.s(s, "CatgoryName"), "TotalQuestion", (int) (v[0] + v[1] + v[2]), "CorrectAttampt", (int) v[0],
                    "TotalAttampt", (int) (v[0] + v[1]), "Accuracy", acc(v), "MarksGained", J.round2(v[3]), "QuestionData", qd));
            tvy.add(J.o("CategoryName", J.s(s, "CatgoryName"), "TopperAccuracy", acc(top.get(cat)), "YourAccuracy", acc(v),
                    "Topper", acc(top.get(cat)), "Retake", c.a.retake ? acc(v) : 0));
            pvy.add(J.o("CategoryName", J.s(s, "CatgoryName"), "YourPastAccuracy", c.past == null ? 0 : acc(past.get(cat)),
                    "CurrentAccuracy", acc(v), "Original", c.original == null ? 0 : acc(orig.get(cat)), "Retake", c.a.retake ? acc(v) : 0));
        }
        return common(c, J.o("SectionList", list, "TopperVsYou", c.a.retake ? List.of() : tvy, "YourPastVsYou", c.a.retake ? List.of() : pvy,
                "TopperVsRetake", c.a.retake ? tvy : List.of(), "OriginalVsRetake", c.a.retake ? pvy : List.of()));
    }

    private Object questionPreference(StubServer.Req r) {
        Ctx c = ctx(r);
        List<JsonObject> list = new ArrayList<>();
        int no = 0;
        for (JsonObject s : J.list(c.test, "Sections")) {
            List<JsonObject> qd = new ArrayList<>();
            for (JsonObject q : J.list(s, "Questions")) {
                JsonObject ans = c.a.answers.get(J.s(q, "Id"));
                String sel = ans == null ? "" : TestApi.selected(ans);
                qd.add(J.o("QuestionNo", ++no, "OuestionLevel", J.s(q, "Level"),
                        "OuestionStatus", sel.isEmpty() ? "Skipped" : sel.equalsIgnoreCase(J.s(q, "Ans")) ? "Right" : "Wrong",
                        "Color", color(q, ans)));
            }
            list.add(J.o("CategoryName", J.s(s, "CatgoryName"), "QuestionData", qd));
        }
        return common(c, J.o("SectionList", list));
    }

    private List<JsonObject> allocation(TestApi.Attempt a, JsonObject test) {
        List<JsonObject> out = new ArrayList<>();
        if (a == null) return out;
        String[] colors = {"#1E88E5", "#FB8C00", "#43A047", "#8E24AA", "#E53935"};
        int i = 0;
        for (var e : sections(a, test).entrySet())
            out.add(J.o("CatId", e.getKey(), "CategoryName", name(test, e.getKey()), "TimeTakeninSecond", (int) e.getValue()[5],
                    "Color", colors[i++ % colors.length]));
        return out;
    }

    private Object time(StubServer.Req r) {
        Ctx c = ctx(r);
        Map<Integer, double[]> me = sections(c.a, c.test), top = sections(c.topper, c.test), past = sections(c.past, c.test),
                orig = sections(c.original, c.test);
        List<JsonObject> spent = new ArrayList<>();
        for (var e : me.entrySet()) {
            List<JsonObject> g = new ArrayList<>();
            String[] labels = {"Right", "Wrong", "Skipped"};
            for (int k = 0; k < 3; k++) {
                final int kk = k;
                g.add(J.o("LableName", labels[k], "Topper", perKind(c.topper, c.test, e.getKey(), kk), "You", perKind(c.a, c.test, e.getKey(), kk),
                        "Retake", c.a.retake ? perKind(c.a, c.test, e.getKey(), kk) : 0, "YourPast", perKind(c.past, c.test, e.getKey(), kk),
                        "Original", perKind(c.original, c.test, e.getKey(), kk)));
            }
            spent.add(J.o("CatId", e.getKey(), "CategoryName", name(c.test, e.getKey()), "GraphData", g));
        }
        return common(c, J.o("TimeAllocationData", J.o("Topper", allocation(c.topper, c.test), "You", allocation(c.a, c.test),
                "YourPast", allocation(c.past, c.test), "Original", allocation(c.original, c.test),
                "Retake", c.a.retake ? allocation(c.a, c.test) : List.of()), "TimeSpantData", spent));
    }

    /** Seconds spent in a section on right (0), wrong (1) or skipped (2) questions. */
    private double perKind(TestApi.Attempt a, JsonObject test, int catId, int kind) {
        if (a == null) return 0;
        double sum = 0;
        JsonObject s = J.first(J.list(test, "Sections"), x -> J.i(x, "CategoryId") == catId);
        for (JsonObject q : J.list(s, "Questions")) {
            JsonObject ans = a.answers.get(J.s(q, "Id"));
            if (ans == null) continue;
            String sel = TestApi.selected(ans);
            int k = sel.isEmpty() ? 2 : sel.equalsIgnoreCase(J.s(q, "Ans")) ? 0 : 1;
            if (k == kind) sum += J.i(ans, "SpendTimeInSec");
        }
        return sum;
    }

    private List<JsonObject> avgSpeed(TestApi.Attempt a, JsonObject test, int catId) {
        if (a == null) return List.of();
        double[] v = sections(a, test).get(catId);
        List<JsonObject> out = new ArrayList<>();
        String[] labels = {"Right", "Wrong", "Skipped"};
        for (int k = 0; k < 3; k++)
            out.add(J.o("Label", labels[k], "AvgSpeedInSeconds", v[k] == 0 ? 0 : J.round2(perKind(a, test, catId, k) / v[k])));
        return out;
    }

    /** Right, wrong and seconds spent in quarter k of a section of the attempt's own test; null without the attempt or that section. */
    private int[] quarter(TestApi.Attempt a, int catId, int k) {
        JsonObject s = a == null ? null : J.first(J.list(t.test(a.testId), "Sections"), x -> J.i(x, "CategoryId") == catId);
        if (s == null) return null;
        List<JsonObject> qs = J.list(s, "Questions");
        int per = Math.max(1, (qs.size() + 3) / 4);
        int[] v = new int[3];
        for (int i = k * per; i < Math.min(qs.size(), (k + 1) * per); i++) {
            JsonObject ans = a.answers.get(J.s(qs.get(i), "Id"));
            if (ans == null) continue;
            v[2] += J.i(ans, "SpendTimeInSec");
            String sel = TestApi.selected(ans);
            if (!sel.isEmpty()) v[sel.equalsIgnoreCase(J.s(qs.get(i), "Ans")) ? 0 : 1]++;
        }
        return v;
    }

    /** One column of a quarter: its label and "Key:n" lines (the app bolds three-letter keys). */
    private static JsonObject quarterEntry(String label, int[] v) {
        return J.o("Label", label, "TopicsTouched", v == null ? "No earlier attempt" : "Rgt:" + v[0] + "\nWrg:" + v[1]);
    }

    private Object speed(StubServer.Req r) {
        Ctx c = ctx(r);
        List<JsonObject> tvy = new ArrayList<>(), pvy = new ArrayList<>(), quarters = new ArrayList<>();
        for (JsonObject s : J.list(c.test, "Sections")) {
            int cat = J.i(s, "CategoryId");
            tvy.add(J.o("CatId", cat, "CategoryName", J.s(s, "CatgoryName"), "Topper", avgSpeed(c.topper, c.test, cat),
                    "You", avgSpeed(c.a, c.test, cat), "Retake", c.a.retake ? avgSpeed(c.a, c.test, cat) : List.of()));
            pvy.add(J.o("CatId", cat, "CategoryName", J.s(s, "CatgoryName"), "YourPast", avgSpeed(c.past, c.test, cat),
                    "You", avgSpeed(c.a, c.test, cat), "Original", avgSpeed(c.original, c.test, cat)));
            // the section's questions in four quarters of the order answered; each quarter: the topper's (or friend's), yours, your past (or the original)
            JsonObject sp = J.o("CategoryName", J.s(s, "CatgoryName"));
            for (int k = 0; k < 4; k++) {
                int[] me = quarter(c.a, cat, k);
                sp.add("Quarter" + (k + 1), J.o("Time", TestApi.hms(me[2]), "Data", List.of(quarterEntry("Topper", quarter(c.topper, cat, k)),
                        quarterEntry(c.a.retake ? "Retake" : "You", me),
                        quarterEntry(c.a.retake ? "Original" : "Your past", quarter(c.a.retake ? c.original : c.past, cat, k)))));
            }
            quarters.add(sp);
        }
        return common(c, J.o("TopperVsYou", c.a.retake ? List.of() : tvy, "YourPastVsYou", c.a.retake ? List.of() : pvy,
                "TopperVsRetake", c.a.retake ? tvy : List.of(), "OriginalVsRetake", c.a.retake ? pvy : List.of(),
                "IsSectionWise", J.b(c.test, "IsSectionWise"), "SectionWiseQuarterData", quarters,
                "QuarterData", quarters.isEmpty() ? null : quarters.get(0)));
    }

    private Object strongWeak(StubServer.Req r) {
        Ctx c = ctx(r);
        List<JsonObject> list = new ArrayList<>();
        int no = 0;
        for (JsonObject s : J.list(c.test, "Sections")) {
            Map<String, double[]> topics = new LinkedHashMap<>();
            Map<String, List<JsonObject>> qd = new LinkedHashMap<>();
            for (JsonObject q : J.list(s, "Questions")) {
                no++;
                String topic = J.s(q, "Chapter").isEmpty() ? J.s(s, "CatgoryName") : J.s(q, "Chapter");
                double[] v = topics.computeIfAbsent(topic, k -> new double[4]);
                JsonObject ans = c.a.answers.get(J.s(q, "Id"));
                String sel = ans == null ? "" : TestApi.selected(ans);
                if (ans != null) v[3] += J.i(ans, "SpendTimeInSec");
                if (sel.isEmpty()) v[2]++;
                else if (sel.equalsIgnoreCase(J.s(q, "Ans"))) v[0]++;
                else v[1]++;
                qd.computeIfAbsent(topic, k -> new ArrayList<>()).add(J.o("QuestionNo", no, "Color", color(q, ans)));
            }
            List<JsonObject> tl = new ArrayList<>();
            for (var e : topics.entrySet()) {
                double[] v = e.getValue();
                double a = acc(v);
                tl.add(J.o("Topic", e.getKey(), "Level", "", "Score", v[0], "Accuracy", a,
                        "Speed", v[0] + v[1] == 0 ? 0 : (int) (v[3] / (v[0] + v[1])),
                        "TopicStrength", v[0] + v[1] == 0 ? "Not attempted" : a >= 70 ? "Strong" : a >= 40 ? "Average" : "Weak",
                        "QuestionData", qd.get(e.getKey())));
            }
            list.add(J.o("CategoryName", J.s(s, "CatgoryName"), "Topic", tl));
        }
        return J.o("Status", true, "Message", "", "SectionList", list);
    }

    /** Per section, the user's completed tests of the exam in order: accuracy, percentile, easy-question share. */
    private Object performance(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        int exam = r.has("ExamID") ? r.i("ExamID") : J.i(t.test(r.s("TestId")), "ExamID");
        Map<String, JsonObject> bySection = new LinkedHashMap<>();
        for (TestApi.Attempt a : t.attempts) {
            if (a.userId != u.id || a.quiz || a.retake || !a.completed) continue;
            JsonObject test = t.test(a.testId);
            if (J.i(test, "ExamID") != exam) continue;
            Map<Integer, double[]> me = sections(a, test);
            List<TestApi.Attempt> board = t.board(a.testId, false);
            for (JsonObject s : J.list(test, "Sections")) {
                int cat = J.i(s, "CategoryId");
                JsonObject sec = bySection.computeIfAbsent(J.s(s, "CatgoryName"), k -> J.o("CatId", cat, "CategoryName", k, "GraphData", new ArrayList<>()));
                int easy = 0, easyPicked = 0;
                for (JsonObject q : J.list(s, "Questions"))
                    if (J.s(q, "Level").equals("Easy")) {
                        easy++;
                        if (a.answers.containsKey(J.s(q, "Id")) && !TestApi.selected(a.answers.get(J.s(q, "Id"))).isEmpty()) easyPicked++;
                    }
                sec.getAsJsonArray("GraphData").add(J.o("TestName", J.s(test, "TestNo"), "Accuracy", acc(me.get(cat)),
                        "Percentile", t.percentile(a, board), "EasyQuestionSelection", easy == 0 ? 0 : J.round2(100.0 * easyPicked / easy)));
            }
        }
        return J.o("Status", true, "Message", "", "SectionList", new ArrayList<>(bySection.values()));
    }

    private Object marksVsPercentile(StubServer.Req r) {
        List<TestApi.Attempt> board = t.board(r.s("TestId"), false);
        List<JsonObject> out = new ArrayList<>();
        for (TestApi.Attempt a : board) out.add(J.o("Marks", a.marks, "Percentile", t.percentile(a, board)));
        return J.o("Status", true, "Message", "", "Data", out);
    }
}
