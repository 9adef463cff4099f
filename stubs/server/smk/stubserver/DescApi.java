/*
 * Part of the stand-in for the app's backend (see StubServer): descriptive (written) tests - exams,
 * test lists with the user's state, attempts and re-attempts, saving and submitting answers, and an
 * evaluation of each written answer computed from its text (format: length against the asked word
 * count; content: the question's key points mentioned; language: sentence length and capitals).
 */
package smk.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.post;

final class DescApi {

    private final Store st;
    private final JsonObject dd;

    static final class Attempt {
        String utsr, testId, status = "Start";
        int userId, currentSection;
        boolean retake, completed;
        final Map<String, JsonObject> answers = new LinkedHashMap<>();
        final Map<String, Integer> currentQues = new LinkedHashMap<>();
    }

    private final List<Attempt> attempts = new ArrayList<>();
    private int next = 1;

    private DescApi(Store st) {
        this.st = st;
        this.dd = st.data.getAsJsonObject("descriptive");
    }

    static void register(Store st) {
        DescApi d = new DescApi(st);
        post("smartread-api/Descriptive/GetExams", r -> J.ok(J.list(d.dd, "exams").stream().map(e -> J.pick(e, "id", "name")).toList()));
        post("smartread-api/Descriptive/TestList", d::testList);
        post("smartread-api/Descriptive/PrepareTest", r -> d.prepare(r, false));
        post("smartread-api/Descriptive/reattempt/PrepareTest", r -> d.prepare(r, true));
        post("smartread-api/Descriptive/getTestData/{UserId}/{Id}", r -> d.testData(r, false));
        post("smartread-api/Descriptive/getReattemptTestData/{UserId}/{Id}", r -> d.testData(r, true));
        post("smartread-api/Descriptive/Submit", r -> d.submit(r, false));
        post("smartread-api/Descriptive/SubmitReattempt", r -> d.submit(r, true));
        post("smartread-api/Descriptive/analysis", r -> d.analysis(r, false));
        post("smartread-api/Descriptive/ReattemptAnalysis", r -> d.analysis(r, true));
        post("smartread-api/Descriptive/TestonTestAnalysis", d::performance);
    }

    private JsonObject test(String id) {
        return J.first(J.list(dd, "tests"), t -> J.s(t, "id").equals(id));
    }

    private Attempt latest(int userId, String testId, boolean retake) {
        Attempt best = null;
        for (Attempt a : attempts) if (a.userId == userId && a.testId.equals(testId) && a.retake == retake) best = a;
        return best;
    }

    private Attempt byId(Store.User u, String id) {
        int dash = id.indexOf('-');
        String utsr = dash > 0 ? id.substring(0, dash) : id;
        for (Attempt a : attempts) if (a.utsr.equals(utsr) && a.userId == u.id) return a;
        throw new StubServer.HttpError(200, "No such attempt");
    }

    private boolean open(Store.User u, JsonObject t) {
        return J.b(t, "isFree") || ShopApi.hasAccess(st, u, J.i(t, "planExamId"));
    }

    private static int words(String text) {
        String t = text.replaceAll("<[^>]*>", " ").trim();
        return t.isEmpty() ? 0 : t.split("\\s+").length;
    }

    /** The three evaluation results of one answer, each scored out of a third of the question's marks. */
    private List<JsonObject> evaluate(JsonObject q, String answer) {
        double third = J.round2(J.d(q, "marks") / 3.0);
        String text = answer.replaceAll("<[^>]*>", " ").trim();
        int w = words(text), want = J.i(q, "words");
        double fmt = w == 0 ? 0 : Math.max(0, 1 - Math.abs(w - want) / (double) Math.max(1, want));
        List<String> hit = new ArrayList<>(), miss = new ArrayList<>();
        for (JsonElement k : J.arr(q, "keywords"))
            (text.toLowerCase().contains(k.getAsString().toLowerCase()) ? hit : miss).add(k.getAsString());
        double content = J.arr(q, "keywords").isEmpty() ? (w > 0 ? 1 : 0) : (double) hit.size() / J.arr(q, "keywords").size();
        String[] sentences = text.isEmpty() ? new String[0] : text.split("(?<=[.!?])\\s+");
        int good = 0;
        for (String s : sentences) {
            int n = words(s);
            if (n >= 5 && n <= 30 && Character.isUpperCase(s.charAt(0))) good++;
        }
        double lang = sentences.length == 0 ? 0 : (double) good / sentences.length;
        List<JsonObject> out = new ArrayList<>();
        out.add(result(J.s(q, "id") + "-F", "Format", fmt, third,
                w >= want * 0.8 ? "Length is close to the " + want + " words asked" : null,
                w < want * 0.8 ? "The answer has " + w + " words; " + want + " were asked" : w > want * 1.2 ? "The answer is longer than asked" : null,
                "Keep to about " + want + " words"));
        out.add(result(J.s(q, "id") + "-C", "Content", content, third,
                hit.isEmpty() ? null : "Covers: " + String.join(", ", hit),
                miss.isEmpty() ? null : "Misses: " + String.join(", ", miss),
                miss.isEmpty() ? "Add an example to each point" : "Mention " + String.join(", ", miss)));
        out.add(result(J.s(q, "id") + "-L", "Language", lang, third,
                good > 0 ? good + " of " + sentences.length + " sentences are well formed" : null,
                sentences.length - good > 0 ? (sentences.length - good) + " sentences are too short, too long or start in lower case" : null,
                "Write sentences of 8 to 25 words"));
        return out;
    }

