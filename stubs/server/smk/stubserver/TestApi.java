/*
 * Part of the stand-in for the app's backend (see StubServer): quizzes and the test series -
 * catalogue, attempts (prepare, questions, answers saved, submit, retake), scoring with negative
 * marks, results, smart analysis with rank and percentile across the stored attempts, solutions,
 * bookmarks, doubts, live-test registration, and the home and search reads built on them.
 */
package smk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.get;
import static smk.stubserver.StubServer.post;

final class TestApi {

    private final Store st;

    /** One attempt of a quiz or a test, with the answers the app sent. */
    static final class Attempt {
        int utSrNo, userId, parent;
        String testId;
        boolean retake, completed, quiz;
        String language = "English", mode = "Normal", remainingTime = "", currentTQAutoID = "";
        int currentCategoryId, lastPosition;
        final Map<String, JsonObject> answers = new LinkedHashMap<>();
        double marks, maxMarks;
        int right, wrong, skipped, timeSpent;
        long finishedAt;
    }

    final List<Attempt> attempts = new ArrayList<>();
    private int nextUtSrNo = 5001;
    /** userId|kind|testId|questionId of each bookmarked question (kind = quiz or test). */
    final List<String> bookmarks = new ArrayList<>();
    final List<JsonObject> doubts = new ArrayList<>();
    /** userId|testId of each live-test registration. */
    final List<String> liveRegistrations = new ArrayList<>();

    private TestApi(Store st) {
        this.st = st;
    }

    static void register(Store st) {
        TestApi t = new TestApi(st);
        st.tests = t;
        // quizzes
        get("api/quiz/getmaincategory", r -> J.legacy(J.arr(st.data, "quizCategories")));
        get("api/quiz/getchapterlist/{CatId}", t::quizChapters);
        post("api/quiz/getquizlist", r -> J.legacy(t.quizList(st.user(r, "UserId"), r.s("ChapterId"))));
        post("api/quiz/getletestquizlist", t::latestQuizzes);
        post("api/v2/quiz/getquizquestionlist", t::quizQuestions);
        post("api/quiz/savequizanswer", r -> t.saveQuiz(r, false));
        post("api/quiz/savequizanswer/reattempt", r -> t.saveQuiz(r, true));
        post("api/v2/quiz/getquizviewanswer", r -> t.quizSolutions(r, false));
        post("api/v2/quiz/getquizviewanswer/reattempt", r -> t.quizSolutions(r, true));
        post("api/v2/quiz/getquizresult", r -> t.quizResult(r, false));
        post("api/v2/quiz/getquizresult/reattempt", r -> t.quizResult(r, true));
        post("api/quiz/getquizbookmarkcategorylist", r -> J.legacy(t.bookmarkCategories(st.user(r, "UserId"), "quiz")));
        post("api/quiz/savequizbookmark", r -> t.bookmark(r, "quiz", r.s("TestId"), r.s("QuestionId"), true));
        post("api/quiz/deletequizbookmark", r -> t.bookmark(r, "quiz", r.s("TestId"), r.s("QuestionId"), false));
        post("api/quiz/raisedoubt", r -> t.doubt(r, "quiz"));
        // test series
        post("tapi/v2/Testzone/getmaincategory", r -> J.legacy(J.arr(st.data, "testMainCategories")));
        post("tapi/Testzone/getcategory", t::testCategories);
        post("tapi/Testzone/getTrendingexamlist", t::trending);
        post("tapi/v2/Testzone/getexamlist", t::examList);
        post("tapi/v2/Testzone/gettestList", t::testList);
        post("tapi/v2/Testzone/getfreepromotestList", t::freeTests);
        post("tapi/v2/Testzone/GetTimeChallengeTime", t::timeChallenge);
        get("files/test/{Name}", t::webTest);
        post("tapi/v2/Testzone/PrepareTest", r -> t.prepare(r, false));
        post("tapi/v2/Testzone/Retake/PrepareTest", r -> t.prepare(r, true));
        post("tapi/v2/Testzone/Retake/CheckTest", t::checkRetake);
        post("tapi/v2/Testzone/GetTestDataNew", t::testData);
        post("tapi/v2/Testzone/Retake/GetTestDataNew", t::testData);
        post("tapi/v2/Testzone/SubmitTestData", t::submit);
        post("tapi/v2/Testzone/Retake/SubmitTestData", t::submit);
        post("tapi/v2/Testzone/Result/Smartanalysis", t::smartAnalysis);
        post("tapi/v2/Testzone/Retake/Result/Smartanalysis", t::retakeAnalysis);
        post("tapi/v2/Testzone/Solution", t::solution);
        post("tapi/v2/Testzone/Retake/Solution", t::solution);
        post("tapi/Testzone/Result/CheckCompareWithFriend", t::compareWithFriend);
        post("tapi/v2/Testzone/registerToLivetest", t::registerLive);
        post("tapi/v2/Testzone/LiveTestCouponCodeOffer", t::liveCoupon);
        post("tapi/Testzone/getbookmarkcategorylist", r -> J.legacy(t.bookmarkCategories(st.user(r, "UserId"), "test")));
        post("tapi/Testzone/savebookmark", r -> t.bookmark(r, "test", r.s("TestId"), r.s("TQAutoID"), true));
        post("tapi/Testzone/deletebookmark", r -> t.bookmark(r, "test", r.s("TestId"), r.s("TQAutoID"), false));
        post("tapi/Testzone/raisedoubt", r -> t.doubt(r, "test"));
        // home and search
        post("api/v2/AppHome/Home", t::home);
        post("api/v2/AppHome/GetTopicAndMockDrilExam", t::topicAndMockDrill);
        post("api/v2/AppHome/SearchFilter", t::search);
    }

    // ---------------------------------------------------------------- content lookups

    JsonObject quiz(String testId) {
        return J.first(J.list(st.data, "quizzes"), q -> J.s(q, "TestId").equals(testId));
    }

    JsonObject test(String testId) {
        return J.first(J.list(st.data, "tests"), q -> J.s(q, "TestId").equals(testId));
    }

    /** The quiz category (CatId) a quiz belongs to, through its chapter and sub-category; "0" when none. */
    String quizCatId(JsonObject quiz) {
        JsonObject ch = quiz == null ? null : J.first(J.list(st.data, "quizChapters"), c -> J.s(c, "ChapterId").equals(J.s(quiz, "ChapterId")));
        JsonObject sub = ch == null ? null : J.first(J.list(st.data, "quizSubCategories"), s -> J.s(s, "SubCatId").equals(J.s(ch, "SubCatId")));
        return sub == null ? "0" : J.s(sub, "CatId");
    }

    JsonObject exam(int examId) {
        return J.first(J.list(st.data, "exams"), e -> J.i(e, "ExamID") == examId);
    }

    JsonObject category(int examCatId) {
        return J.first(J.list(st.data, "testCategories"), c -> J.i(c, "ExamCatId") == examCatId);
    }

