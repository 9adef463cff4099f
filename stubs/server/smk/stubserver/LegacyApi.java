/*
 * Part of the stand-in for the app's backend (see StubServer): the endpoints only the older
 * view-based screens call - profile (user name, photo, password change with an OTP), feedback,
 * diagnostic test history, support chat, reviews and offers, PDFs, bookmarked questions and their
 * detail, question of the day, and the daily quiz contest (schedule, registration, play, scoring,
 * leaderboard, prize claim, history, solutions).
 */
package smk.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.get;
import static smk.stubserver.StubServer.post;

final class LegacyApi {

    private final Store st;
    private final LocalDateTime started = LocalDateTime.now().withSecond(0).withNano(0);
    private final Map<Integer, List<JsonObject>> chats = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** userId|date -> the question-of-the-day answer. */
    private final Map<String, String> qotd = new HashMap<>();
    /** userId|quizId -> the daily-quiz entry: registered, answers, marks, claimed. */
    private final Map<String, JsonObject> daily = new LinkedHashMap<>();
    private int next = 1;

    private LegacyApi(Store st) {
        this.st = st;
    }

    static void register(Store st) {
        LegacyApi l = new LegacyApi(st);
        post("api/Account/ChangePasswordOTP", l::changePasswordOtp);
        post("api/Account/VerifyChangePasswordOTP", l::verifyChangePasswordOtp);
        post("api/Account/ChangePasswordAfterLogin", l::changePasswordAfterLogin);
        post("api/Account/UpdateUserName", l::updateUserName);
        post("api/Account/ChangeProfilePhoto", l::changePhoto);
        post("api/Account/RemoveProfilePhoto", l::removePhoto);
        get("files/profile/{Id}", l::photo);
        get("files/pdf/{Name}", r -> pdf(r.s("Name").replaceAll("\\.pdf$", "").replace('-', ' ')));
        get("files/img/{Name}", r -> png(r.s("Name")));
        post("api/extra/SubmitFeedback", l::feedback);
        post("api/extra/SubmitReview", l::feedback);
        post("api/Account/GetDiagnosticHistory", l::diagnosticHistory);
        get("files/analysis/{Name}", l::analysis);
        post("api/Chat/GetChatMessages", l::chat);
        post("api/Chat/SendMessageWithOutImage", l::send);
        post("api/Chat/SendMessage", l::send);
        get("api/extra/getofferlist", r -> J.legacy(J.arr(st.data, "offers")));
        get("api/extra/getreviewlist", r -> J.legacy(J.arr(st.data, "reviews")));
        get("api/extra/getpdflist/{CatId}", r -> J.legacy(J.where(J.list(st.data, "pdfs"),
                p -> r.s("CatId").equals("0") || J.s(p, "CatId").equals(r.s("CatId")))));
        post("api/quiz/getquizbookmarkquestionlist", l::quizBookmarkList);
        post("api/quiz/getquizbookmarkquestiondetail", l::quizBookmarkDetail);
        post("tapi/Testzone/getbookmarkquestionlist", l::testBookmarkList);
        post("tapi/Testzone/getbookmarkquestiondetail", l::testBookmarkDetail);
        post("api/extra/GetQuestionOfDay", l::questionOfDay);
        post("api/extra/SubmitQuestionOfDay", l::submitQuestionOfDay);
        post("tapi/Testzone/getallexamlist", r -> J.legacy(J.list(st.data, "exams").stream()
                .filter(e -> r.s("ExamCatId").isEmpty() || J.s(e, "ExamCatId").equals(r.s("ExamCatId")))
                .map(e -> J.pick(e, "ExamID", "ExamName")).toList()));
        get("api/quiz/getallchapterlist", r -> J.o("Status", true, "Message", "", "ChapterList",
                J.list(st.data, "quizChapters").stream().map(c -> J.pick(c, "ChapterId", "ChapterName")).toList()));
        post("api/quiz/getlastupdatedquizlist", l::lastUpdatedQuizzes);
        post("api/quiz/startquiz", r -> {
            st.user(r, "UserId");
            JsonObject q = st.tests.quiz(r.s("TestId"));
            if (q == null) return basic(false, "No such quiz");
            return J.o("Status", true, "Message", "", "isLanguageHindiChecked", false);
        });
        post("api/Account/ExtraRegistration", r -> {
            System.out.println("[stub-server] device: " + r.body);
            return basic(true, "Registered");
        });
        get("api/YouTubeFeed/GetHomeVideo", l::homeVideo);
        post("api/dailyquiz/getdailyquizlist", l::dailyList);
        get("api/dailyquiz/gettermsandcondition", r -> J.o("Status", true, "Message", "", "TermsHTML", J.s(st.data, "dailyQuizTerms")));
        post("api/dailyquiz/register", l::dailyRegister);
        post("api/dailyquiz/getquizstatus", r -> l.dailyStatus(st.user(r, "UserId"), l.dailyQuiz(r.s("QuizId"))));
        post("api/dailyquiz/getquizdata", l::dailyData);
        post("api/dailyquiz/savequizanswer", l::dailySave);
        post("api/dailyquiz/getleaderboardlist", l::leaderboard);
        post("api/dailyquiz/getquizhistorylist", l::dailyHistory);
        post("api/dailyquiz/getquizsolution", l::dailySolution);
        post("api/dailyquiz/claimprize", l::claim);
        post("api/dailyquiz/raisedoubt", r -> {
            st.user(r, "UserId");
            if (r.s("DoubtMessage").isBlank()) return J.o("Status", false, "Message", "Write your doubt");
            System.out.println("[stub-server] daily-quiz doubt: " + r.s("DoubtMessage"));
            return J.o("Status", true, "Message", "Your doubt is sent");
        });
    }