    private static JsonObject result(String id, String name, double fraction, double of, String strength, String issue, String suggestion) {
        return J.o("id", id, "name", name, "strengths", strength == null ? List.of() : List.of(strength),
                "issues", issue == null ? List.of() : List.of(issue), "suggestions", List.of(suggestion),
                "score", J.round2(fraction * of), "totalScore", of);
    }

    private List<JsonObject> sectionResults(Attempt a, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : J.list(t, "sections")) {
            double got = 0, total = 0;
            for (JsonObject q : J.list(sec, "questions")) {
                total += J.d(q, "marks");
                JsonObject ans = a == null || !a.completed ? null : a.answers.get(J.s(q, "id"));
                if (ans != null) for (JsonObject r : evaluate(q, J.s(ans, "answer"))) got += J.d(r, "score");
            }
            out.add(J.o("name", J.s(sec, "name"), "totalMarks", total, "score", J.round2(got), "icon", null));
        }
        return out;
    }

    private Object testList(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject exam = J.first(J.list(dd, "exams"), e -> J.s(e, "id").equals(r.s("examId")));
        if (exam == null) return J.fail("No such exam");
        Map<String, List<JsonObject>> bySection = new LinkedHashMap<>();
        for (JsonObject t : J.where(J.list(dd, "tests"), t -> J.s(t, "examId").equals(J.s(exam, "id")))) {
            Attempt a = latest(u.id, J.s(t, "id"), false), re = latest(u.id, J.s(t, "id"), true);
            double total = 0;
            int n = 0;
            for (JsonObject sec : J.list(t, "sections"))
                for (JsonObject q : J.list(sec, "questions")) { total += J.d(q, "marks"); n++; }
            String status = !open(u, t) ? "Buy" : a == null ? "Start" : a.completed ? "Submit" : "Pause";
            String reStatus = a == null || !a.completed ? "" : re == null ? "Start" : re.completed ? "Submit" : "Pause";
            bySection.computeIfAbsent(J.s(t, "section"), k -> new ArrayList<>()).add(J.o("id", J.s(t, "id"), "isActive", true,
                    "totalTime", J.i(t, "totalTime"), "launchDate", J.s(t, "launchDate"), "expireDate", null, "totalMarks", total,
                    "cutOff", J.d(t, "cutOff"), "noOfQues", n, "name", J.s(t, "name"), "utsr", a == null ? "" : a.utsr,
                    "pdfUrl", J.s(t, "pdfUrl"), "status", status, "reAttemptStatus", reStatus,
                    "result", sectionResults(a, t), "reattempResult", sectionResults(re, t)));
        }
        List<JsonObject> sections = new ArrayList<>();
        for (var e : bySection.entrySet())
            sections.add(J.o("name", e.getKey(), "isReAttemptAval", true, "serverDateTime", LocalDateTime.now().withNano(0).toString(),
                    "testList", e.getValue()));
        return J.ok(J.o("id", J.s(exam, "id"), "examName", J.s(exam, "name"), "isLive", J.b(exam, "isLive"), "sections", sections));
    }

    private Object prepare(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "userId");
        JsonObject t = test(r.s("testId"));
        if (t == null) return J.fail("No such test");
        if (!open(u, t)) return J.fail("Buy a plan to take this test");
        Attempt first = latest(u.id, J.s(t, "id"), false);
        if (retake && (first == null || !first.completed)) return J.fail("Submit the test before a re-attempt");
        Attempt a = latest(u.id, J.s(t, "id"), retake);
        if (a == null || a.completed) {
            a = new Attempt();
            a.utsr = "DU" + (1000 + next++);
            a.userId = u.id;
            a.testId = J.s(t, "id");
            a.retake = retake;
            attempts.add(a);
        }
        return J.ok(a.utsr);
    }

    private Object testData(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "UserId");
        Attempt a = byId(u, r.s("Id"));
        JsonObject t = test(a.testId);
        List<JsonObject> sections = new ArrayList<>();
        int order = 1;
        for (JsonObject sec : J.list(t, "sections")) {
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : J.list(sec, "questions")) {
                JsonObject ans = a.answers.get(J.s(q, "id"));
                qs.add(J.o("id", J.s(q, "id"), "ques", J.s(q, "ques"), "words", J.i(q, "words"),
                        "spendTime", ans == null ? 0 : J.i(ans, "spendTime"), "answer", ans == null ? "" : J.s(ans, "answer"),
                        "s", ans != null && J.b(ans, "s"), "a", ans != null && J.b(ans, "a"), "m", ans != null && J.b(ans, "m"),
                        "marks", J.d(q, "marks")));
            }
            sections.add(J.o("id", J.s(sec, "id"), "currentQues", a.currentQues.getOrDefault(J.s(sec, "id"), 0),
                    "name", J.s(sec, "name"), "isOptional", false, "questions", qs, "orderNo", order++));
        }
        return J.ok(J.o("id", a.utsr, "testId", a.testId, "currentSection", a.currentSection, "totalTime", J.i(t, "totalTime"),
                "name", J.s(t, "name"), "status", a.completed ? "Submit" : a.status, "optionalSection", List.of(),
                "hasOptional", false, "sections", sections));
    }

    private Object submit(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "userId");
        Attempt a = byId(u, r.s("utsr"));
        if (a.retake != retake) return J.fail("No such attempt");
        if (a.completed) return J.fail("This test is already submitted");
        for (JsonElement e : r.arr("questions")) a.answers.put(J.s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : r.arr("sections")) a.currentQues.put(J.s(e.getAsJsonObject(), "id"), J.i(e.getAsJsonObject(), "currentQues"));
        a.currentSection = r.i("currentSection");
        a.status = r.s("status");
        a.completed = a.status.equalsIgnoreCase("Submit");
        return J.ok(null);
    }

    private Object analysis(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "userId");
        Attempt a = byId(u, r.s("id"));
        if (!a.completed) return J.fail("Submit the test to see its analysis");
        JsonObject t = test(a.testId);
        Attempt orig = retake ? latest(u.id, a.testId, false) : null;
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject sec : J.list(t, "sections")) {
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : J.list(sec, "questions")) {
                JsonObject ans = a.answers.get(J.s(q, "id"));
                String text = ans == null ? "" : J.s(ans, "answer");
                List<JsonObject> res = evaluate(q, text);
                JsonObject o = orig == null ? null : orig.answers.get(J.s(q, "id"));
                qs.add(J.o("id", J.s(q, "id"), "ques", J.s(q, "ques"), "words", J.i(q, "words"), "sectionId", J.s(sec, "id"),
                        "sectionName", J.s(sec, "name"), "spendTime", ans == null ? 0 : J.i(ans, "spendTime"), "answer", text,
                        "s", ans != null && J.b(ans, "s"), "a", !text.isBlank(), "m", ans != null && J.b(ans, "m"),
                        "totalFormatMark", J.d(res.get(0), "totalScore"), "totalContentMark", J.d(res.get(1), "totalScore"),
                        "totalLanguageMark", J.d(res.get(2), "totalScore"), "results", res, "wordCount", words(text),
                        "originalSpendTime", o == null ? 0 : J.i(o, "spendTime"), "originalWordCount", o == null ? 0 : words(J.s(o, "answer")),
                        "reattempResults", retake && o != null ? evaluate(q, J.s(o, "answer")) : null, "isCountMarks", true));
            }
            sections.add(J.o("name", J.s(sec, "name"), "id", J.s(sec, "id"), "icon", null, "questions", qs));
        }
        return J.ok(J.o("id", a.utsr, "totalTime", J.i(t, "totalTime"), "name", J.s(t, "name"), "sections", sections));
    }

    private Object performance(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : J.where(J.list(dd, "tests"), t -> J.s(t, "examId").equals(r.s("examId")))) {
            Attempt a = latest(u.id, J.s(t, "id"), false);
            if (a == null || !a.completed) continue;
            List<JsonObject> secs = new ArrayList<>();
            for (JsonObject sec : J.list(t, "sections")) {
                double[] got = new double[3], tot = new double[3];
                for (JsonObject q : J.list(sec, "questions")) {
                    JsonObject ans = a.answers.get(J.s(q, "id"));
                    List<JsonObject> res = evaluate(q, ans == null ? "" : J.s(ans, "answer"));
                    for (int i = 0; i < 3; i++) { got[i] += J.d(res.get(i), "score"); tot[i] += J.d(res.get(i), "totalScore"); }
                }
                String[] names = {"Format", "Content", "Language"};
                List<JsonObject> params = new ArrayList<>();
                for (int i = 0; i < 3; i++) params.add(J.o("name", names[i], "marks", J.round2(got[i]), "totalMarks", J.round2(tot[i])));
                secs.add(J.o("sectionId", J.s(sec, "id"), "sectionName", J.s(sec, "name"), "evalParms", params));
            }
            out.add(J.o("id", a.utsr, "testName", J.s(t, "name"), "sections", secs));
        }
        return J.ok(out);
    }
}
