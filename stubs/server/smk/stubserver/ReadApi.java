/*
 * Part of the stand-in for the app's backend (see StubServer): the reading drills - sign-in to the
 * reading module (Authentication/Verify, which issues the access token), the drill list, preparing
 * and loading a drill (vocabulary, passages, questions), saving and submitting answers, scoring,
 * drill and overall analysis, rank across the stored attempts, solutions, word references, the
 * sentence ratings, mastery tests, vocabulary revision, video lists and grammar drills.
 */
package smk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.get;
import static smk.stubserver.StubServer.post;

final class ReadApi {

    private final Store st;
    private final JsonObject sr;

    /** One attempt of a reading drill, mastery test, grammar drill or vocabulary revision. */
    static final class Attempt {
        String utsr, testId, kind, status = "Start";
        int userId, currentPassage, currentVocab, passageViewCount;
        boolean completed;
        final Map<String, JsonObject> answers = new LinkedHashMap<>();
        final Map<String, JsonObject> passages = new LinkedHashMap<>();
        final Map<String, Boolean> imp = new LinkedHashMap<>(); // word id -> isImp as the app sent it (unsent: null, an important word)
        double marks;
        int right, wrong, skip;
        long spent, readTime;
    }

    private final List<Attempt> attempts = new ArrayList<>();
    private final List<JsonObject> sentences = new ArrayList<>();
    private final List<JsonObject> doubts = new ArrayList<>();
    private int next = 1;

    private ReadApi(Store st) {
        this.st = st;
        this.sr = st.data.getAsJsonObject("smartRead");
    }

    static void register(Store st) {
        ReadApi a = new ReadApi(st);
        post("smartread-api/Authentication/Verify", r -> a.verify(r, "SmartRead"));
        post("user-api/Authentication/Verify", r -> a.verify(r, "SpeedDrill"));
        post("api-smartcourse/Authentication/Verify", r -> a.verify(r, "SmartCourse"));
        post("smartread-api/SpeedDrills/Drills/{UserId}/{ExamId}", a::drills);
        post("smartread-api/SpeedDrills/PrepareTest", a::prepare);
        post("smartread-api/SpeedDrills/{UserId}/{Id}", r -> a.testData(r, false));
        post("smartread-api/SpeedDrills/solution/{UserId}/{Id}", r -> a.testData(r, true));
        post("smartread-api/SpeedDrills/V2/SubmitDrill", a::submit);
        post("smartread-api/SpeedDrills/drill-analysis/{UserId}/{UTSR}", a::drillAnalysis);
        post("smartread-api/SpeedDrills/user-analysis/{UserId}/{ExamId}", a::userAnalysis);
        post("smartread-api/SpeedDrills/rank/{UserId}/{Utsr}", a::rank);
        post("smartread-api/SpeedDrills/raisedoubt", a::doubt);
        post("smartread-api/SpeedDrills/Vocab/{Id}", a::wordReference);
        post("smartread-api/SpeedDrills/Vocab/{UserId}/{Id}", a::vocabById);
        post("smartread-api/SpeedDrills/WordSentence", a::wordSentence);
        post("smartread-api/SpeedDrills/ContextUnderstand", a::context);
        post("smartread-api/SmartReadMastery/Drills/{UserId}/{ExamId}", a::masteryList);
        post("smartread-api/SmartReadMastery/Retake/{UserId}/{Id}", r -> a.masteryData(r, true));
        post("smartread-api/SmartReadMastery/SubmitDrill", a::masterySubmit);
        post("smartread-api/SmartReadMastery/analysis/{UserId}/{UTSR}", a::masteryAnalysis);
        post("smartread-api/Youtube/GetCategories", r -> J.ok(J.arr(a.sr, "youtube")));
        post("smartread-api/Youtube/GetVideos", a::videos);
        get("smartread-api/SpeedDrills/GetDrillChapterList/{Id}", r -> J.ok(J.arr(a.sr, "chapters")));
        post("smartread-api/VocabRevison/List/{UserId}/{ExamId}/{Type}", a::revisionList);
        post("smartread-api/VocabRevison/List/{UserId}/{ExamId}/{Type}/{ChapterId}", a::revisionList);
        post("smartread-api/VocabRevison/{UserId}/{UDSR}", r -> a.revision(r, false));
        post("smartread-api/VocabRevison/Retake/{UserId}/{UDSR}", r -> a.revision(r, true));
        post("smartread-api/VocabRevison/Submit", a::revisionSubmit);
        post("smartread-api/VocabRevison/Analysis/{UserId}/{UDSR}/{ExamId}/{Type}", a::revisionAnalysis);
        post("smartread-api/SpeedDrills/vocab-analysis/{UserId}/{UTSR}", a::revisionAnalysis);
        post("smartread-api/SpeedDrills/reattemp-vocab/{UserId}/{DrillId}/{UTSR}", a::reattemptVocab);
        post("smartread-api/SpeedDrills/FreeVocab/{UserId}/{ExamId}", r -> a.caList(r, "freeVocab", null));
        post("smartread-api/SpeedDrills/MockDrillsNew/{UserId}/{ExamId}/{ChapterId}", r -> a.caList(r, "caDrills", r.s("ChapterId")));
        get("playlistItems", r -> a.youtubeItems(r.s("playlistId"), null));
        get("videos", r -> a.youtubeItems(null, r.s("id")));
        post("smartread-api/Grammer/GetChapters", a::grammarChapters);
        post("smartread-api/Grammer/GetStatus/{UserId}", a::grammarStatus);
        post("smartread-api/Grammer/getDrills", a::grammarDrills);
        post("smartread-api/Grammer/SubmitDrill", a::masterySubmit);
        post("smartread-api/Grammer/analysis/{UserId}/{UTSR}", a::masteryAnalysis);
        post("smartread-api/Grammer/Solution/{UserId}/{Id}", r -> a.masteryData(r, false));
    }

    // ---------------------------------------------------------------- sign-in to a module

    private Object verify(StubServer.Req r, String product) {
        Store.User u = st.user(r.s("objectId"));
        if (u == null) u = st.user(r.s("userId"));
        if (u == null) throw new StubServer.HttpError(401, "Unauthorized Access!");
        String token = st.newToken(u);
        String examId = product.equals("SmartRead") ? J.s(sr, "examId") : "";
        return J.ok(J.o("name", u.name, "profile", u.profileImage, "id", u.objectId, "examId", examId,
                "token", token));
    }

    // ---------------------------------------------------------------- reading drills