    /** The questions of a test in order, each with its section's CategoryId and name added. */
    List<JsonObject> testQuestions(JsonObject test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : J.list(test, "Sections"))
            for (JsonObject q : J.list(sec, "Questions")) {
                JsonObject c = q.deepCopy();
                c.addProperty("CategoryId", J.i(sec, "CategoryId"));
                c.addProperty("CategoryName", J.s(sec, "CatgoryName"));
                out.add(c);
            }
        return out;
    }

    static double maxMarks(List<JsonObject> qs) {
        double m = 0;
        for (JsonObject q : qs) m += q.has("Pos") ? J.d(q, "Pos") : 1;
        return m;
    }

    static int minutes(JsonObject test) {
        int m = 0;
        for (JsonObject s : J.list(test, "Sections")) m += J.i(s, "TimeInMinutes");
        return m;
    }

    static String hms(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    Attempt attempt(int utSrNo) {
        for (Attempt a : attempts) if (a.utSrNo == utSrNo) return a;
        return null;
    }

    /** The user's latest attempt of a test or quiz (first attempts or retakes). */
    Attempt latest(int userId, String testId, boolean quiz, boolean retake) {
        Attempt best = null;
        for (Attempt a : attempts)
            if (a.userId == userId && a.testId.equals(testId) && a.quiz == quiz && a.retake == retake) best = a;
        return best;
    }

    /** Scores an attempt against the right answers: +Pos for right, -Neg for wrong, 0 for unattempted. */
    void score(Attempt a, List<JsonObject> questions) {
        a.marks = 0;
        a.right = a.wrong = a.skipped = a.timeSpent = 0;
        a.maxMarks = maxMarks(questions);
        for (JsonObject q : questions) {
            JsonObject ans = a.answers.get(J.s(q, "Id"));
            String sel = ans == null ? "" : selected(ans);
            if (ans != null) a.timeSpent += J.i(ans, "SpendTimeInSec") + J.i(ans, "TimeSpent");
            if (sel.isEmpty()) a.skipped++;
            else if (sel.equalsIgnoreCase(J.s(q, "Ans"))) {
                a.right++;
                a.marks += q.has("Pos") ? J.d(q, "Pos") : 1;
            } else {
                a.wrong++;
                a.marks -= J.d(q, "Neg");
            }
        }
        a.marks = J.round2(a.marks);
    }

    static String selected(JsonObject ans) {
        String s = J.s(ans, "SelOpt");
        if (s.isEmpty()) s = J.s(ans, "SelOption");
        s = s.trim();
        // the mock-test screen sends the chosen option's element id (liOptBEng): its letter
        return s.startsWith("liOpt") && s.length() > 5 ? s.substring(5, 6) : s;
    }

    /** Completed first attempts of a test, best marks first, one per user (the first). */
    List<Attempt> board(String testId, boolean quiz) {
        Map<Integer, Attempt> firsts = new LinkedHashMap<>();
        for (Attempt a : attempts)
            if (a.testId.equals(testId) && a.quiz == quiz && !a.retake && a.completed) firsts.putIfAbsent(a.userId, a);
        List<Attempt> out = new ArrayList<>(firsts.values());
        out.sort(Comparator.comparingDouble((Attempt a) -> -a.marks).thenComparingInt(a -> a.timeSpent));
        return out;
    }

    int rank(Attempt a, List<Attempt> board) {
        int rank = 1;
        for (Attempt o : board) if (o.marks > a.marks) rank++;
        return rank;
    }

    double percentile(Attempt a, List<Attempt> board) {
        if (board.isEmpty()) return 0;
        if (board.size() == 1) return 100;
        int notAbove = 0;
        for (Attempt o : board) if (o.marks <= a.marks) notAbove++;
        return J.round2(100.0 * (notAbove - 1) / (board.size() - 1));
    }

    // ---------------------------------------------------------------- quizzes

    private Object quizChapters(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : J.where(J.list(st.data, "quizSubCategories"), s -> J.s(s, "CatId").equals(r.s("CatId")))) {
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject ch : J.where(J.list(st.data, "quizChapters"), c -> J.s(c, "SubCatId").equals(J.s(sub, "SubCatId")))) {
                JsonObject q = J.first(J.list(st.data, "quizzes"), x -> J.s(x, "ChapterId").equals(J.s(ch, "ChapterId")));
                chapters.add(J.o("ChapterId", J.s(ch, "ChapterId"), "ChapterName", J.s(ch, "ChapterName"),
                        "TestId", q == null ? "" : J.s(q, "TestId")));
            }
            out.add(J.o("SubCatId", J.s(sub, "SubCatId"), "SubCategoryName", J.s(sub, "SubCategoryName"), "ChapterList", chapters));
        }
        return J.legacy(out);
    }

    JsonObject quizModel(Store.User u, JsonObject q) {
        JsonObject ch = J.first(J.list(st.data, "quizChapters"), c -> J.s(c, "ChapterId").equals(J.s(q, "ChapterId")));
        JsonObject sub = ch == null ? null : J.first(J.list(st.data, "quizSubCategories"), s -> J.s(s, "SubCatId").equals(J.s(ch, "SubCatId")));
        JsonObject cat = sub == null ? null : J.first(J.list(st.data, "quizCategories"), c -> J.s(c, "CatId").equals(J.s(sub, "CatId")));
        List<JsonObject> qs = J.list(q, "Questions");
        Attempt a = u == null ? null : latest(u.id, J.s(q, "TestId"), true, false);
        String status = a == null ? "Start" : a.completed ? "Completed" : "Resume";
        if (a != null) score(a, qs);
        JsonObject q1 = qs.isEmpty() ? new JsonObject() : qs.get(0); // a quiz's questions share their marks
        return J.o("Accuracy", a == null || a.right + a.wrong == 0 ? 0 : J.round2(100.0 * a.right / (a.right + a.wrong)),
                "CategoryName", cat == null ? "" : J.s(cat, "CategoryName"), "ChapterId", J.s(q, "ChapterId"),
                "ChapterName", ch == null ? "" : J.s(ch, "ChapterName"), "CorrectAnswer", q1.has("Pos") ? J.i(q1, "Pos") : 1,
                "IsAvailEnglish", true, "IsAvailHindi", qs.stream().allMatch(x -> x.has("Hi")),
                "IsLastQuizInfoExist", a != null, "IsPending", a != null && !a.completed, "Message", "",
                "ObtainMarks", a == null ? 0 : a.marks, "QuizNo", J.s(q, "QuizNo"), "TestId", J.s(q, "TestId"),
                "TestName", J.s(q, "TestName"), "TestStatus", status,
                "TotalAttamptQuestion", a == null ? 0 : a.right + a.wrong, "TotalMarks", maxMarks(qs),
                "TotalQuestion", qs.size(), "TotalTime", hms(J.i(q, "TimeInMinutes") * 60),
                "TotalTimeSpent", a == null ? 0 : a.timeSpent, "WrongAnswer", J.d(q1, "Neg"));
    }

    List<JsonObject> quizList(Store.User u, String chapterId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : J.where(J.list(st.data, "quizzes"), x -> J.s(x, "ChapterId").equals(chapterId))) out.add(quizModel(u, q));
        return out;
    }

    private Object latestQuizzes(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> all = new ArrayList<>(J.list(st.data, "quizzes"));
        Collections.reverse(all);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : J.page(all, r.i("PageNo"), r.i("PageSize"))) out.add(quizModel(u, q));
        return J.legacy(out);
    }

    /** A quiz question in the shape of the app's quiz Question / QuizSolutionQuestion. */
    private JsonObject quizQuestion(Store.User u, JsonObject quiz, JsonObject q, JsonObject ans, boolean solution) {
        String sel = ans == null ? "" : selected(ans);
        String status = sel.isEmpty() ? "Skipped" : sel.equalsIgnoreCase(J.s(q, "Ans")) ? "Right" : "Wrong";
        return J.o("A", ans == null ? "N" : J.s(ans, "A"), "CorrectOption", solution ? J.s(q, "Ans") : "",
                "DirectionEnglish", J.s(q, "Dir"), "DirectionHindi", q.has("Hi") ? J.s(q.getAsJsonObject("Hi"), "Dir") : "",
                "IsAvailEnglish", true, "IsAvailHindi", q.has("Hi"),
                "IsBookmarked", bookmarks.contains(u.id + "|quiz|" + J.s(quiz, "TestId") + "|" + J.s(q, "Id")),
                "QuestionEnglish", lang(q, solution, false), "QuestionHindi", lang(q, solution, true),
                "QuestionId", J.i(q, "Id"), "QuestionStatus", solution ? status : "", "QuizName", J.s(quiz, "TestName"),
                "S", ans == null ? "N" : J.s(ans, "S"), "SelOption", sel, "TestId", J.s(quiz, "TestId"),
                "TimeSpent", hms(ans == null ? 0 : J.i(ans, "TimeSpent")),
                "TimeSpentInSeconds", ans == null ? 0 : J.i(ans, "TimeSpent"), "U", ans == null ? "Y" : J.s(ans, "U"),
                "IsSummaryFirstQuestion", false);
    }

    /** Question text in English or Hindi (QuestionEnglish / QuestionLanguageData keys). */
    static JsonObject lang(JsonObject q, boolean withExplanation, boolean hindi) {
        JsonObject src = hindi ? (q.has("Hi") ? q.getAsJsonObject("Hi") : new JsonObject()) : q;
        JsonArray o = J.arr(src, "O");
        JsonObject r = J.o("QuestionHtml", J.s(src, "Q"), "Direction", J.s(src, "Dir"),
                "Explanation", withExplanation ? J.s(src, "Exp") : "", "Question", J.s(src, "Q"),
                "Summary", J.s(src, "Sum"));
        for (int i = 0; i < 5; i++) r.addProperty("Option" + (char) ('A' + i), i < o.size() ? o.get(i).getAsString() : "");
        return r;
    }

    private Object quizQuestions(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject quiz = quiz(r.s("TestId"));
        if (quiz == null) return J.legacyFail("No such quiz");
        Attempt a = latest(u.id, r.s("TestId"), true, false);
        if (a != null && a.completed) a = null; // a completed quiz starts afresh when opened again
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : J.list(quiz, "Questions"))
            list.add(quizQuestion(u, quiz, q, a == null ? null : a.answers.get(J.s(q, "Id")), false));
        JsonObject reply = J.hoisted(J.legacy(J.o("BookmarkPosition", 0, "LastAttemptedPosition", a == null ? 0 : a.lastPosition,
                "QuestionList", list, "TotalTimeSpent", a == null ? 0 : a.timeSpent)));
        // the older start page (it sends no ChapterId) reads the questions as Data and the positions beside it
        if (!r.has("ChapterId")) reply.add("Data", reply.get("QuestionList"));
        return reply;
    }

    private Object saveQuiz(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "UserId");
        JsonObject quiz = quiz(r.s("TestId"));
        if (quiz == null) return J.legacyFail("No such quiz");
        Attempt a = latest(u.id, r.s("TestId"), true, retake);
        if (a == null || a.completed) {
            if (retake && latest(u.id, r.s("TestId"), true, false) == null) return J.legacyFail("Attempt the quiz first");
            a = newAttempt(u, r.s("TestId"), true, retake);
        }
        for (JsonElement e : r.arr("QuestionData")) {
            JsonObject x = e.getAsJsonObject();
            a.answers.put(J.s(x, "QuestionId"), x);
        }
        a.lastPosition = r.i("LastAttemptedPosition");
        a.completed = !r.s("TestStatus").equalsIgnoreCase("Pause");
        score(a, J.list(quiz, "Questions"));
        if (a.completed) a.finishedAt = System.currentTimeMillis();
        return J.legacy(a.completed ? "Quiz submitted" : "Quiz saved", null);
    }

    Attempt newAttempt(Store.User u, String testId, boolean quiz, boolean retake) {
        Attempt a = new Attempt();
        a.utSrNo = nextUtSrNo++;
        a.userId = u.id;
        a.testId = testId;
        a.quiz = quiz;
        a.retake = retake;
        attempts.add(a);
        return a;
    }

    private Object quizSolutions(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "UserId");
        JsonObject quiz = quiz(r.s("TestId"));
        Attempt a = latest(u.id, r.s("TestId"), true, retake);
        if (quiz == null || a == null || !a.completed) return J.legacyFail("Submit the quiz to see its solutions");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : J.list(quiz, "Questions")) list.add(quizQuestion(u, quiz, q, a.answers.get(J.s(q, "Id")), true));
        return J.legacy(list);
    }

    private Object quizResult(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "UserId");
        JsonObject quiz = quiz(r.s("TestId"));
        Attempt a = latest(u.id, r.s("TestId"), true, retake);
        if (quiz == null || a == null || !a.completed) return J.legacyFail("Submit the quiz to see its result");
        List<JsonObject> qs = J.list(quiz, "Questions");
        score(a, qs);
        Attempt first = latest(u.id, r.s("TestId"), true, false);
        List<Attempt> board = board(r.s("TestId"), true);
        Attempt ranked = retake ? first : a;
        double acc = a.right + a.wrong == 0 ? 0 : J.round2(100.0 * a.right / (a.right + a.wrong));
        // the user's completed quizzes, for the accuracy / strength / percentile charts
        List<JsonObject> accData = new ArrayList<>(), strength = new ArrayList<>(), pct = new ArrayList<>();
        for (Attempt o : attempts) {
            if (o.userId != u.id || !o.quiz || o.retake || !o.completed) continue;
            JsonObject oq = quiz(o.testId);
            score(o, J.list(oq, "Questions"));
            boolean cur = o.testId.equals(a.testId);
            double oa = o.right + o.wrong == 0 ? 0 : J.round2(100.0 * o.right / (o.right + o.wrong));
            accData.add(J.o("IsCurrentTest", cur, "TestName", J.s(oq, "TestName"), "Accuracy", oa));
            strength.add(J.o("IsCurrentTest", cur, "TestName", J.s(oq, "TestName"),
                    "TopicStrength", o.maxMarks == 0 ? 0 : J.round2(100.0 * Math.max(0, o.marks) / o.maxMarks)));
            pct.add(J.o("IsCurrentTest", cur, "TestName", J.s(oq, "TestName"), "Percentile", percentile(o, board(o.testId, true))));
        }
        JsonObject comparison = null;
        if (retake && first != null) {
            score(first, qs);
            double fa = first.right + first.wrong == 0 ? 0 : J.round2(100.0 * first.right / (first.right + first.wrong));
            comparison = J.o("Marks", cmp(first.marks, a.marks), "Accuracy", cmp(fa, acc));
        }
        return J.hoisted(J.legacy(J.o("Status", true, "Message", "", "TestName", J.s(quiz, "TestName"), "TotalQuestion", qs.size(),
                "TotalRight", a.right, "TotalWrong", a.wrong, "TotalSkiped", a.skipped, "Score", a.marks,
                "TotalMarks", a.maxMarks, "Accuracy", acc, "Rank", ranked == null ? 0 : rank(ranked, board),
                "TotalUsers", board.size(), "TimeSpent", hms(a.timeSpent), "TotalTime", hms(J.i(quiz, "TimeInMinutes") * 60),
                "GraphData", J.o("AccuracyData", accData, "TopicStrengthData", strength, "PercentileData", pct),
                "ComparisonData", comparison, "AskforReview", false)));
    }

    private static JsonObject cmp(double original, double reattempt) {
        double diff = J.round2(reattempt - original);
        return J.o("Original", original, "ReAttempt", reattempt, "Result", Math.abs(diff),
                "Result2", diff >= 0 ? "Improved" : "Declined", "Colur", diff >= 0 ? "#2E7D32" : "#C62828");
    }

    // ---------------------------------------------------------------- bookmarks and doubts

    private List<JsonObject> bookmarkCategories(Store.User u, String kind) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (String b : bookmarks) {
            String[] p = b.split("\\|");
            if (!p[0].equals(String.valueOf(u.id)) || !p[1].equals(kind)) continue;
            String catId, name;
            if (kind.equals("quiz")) {
                catId = quizCatId(quiz(p[2]));
                JsonObject cat = J.first(J.list(st.data, "quizCategories"), c -> J.s(c, "CatId").equals(catId));
                name = cat == null ? "" : J.s(cat, "CategoryName");
            } else {
                JsonObject q = J.first(testQuestions(test(p[2])), x -> J.s(x, "Id").equals(p[3]));
                catId = q == null ? "0" : J.s(q, "CategoryId");
                name = q == null ? "" : J.s(q, "CategoryName");
            }
            counts.merge(catId, 1, Integer::sum);
            names.put(catId, name);
        }
        List<JsonObject> out = new ArrayList<>();
        for (var e : counts.entrySet())
            out.add(J.o("CatId", e.getKey(), "CategoryName", names.get(e.getKey()), "TotalQuestion", e.getValue(), "ImageIcon", ""));
        return out;
    }

    private Object bookmark(StubServer.Req r, String kind, String testId, String questionId, boolean add) {
        Store.User u = st.user(r, "UserId");
        String key = u.id + "|" + kind + "|" + testId + "|" + questionId;
        if (add) {
            JsonObject content = kind.equals("quiz") ? quiz(testId) : test(testId);
            List<JsonObject> qs = content == null ? List.of() : kind.equals("quiz") ? J.list(content, "Questions") : testQuestions(content);
            if (J.first(qs, q -> J.s(q, "Id").equals(questionId)) == null) return J.legacyFail("No such question");
            if (!bookmarks.contains(key)) bookmarks.add(key);
            return J.legacy("Bookmarked", null);
        }
        // the older screens delete several at once: QuestionData [{TQAutoID, TestId}] or [{QuestionId}]
        List<String[]> gone = new ArrayList<>();
        gone.add(new String[]{testId, questionId});
        for (JsonElement e : r.arr("QuestionData")) {
            JsonObject x = e.getAsJsonObject();
            gone.add(new String[]{J.s(x, "TestId"), kind.equals("quiz") ? J.s(x, "QuestionId") : J.s(x, "TQAutoID")});
        }
        for (String[] g : gone)
            bookmarks.removeIf(b -> b.startsWith(u.id + "|" + kind + "|") && b.endsWith("|" + g[1])
                    && (g[0].isEmpty() || b.equals(u.id + "|" + kind + "|" + g[0] + "|" + g[1])));
        return J.legacy("Bookmark removed", null);
    }

    private Object doubt(StubServer.Req r, String kind) {
        Store.User u = st.user(r, "UserId");
        String msg = r.s("DoubtMessage").trim();
        if (msg.isEmpty()) return J.legacyFail("Write your doubt");
        JsonObject d = J.o("Kind", kind, "UserId", u.id, "TestId", r.s("TestId"),
                "QuestionId", kind.equals("quiz") ? r.s("QuestionId") : r.s("TQAutoID"), "Message", msg);
        doubts.add(d);
        System.out.println("[stub-server] doubt raised: " + d);
        return J.legacy("Your doubt is sent; our faculty will answer it by email", null);
    }

    // ---------------------------------------------------------------- test-series catalogue

    JsonObject categoryModel(JsonObject c) {
        int total = 0;
        for (JsonObject e : J.where(J.list(st.data, "exams"), x -> J.i(x, "ExamCatId") == J.i(c, "ExamCatId")))
            total += J.where(J.list(st.data, "tests"), t -> J.i(t, "ExamID") == J.i(e, "ExamID")).size();
        JsonObject o = J.drop(c, "GroupId", "IsTrending");
        o.addProperty("TotalTest", String.valueOf(total));
        o.addProperty("IsShowCatURL", false);
        o.addProperty("CatURL", "");
        return o;
    }

    private Object testCategories(StubServer.Req r) {
        String main = r.s("MainCatId");
        return J.legacy(J.where(J.list(st.data, "testCategories"), c -> J.i(c, "GroupId") == r.groupId()
                && (main.isEmpty() || main.equals("0") || J.s(c, "MainCatId").equals(main))).stream().map(this::categoryModel).toList());
    }

    private Object trending(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : J.where(J.list(st.data, "exams"), x -> J.b(x, "IsTrendingExam"))) {
            JsonObject c = category(J.i(e, "ExamCatId"));
            if (c == null || J.i(c, "GroupId") != r.groupId()) continue;
            JsonObject o = categoryModel(c);
            o.addProperty("ExamID", J.i(e, "ExamID"));
            o.addProperty("ExamName", J.s(e, "ExamName"));
            o.addProperty("ExamType", J.s(e, "ExamTestType"));
            out.add(o);
        }
        return J.legacy(out);
    }

    JsonObject examModel(JsonObject e) {
        JsonObject c = category(J.i(e, "ExamCatId"));
        return J.o("MainCatId", c == null ? 0 : J.i(c, "MainCatId"), "ExamCatId", J.i(e, "ExamCatId"),
                "ExamCategory", c == null ? "" : J.s(c, "ExamCategory"), "ExamID", J.i(e, "ExamID"),
                "ExamName", J.s(e, "ExamName"), "ExamTestType", J.s(e, "ExamTestType"),
                "IsTrendingExam", J.b(e, "IsTrendingExam"), "ImageIcon", J.s(e, "ImageIcon"), "objectId", "", "isDescTest", false);
    }

    private Object examList(StubServer.Req r) {
        int cat = r.i("ExamCatId");
        List<JsonObject> exams = J.where(J.list(st.data, "exams"), e -> J.i(e, "ExamCatId") == cat);
        if (r.header("GroupId") == null) return J.legacy(exams.stream().map(this::examModel).toList()); // the older exam page (no GroupId header) reads the exams as a list in Data
        List<JsonObject> full = new ArrayList<>(), sectional = new ArrayList<>(), topic = new ArrayList<>();
        for (JsonObject e : exams) {
            switch (J.s(e, "ExamTestType")) {
                case "Sectional" -> sectional.add(examModel(e));
                case "TopicTest" -> topic.add(examModel(e));
                default -> full.add(examModel(e));
            }
        }
        JsonObject c = category(cat);
        List<JsonObject> topicGroups = topic.isEmpty() ? List.of() : List.of(J.o("ExamCatId", cat,
                "ExamCatName", c == null ? "" : J.s(c, "ExamCategory"), "ExamList", topic));
        return J.legacy(J.o("FullLength", full, "Sectional", sectional, "TopicTest", topicGroups, "Sectional2", List.of()));
    }

    /** One test as ExamsTestZoneModel, with the user's state of it. */
    JsonObject testModel(Store.User u, JsonObject t) {
        JsonObject e = exam(J.i(t, "ExamID"));
        JsonObject c = e == null ? null : category(J.i(e, "ExamCatId"));
        List<JsonObject> qs = testQuestions(t);
        Attempt a = u == null ? null : latest(u.id, J.s(t, "TestId"), false, false);
        boolean purchased = u != null && ShopApi.hasAccess(st, u, J.i(t, "ExamID"));
        boolean live = J.b(t, "IsLiveTest");
        String userStatus = a == null ? "Start" : a.completed ? "Completed" : "Resume";
        if (a != null) score(a, qs);
        return J.o("CutOff", J.d(t, "CutOff"), "ExamTypeId", J.i(t, "ExamID"), "IsFree", J.b(t, "IsFree"), "IsHighlighted", false,
                "IsHindiAvailable", qs.stream().allMatch(q -> q.has("Hi")), "IsNativeUI", !t.has("IsNativeUI") || J.b(t, "IsNativeUI"), "IsPurchased", purchased,
                "IsShowNewPattern", false, "IsSolutionNativeUI", true, "IsTentative", false,
                "IsTestCompleted", a != null && a.completed, "IsTestContinue", a != null && !a.completed,
                "Language", a == null ? "English" : a.language, "LiveDate", J.s(t, "LiveDate"), "MaxMarks", (int) maxMarks(qs),
                "TotalQuestions", qs.size(), "Message", "", "MessageColor", "#4b4b4b", "ObtainMarks", a == null ? 0 : a.marks, "SmartAnalysisURL", "",
                "SolutionNormalModeURL", "", "SolutionReattamptModeURL", "", "TentativeMessage", "",
                "TestId", J.i(t, "TestId"), "TestLevel", J.s(t, "TestLevel"), "TestMode", a == null ? "Normal" : a.mode,
                "TestNo", J.s(t, "TestNo"), "TestTag", "", "TestType", e == null ? "" : J.s(e, "ExamTestType"), "TestURL", J.s(t, "TestURL"),
                "TotalTimeinMinutes", minutes(t), "UserTestStatus", userStatus, "UtSrNo", a == null ? 0 : a.utSrNo,
                "Accuracy", a == null || a.right + a.wrong == 0 ? 0 : J.round2(100.0 * a.right / (a.right + a.wrong)),
                "ExamCategory", c == null ? "" : J.s(c, "ExamCategory"), "ExamName", e == null ? "" : J.s(e, "ExamName"),
                "IsLastTestInfoExist", a != null, "IsPending", a != null && !a.completed, "IsPDFAvailable", false,
                "ExamPreferenceLabelText", "", "ExamPreferenceList", List.of(), "ExtraOptionalInfo", "",
                "HasOptionalCategory", false, "MainCatId", c == null ? 0 : J.i(c, "MainCatId"),
                "ExamCatId", e == null ? 0 : J.i(e, "ExamCatId"), "ImageIcon", e == null ? "" : J.s(e, "ImageIcon"),
                "IconBackColor", c == null ? "" : J.s(c, "IconBackColor"), "ExamType", e == null ? "" : J.s(e, "ExamTestType"),
                "ServerTime", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")),
                "StartTime", J.s(t, "StartTime"), "EndTime", J.s(t, "EndTime"), "ResultTime", J.s(t, "ResultTime"),
                "IsLiveTest", live, "IsRegister", u != null && liveRegistrations.contains(u.id + "|" + J.s(t, "TestId")),
                "HideLiveTestResult", false, "ShowExamName", e == null ? "" : J.s(e, "ExamName"));
    }

    private Object testList(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        int examId = r.i("ExamID");
        JsonObject e = exam(examId);
        if (e == null) return J.legacyFail("No such exam");
        Map<String, List<JsonObject>> byYear = new LinkedHashMap<>();
        int done = 0, questions = 0, mins = 0;
        List<JsonObject> tests = J.where(J.list(st.data, "tests"), t -> J.i(t, "ExamID") == examId);
        for (JsonObject t : tests) {
            JsonObject m = testModel(u, t);
            if (J.b(m, "IsTestCompleted")) done++;
            questions += testQuestions(t).size();
            mins += minutes(t);
            byYear.computeIfAbsent(J.s(t, "Year"), k -> new ArrayList<>()).add(m);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (var g : byYear.entrySet()) groups.add(J.o("TestList", g.getValue(), "Year", g.getKey()));
        JsonObject info = J.o("ExamPreferenceLabelText", "", "ExamPreferenceList", List.of(), "ExtraOptionalInfo", "",
                "HasOptionalCategory", false, "NoteMessage", "", "ShowNoteMessage", false,
                "TotalHrs", mins / 60, "TotalQuestion", questions, "TotalTest", tests.size());
        if (r.header("GroupId") == null) // the older test list (no GroupId header) reads the tests as a list in Data, its info and count beside it
            return J.o("Status", true, "Message", "Success", "Data", byYear.values().stream().flatMap(List::stream).toList(), "ExamInfo", info, "TotalTestCompleted", done);
        return J.legacy(J.o("RandomTextList", J.arr(st.data, "randomTexts"), "TestData", groups, "TotalTestCompleted", done, "ExamInfo", info,
                "IsPurchased", ShopApi.hasAccess(st, u, examId), "HasReshuffleMode", J.b(e, "HasReshuffleMode"), "IsChallengeModeExam", J.b(e, "IsChallengeModeExam")));
    }

    private Object freeTests(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject t : J.where(J.list(st.data, "tests"), x -> J.b(x, "IsFree"))) {
            JsonObject e = exam(J.i(t, "ExamID"));
            JsonObject c = e == null ? null : category(J.i(e, "ExamCatId"));
            if (c == null || J.i(c, "GroupId") != r.groupId()) continue;
            byType.computeIfAbsent(J.s(e, "ExamTestType"), k -> new ArrayList<>()).add(testModel(u, t));
        }
        List<JsonObject> out = new ArrayList<>();
        for (var g : byType.entrySet()) out.add(J.o("ExamTestType", g.getKey(), "TestList", g.getValue()));
        return J.legacy(out);
    }

    private Object timeChallenge(StubServer.Req r) {
        JsonObject t = test(r.s("TestId"));
        if (t == null) return J.legacyFail("No such test");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : J.list(t, "Sections"))
            out.add(J.o("CatID", J.i(s, "CategoryId"), "CatName", J.s(s, "CatgoryName"), "SectionTime", J.i(s, "TimeInMinutes"),
                    "IsSectionwise", J.b(t, "IsSectionWise"), "TotalTestTime", minutes(t)));
        return J.legacy(out);
    }

    /** The page of a web-based test (a TestURL of data.json): its name, questions and options. */
    private Object webTest(StubServer.Req r) {
        JsonObject t = test(r.s("Name").replaceAll("\\.html$", ""));
        if (t == null) throw new StubServer.HttpError(404, "No such test");
        StringBuilder html = new StringBuilder("<html><body><h1>" + J.s(t, "TestNo") + "</h1><ol>");
        for (JsonObject q : testQuestions(t)) {
            html.append("<li>").append(J.s(q, "Q")).append("<ol type=\"A\">");
            for (JsonElement o : J.arr(q, "O")) html.append("<li>").append(o.getAsString()).append("</li>");
            html.append("</ol></li>");
        }
        return html.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- taking a test

    private Object prepare(StubServer.Req r, boolean retake) {
        Store.User u = st.user(r, "UserId");
        JsonObject t = test(r.s("TestId"));
        if (t == null) return J.legacyFail("No such test");
        if (!J.b(t, "IsFree") && !ShopApi.hasAccess(st, u, J.i(t, "ExamID")))
            return J.legacyFail("Buy a plan to take this test");
        if (J.b(t, "IsLiveTest") && java.time.OffsetDateTime.now().isBefore(java.time.OffsetDateTime.parse(J.s(t, "StartTime"),
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))))
            return J.legacyFail("This live test has not started yet");
        Attempt first = latest(u.id, r.s("TestId"), false, false);
        if (retake && (first == null || !first.completed)) return J.legacyFail("Finish the test before a retake");
        Attempt a = latest(u.id, r.s("TestId"), false, retake);
        if (a == null || a.completed) {
            a = newAttempt(u, r.s("TestId"), false, retake);
            a.parent = retake ? first.utSrNo : 0;
            a.remainingTime = hms(minutes(t) * 60);
        }
        if (!r.s("Language").isEmpty()) a.language = r.s("Language");
        if (!r.s("TestMode").isEmpty()) a.mode = r.s("TestMode");
        return J.hoisted(J.legacy(J.o("EmailId", u.email, "Message", "", "Status", true, "TestId", J.i(t, "TestId"),
                "TestURL", "", "UtSrNo", a.utSrNo)));
    }

    private Object checkRetake(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt first = latest(u.id, r.s("TestId"), false, false);
        Attempt re = latest(u.id, r.s("TestId"), false, true);
        if (first == null || !first.completed) return J.legacyFail("Finish the test before a retake");
        return J.hoisted(J.legacy(J.o("CanViewAnalysis", re != null && re.completed, "IsContinueRetake", re != null && !re.completed,
                "Message", "", "SmartAnalysisURL", "", "Status", true, "TestId", r.i("TestId"), "TestURL", "",
                "UtSrNo", re == null ? 0 : re.utSrNo)));
    }

    private Attempt own(StubServer.Req r, Store.User u) {
        Attempt a = attempt(r.i("UtSrNo"));
        if (a == null || a.userId != u.id || !a.testId.equals(r.s("TestId")))
            throw new StubServer.HttpError(200, "No such attempt");
        return a;
    }

    /** QuestionData of the start screen (right option and explanation withheld while the test runs). */
    private JsonObject startQuestion(JsonObject q, JsonObject ans, int secNo, int testNo) {
        return J.o("IsSummaryFirstQuestion", false, "CategoryId", J.i(q, "CategoryId"), "SubcatId", 0,
                "ChapterId", J.i(q, "ChapterId"), "QuestionId", J.i(q, "Id"), "QuestionType", "MCQ",
                "QuestionLevel", J.s(q, "Level"), "TQAutoID", J.i(q, "Id"), "NegativeMark", J.d(q, "Neg"),
                "PositiveMark", q.has("Pos") ? J.d(q, "Pos") : 1, "RightOpt", "", "SelOpt", ans == null ? "" : J.s(ans, "SelOpt"),
                "S", ans == null ? "N" : J.s(ans, "S"), "U", ans == null ? "Y" : J.s(ans, "U"),
                "A", ans == null ? "N" : J.s(ans, "A"), "M", ans == null ? "N" : J.s(ans, "M"),
                "MinTime", J.i(q, "MinTime"), "TopperDone", "", "TopperTimeInSeconds", 0, "AvgTimeInSeconds", 0,
                "SpendTimeInSeconds", ans == null ? 0 : J.i(ans, "SpendTimeInSec"), "SectionWiseQNo", secNo,
                "TestWiseQNo", testNo, "NormalID", J.i(q, "Id"), "TopperName", "",
                "QuestionInEnglish", J.drop(lang(q, false, false), "QuestionHtml"),
                "QuestionInHindi", J.drop(lang(q, false, true), "QuestionHtml"),
                "QuestionOption", J.arr(q, "O").size() == 4 ? List.of("A", "B", "C", "D") : List.of("A", "B", "C", "D", "E"));
    }

    private Object testData(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt a = own(r, u);
        JsonObject t = test(a.testId);
        JsonObject e = exam(J.i(t, "ExamID"));
        int want = r.i("CategoryId");
        List<JsonObject> sections = new ArrayList<>();
        int testNo = 0, total = 0, catPos = 0, posInSec = 0, posInTest = 0;
        for (JsonObject s : J.list(t, "Sections")) {
            List<JsonObject> qd = new ArrayList<>();
            int secNo = 0, startWith = testNo;
            int seen = 0, att = 0, marked = 0, markedAtt = 0;
            List<JsonObject> order = new ArrayList<>(J.list(s, "Questions"));
            if (a.mode.equalsIgnoreCase("Reshuffle")) reshuffle(order, a.utSrNo);
            for (JsonObject q : order) {
                JsonObject qc = q.deepCopy();
                qc.addProperty("CategoryId", J.i(s, "CategoryId"));
                JsonObject ans = a.answers.get(J.s(q, "Id"));
                secNo++;
                testNo++;
                if (J.s(q, "Id").equals(a.currentTQAutoID)) { catPos = sections.size(); posInSec = secNo - 1; posInTest = testNo - 1; }
                if (ans != null && "Y".equals(J.s(ans, "S"))) seen++;
                if (ans != null && !selected(ans).isEmpty()) att++;
                if (ans != null && "Y".equals(J.s(ans, "M"))) { marked++; if (!selected(ans).isEmpty()) markedAtt++; }
                if (want == 0 || want == J.i(s, "CategoryId")) qd.add(startQuestion(qc, ans, secNo, testNo));
            }
            total += secNo;
            String secTime = hms(J.i(s, "TimeInMinutes") * 60);
            sections.add(J.o("CategoryId", J.i(s, "CategoryId"), "CatgoryName", J.s(s, "CatgoryName"), "NoOfQuestion", secNo,
                    "TotalTime", secTime, "TotalTimeInMinute", J.i(s, "TimeInMinutes"),
                    "RemainingTime", J.b(t, "IsSectionWise") && a.currentCategoryId == J.i(s, "CategoryId") && !a.remainingTime.isEmpty() ? a.remainingTime : secTime,
                    "TotalSeen", seen, "TotalAttampted", att, "TotalUnAttampted", secNo - att, "TotalMarkforReview", marked,
                    "TotalMarkforReviewandAttampted", markedAtt, "QuestionData", qd, "ConnectedCategoryId", 0,
                    "RemainingSeconds", "", "RemainingUserTime", "", "StartWith", startWith));
        }
        JsonObject data = J.o("ExamId", J.i(t, "ExamID"), "ExamName", e == null ? "" : J.s(e, "ExamName"),
                "CurrentCategoryId", a.currentCategoryId, "CurrentCategoryPosition", catPos, "CurrentQuestionPositionInSection", posInSec,
                "CurrentQuestionPositionInTest", posInTest, "IsHindiAvailable", testQuestions(t).stream().allMatch(q -> q.has("Hi")),
                "SelectedLangauge", a.language, "IsSectionWise", J.b(t, "IsSectionWise"), "TotalTime", hms(minutes(t) * 60),
                "TotalTimeInMinutes", minutes(t), "TimeTaken", hms(a.timeSpent), "RemainingTime", a.remainingTime,
                "SortMode", "", "TestMode", a.mode, "TotalQuestions", total, "IsReshuffle", a.mode.equalsIgnoreCase("Reshuffle"));
        return J.hoisted(J.legacy(J.o("TestId", J.i(t, "TestId"), "UtSrNo", a.utSrNo, "TestData", data, "SectionList", sections)));
    }

    /** Shuffle Mode: a section's questions in another order, the same all through the attempt. */
    static void reshuffle(List<JsonObject> qs, int seed) {
        JsonObject first = qs.isEmpty() ? null : qs.get(0);
        Collections.shuffle(qs, new java.util.Random(seed));
        if (qs.size() > 1 && qs.get(0) == first) Collections.rotate(qs, 1);
    }

    private Object submit(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt a = own(r, u);
        if (a.completed) return J.legacyFail("This test is already submitted");
        JsonObject t = test(a.testId);
        for (JsonElement el : r.arr("QuestionData")) {
            JsonObject x = el.getAsJsonObject();
            a.answers.put(J.s(x, "TQAutoID"), x);
        }
        a.currentCategoryId = r.i("CurrentCategoryId");
        a.remainingTime = r.s("RemainingTime");
        a.currentTQAutoID = r.s("CurrentTQAutoID");
        // the app sends "Pause", "submitSection" for a section of a section-wise test, "Submit" for the last
        a.completed = r.s("TestStatus").equalsIgnoreCase("Submit");
        score(a, testQuestions(t));
        if (a.completed) a.finishedAt = System.currentTimeMillis();
        return J.legacy(a.completed ? "Test submitted" : "Test paused", null);
    }

    // ---------------------------------------------------------------- results

    private Object smartAnalysis(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt cmp = r.i("CompareUtSrNo") == 0 ? null : attempt(r.i("CompareUtSrNo"));
        // the compare screen asks for the compared attempt (UtSrNo = CompareUtSrNo) under the user's own id
        Attempt a = cmp != null && cmp.utSrNo == r.i("UtSrNo") && cmp.testId.equals(r.s("TestId")) && compares(u.id, cmp.userId) ? cmp : own(r, u);
        if (!a.completed) return J.legacyFail("Submit the test to see its analysis");
        JsonObject t = test(a.testId);
        score(a, testQuestions(t));
        List<Attempt> board = board(a.testId, false);
        // a retake is ranked among the takers in the place of the user's own first attempt
        if (a.retake) {
            board.removeIf(o -> o.userId == a.userId);
            board.add(a);
        }
        int exam = J.i(t, "ExamID");
        long done = attempts.stream().filter(o -> o.userId == u.id && !o.quiz && !o.retake && o.completed
                && J.i(test(o.testId), "ExamID") == exam).map(o -> o.testId).distinct().count();
        List<JsonObject> compareList = new ArrayList<>();
        for (Attempt o : board)
            if (o.userId != u.id && compares(u.id, o.userId))
                compareList.add(J.o("CompareUtSrNo", o.utSrNo, "CompareWith", st.users.get(o.userId).name,
                        "IsActiveCompareWith", cmp != null && cmp.utSrNo == o.utSrNo));
        // a plain request (CompareUtSrNo 0) names the friend she last compared with on this test: that compare stays active
        Attempt active = cmp != null ? cmp : board.stream().filter(o -> compares(u.id, o.userId))
                .max(Comparator.comparingInt(o -> friends.indexOf(u.id + "|" + o.userId))).orElse(null);
        double cutoff = J.d(t, "CutOff");
        return J.hoisted(J.legacy(J.o("Status", true, "Message", "", "UtSrNo", a.utSrNo, "TestId", J.i(t, "TestId"),
                "CutoffMarks", cutoff, "MaxMarks", a.maxMarks, "MarkObtained", a.marks,
                "Percentage", a.maxMarks == 0 ? 0 : J.round2(100.0 * a.marks / a.maxMarks),
                "Percentile", percentile(a, board), "Accuracy", a.right + a.wrong == 0 ? 0 : J.round2(100.0 * a.right / (a.right + a.wrong)),
                "Rank", rank(a, board), "TotalUser", board.size(),
                "CutoffMessage", a.marks >= cutoff ? "You cleared the cut-off" : "You are " + J.round2(cutoff - a.marks) + " marks below the cut-off",
                "ResultMessage", a.right + " right, " + a.wrong + " wrong, " + a.skipped + " not attempted",
                "SolutionNormalModeURL", "", "SolutionReattamptModeURL", "",
                "TotalTestCompleted", done, "IsActiveCompareWith", active != null,
                "CompareWith", active == null ? "" : st.users.get(active.userId).name, "CompareUtSrNo", active == null ? 0 : active.utSrNo,
                "CompareSolutionModeURL", "", "IsNativeUI", true, "IsSolutionNativeUI", true, "CompareList", compareList,
                "AskforReview", false)));
    }

    /** userId|friendId pairs the user asked to compare with. */
    final List<String> friends = new ArrayList<>();

    private boolean compares(int user, int friend) {
        return friends.contains(user + "|" + friend);
    }

    private Object compareWithFriend(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Store.User f = st.byEmail(r.s("Email"));
        if (f == null || f.id == u.id) return J.legacyFail("No other user with this email");
        Attempt fa = latest(f.id, r.s("TestId"), false, false);
        if (fa == null || !fa.completed) return J.legacyFail(f.name + " has not taken this test yet");
        if (!friends.contains(u.id + "|" + f.id)) friends.add(u.id + "|" + f.id);
        return J.o("Status", true, "Message", "You can now compare with " + f.name, "Data", null,
                "CompareUtSrNo", fa.utSrNo, "IsActiveCompareWith", true);
    }

    private Object retakeAnalysis(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt asked = own(r, u);
        // the older test list asks with the attempt that was retaken: its last submitted retake answers
        Attempt a = asked.retake ? asked : attempts.stream().filter(o -> o.retake && o.completed && o.parent == asked.utSrNo)
                .reduce((x, y) -> y).orElse(asked);
        if (!a.completed || !a.retake) return J.legacyFail("Submit the retake to see its analysis");
        JsonObject t = test(a.testId);
        List<JsonObject> qs = testQuestions(t);
        score(a, qs);
        Attempt first = attempt(a.parent);
        score(first, qs);
        List<Attempt> board = board(a.testId, false);
        int count = 0;
        for (Attempt o : attempts) if (o.userId == u.id && o.retake && o.completed && o.testId.equals(a.testId)) count++;
        JsonObject e = exam(J.i(t, "ExamID"));
        double cutoff = J.d(t, "CutOff");
        return J.hoisted(J.legacy(J.o("Status", true, "Message", "", "UtSrNo", a.utSrNo, "TestId", J.i(t, "TestId"),
                "RetakeAttemptCount", count, "RealTestMarks", first.marks, "RetakeTestMarks", a.marks,
                "Improvement", a.maxMarks == 0 ? 0 : J.round2(100.0 * (a.marks - first.marks) / a.maxMarks), "Rank", rank(first, board), "TotalUser", board.size(),
                "TotalTestTime", hms(minutes(t) * 60), "TimeSpent", hms(a.timeSpent),
                "CutoffMessage", a.marks >= cutoff ? "You cleared the cut-off" : "Below the cut-off of " + cutoff,
                "TestType", e == null ? "" : J.s(e, "ExamTestType"))));
    }

    private Object solution(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt a = own(r, u);
        if (!a.completed) return J.legacyFail("Submit the test to see its solutions");
        JsonObject t = test(a.testId);
        JsonObject e = exam(J.i(t, "ExamID"));
        Attempt original = a.retake ? attempt(a.parent) : null;
        int want = r.i("CategoryId");
        List<JsonObject> sections = new ArrayList<>();
        int testNo = 0;
        for (JsonObject s : J.list(t, "Sections")) {
            List<JsonObject> qd = new ArrayList<>();
            int secNo = 0, right = 0, wrong = 0, skipped = 0, unseen = 0;
            for (JsonObject q : J.list(s, "Questions")) {
                secNo++;
                testNo++;
                JsonObject ans = a.answers.get(J.s(q, "Id"));
                String sel = ans == null ? "" : selected(ans);
                boolean ok = !sel.isEmpty() && sel.equalsIgnoreCase(J.s(q, "Ans"));
                if (sel.isEmpty()) skipped++; else if (ok) right++; else wrong++;
                if (ans == null || !"Y".equals(J.s(ans, "S"))) unseen++;
                if (want != 0 && want != J.i(s, "CategoryId")) continue;
                JsonObject orig = original == null ? null : original.answers.get(J.s(q, "Id"));
                JsonObject en = J.drop(lang(q, true, false), "QuestionHtml");
                // both solution pages name an option as the test page submitted it (liOptBEng)
                qd.add(J.o("CategoryId", J.i(s, "CategoryId"), "SubcatId", 0, "ChapterId", J.i(q, "ChapterId"),
                        "ChapterName", J.s(q, "Chapter"), "QuestionId", J.i(q, "Id"), "QuestionType", "MCQ",
                        "QuestionLevel", J.s(q, "Level"), "TQAutoID", J.i(q, "Id"), "NegativeMark", J.d(q, "Neg"),
                        "PositiveMark", q.has("Pos") ? J.d(q, "Pos") : 1, "RightOpt", "liOpt" + J.s(q, "Ans") + "Eng", "SelOpt", sel.isEmpty() ? "" : "liOpt" + sel + "Eng",
                        "S", ans == null ? "N" : J.s(ans, "S"), "U", ans == null ? "Y" : J.s(ans, "U"),
                        "A", sel.isEmpty() ? "N" : "Y", "M", ans == null ? "N" : J.s(ans, "M"), "MinTime", J.i(q, "MinTime"),
                        "TopperName", "", "TopperDone", "", "TopperTimeInSeconds", 0, "AvgTimeInSeconds", avgTime(a.testId, J.s(q, "Id")),
                        "SpendTimeInSeconds", ans == null ? 0 : J.i(ans, "SpendTimeInSec"), "SectionWiseQNo", secNo,
                        "IsRightAnswer", ok, "TestWiseQNo", testNo, "QuestionHtmlEnglish", J.s(q, "Q"),
                        "QuestionHtmlHindi", q.has("Hi") ? J.s(q.getAsJsonObject("Hi"), "Q") : "",
                        "IsBookmarked", bookmarks.contains(u.id + "|test|" + a.testId + "|" + J.s(q, "Id")),
                        "ExamName", e == null ? "" : J.s(e, "ExamName"), "TestNo", J.s(t, "TestNo"), "TestId", J.i(t, "TestId"),
                        "UtSrNo", a.utSrNo, "IsHindiAvailable", q.has("Hi"), "QuestionInEnglish", en,
                        "QuestionInHindi", q.has("Hi") ? J.drop(lang(q, true, true), "QuestionHtml") : null,
                        "IsSummaryFirstQuestion", false,
                        "RetakeSpendTimeInSeconds", a.retake && ans != null ? J.i(ans, "SpendTimeInSec") : 0,
                        "OriginalSpendTimeInSeconds", orig == null ? 0 : J.i(orig, "SpendTimeInSec"),
                        "RetakeQuestionStatus", a.retake ? status(sel, q) : "",
                        "OriginalQuestionStatus", orig == null ? "" : status(selected(orig), q)));
            }
            sections.add(J.o("CategoryId", J.i(s, "CategoryId"), "CatgoryName", J.s(s, "CatgoryName"), "NoOfQuestion", secNo,
                    "TotalTime", hms(J.i(s, "TimeInMinutes") * 60), "TotalTimeInMinute", J.i(s, "TimeInMinutes"),
                    "TotalUnSeen", unseen, "TotalRight", right, "TotalWrong", wrong, "TotalSkipped", skipped, "QuestionData", qd));
        }
        JsonObject td = J.o("ExamId", J.i(t, "ExamID"), "ExamName", e == null ? "" : J.s(e, "ExamName"),
                "IsHindiAvailable", testQuestions(t).stream().allMatch(q -> q.has("Hi")), "SelectedLangauge", a.language,
                "TotalTime", hms(minutes(t) * 60), "TotalTimeInMinutes", minutes(t), "TimeTaken", hms(a.timeSpent));
        return J.o("Status", true, "Message", "", "Data", null, "TestId", J.i(t, "TestId"), "UtSrNo", a.utSrNo,
                "TestData", td, "SectionList", sections, "CompareUtSrNo", r.i("CompareUtSrNo"),
                "IsActiveCompareWith", r.i("CompareUtSrNo") != 0);
    }

    private static String status(String sel, JsonObject q) {
        return sel.isEmpty() ? "Skipped" : sel.equalsIgnoreCase(J.s(q, "Ans")) ? "Right" : "Wrong";
    }

    private int avgTime(String testId, String qid) {
        int sum = 0, n = 0;
        for (Attempt o : attempts)
            if (!o.quiz && o.completed && o.testId.equals(testId) && o.answers.containsKey(qid)) {
                sum += J.i(o.answers.get(qid), "SpendTimeInSec");
                n++;
            }
        return n == 0 ? 0 : sum / n;
    }

    private Object registerLive(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject t = test(r.s("TestId"));
        if (t == null || !J.b(t, "IsLiveTest")) return J.legacyFail("No such live test");
        String k = u.id + "|" + r.s("TestId");
        if (!liveRegistrations.contains(k)) liveRegistrations.add(k);
        return J.legacy("You are registered for " + J.s(t, "TestNo"), null);
    }

    private Object liveCoupon(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject t = test(r.s("TestId"));
        JsonObject c = t == null ? null : J.first(J.list(st.data, "coupons"), x -> J.s(x, "ForLiveTest").equals(r.s("TestId")));
        boolean show = c != null && liveRegistrations.contains(u.id + "|" + r.s("TestId"));
        return J.legacy(J.o("CouponCode", show ? J.s(c, "Code") : null, "ShowCouponCode", show,
                "DiscountPercentage", show ? J.d(c, "DiscountPercentage") : 0, "TimeLeft", show ? "24:00:00" : null));
    }

    // ---------------------------------------------------------------- home and search

    private Object home(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Attempt lq = null, lt = null;
        for (Attempt a : attempts) {
            if (a.userId != u.id || a.retake) continue;
            if (a.quiz) lq = a;
            else {
                JsonObject e = exam(J.i(test(a.testId), "ExamID"));
                JsonObject c = e == null ? null : category(J.i(e, "ExamCatId"));
                if (c != null && J.i(c, "GroupId") == r.groupId()) lt = a;
            }
        }
        // no last activity: the objects say so (IsLast*InfoExist false), as the older home reads them; no what's-new page
        return J.hoisted(J.legacy(J.o("LastQuizActivity", lq == null ? J.o("IsLastQuizInfoExist", false, "IsPending", false) : quizModel(u, quiz(lq.testId)),
                "LastTestActivity", lt == null ? J.o("IsLastTestInfoExist", false, "IsPending", false) : testModel(u, test(lt.testId)),
                "IsWhatsNewExists", false, "WhatsNewUrl", "")));
    }

    private Object topicAndMockDrill(StubServer.Req r) {
        List<JsonObject> mock = new ArrayList<>(), sectional = new ArrayList<>(), topic = new ArrayList<>();
        for (JsonObject e : J.list(st.data, "exams")) {
            JsonObject c = category(J.i(e, "ExamCatId"));
            if (c == null || J.i(c, "GroupId") != r.groupId()) continue;
            switch (J.s(e, "ExamTestType")) {
                case "MockDrill" -> mock.add(examModel(e));
                case "Sectional" -> sectional.add(examModel(e));
                case "TopicTest" -> {
                    JsonObject o = categoryModel(c);
                    o.addProperty("ExamID", J.i(e, "ExamID"));
                    o.addProperty("ExamName", J.s(e, "ExamName"));
                    o.addProperty("ExamType", "TopicTest");
                    topic.add(o);
                }
                default -> { }
            }
        }
        return J.legacy(J.o("MockDrill", mock, "TopicTest", topic, "Sectional", sectional));
    }

    private Object search(StubServer.Req r) {
        String text = r.s("SearchText").trim().toLowerCase();
        String type = r.s("SearchType");
        List<JsonObject> quizzes = new ArrayList<>();
        for (JsonObject ch : J.list(st.data, "quizChapters"))
            if (!text.isEmpty() && J.s(ch, "ChapterName").toLowerCase().contains(text)) {
                JsonObject sub = J.first(J.list(st.data, "quizSubCategories"), s -> J.s(s, "SubCatId").equals(J.s(ch, "SubCatId")));
                quizzes.add(J.o("CatId", sub == null ? "" : J.s(sub, "CatId"), "ChapterId", J.s(ch, "ChapterId"),
                        "ChapterName", J.s(ch, "ChapterName"), "SubCatId", J.s(ch, "SubCatId"), "Type", "Quiz"));
            }
        Map<String, List<JsonObject>> tests = new LinkedHashMap<>();
        for (String k : new String[]{"FullLength", "Sectional", "TopicTest", "MockDrill"}) tests.put(k, new ArrayList<>());
        for (JsonObject e : J.list(st.data, "exams")) {
            JsonObject c = category(J.i(e, "ExamCatId"));
            if (c == null || J.i(c, "GroupId") != r.groupId() || text.isEmpty()) continue;
            if (!(J.s(e, "ExamName").toLowerCase().contains(text) || J.s(c, "ExamCategory").toLowerCase().contains(text))) continue;
            String kind = J.s(e, "ExamTestType");
            tests.computeIfAbsent(kind, k -> new ArrayList<>()).add(J.o("ExamCatId", J.i(e, "ExamCatId"),
                    "ExamID", J.i(e, "ExamID"), "ExamName", J.s(e, "ExamName"), "MainCatId", J.s(c, "MainCatId"), "Type", kind));
        }
        boolean all = type.isEmpty() || type.equalsIgnoreCase("All");
        List<JsonObject> pdfs = J.where(J.list(st.data, "pdfs"), p -> !text.isEmpty() && J.s(p, "Title").toLowerCase().contains(text));
        return J.legacy(J.o("PdfData", all || type.equalsIgnoreCase("pdf") ? pdfs : List.of(),
                "QuizData", all || type.toLowerCase().contains("quiz") ? quizzes : List.of(),
                "FullLengthData", all || type.equalsIgnoreCase("FullLength") ? tests.get("FullLength") : List.of(),
                "SectionalData", all || type.equalsIgnoreCase("Sectional") ? tests.get("Sectional") : List.of(),
                "TopicData", all || type.toLowerCase().startsWith("topic") ? tests.get("TopicTest") : List.of(),
                "MockdrilData", all || type.toLowerCase().startsWith("mock") ? tests.get("MockDrill") : List.of()));
    }
}