    private static JsonObject basic(boolean ok, String message) {
        return J.o("Status", ok, "Message", message);
    }

    // ---------------------------------------------------------------- profile

    private Object changePasswordOtp(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        st.issueOtp("change", u.email);
        return basic(true, "OTP sent to " + u.email);
    }

    private final Map<Integer, Boolean> changeAllowed = new HashMap<>();

    private Object verifyChangePasswordOtp(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        if (!st.checkOtp("change", u.email, r.s("OTP"), true)) return basic(false, "Invalid OTP");
        changeAllowed.put(u.id, true);
        return basic(true, "OTP verified");
    }

    private Object changePasswordAfterLogin(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        if (!changeAllowed.getOrDefault(u.id, false)) return basic(false, "Verify the OTP first");
        if (r.s("Password").length() < 6) return basic(false, "Password must be at least 6 characters");
        if (!r.s("Password").equals(r.s("ConfirmPassword"))) return basic(false, "Passwords do not match");
        u.password = r.s("Password");
        changeAllowed.remove(u.id);
        return basic(true, "Password changed");
    }

    private Object updateUserName(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        if (r.s("Name").isBlank()) return basic(false, "Enter your name");
        u.name = r.s("Name").trim();
        return basic(true, "Name updated");
    }

    /** A multipart upload: the UserId part and the image file, kept and served at files/profile/ID. */
    private Object changePhoto(StubServer.Req r) {
        String ct = r.header("Content-Type");
        if (ct == null || !ct.contains("boundary=")) return basic(false, "Send the photo as multipart/form-data");
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
        String raw = new String(r.raw, StandardCharsets.ISO_8859_1);
        String userId = null;
        byte[] file = null;
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String body = part.substring(sep + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            if (head.contains("name=\"UserId\"")) userId = body.trim();
            else if (head.contains("filename=")) file = body.getBytes(StandardCharsets.ISO_8859_1);
        }
        Store.User u = st.user(userId);
        if (u == null) throw new StubServer.HttpError(401, "Unknown user");
        if (file == null || file.length == 0) return basic(false, "No photo received");
        String id = u.id + "-" + (next++);
        photos.put(id, file);
        String host = r.header("Host");
        u.profileImage = "http://" + (host == null ? "127.0.0.1" : host) + "/files/profile/" + id;
        return J.o("Status", true, "Message", "Photo updated", "ProfileImage", u.profileImage);
    }

    private Object photo(StubServer.Req r) {
        byte[] b = photos.get(r.s("Id"));
        if (b == null) throw new StubServer.HttpError(404, "No such photo");
        return b;
    }

    /** A one-page PDF whose text is the title (the served notes and PDF lists point here). */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[()\\\\]", " ");
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small one-colour PNG, the colour taken from the name (the served images point here). */
    static byte[] png(String name) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object removePhoto(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        u.profileImage = "";
        return basic(true, "Photo removed");
    }

    private Object feedback(StubServer.Req r) {
        String text = r.s("Feedback").isEmpty() ? r.s("Review") : r.s("Feedback");
        if (text.isBlank()) return basic(false, "Write your feedback");
        feedback.add(J.o("Name", r.s("Name"), "Email", r.s("Email"), "UserId", r.s("UserId"), "Text", text));
        System.out.println("[stub-server] feedback: " + text);
        return basic(true, "Thank you for your feedback");
    }