    /** A reading drill: the regular ones, free vocabulary drills or current-affairs drills. */
    private JsonObject drill(String id) {
        for (String list : new String[]{"drills", "freeVocab", "caDrills"}) {
            JsonObject d = J.first(J.list(sr, list), x -> J.s(x, "id").equals(id));
            if (d != null) return d;
        }
        return null;
    }

    private JsonObject vocab(String id) {
        return J.first(J.list(sr, "vocab"), v -> J.s(v, "id").equals(id));
    }

    private List<JsonObject> passageQuestions(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.list(d, "passages")) out.addAll(J.list(p, "questions"));
        return out;
    }

    private List<JsonObject> allQuestions(JsonObject d) {
        List<JsonObject> out = new ArrayList<>(J.list(d, "vocabQuestions"));
        out.addAll(passageQuestions(d));
        out.addAll(J.list(d, "questions"));
        return out;
    }

    private Attempt latest(int userId, String testId, String kind) {
        Attempt best = null;
        for (Attempt a : attempts) if (a.userId == userId && a.testId.equals(testId) && a.kind.equals(kind)) best = a;
        return best;
    }

    private Attempt byUtsr(String utsr) {
        for (Attempt a : attempts) if (a.utsr.equals(utsr)) return a;
        return null;
    }

    private boolean open(Store.User u, JsonObject d) {
        return J.b(d, "isFree") || ShopApi.hasPlanType(st, u, "SmartRead");
    }

    private void score(Attempt a, List<JsonObject> qs, double pos, double neg) {
        a.marks = 0;
        a.right = a.wrong = a.skip = 0;
        a.spent = 0;
        for (JsonObject q : qs) {
            JsonObject ans = a.answers.get(J.s(q, "id"));
            String sel = ans == null ? "" : J.s(ans, "selOpt");
            if (ans != null) a.spent += J.i(ans, "spendTime");
            if (sel.isEmpty() || sel.equalsIgnoreCase("None")) a.skip++;
            else if (sel.equalsIgnoreCase(J.s(q, "optRight"))) { a.right++; a.marks += pos; }
            else { a.wrong++; a.marks -= neg; }
        }
        a.marks = J.round2(a.marks);
        a.readTime = 0;
        for (JsonObject p : a.passages.values()) a.readTime += J.i(p, "timeSpend");
    }

    private JsonObject drillDto(Store.User u, JsonObject d) {
        Attempt a = latest(u.id, J.s(d, "id"), "drill");
        List<JsonObject> qs = allQuestions(d);
        if (a != null) score(a, qs, J.d(d, "positiveMarks"), J.d(d, "negativeMarks"));
        String status = !open(u, d) ? "Buy" : a == null ? "Start" : a.completed ? "Submit" : a.status;
        int words = 0;
        for (JsonObject p : J.list(d, "passages")) words += J.i(p, "wordCount");
        return J.o("id", J.s(d, "id"), "name", J.s(d, "name"), "isFree", J.b(d, "isFree"), "level", J.s(d, "level"),
                "isHighlight", false, "positiveMarks", J.d(d, "positiveMarks"), "negativeMarks", J.d(d, "negativeMarks"),
                "utsr", a == null ? "" : a.utsr, "status", status, "wordCount", words, "time", J.i(d, "time") * 1000L,
                "ques", qs.size(), "skills", a != null && a.completed ? skills(a, qs) : List.of(),
                "passageReadTime", a == null ? 0 : a.readTime, "video", J.s(d, "video"), "submitDate", null,
                "para", J.list(d, "passages").size(), "averageTime", null);
    }

    private List<JsonObject> skills(Attempt a, List<JsonObject> qs) {
        Map<String, int[]> m = new LinkedHashMap<>();
        for (JsonObject q : qs) {
            int[] s = m.computeIfAbsent(J.s(q, "skillName").isEmpty() ? "Vocabulary" : J.s(q, "skillName"), k -> new int[6]);
            JsonObject ans = a.answers.get(J.s(q, "id"));
            String sel = ans == null ? "" : J.s(ans, "selOpt");
            if (ans == null) s[3]++;
            else if (sel.isEmpty() || sel.equalsIgnoreCase("None")) { s[2]++; s[5] += J.i(ans, "spendTime"); }
            else if (sel.equalsIgnoreCase(J.s(q, "optRight"))) s[0]++;
            else s[1]++;
            if (ans != null && !(sel.isEmpty() || sel.equalsIgnoreCase("None"))) s[4] += J.i(ans, "spendTime");
        }
        List<JsonObject> out = new ArrayList<>();
        for (var e : m.entrySet()) {
            int[] s = e.getValue();
            int att = s[0] + s[1];
            out.add(J.o("right", s[0], "wrong", s[1], "skip", s[2], "unseen", s[3], "spentTime", s[4],
                    "avgTime", att == 0 ? 0 : s[4] / att, "skipAvgTime", s[2] == 0 ? 0 : s[5] / s[2], "skipSpentTime", s[5],
                    "name", e.getKey()));
        }
        return out;
    }

    private Object drills(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : J.list(sr, "drills")) out.add(drillDto(u, d));
        boolean revise = attempts.stream().anyMatch(a -> a.userId == u.id && a.kind.equals("drill") && a.completed);
        return J.ok(J.o("drills", out, "isReViceVocab", revise));
    }

    private Object prepare(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject d = drill(r.s("testId"));
        String kind = "drill";
        if (d == null) {
            d = mastery(r.s("testId"));
            kind = J.first(J.list(sr, "mastery"), x -> J.s(x, "id").equals(r.s("testId"))) != null ? "mastery" : "grammar";
        }
        if (d == null) return J.fail("No such drill");
        if (!open(u, d)) return J.fail("Buy a SmartRead plan to take this drill");
        Attempt a = latest(u.id, J.s(d, "id"), kind);
        if (a == null || a.completed) a = newAttempt(u, J.s(d, "id"), kind);
        return J.ok(a.utsr + "-" + a.testId);
    }

    private Attempt newAttempt(Store.User u, String testId, String kind) {
        Attempt a = new Attempt();
        a.utsr = "UT" + (1000 + next++);
        a.userId = u.id;
        a.testId = testId;
        a.kind = kind;
        attempts.add(a);
        return a;
    }

    /** Id is "utsr-testId", or a drill id (its latest attempt). */
    private Attempt attemptOf(Store.User u, String id, String kind) {
        int dash = id.indexOf('-');
        Attempt a = dash > 0 ? byUtsr(id.substring(0, dash)) : byUtsr(id);
        if (a == null) a = latest(u.id, id, kind);
        if (a == null || a.userId != u.id) throw new StubServer.HttpError(200, "No such attempt");
        return a;
    }

    private JsonObject questionDto(JsonObject q, JsonObject ans, boolean solution, String testId) {
        JsonObject o = J.o("id", J.s(q, "id"), "selOpt", ans == null ? "None" : J.s(ans, "selOpt"),
                "spendTime", ans == null ? 0 : J.i(ans, "spendTime"), "noOfAttempt", ans == null ? 0 : J.i(ans, "noOfAttempt"),
                "explaniation", solution ? J.s(q, "explaniation") : null, "level", J.s(q, "level"), "qmId", J.s(q, "id"),
                "optRight", solution ? J.s(q, "optRight") : null, "chapterId", J.s(q, "chapterId"),
                "avgTime", avgTime(testId, J.s(q, "id")), "name", J.s(q, "name"), "summary", J.s(q, "summary"),
                "skillName", J.s(q, "skillName"), "fromDrill", null, "isImp", false, "meaningAudioFile", null);
        for (String k : new String[]{"ques", "optA", "optB", "optC", "optD", "optE"}) o.addProperty(k, J.s(q, k));
        if (solution) {
            long[] c = new long[5];
            for (Attempt x : attempts) {
                if (!x.testId.equals(testId) || !x.completed) continue;
                JsonObject s = x.answers.get(J.s(q, "id"));
                int i = s == null ? -1 : List.of("opta", "optb", "optc", "optd", "opte").indexOf(J.s(s, "selOpt").toLowerCase());
                if (i >= 0) c[i]++;
            }
            o.add("attemp", J.o("optA", c[0], "optB", c[1], "optC", c[2], "optD", c[3], "optE", c[4]));
        }
        return o;
    }

    private long avgTime(String testId, String qid) {
        long sum = 0, n = 0;
        for (Attempt x : attempts)
            if (x.testId.equals(testId) && x.completed && x.answers.containsKey(qid)) { sum += J.i(x.answers.get(qid), "spendTime"); n++; }
        return n == 0 ? 0 : sum / n;
    }

    private static JsonObject mastered(JsonObject question, String qmId) {
        question.addProperty("qmId", qmId);
        return question;
    }

    private JsonObject vocabDto(Store.User u, JsonObject v) {
        JsonObject ws = J.first(sentences, s -> J.i(s, "user") == u.id && J.s(s, "vocabId").equals(J.s(v, "id")) && J.s(s, "kind").equals("sentence"));
        JsonObject cx = J.first(sentences, s -> J.i(s, "user") == u.id && J.s(s, "vocabId").equals(J.s(v, "id")) && J.s(s, "kind").equals("context"));
        return J.o("id", J.s(v, "id"), "currentQuestions", 0, "name", J.s(v, "name"), "wordRefer", J.s(v, "wordRefer"),
                "summary", J.s(v, "summary"), "wordReferHin", null, "summaryHin", null, "passageId", null,
                "meaningAudioFile", v.get("meaningAudioFile"), "isImp", false, "videoUrl", v.get("videoUrl"), "videoRotation", null,
                "wordSentence", ws == null ? null : J.s(ws, "wordSentence"), "feedbackEnglish", ws == null ? null : J.s(ws, "feedbackEnglish"),
                "feedbackHindi", null, "betterVersion", ws == null ? null : J.s(ws, "betterVersion"),
                "rating", ws == null ? null : J.i(ws, "rating"), "ctxUserAnswer", cx == null ? null : J.s(cx, "userSentence"),
                "ctxUserRating", cx == null ? null : J.i(cx, "rating"), "ctxUserTip", cx == null ? null : J.s(cx, "tip"),
                "ctxUserTipHin", null, "ctxUserResult", cx == null ? null : J.s(cx, "result"),
                "ctxSentence", J.s(v, "ctxSentence"), "ctxSentenceHin", null, "extraLang", null);
    }

    private Object testData(StubServer.Req r, boolean solution) {
        Store.User u = st.user(r, "UserId");
        Attempt a = attemptOf(u, r.s("Id"), "drill");
        if (solution && !a.completed) return J.fail("Submit the drill to see its solutions");
        if (!a.kind.equals("drill")) return J.ok(masteryDto(a, mastery(a.testId), solution));
        JsonObject d = drill(a.testId);
        List<JsonObject> pq = new ArrayList<>(), vq = new ArrayList<>(), vocab = new ArrayList<>(), passages = new ArrayList<>();
        // the app files a passage's questions under the passage (qmId), a word's question under the word, and the words under the passage
        String firstPassage = J.list(d, "passages").isEmpty() ? null : J.s(J.list(d, "passages").get(0), "id");
        // a current-affairs drill's news is read as its words' summary, and its news questions are asked among the words' questions
        boolean ca = J.list(sr, "caDrills").contains(d);
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement id : J.arr(d, "vocab")) if (vocab(id.getAsString()) != null) words.add(vocab(id.getAsString()));
        for (JsonObject p : J.list(d, "passages")) {
            JsonObject w = J.first(words, v -> news(d, v) == p);
            for (JsonObject q : J.list(p, "questions")) {
                JsonObject o = questionDto(q, a.answers.get(J.s(q, "id")), solution, a.testId);
                if (ca) vq.add(mastered(o, w == null ? J.s(q, "id") : J.s(w, "id")));
                else pq.add(mastered(o, J.s(p, "id")));
            }
        }
        for (JsonObject q : J.list(d, "vocabQuestions")) {
            JsonObject w = J.first(J.list(sr, "vocab"), v -> J.s(q, "ques").toUpperCase().contains(J.s(v, "name").toUpperCase()));
            vq.add(mastered(questionDto(q, a.answers.get(J.s(q, "id")), solution, a.testId), w == null ? J.s(q, "id") : J.s(w, "id")));
            vq.get(vq.size() - 1).addProperty("isImp", w == null ? null : a.imp.get(J.s(w, "id")));
        }
        for (JsonElement id : J.arr(d, "vocab")) {
            JsonObject v = vocab(id.getAsString());
            if (v == null) continue;
            JsonObject o = vocabDto(u, v);
            o.addProperty("isImp", a.imp.get(id.getAsString()));
            if (firstPassage != null) o.addProperty("passageId", firstPassage);
            if (ca) o.addProperty("summary", J.s(news(d, v), "summary"));
            vocab.add(o);
        }
        for (JsonObject p : ca ? List.<JsonObject>of() : J.list(d, "passages")) {
            JsonObject saved = a.passages.get(J.s(p, "id"));
            passages.add(J.o("id", J.s(p, "id"), "readingSelectedTime", saved == null ? 0 : J.i(saved, "readingSelectedTime"),
                    "quesAttempSelectedTime", saved == null ? 0 : J.i(saved, "quesAttempSelectedTime"), "wordCount", J.i(p, "wordCount"),
                    "timeSpend", saved == null ? 0 : J.i(saved, "timeSpend"), "currentQuestions", saved == null ? 0 : J.i(saved, "currentQuestions"),
                    "passageWithTime", saved != null && J.b(saved, "passageWithTime"), "name", J.s(p, "name"), "summary", J.s(p, "summary"),
                    "passageReadingTime", J.i(d, "passageReadTime") * 1000L, "questionAttempTime", J.list(p, "questions").size(), // reading time in ms, question time in minutes
                    "passageId", J.s(p, "id"), "passageViewCount", saved == null ? 0 : J.i(saved, "passageViewCount")));
        }
        return J.ok(J.o("testId", a.testId, "utsr", a.utsr, "status", a.completed ? "Submit" : a.status,
                "currentPassage", a.currentPassage, "currentVocab", a.currentVocab, "passageQuestions", pq, "vocabQuestions", vq,
                "vocab", vocab, "passages", passages, "drillName", J.s(d, "name"), "totalTime", J.i(d, "time") * 1000L,
                "isMockDrill", false, "vocabCount", vocab.size(), "isHunPlusPattern", false,
                "passageViewCount", a.passageViewCount, "isSmartReadLite", lite(a), "extraLang", null));
    }

    /** A current-affairs word's news: the drill's news item that names the word, else its first. */
    private JsonObject news(JsonObject d, JsonObject v) {
        List<JsonObject> ps = J.list(d, "passages");
        JsonObject p = J.first(ps, x -> J.s(x, "summary").toLowerCase().contains(J.s(v, "name").toLowerCase()));
        return p != null || ps.isEmpty() ? p : ps.get(0);
    }

    /** Lite mode: the app sent the passages with no reading time chosen (the full drill always asks for one). */
    private static boolean lite(Attempt a) {
        return !a.passages.isEmpty() && a.passages.values().stream().allMatch(p -> J.i(p, "readingSelectedTime") == 0);
    }

    private void keepAnswers(Attempt a, StubServer.Req r, String... keys) {
        for (String k : keys)
            for (JsonElement e : r.arr(k)) {
                JsonObject x = e.getAsJsonObject();
                a.answers.put(J.s(x, "id"), x);
            }
    }

    private Object submit(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Attempt a = byUtsr(r.s("utsr"));
        if (a == null || a.userId != u.id) return J.fail("No such attempt");
        if (a.completed) return J.fail("This drill is already submitted");
        keepAnswers(a, r, "vocabQuestions", "passageQuestions");
        for (JsonElement e : r.arr("vocab")) a.imp.put(J.s(e.getAsJsonObject(), "id"), J.b(e.getAsJsonObject(), "isImp"));
        for (JsonElement e : r.arr("passages")) a.passages.put(J.s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        a.currentPassage = r.i("currentPassage");
        a.currentVocab = r.i("currentVocab");
        a.passageViewCount = r.i("passageViewCount");
        a.status = r.s("status");
        a.completed = a.status.equalsIgnoreCase("Submit");
        JsonObject d = drill(a.testId);
        score(a, allQuestions(d), J.d(d, "positiveMarks"), J.d(d, "negativeMarks"));
        return J.ok(null);
    }

    private List<Attempt> board(String testId, String kind) {
        Map<Integer, Attempt> first = new LinkedHashMap<>();
        for (Attempt a : attempts) if (a.testId.equals(testId) && a.kind.equals(kind) && a.completed) first.putIfAbsent(a.userId, a);
        List<Attempt> out = new ArrayList<>(first.values());
        out.sort(Comparator.comparingDouble((Attempt a) -> -a.marks).thenComparingLong(a -> a.spent));
        return out;
    }

    private int rankOf(Attempt a, List<Attempt> board) {
        int rank = 1;
        for (Attempt o : board) if (o.marks > a.marks) rank++;
        return rank;
    }

    private Object drillAnalysis(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt a = attemptOf(u, r.s("UTSR"), "drill");
        if (!a.completed) return J.fail("Submit the drill to see its analysis");
        JsonObject d = drill(a.testId);
        List<JsonObject> qs = allQuestions(d);
        score(a, qs, J.d(d, "positiveMarks"), J.d(d, "negativeMarks"));
        List<Attempt> board = board(a.testId, "drill");
        int words = 0;
        for (JsonObject p : J.list(d, "passages")) words += J.i(p, "wordCount");
        return J.ok(J.o("drillName", J.s(d, "name"), "passageReadTime", a.readTime, "wordCount", words,
                "rank", rankOf(a, board), "wordsRead", words, "noOfDrills", 1, "skills", skills(a, qs), "words", words(J.arr(d, "vocab")),
                "totalUsers", board.size(), "examName", J.s(sr, "examName"), "isSmartReadLite", lite(a)));
    }

    private List<JsonObject> words(JsonArray ids) {
        List<JsonObject> ws = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject v = vocab(id.getAsString());
            if (v != null) ws.add(J.o("id", J.s(v, "id"), "name", J.s(v, "name"), "wordRef", List.of(J.s(v, "wordRefer")),
                    "summary", List.of(J.s(v, "summary"))));
        }
        return ws;
    }

    private Object userAnalysis(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> qs = new ArrayList<>();
        Attempt merged = new Attempt();
        int words = 0, drills = 0, lite = 0;
        long read = 0;
        JsonArray learnt = new JsonArray();
        for (Attempt a : attempts) {
            if (a.userId != u.id || !a.kind.equals("drill") || !a.completed) continue;
            JsonObject d = drill(a.testId);
            drills++;
            if (lite(a)) lite++;
            for (JsonElement id : J.arr(d, "vocab")) if (!learnt.contains(id)) learnt.add(id);
            for (JsonObject p : J.list(d, "passages")) words += J.i(p, "wordCount");
            qs.addAll(allQuestions(d));
            merged.answers.putAll(a.answers);
            score(a, allQuestions(d), 1, 0);
            read += a.readTime;
        }
        List<Double> totals = new ArrayList<>();
        for (Store.User o : st.users.values()) {
            double m = 0;
            for (Attempt a : attempts) if (a.userId == o.id && a.kind.equals("drill") && a.completed) m += a.marks;
            totals.add(m);
        }
        double mine = 0;
        for (Attempt a : attempts) if (a.userId == u.id && a.kind.equals("drill") && a.completed) mine += a.marks;
        int rank = 1;
        for (double t : totals) if (t > mine) rank++;
        return J.ok(J.o("drillName", null, "passageReadTime", read, "wordCount", words, "rank", rank, "wordsRead", words,
                "noOfDrills", drills, "skills", skills(merged, qs), "words", words(learnt), "totalUsers", st.users.size(),
                "examName", J.s(sr, "examName"), "isSmartReadLite", drills > 0 && lite == drills));
    }

    private Object rank(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt a = attemptOf(u, r.s("Utsr"), "drill");
        List<Attempt> board = board(a.testId, a.kind);
        JsonObject d = a.kind.equals("drill") ? drill(a.testId) : mastery(a.testId);
        double full = J.d(d, "positiveMarks") * (a.kind.equals("drill") ? allQuestions(d) : J.list(d, "questions")).size();
        List<JsonObject> out = new ArrayList<>();
        for (Attempt o : board) {
            Store.User ou = st.users.get(o.userId);
            out.add(J.o("marks", full == 0 ? 0 : J.round2(o.marks * 100 / full), "quesSpentTime", o.spent, "passageReadTime", o.readTime, "name", ou.name,
                    "profile", ou.profileImage, "rank", rankOf(o, board)));
        }
        return J.ok(out);
    }

    private Object doubt(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        if (r.s("doubt").isBlank()) return J.fail("Write your doubt");
        doubts.add(J.o("user", u.id, "drillId", r.s("drillId"), "quesId", r.s("quesId"), "doubt", r.s("doubt")));
        System.out.println("[stub-server] reading doubt: " + r.s("doubt"));
        return J.ok("Your doubt is sent");
    }

    private Object wordReference(StubServer.Req r) {
        JsonObject v = vocab(r.s("Id"));
        if (v == null) return J.fail("No such word");
        return J.ok(J.o("id", J.s(v, "id"), "name", J.s(v, "name"), "summary", J.s(v, "summary"),
                "wordRefer", J.s(v, "wordRefer"), "meaningAudioFile", v.get("meaningAudioFile")));
    }

    private Object vocabById(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject v = vocab(r.s("Id"));
        return v == null ? J.fail("No such word") : J.ok(vocabDto(u, v));
    }

    /** Rates a sentence 1-5: uses the word, length, capital start and full stop. */
    private int rate(String sentence, String word) {
        String s = sentence.trim();
        int rating = 1;
        if (!word.isEmpty() && s.toLowerCase().contains(word.toLowerCase())) rating++;
        if (s.split("\\s+").length >= 6) rating++;
        if (!s.isEmpty() && Character.isUpperCase(s.charAt(0))) rating++;
        if (s.endsWith(".") || s.endsWith("!") || s.endsWith("?")) rating++;
        return rating;
    }

    private Object wordSentence(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject v = vocab(r.s("vocabId"));
        if (v == null) return J.fail("No such word");
        String text = r.s("wordSentence").isEmpty() ? r.s("sentence") : r.s("wordSentence");
        int rating = rate(text, J.s(v, "name"));
        String fb = rating >= 4 ? "Good use of '" + J.s(v, "name") + "'." : "Use '" + J.s(v, "name") + "' in a full sentence of six words or more.";
        JsonObject o = J.o("kind", "sentence", "user", u.id, "vocabId", J.s(v, "id"), "wordSentence", text, "rating", rating,
                "feedbackEnglish", fb, "feedbackHindi", "", "betterVersion", J.s(v, "example"));
        sentences.removeIf(s -> J.i(s, "user") == u.id && J.s(s, "vocabId").equals(J.s(v, "id")) && J.s(s, "kind").equals("sentence"));
        sentences.add(o);
        return J.ok(J.drop(o, "kind", "user"));
    }

    private Object context(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject v = vocab(r.s("vocabId"));
        if (v == null) return J.fail("No such word");
        String text = r.s("userSentence").isEmpty() ? r.s("sentence") : r.s("userSentence");
        int rating = rate(text, J.s(v, "name"));
        JsonObject o = J.o("kind", "context", "user", u.id, "id", "CX" + (next++), "userId", u.objectId, "vocabId", J.s(v, "id"),
                "userSentence", text, "rating", rating, "result", rating >= 4 ? "Good" : "Try again",
                "tip", "Link '" + J.s(v, "name") + "' to something you did this week.", "tipHin", "");
        sentences.removeIf(s -> J.i(s, "user") == u.id && J.s(s, "vocabId").equals(J.s(v, "id")) && J.s(s, "kind").equals("context"));
        sentences.add(o);
        return J.ok(J.drop(o, "kind", "user"));
    }

    private Object videos(StubServer.Req r) {
        String pl = r.s("playlistId");
        List<JsonObject> vids = new ArrayList<>();
        for (JsonObject c : J.list(sr, "youtube")) if (pl.isEmpty() || J.s(c, "playlistId").equals(pl)) vids.addAll(J.list(c, "videos"));
        // the page token is the next page's number
        int page = Math.max(1, r.s("tocken").matches("\\d+") ? r.i("tocken") : r.i("pageNo"));
        int size = r.i("pageSize") == 0 ? 10 : r.i("pageSize");
        List<JsonObject> part = J.page(vids, page, size);
        return J.ok(J.o("videolist", part, "totalItems", vids.size(), "nextPageTocken", page * size < vids.size() ? String.valueOf(page + 1) : ""));
    }

    // ---------------------------------------------------------------- mastery tests and grammar drills

    private JsonObject mastery(String id) {
        JsonObject m = J.first(J.list(sr, "mastery"), d -> J.s(d, "id").equals(id));
        if (m != null) return m;
        for (JsonObject ch : J.list(sr, "grammarChapters"))
            for (JsonObject d : J.list(ch, "drills")) if (J.s(d, "id").equals(id)) return d;
        return null;
    }

    private Object masteryList(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : J.list(sr, "mastery")) {
            Attempt a = latest(u.id, J.s(d, "id"), "mastery");
            List<JsonObject> qs = J.list(d, "questions");
            if (a != null) score(a, qs, J.d(d, "positiveMarks"), J.d(d, "negativeMarks"));
            out.add(J.o("id", J.s(d, "id"), "isDeleted", false, "isActive", true, "isFree", J.b(d, "isFree"), "level", J.s(d, "level"),
                    "isHighlight", false, "positiveMarks", J.d(d, "positiveMarks"), "negativeMarks", J.d(d, "negativeMarks"),
                    "cutOff", J.d(d, "cutOff"), "time", J.i(d, "time") * 1000L, "ques", qs.size(), "marks", a == null ? 0 : a.marks,
                    "name", J.s(d, "name"), "status", !open(u, d) ? "Buy" : a == null ? "Start" : a.completed ? "Submit" : "ResumeQues",
                    "utsr", a == null ? "" : a.utsr));
        }
        return J.ok(out);
    }

    /** A mastery test or grammar drill as GetUserTestResponseDto; retake starts a new attempt. */
    private Object masteryData(StubServer.Req r, boolean start) {
        Store.User u = st.user(r, "UserId");
        String id = r.s("Id");
        int dash = id.indexOf('-');
        String testId = dash > 0 ? id.substring(dash + 1) : id;
        String kind = J.first(J.list(sr, "mastery"), d -> J.s(d, "id").equals(testId)) != null ? "mastery" : "grammar";
        JsonObject d = mastery(testId);
        if (d == null) {
            Attempt prev = byUtsr(dash > 0 ? id.substring(0, dash) : id);
            if (prev == null) return J.fail("No such drill");
            d = mastery(prev.testId);
            kind = prev.kind;
        }
        if (!open(u, d)) return J.fail("Buy a SmartRead plan to take this test");
        Attempt a = start ? null : latest(u.id, J.s(d, "id"), kind);
        if (a == null) {
            Attempt last = latest(u.id, J.s(d, "id"), kind);
            a = last != null && !last.completed ? last : newAttempt(u, J.s(d, "id"), kind);
        }
        return J.ok(masteryDto(a, d, !start && a.completed));
    }

    private JsonObject masteryDto(Attempt a, JsonObject d, boolean solution) {
        List<JsonObject> qs = new ArrayList<>();
        // a grammar quiz or rapid fire: its chapter's rule read first, the questions filed under the rule
        JsonObject ch = J.first(J.list(sr, "grammarChapters"), c -> J.list(c, "drills").contains(d));
        boolean rule = ch != null && !J.b(d, "isSmartReadMasteryTest");
        for (JsonObject q : J.list(d, "questions")) qs.add(mastered(questionDto(q, a.answers.get(J.s(q, "id")), solution, a.testId), rule ? J.s(ch, "id") : a.testId));
        // a rapid fire times each question by its average time; before anyone answers it, by the drill's time shared out
        if (J.b(d, "isRapidFire")) for (JsonObject q : qs) if (J.i(q, "avgTime") == 0) q.addProperty("avgTime", J.i(d, "time") * 1000L / qs.size());
        List<JsonObject> vocab = rule ? List.of(J.o("id", J.s(ch, "id"), "name", J.s(ch, "name"), "wordRefer", J.s(ch, "description"),
                "summary", J.s(ch, "description"), "currentQuestions", 0, "isImp", true)) : List.of();
        return J.o("testId", a.testId, "utsr", a.utsr, "status", a.completed ? "Submit" : a.status, "currentPassage", 0,
                "currentVocab", 0, "passageQuestions", rule ? List.of() : qs, "vocabQuestions", rule ? qs : List.of(), "vocab", vocab,
                "passages", List.of(J.o("id", a.testId, "passageId", a.testId, "name", J.s(d, "name"), "summary", "", "currentQuestions", 0)),
                "drillName", J.s(d, "name"), "totalTime", J.i(d, "time") * 1000L, "isMockDrill", false, "vocabCount", vocab.size(),
                "isHunPlusPattern", false, "passageViewCount", 0, "isSmartReadLite", false, "extraLang", null);
    }

    private Object masterySubmit(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Attempt a = byUtsr(r.s("utsr"));
        if (a == null) {
            JsonObject d = mastery(r.s("testId"));
            if (d == null) return J.fail("No such drill");
            a = newAttempt(u, J.s(d, "id"), J.first(J.list(sr, "mastery"), x -> x == d) != null ? "mastery" : "grammar");
        }
        if (a.userId != u.id) return J.fail("No such attempt");
        if (a.completed) return J.fail("This test is already submitted");
        keepAnswers(a, r, "passageQuestions", "vocabQuestions", "questions");
        a.status = r.s("status");
        a.completed = a.status.equalsIgnoreCase("Submit");
        JsonObject d = mastery(a.testId);
        score(a, J.list(d, "questions"), J.d(d, "positiveMarks"), J.d(d, "negativeMarks"));
        return J.ok(null);
    }

    private Object masteryAnalysis(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt a = byUtsr(r.s("UTSR"));
        if (a == null || a.userId != u.id || !a.completed) return J.fail("Submit the test to see its analysis");
        JsonObject d = mastery(a.testId);
        List<JsonObject> qs = J.list(d, "questions");
        score(a, qs, J.d(d, "positiveMarks"), J.d(d, "negativeMarks"));
        int unseen = 0;
        for (JsonObject q : qs) if (!a.answers.containsKey(J.s(q, "id"))) unseen++;
        List<Attempt> board = board(a.testId, a.kind);
        return J.ok(J.o("id", a.utsr, "drillName", J.s(d, "name"), "right", a.right, "wrong", a.wrong, "unseen", unseen,
                "skip", a.skip - unseen, "time", a.spent, "ques", qs.size(), "rank", rankOf(a, board), "totalUsers", board.size()));
    }

    /** The YouTube Data API's playlistItems / videos reads, answered from the shipped playlists. */
    private Object youtubeItems(String playlistId, String videoId) {
        // Neither an API key nor the part parameter is read here; the YouTube Data API refuses a
        // request that lacks part or credentials.
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : J.list(sr, "youtube")) {
            if (playlistId != null && !J.s(c, "playlistId").equals(playlistId)) continue;
            for (JsonObject v : J.list(c, "videos")) {
                String url = J.s(v, "videoUrl");
                String id = url.contains("v=") ? url.substring(url.indexOf("v=") + 2) : url;
                if (videoId != null && !List.of(videoId.split(",")).contains(id)) continue;
                JsonObject thumb = J.o("url", J.s(v, "thumbnailUrl"));
                // Items of the videos read also take this playlist-item shape, with
                // snippet.resourceId and no top-level id, and status is always included. In the
                // YouTube Data API, a video resource gives its id as the item's id, and only the
                // parts named in part come back.
                items.add(J.o("snippet", J.o("title", J.s(v, "title"), "publishedAt", J.s(v, "publishedAt"),
                        "thumbnails", J.o("default", thumb, "medium", thumb, "high", thumb, "standard", thumb, "maxres", thumb),
                        "resourceId", J.o("videoId", id), "playlistId", J.s(c, "playlistId")), "status", J.o("privacyStatus", "public")));
            }
        }
        // Every matching video comes back in one response with no nextPageToken, whatever
        // maxResults or pageToken ask for. The YouTube Data API returns at most maxResults items a
        // page (5 by default, 50 at most) and gives a nextPageToken for the rest.
        return J.o("items", items, "pageInfo", J.o("totalResults", items.size(), "resultsPerPage", items.size()));
    }

    // ---------------------------------------------------------------- vocabulary revision and CA drills

    /** Revisions: one per completed drill of the user and type ("utsr-type"); RoundUp revises its words, Combo all its questions. */
    private Object revisionList(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        String type = r.s("Type"), ch = r.s("ChapterId");
        List<JsonObject> out = new ArrayList<>();
        for (Attempt a : attempts) {
            if (a.userId != u.id || !a.kind.equals("drill") || !a.completed) continue;
            JsonObject d = drill(a.testId);
            if (!ch.isEmpty() && !J.s(d, "chapterId").equals(ch) && !J.s(d, "examId").equals(ch)) continue; // a chapter, or the exam of the test series
            Attempt rev = latestRevision(u, a.utsr, type);
            out.add(J.o("id", a.utsr + "-" + type, "name", J.s(d, "name"), "wordCount", J.arr(d, "vocab").size(),
                    "ques", revisionQuestions(d, type).size(), "type", type,
                    "status", rev == null ? "Prepare" : rev.completed ? "Submit" : rev.status));
        }
        return J.ok(out);
    }

    private List<JsonObject> revisionQuestions(JsonObject d, String type) {
        return type.equalsIgnoreCase("Combo") ? allQuestions(d) : J.list(d, "vocabQuestions");
    }

    private Attempt latestRevision(Store.User u, String udsr, String type) {
        Attempt best = null;
        for (Attempt a : attempts) if (a.userId == u.id && a.kind.equals("rev:" + type + ":" + udsr)) best = a;
        return best;
    }

    /** The revision's type from its id ("utsr-type"; a bare utsr: RoundUp). */
    private static String revType(String udsr) {
        return udsr.indexOf('-') > 0 ? udsr.substring(udsr.indexOf('-') + 1) : "RoundUp";
    }

    private static String revUtsr(String udsr) {
        return udsr.indexOf('-') > 0 ? udsr.substring(0, udsr.indexOf('-')) : udsr;
    }

    private Object revision(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "UserId");
        String udsr = revUtsr(r.s("UDSR"));
        Attempt src = byUtsr(udsr);
        Attempt rev = null;
        if (src == null) {
            rev = byUtsr(udsr);
            if (rev == null || !rev.kind.startsWith("rev:")) return J.fail("No such revision");
            src = byUtsr(rev.kind.substring(rev.kind.lastIndexOf(':') + 1));
        }
        if (src == null || src.userId != u.id) return J.fail("No such revision");
        if (src.kind.startsWith("rev:")) { rev = src; src = byUtsr(rev.kind.substring(rev.kind.lastIndexOf(':') + 1)); }
        JsonObject d = drill(src.testId);
        String type = revType(r.s("UDSR"));
        if (rev == null) rev = latestRevision(u, src.utsr, type);
        if (rev == null || (retake && rev.completed)) {
            rev = newAttempt(u, src.testId, "rev:" + type + ":" + src.utsr);
        }
        String revType = rev.kind.split(":")[1];
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : revisionQuestions(d, revType)) {
            JsonObject o = questionDto(q, rev.answers.get(J.s(q, "id")), rev.completed, src.testId);
            // a word's question carries its word (the revision's word pages are built from the questions)
            JsonObject w = J.first(J.list(sr, "vocab"), v -> J.s(q, "ques").toUpperCase().contains(J.s(v, "name").toUpperCase()));
            if (w != null) { o.addProperty("name", J.s(w, "name")); o.addProperty("summary", J.s(w, "summary")); }
            qs.add(o);
        }
        return J.ok(J.o("name", J.s(d, "name"), "type", revType, "status", rev.completed ? "Submit" : rev.status,
                "vocabQuestions", qs, "chpaterName", J.s(d, "chapterName"), "isMockDrill", false, "utsr", rev.utsr));
    }

    private Object revisionSubmit(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Attempt rev = byUtsr(revUtsr(r.s("udsr")));
        if (rev == null || !rev.kind.startsWith("rev:")) {
            Attempt src = byUtsr(revUtsr(r.s("udsr")));
            if (src == null || src.userId != u.id) return J.fail("No such revision");
            rev = latestRevision(u, src.utsr, revType(r.s("udsr")));
            if (rev == null || rev.completed) rev = newAttempt(u, src.testId, "rev:" + revType(r.s("udsr")) + ":" + src.utsr);
        }
        if (rev.userId != u.id) return J.fail("No such revision");
        if (rev.completed) return J.fail("This revision is already submitted");
        keepAnswers(rev, r, "questions");
        rev.status = r.s("status");
        rev.completed = rev.status.equalsIgnoreCase("Submit");
        return J.ok(null);
    }

    /** Per question of the revision's type (Combo: its passage questions too): first-attempt right answers, second-attempt, more than two, and time spent, over the drill and the user's revisions of that type. */
    private Object revisionAnalysis(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        String id = revUtsr(r.s("UDSR").isEmpty() ? r.s("UTSR") : r.s("UDSR"));
        String type = r.s("Type"); // none for a drill's own analysis: the drill alone
        Attempt a = byUtsr(id);
        if (a == null || a.userId != u.id) return J.fail("No such attempt");
        Attempt src = a.kind.startsWith("rev:") ? byUtsr(a.kind.substring(a.kind.lastIndexOf(':') + 1)) : a;
        JsonObject d = drill(src.testId);
        if (d == null) d = mastery(src.testId);
        List<JsonObject> words = new ArrayList<>();
        List<JsonObject> qs = type.equalsIgnoreCase("Combo") ? allQuestions(d)
                : J.list(d, "vocabQuestions").isEmpty() ? J.list(d, "questions") : J.list(d, "vocabQuestions");
        for (JsonObject q : qs) {
            int first = 0, second = 0, more = 0;
            long time = 0;
            for (Attempt x : attempts) {
                if (x.userId != u.id || !x.completed || !(x == src || x.kind.equals("rev:" + type + ":" + src.utsr))) continue;
                JsonObject ans = x.answers.get(J.s(q, "id"));
                if (ans == null) continue;
                time += J.i(ans, "spendTime");
                if (!J.s(ans, "selOpt").equalsIgnoreCase(J.s(q, "optRight"))) continue;
                int n = J.i(ans, "noOfAttempt") + 1; // the app counts the wrong picks before the right one
                if (n == 1) first++; else if (n == 2) second++; else more++;
            }
            JsonObject v = J.first(J.list(sr, "vocab"), x -> J.s(q, "ques").toUpperCase().contains(J.s(x, "name").toUpperCase()));
            words.add(J.o("id", v == null ? J.s(q, "id") : J.s(v, "id"), "name", v == null ? J.s(q, "ques") : J.s(v, "name"),
                    "summaryArray", v == null ? List.of() : List.of(J.s(v, "summary")),
                    "wordReferArray", v == null ? List.of() : List.of(J.s(v, "wordRefer")),
                    "first", first, "second", second, "moreThen", more, "timeSpend", time, "isMockDrill", false,
                    "meaningAudio", v == null ? null : v.get("meaningAudioFile"), "videoUrl", v == null ? null : v.get("videoUrl"),
                    "videoRotation", null));
        }
        return J.ok(J.o("name", J.s(d, "name"), "examName", J.s(sr, "examName"), "words", words, "isMockDrill", false,
                "isFreeDrill", J.b(d, "isFree")));
    }

    /** A new attempt of a drill's vocabulary questions only. */
    private Object reattemptVocab(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject d = drill(r.s("DrillId"));
        if (d == null) return J.fail("No such drill");
        Attempt a = newAttempt(u, J.s(d, "id"), "drill");
        a.status = "RVocab";
        List<JsonObject> vq = new ArrayList<>(), vocab = new ArrayList<>();
        for (JsonObject q : J.list(d, "vocabQuestions")) vq.add(questionDto(q, null, false, a.testId));
        for (JsonElement id : J.arr(d, "vocab")) {
            JsonObject v = vocab(id.getAsString());
            if (v != null) vocab.add(vocabDto(u, v));
        }
        return J.ok(J.o("testId", a.testId, "utsr", a.utsr, "status", a.status, "currentPassage", 0, "currentVocab", 0,
                "passageQuestions", List.of(), "vocabQuestions", vq, "vocab", vocab, "passages", List.of(),
                "drillName", J.s(d, "name"), "totalTime", J.i(d, "time") * 1000L, "isMockDrill", false, "vocabCount", vocab.size(),
                "isHunPlusPattern", false, "passageViewCount", 0, "isSmartReadLite", false, "extraLang", null));
    }

    /** Free vocabulary drills or current-affairs drills (of a chapter) as CaMockDrillNewDto. */
    private Object caList(StubServer.Req r, String list, String chapterId) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : J.list(sr, list)) {
            if (chapterId != null && !chapterId.isEmpty() && !chapterId.equals("0") && !J.s(d, "chapterId").equals(chapterId)
                    && !J.s(d, "examId").equals(chapterId)) continue;
            Attempt a = latest(u.id, J.s(d, "id"), "drill");
            out.add(J.o("id", J.s(d, "id"), "isActive", true, "isDeleted", false, "name", J.s(d, "name"), "isFree", J.b(d, "isFree"),
                    "launchDate", J.s(d, "launchDate"), "level", J.s(d, "level"), "utsr", a == null ? "" : a.utsr,
                    "status", !open(u, d) ? "Buy" : a == null ? "Start" : a.completed ? "Submit" : a.status, "oldId", J.s(d, "oldId"),
                    "vocabCount", J.arr(d, "vocab").size(), "lang", "English",
                    "news", list.equals("freeVocab") ? J.arr(d, "vocab").size() : J.list(d, "passages").size(), // a free drill's: its unique words
                    "ques", allQuestions(d).size(), "videoUrl", J.s(d, "video"), "isChapterWise", chapterId != null));
        }
        boolean revise = attempts.stream().anyMatch(a -> a.userId == u.id && a.kind.equals("drill") && a.completed);
        return J.ok(J.o("drills", out, "isReViceVocab", revise, "isCombo", false));
    }

    private Object grammarChapters(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : J.list(sr, "grammarChapters")) {
            int done = 0;
            for (JsonObject d : J.list(ch, "drills")) {
                Attempt a = latest(u.id, J.s(d, "id"), "grammar");
                if (a != null && a.completed) done++;
            }
            out.add(J.o("id", J.s(ch, "id"), "name", J.s(ch, "name"), "launchDate", "2026-01-01", "description", J.s(ch, "description"),
                    "logoText", J.s(ch, "logoText"), "examId", J.s(sr, "examId"), "oldId", "", "status", "Active",
                    "isDeleted", false, "isActive", true, "url", "", "noOfDrills", J.list(ch, "drills").size(), "completed", done));
        }
        return J.ok(out);
    }

    private Object grammarStatus(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : J.list(sr, "grammarChapters")) {
            int done = 0;
            for (JsonObject d : J.list(ch, "drills")) {
                Attempt a = latest(u.id, J.s(d, "id"), "grammar");
                if (a != null && a.completed) done++;
            }
            out.add(J.o("id", J.s(ch, "id"), "name", J.s(ch, "name"), "imageLogo", null,
                    "noOfDrills", J.list(ch, "drills").size(), "completed", done, "isPrevious", false, "url", ""));
        }
        return J.ok(out);
    }

    private Object grammarDrills(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        String chId = r.s("chapterId").isEmpty() ? r.s("id") : r.s("chapterId");
        JsonObject ch = J.first(J.list(sr, "grammarChapters"), c -> J.s(c, "id").equals(chId));
        if (ch == null) return J.fail("No such chapter");
        Map<String, List<JsonObject>> tags = new LinkedHashMap<>();
        int done = 0;
        List<JsonObject> drills = J.list(ch, "drills");
        for (int i = 0; i < drills.size(); i++) {
            JsonObject d = drills.get(i);
            Attempt a = latest(u.id, J.s(d, "id"), "grammar");
            if (a != null && a.completed) done++;
            tags.computeIfAbsent(J.s(d, "tag"), k -> new ArrayList<>()).add(J.o("id", J.s(d, "id"), "utsr", a == null ? "" : a.utsr,
                    "name", J.s(d, "name"), "isActive", true, "isSmartReadMasteryTest", J.b(d, "isSmartReadMasteryTest"),
                    "isRapidFire", J.b(d, "isRapidFire"), "level", J.s(d, "level"), "cutOff", J.i(d, "cutOff"), "time", J.i(d, "time"),
                    "isLastDrill", i == drills.size() - 1, "ques", J.list(d, "questions").size(),
                    "status", !open(u, d) ? "Buy" : a == null ? "Start" : a.completed ? "Submit" : "ResumeQues"));
        }
        List<JsonObject> tagList = new ArrayList<>();
        int n = 1;
        for (var e : tags.entrySet()) tagList.add(J.o("id", J.s(ch, "id") + "-T" + n++, "name", e.getKey(), "isShow", true, "drills", e.getValue()));
        return J.ok(J.o("id", J.s(ch, "id"), "name", J.s(ch, "name"), "description", J.s(ch, "description"),
                "totalDrills", drills.size(), "currentDrills", done, "drillsTag", tagList));
    }
}