    private Object diagnosticHistory(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> all = new ArrayList<>();
        for (TestApi.Attempt a : st.tests.attempts) {
            if (a.userId != u.id || a.quiz || a.retake || !a.completed) continue;
            JsonObject t = st.tests.test(a.testId);
            List<TestApi.Attempt> board = st.tests.board(a.testId, false);
            all.add(J.o("ExamId", J.i(t, "ExamID"), "HoldOn", LocalDate.now().toString(), "IsParticipated", true,
                    "Marks", a.marks + "/" + a.maxMarks, "Rank", st.tests.rank(a, board) + "/" + board.size(),
                    "SmartAnalysisURL", "stub://files/analysis/" + a.utSrNo + ".html", "TestId", J.i(t, "TestId"), "Title", J.s(t, "TestNo"),
                    "UtSrNo", a.utSrNo, "VideoURL", J.s(t, "VideoURL")));
        }
        int size = Math.max(1, r.i("PageSize")), page = Math.max(1, r.i("PageNo"));
        int pages = (all.size() + size - 1) / size;
        return J.o("Status", true, "Message", "", "Data", J.page(all, page, size), "PagingDetail", J.o("PageNo", page,
                "PageSize", size, "RemainingRecord", Math.max(0, all.size() - page * size), "TotalPage", pages, "TotalRecord", all.size()));
    }

    /** The smart analysis page of a submitted test (a diagnostic history entry's SmartAnalysisURL): marks, rank and answers. */
    private Object analysis(StubServer.Req r) {
        String no = r.s("Name").replaceAll("\\.html$", "");
        TestApi.Attempt a = st.tests.attempts.stream().filter(x -> !x.quiz && x.completed && String.valueOf(x.utSrNo).equals(no))
                .findFirst().orElseThrow(() -> new StubServer.HttpError(404, "No such attempt"));
        List<TestApi.Attempt> board = st.tests.board(a.testId, false);
        return ("<html><body><h1>" + J.s(st.tests.test(a.testId), "TestNo") + "</h1><p>Marks: " + a.marks + "/" + a.maxMarks
                + "</p><p>Rank: " + st.tests.rank(a, board) + "/" + board.size() + "</p><p>Right: " + a.right + "</p><p>Wrong: " + a.wrong
                + "</p><p>Left: " + a.skipped + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private Object lastUpdatedQuizzes(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (TestApi.Attempt a : st.tests.attempts)
            if (a.userId == u.id && a.quiz && !a.retake && out.stream().noneMatch(x -> J.s(x, "TestId").equals(a.testId)))
                out.add(st.tests.quizModel(u, st.tests.quiz(a.testId)));
        return J.o("Status", true, "Message", "", "LastAttemptDate", LocalDateTime.now().withNano(0).toString(), "Data", out);
    }

    private Object homeVideo(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.list(st.data, "videoCategories")) {
            List<JsonObject> vids = new ArrayList<>();
            for (JsonObject v : J.where(J.list(st.data, "videos"), x -> J.i(x, "CatId") == J.i(c, "CatId"))) {
                JsonObject o = v.deepCopy();
                o.addProperty("Type", "VIDEO");
                vids.add(o);
            }
            out.add(J.o("CatId", J.i(c, "CatId"), "CategoryName", J.s(c, "CategoryName"), "OrderNo", J.i(c, "OrderNo"), "VideoList", vids));
        }
        return J.legacy(out);
    }

    // ---------------------------------------------------------------- support chat

    private Object chat(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        Map<String, List<JsonObject>> byDate = new LinkedHashMap<>();
        for (JsonObject m : chats.getOrDefault(u.id, List.of())) byDate.computeIfAbsent(J.s(m, "Date"), k -> new ArrayList<>()).add(J.drop(m, "Date"));
        List<JsonObject> out = new ArrayList<>();
        for (var e : byDate.entrySet()) out.add(J.o("ChatList", e.getValue(), "SendDate", e.getKey()));
        return J.legacy(out);
    }

    private Object send(StubServer.Req r) {
        String userId = r.s("UserId"), msg = r.s("Message");
        boolean image = false;
        String ct = r.header("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String raw = new String(r.raw, StandardCharsets.ISO_8859_1);
            userId = part(raw, "UserId");
            msg = part(raw, "Message");
            image = raw.contains("filename=");
        }
        Store.User u = st.user(userId);
        if (u == null) throw new StubServer.HttpError(401, "Unknown user");
        if (msg.isBlank() && !image) return basic(false, "Write a message");
        LocalDateTime now = LocalDateTime.now();
        chats.computeIfAbsent(u.id, k -> new ArrayList<>()).add(J.o("Date", now.toLocalDate().toString(), "Image", "",
                "IsImage", image, "IsYou", true, "Message", msg, "SendTime", now.format(DateTimeFormatter.ofPattern("hh:mm a")),
                "SenderName", u.name));
        return basic(true, "Message sent");
    }

    private static String part(String raw, String name) {
        int i = raw.indexOf("name=\"" + name + "\"");
        if (i < 0) return "";
        int s = raw.indexOf("\r\n\r\n", i);
        int e = raw.indexOf("\r\n--", s + 4);
        return s < 0 || e < 0 ? "" : new String(raw.substring(s + 4, e).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- bookmarked questions

    private List<String[]> marks(Store.User u, String kind) {
        List<String[]> out = new ArrayList<>();
        for (String b : st.tests.bookmarks) {
            String[] p = b.split("\\|");
            if (p[0].equals(String.valueOf(u.id)) && p[1].equals(kind)) out.add(p);
        }
        return out;
    }

    private Object quizBookmarkList(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (String[] p : marks(u, "quiz")) {
            JsonObject quiz = st.tests.quiz(p[2]);
            JsonObject q = J.first(J.list(quiz, "Questions"), x -> J.s(x, "Id").equals(p[3]));
            if (q == null || (!r.s("CatId").isEmpty() && !r.s("CatId").equals("0") && !st.tests.quizCatId(quiz).equals(r.s("CatId")))) continue;
            out.add(J.o("QuestionId", J.i(q, "Id"), "TestId", J.i(quiz, "TestId"), "ChapterName", J.s(q, "Chapter"), "Question", J.s(q, "Q")));
        }
        return J.legacy(out);
    }

    private Object quizBookmarkDetail(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> list = new ArrayList<>();
        int pos = 0;
        for (String[] p : marks(u, "quiz")) {
            JsonObject quiz = st.tests.quiz(p[2]);
            JsonObject q = J.first(J.list(quiz, "Questions"), x -> J.s(x, "Id").equals(p[3]));
            if (q == null || (!r.s("CatId").isEmpty() && !r.s("CatId").equals("0") && !st.tests.quizCatId(quiz).equals(r.s("CatId")))) continue;
            if (p[3].equals(r.s("QuestionId"))) pos = list.size();
            list.add(J.o("CorrectOption", J.s(q, "Ans"), "IsAvailEnglish", true, "IsAvailHindi", q.has("Hi"), "IsBookmarked", true,
                    "QuestionEnglish", TestApi.lang(q, true, false), "QuestionHindi", TestApi.lang(q, true, true),
                    "QuestionId", J.i(q, "Id"), "QuizName", J.s(quiz, "TestName"), "TestId", J.s(quiz, "TestId")));
        }
        return J.o("Status", true, "Message", "", "TotalTimeSpent", 0, "LastAttemptedPosition", 0, "BookmarkPosition", pos, "Data", list);
    }

    private Object testBookmarkList(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (String[] p : marks(u, "test")) {
            JsonObject t = st.tests.test(p[2]);
            JsonObject q = J.first(st.tests.testQuestions(t), x -> J.s(x, "Id").equals(p[3]));
            if (q == null || (!r.s("CatId").isEmpty() && !r.s("CatId").equals("0") && !J.s(q, "CategoryId").equals(r.s("CatId")))) continue;
            JsonObject e = st.tests.exam(J.i(t, "ExamID"));
            out.add(J.o("BookmarkedOn", LocalDate.now().toString(), "CatId", J.i(q, "CategoryId"), "ExamName", J.s(e, "ExamName"),
                    "Question", J.s(q, "Q"), "TQAutoID", J.i(q, "Id"), "TestId", J.i(t, "TestId"), "TestNo", J.s(t, "TestNo")));
        }
        return J.legacy(out);
    }

    private Object testBookmarkDetail(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> list = new ArrayList<>();
        int pos = 0;
        for (String[] p : marks(u, "test")) {
            JsonObject t = st.tests.test(p[2]);
            JsonObject q = J.first(st.tests.testQuestions(t), x -> J.s(x, "Id").equals(p[3]));
            if (q == null || (!r.s("CatId").isEmpty() && !r.s("CatId").equals("0") && !J.s(q, "CategoryId").equals(r.s("CatId")))) continue;
            if (p[3].equals(r.s("TQAutoID"))) pos = list.size();
            JsonObject e = st.tests.exam(J.i(t, "ExamID"));
            list.add(J.o("CategoryId", J.i(q, "CategoryId"), "ChapterId", J.i(q, "ChapterId"), "ChapterName", J.s(q, "Chapter"),
                    "QuestionId", J.i(q, "Id"), "QuestionType", "MCQ", "QuestionLevel", J.s(q, "Level"), "TQAutoID", J.i(q, "Id"),
                    "NegativeMark", J.d(q, "Neg"), "PositiveMark", q.has("Pos") ? J.d(q, "Pos") : 1, "RightOpt", J.s(q, "Ans"),
                    "QuestionHtmlEnglish", J.s(q, "Q"), "IsBookmarked", true, "ExamName", J.s(e, "ExamName"), "TestNo", J.s(t, "TestNo"),
                    "TestId", J.i(t, "TestId"), "IsHindiAvailable", q.has("Hi"),
                    "QuestionInEnglish", J.drop(TestApi.lang(q, true, false), "QuestionHtml"),
                    "QuestionInHindi", q.has("Hi") ? J.drop(TestApi.lang(q, true, true), "QuestionHtml") : null));
        }
        return J.o("Status", true, "Message", "", "BookmarkPosition", pos, "Data", list);
    }

    // ---------------------------------------------------------------- question of the day

    private JsonObject todaysQuestion() {
        List<JsonObject> qs = J.list(st.data, "questionsOfDay");
        return qs.get((int) (LocalDate.now().toEpochDay() % qs.size()));
    }

    private static String html(JsonObject q, boolean hindi) {
        JsonObject src = hindi ? q.getAsJsonObject("Hi") : q;
        if (src == null) return "";
        StringBuilder sb = new StringBuilder("<p>" + J.s(src, "Q") + "</p><ol type=\"A\">");
        for (JsonElement o : J.arr(src, "O")) sb.append("<li>").append(o.getAsString()).append("</li>");
        return sb.append("</ol>").toString();
    }

    private Object questionOfDay(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = todaysQuestion();
        String sel = qotd.get(u.id + "|" + LocalDate.now());
        String msg = sel == null ? "" : sel.equalsIgnoreCase(J.s(q, "Ans")) ? "Right answer: " + J.s(q, "Ans") : "Wrong; the right answer is " + J.s(q, "Ans");
        return J.o("HTMLEnglish", html(q, false), "HTMLHindi", html(q, true), "IsAttampted", sel != null,
                "IsAvailHindi", q.has("Hi"), "Message", msg, "Status", true, "TQAutoID", J.i(q, "Id"));
    }

    private Object submitQuestionOfDay(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = todaysQuestion();
        if (r.i("TQAutoID") != J.i(q, "Id")) return basic(false, "This is not today's question");
        String key = u.id + "|" + LocalDate.now();
        if (qotd.containsKey(key)) return basic(false, "You already answered today's question");
        qotd.put(key, r.s("SelOpt"));
        boolean right = r.s("SelOpt").equalsIgnoreCase(J.s(q, "Ans"));
        return basic(true, right ? "Right answer!" : "Wrong; the right answer is " + J.s(q, "Ans") + ". " + J.s(q, "Exp"));
    }

    // ---------------------------------------------------------------- daily quiz contest

    JsonObject dailyQuiz(String id) {
        JsonObject q = J.first(J.list(st.data, "dailyQuizzes"), x -> J.s(x, "QuizId").equals(id));
        if (q == null) throw new StubServer.HttpError(200, "No such quiz");
        return q;
    }

    private LocalDateTime start(JsonObject q) {
        return started.plusMinutes(J.i(q, "StartOffsetMinutes"));
    }

    /** A registered player enters the quiz's waiting page (and may choose its language) dailyQuizEntryMinutes before its start. */
    private LocalDateTime entry(JsonObject q) {
        return start(q).minusMinutes(J.i(st.data, "dailyQuizEntryMinutes"));
    }

    private LocalDateTime playEnd(JsonObject q) {
        return start(q).plusMinutes(J.i(q, "TimeInMinutes"));
    }

    private LocalDateTime resultAt(JsonObject q) {
        return playEnd(q).plusMinutes(J.i(q, "ResultDelayMinutes"));
    }

    private String status(Store.User u, JsonObject q) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject e = daily.get(u.id + "|" + J.s(q, "QuizId"));
        boolean reg = e != null, played = e != null && J.b(e, "Submitted");
        if (now.isBefore(start(q).minusHours(J.i(st.data, "dailyQuizRegistrationHours")))) return "Locked";
        if (now.isBefore(entry(q))) return reg ? "Waiting" : "Participate";
        // entries stay open while the quiz runs
        if (now.isBefore(playEnd(q))) return !reg ? "Participate" : played ? "Result Awaited" : "Enter Quiz";
        if (now.isBefore(resultAt(q))) return played ? "Result Awaited" : "Expired";
        return played ? "Result" : "Expired";
    }

    private static int secondsUntil(LocalDateTime t) {
        return (int) Math.max(0, Math.ceil(ChronoUnit.MILLIS.between(LocalDateTime.now(), t) / 1000.0));
    }

    private JsonObject statusFields(Store.User u, JsonObject q) {
        JsonObject e = daily.get(u.id + "|" + J.s(q, "QuizId"));
        int play = J.i(q, "TimeInMinutes") * 60;
        return J.o("UtSrNo", e == null ? 0 : J.i(e, "UtSrNo"), "QuizId", J.s(q, "QuizId"), "CategoryName", J.s(q, "CategoryName"),
                "StartDate", start(q).toString(), "Prize", J.i(q, "Prize"), "TotalQuestion", J.list(q, "Questions").size(),
                "TotalTime", TestApi.hms(play), "IsQuizPlayTime", status(u, q).equals("Enter Quiz"), "QuizStatus", status(u, q),
                "WaitingTimeInSecond", secondsUntil(entry(q)), "PlayWaitingInSecond", secondsUntil(start(q)),
                "PlayTimeInSecond", LocalDateTime.now().isBefore(start(q)) ? play : secondsUntil(playEnd(q)),
                "QuizPlayTimeInSecond", play, "ResultWaitingTimeInSecond", secondsUntil(resultAt(q)),
                "IsAvailEnglish", true, "IsAvailHindi", J.list(q, "Questions").stream().allMatch(x -> x.has("Hi")));
    }

    private Object dailyStatus(Store.User u, JsonObject q) {
        JsonObject o = J.o("Status", true, "Message", "");
        for (var e : statusFields(u, q).entrySet()) o.add(e.getKey(), e.getValue());
        JsonObject e = daily.get(u.id + "|" + J.s(q, "QuizId"));
        o.addProperty("ResultSubmittedTime", e == null ? "" : J.s(e, "SubmittedAt"));
        return o;
    }

    private List<JsonObject> board(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : daily.values()) if (J.s(e, "QuizId").equals(J.s(q, "QuizId")) && J.b(e, "Submitted")) out.add(e);
        out.sort(Comparator.comparingDouble((JsonObject e) -> -J.d(e, "Marks")).thenComparingInt(e -> J.i(e, "Time")));
        return out;
    }

    private Object dailyList(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> quizzes = new ArrayList<>(), winners = new ArrayList<>();
        for (JsonObject q : J.list(st.data, "dailyQuizzes")) {
            quizzes.add(J.drop(statusFields(u, q), "IsQuizPlayTime", "PlayWaitingInSecond", "PlayTimeInSecond"));
            if (!LocalDateTime.now().isBefore(resultAt(q))) {
                List<JsonObject> b = board(q);
                if (!b.isEmpty()) winners.add(winner(u, q, b.get(0)));
            }
        }
        return J.o("Status", true, "Message", "", "Data", quizzes, "WinnerList", winners,
                "IsShowComingSoonBanner", quizzes.isEmpty(), "BannerText", quizzes.isEmpty() ? "New quizzes are coming soon" : "");
    }

    private JsonObject winner(Store.User me, JsonObject q, JsonObject e) {
        Store.User w = st.users.get(J.i(e, "UserId"));
        int total = J.list(q, "Questions").size();
        return J.o("Title", "Winner", "Name", w.name, "ProfileImage", w.profileImage, "TimeTaken", TestApi.hms(J.i(e, "Time")),
                "Accuracy", J.i(e, "Attempted") == 0 ? 0 : 100 * J.i(e, "Right") / J.i(e, "Attempted"), "ObtainMark", J.d(e, "Marks"),
                "TotalMark", total, "PrizeAmount", J.i(q, "Prize"), "CategoryName", J.s(q, "CategoryName"), "IsYou", w.id == me.id,
                "IsShare", w.id == me.id, "QuizDate", start(q).toLocalDate().toString());
    }

    private Object dailyRegister(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = dailyQuiz(r.s("QuizId"));
        if (!status(u, q).equals("Participate")) return J.o("Status", false, "Message", "Registration is not open for this quiz");
        daily.put(u.id + "|" + J.s(q, "QuizId"), J.o("UserId", u.id, "QuizId", J.s(q, "QuizId"), "UtSrNo", 9000 + next++,
                "Submitted", false, "Claimed", false));
        return dailyStatus(u, q);
    }

    /** One question as the daily quiz's QuestionData: its page (with the answer and explanation in a solution), the user's answer. */
    private JsonObject questionData(JsonObject q, JsonObject ans, int n, boolean solution) {
        String sol = solution ? "<p>Answer: " + J.s(q, "Ans") + "</p><p>" + J.s(q, "Exp") + "</p>" : "";
        return J.o("QNo", n, "QuestionId", J.i(q, "Id"), "TQAutoID", J.i(q, "Id"), "QuestionHtmlEnglish", html(q, false) + sol,
                "QuestionHtmlHindi", q.has("Hi") ? html(q, true) + sol : "", "IsSummaryFirstQuestion", false, "PositiveMark", 1,
                "NegativeMark", J.d(q, "Neg"), "SelOpt", ans == null ? "" : J.s(ans, "SelOpt"), "S", ans == null ? "N" : J.s(ans, "S"),
                "U", ans == null ? "Y" : J.s(ans, "U"), "A", ans == null ? "N" : J.s(ans, "A"), "SpendTimeInSec", ans == null ? 0 : J.i(ans, "SpendTimeInSec"));
    }

    private Object dailyData(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = dailyQuiz(r.s("QuizId"));
        if (!status(u, q).equals("Enter Quiz")) return J.o("Status", false, "Message", "The quiz is not open now");
        JsonObject o = J.o("Status", true, "Message", "");
        for (var e : statusFields(u, q).entrySet()) o.add(e.getKey(), e.getValue());
        List<JsonObject> qs = new ArrayList<>();
        int n = 0;
        for (JsonObject x : J.list(q, "Questions")) qs.add(questionData(x, null, ++n, false));
        o.add("QuestionData", J.a(qs));
        return o;
    }

    private Object dailySave(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = dailyQuiz(r.s("QuizId"));
        JsonObject e = daily.get(u.id + "|" + J.s(q, "QuizId"));
        // a player who entered is heard until the result is out: the app's time-up submit comes as play ends
        if (e == null || J.b(e, "Submitted") || LocalDateTime.now().isBefore(start(q)) || !LocalDateTime.now().isBefore(resultAt(q)))
            return basic(false, "The quiz is not open now");
        JsonObject answers = new JsonObject();
        int right = 0, att = 0, time = 0;
        double marks = 0;
        for (JsonElement el : r.arr("QuestionData")) {
            JsonObject a = el.getAsJsonObject();
            JsonObject x = J.first(J.list(q, "Questions"), y -> J.s(y, "Id").equals(J.s(a, "TQAutoID")) || J.s(y, "Id").equals(J.s(a, "QuestionId")));
            if (x == null) continue;
            answers.add(J.s(x, "Id"), a);
            time += J.i(a, "SpendTimeInSec");
            if (J.s(a, "SelOpt").isEmpty()) continue;
            att++;
            if (J.s(a, "SelOpt").equalsIgnoreCase(J.s(x, "Ans"))) { right++; marks += 1; } else marks -= J.d(x, "Neg");
        }
        e.add("Answers", answers);
        e.addProperty("Right", right);
        e.addProperty("Attempted", att);
        e.addProperty("Time", time);
        e.addProperty("Marks", J.round2(marks));
        e.addProperty("Submitted", true);
        e.addProperty("SubmittedAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("hh:mm a")));
        return basic(true, "Your answers are submitted");
    }

    private Object leaderboard(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = dailyQuiz(r.s("QuizId"));
        if (LocalDateTime.now().isBefore(resultAt(q))) return J.o("Status", false, "Message", "The result is not out yet");
        List<JsonObject> b = board(q), out = new ArrayList<>();
        int rank = 0;
        for (JsonObject e : b) {
            rank++;
            Store.User w = st.users.get(J.i(e, "UserId"));
            out.add(J.o("QuizId", J.s(q, "QuizId"), "UtSrno", J.i(e, "UtSrNo"), "UserId", w.id, "Name", w.name, "IsYou", w.id == u.id,
                    "Accuracy", J.i(e, "Attempted") == 0 ? 0 : J.round2(100.0 * J.i(e, "Right") / J.i(e, "Attempted")),
                    "TotalQuestion", J.list(q, "Questions").size(), "TotalMark", J.list(q, "Questions").size(), "ObtainMark", J.d(e, "Marks"),
                    "TotalTime", TestApi.hms(J.i(e, "Time")), "IsPaytmPrize", rank == 1, "PaytmCash", rank == 1 ? J.i(q, "Prize") : 0,
                    "Rank", rank, "IsClaim", J.b(e, "Claimed"), "ClaimStatus", J.b(e, "Claimed") ? "Claimed" : rank == 1 ? "Claim" : "",
                    "QuizDate", start(q).toLocalDate().toString(), "CategoryName", J.s(q, "CategoryName")));
        }
        return J.o("Status", true, "Message", "", "Data", out);
    }

    private Object dailyHistory(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject q : J.list(st.data, "dailyQuizzes")) {
            if (LocalDateTime.now().isBefore(resultAt(q))) continue;
            JsonObject e = daily.get(u.id + "|" + J.s(q, "QuizId"));
            List<JsonObject> b = board(q);
            int rank = e == null ? 0 : b.indexOf(e) + 1;
            all.add(J.o("IsShare", rank == 1, "IsYou", true, "PrizeAmount", rank == 1 ? J.i(q, "Prize") : 0,
                    "QuizDate", start(q).toLocalDate().toString(), "Name", u.name, "UtSrNo", e == null ? 0 : J.i(e, "UtSrNo"),
                    "QuizId", J.s(q, "QuizId"), "CategoryName", J.s(q, "CategoryName"), "StartDate", start(q).toString(),
                    "Rank", rank, "TotalUser", b.size(), "PlayStatus", e != null && J.b(e, "Submitted") ? "Played" : "Missed",
                    "IsParticipate", e != null && J.b(e, "Submitted")));
        }
        int size = Math.max(1, r.i("PageSize")), page = Math.max(1, r.i("PageNo"));
        return J.o("Status", true, "Message", "", "Data", J.page(all, page, size), "PagingDetail", J.o("TotalPage", (all.size() + size - 1) / size,
                "TotalRecord", all.size(), "RemainingRecord", Math.max(0, all.size() - page * size), "PageNo", page, "PageSize", size));
    }

    private Object dailySolution(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = dailyQuiz(r.s("QuizId"));
        JsonObject e = daily.get(u.id + "|" + J.s(q, "QuizId"));
        if (e == null || !J.b(e, "Submitted") || LocalDateTime.now().isBefore(resultAt(q)))
            return J.o("Status", false, "Message", "Solutions open with the result");
        List<JsonObject> qs = new ArrayList<>();
        int n = 0;
        JsonObject answers = e.getAsJsonObject("Answers");
        for (JsonObject x : J.list(q, "Questions"))
            qs.add(questionData(x, answers.has(J.s(x, "Id")) ? answers.getAsJsonObject(J.s(x, "Id")) : null, ++n, true));
        return J.o("Status", true, "Message", "", "IsHindiAvailable", J.list(q, "Questions").stream().allMatch(x -> x.has("Hi")), "SelectedLangauge", "English",
                "TotalSpentTime", TestApi.hms(J.i(e, "Time")), "CategoryName", J.s(q, "CategoryName"), "QuestionData", qs);
    }

    private Object claim(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject q = dailyQuiz(r.s("QuizId"));
        List<JsonObject> b = board(q);
        if (LocalDateTime.now().isBefore(resultAt(q)) || b.isEmpty() || J.i(b.get(0), "UserId") != u.id)
            return J.o("Status", false, "Message", "Only the winner can claim the prize", "PrizeAmount", 0);
        if (J.b(b.get(0), "Claimed")) return J.o("Status", false, "Message", "The prize is already claimed", "PrizeAmount", 0);
        b.get(0).addProperty("Claimed", true);
        System.out.println("[stub-server] prize claim recorded for " + u.name + " (paid out by hand, not here)");
        return J.o("Status", true, "Message", "Your claim is recorded", "PrizeAmount", J.i(q, "Prize"));
    }
}
