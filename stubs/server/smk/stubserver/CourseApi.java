/*
 * Part of the stand-in for the app's backend (see StubServer): the smart course - faculty,
 * courses by category and faculty, course details with the user's progress, lectures (free or
 * bought), progress updates, course plans, live classes and their status, course adverts.
 */
package smk.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.post;

final class CourseApi {

    private final Store st;
    private final JsonObject sc;
    /** userId|courseId|classId -> {timeFrame, isCompleted}. */
    private final Map<String, JsonObject> progress = new LinkedHashMap<>();
    /** userId|courseId -> last class opened. */
    private final Map<String, String> lastClass = new LinkedHashMap<>();
    /** Live classes are timed from here (data.json: liveInMinutes after the server starts). */
    private final LocalDateTime started = LocalDateTime.now().withNano(0);
    /** The app reads a class's liveDate as yyyy-MM-dd'T'HH:mm:ssZ (TimeHelper.convertLiveChatTime). */
    private static final DateTimeFormatter LIVE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private CourseApi(Store st) {
        this.st = st;
        this.sc = st.data.getAsJsonObject("smartCourse");
    }

    static void register(Store st) {
        CourseApi c = new CourseApi(st);
        post("api-smartcourse/Home", c::home);
        post("api-smartcourse/Home/CourseDetails", c::details);
        post("api-smartcourse/Home/GetCourseByFaculty", c::byFaculty);
        post("api-smartcourse/Home/GetFaculty", r -> {
            JsonObject f = c.faculty(r.s("id"));
            return f == null ? J.fail("No such faculty") : J.ok(f);
        });
        post("api-smartcourse/Home/GetAllFaculty", r -> J.ok(J.arr(c.sc, "faculty")));
        post("api-smartcourse/Home/ClassDetails", c::classDetails);
        post("api-smartcourse/Home/UpdateUserTrimeFrame", c::updateProgress);
        post("api-smartcourse/Plan/GetPlan", c::plans);
        post("api-smartcourse/Home/LiveClasses", c::liveClasses);
        post("api-smartcourse/Home/CheckClassStatus/{ClassId}", c::classStatus);
        post("api-smartcourse/Home/GetAdv", c::adverts);
    }

    private JsonObject faculty(String id) {
        return J.first(J.list(sc, "faculty"), f -> J.s(f, "id").equals(id));
    }

    private JsonObject course(String id) {
        return J.first(J.list(sc, "courses"), x -> J.s(x, "id").equals(id));
    }

    private boolean bought(Store.User u, JsonObject course) {
        for (JsonObject p : ShopApi.activePlans(st, u)) if (J.i(p, "PlanId") == J.i(course, "oldId")) return true;
        return false;
    }

    private int classCount(JsonObject course) {
        int n = 0;
        for (JsonObject ch : J.list(course, "chapters")) n += J.list(ch, "classes").size();
        return n;
    }

    private List<JsonObject> facultyOf(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : J.arr(course, "facultyIds")) {
            JsonObject f = faculty(id.getAsString());
            if (f != null) out.add(f);
        }
        return out;
    }

    private JsonObject courseCard(Store.User u, JsonObject x) {
        return J.o("id", J.s(x, "id"), "images", J.arr(x, "images"), "name", J.s(x, "name"), "shortDesc", J.s(x, "shortDesc"),
                "lang", J.arr(x, "lang"), "faculty", facultyOf(x), "chapter", J.list(x, "chapters").size(), "classes", classCount(x),
                "oldId", J.i(x, "oldId"), "offerText", J.s(x, "offerText"), "price", J.i(x, "price"), "cuttingPrice", J.i(x, "cuttingPrice"),
                "duration", J.s(x, "duration"), "isPlanBuy", u != null && bought(u, x), "showClass", true, "showAllPlans", false);
    }

    private Object home(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        String fid = r.s("facultyId");
        JsonObject f = fid.isEmpty() ? null : faculty(fid);
        if (!fid.isEmpty() && f == null) return J.fail("No such faculty");
        Map<String, List<JsonObject>> byCat = new LinkedHashMap<>();
        for (JsonObject x : J.list(sc, "courses")) {
            if (f != null && !J.arr(x, "facultyIds").toString().contains("\"" + fid + "\"")) continue;
            JsonObject cat = J.first(J.list(sc, "categories"), c -> J.s(c, "id").equals(J.s(x, "catId")));
            byCat.computeIfAbsent(cat == null ? "" : J.s(cat, "name"), k -> new ArrayList<>()).add(courseCard(u, x));
        }
        List<JsonObject> cats = new ArrayList<>();
        for (var e : byCat.entrySet()) cats.add(J.o("name", e.getKey(), "courses", e.getValue()));
        JsonObject o = f == null ? J.o("id", null, "name", null, "profilePic", null, "experience", null, "shortDesc", null,
                "desc", null, "url", null, "subjects", null) : J.drop(f, "order");
        o.add("category", J.a(cats));
        return J.ok(o);
    }

    private Object details(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject x = course(r.s("courseId"));
        if (x == null) return J.fail("No such course");
        JsonObject cat = J.first(J.list(sc, "categories"), c -> J.s(c, "id").equals(J.s(x, "catId")));
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonObject ch : J.list(x, "chapters")) {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject cl : J.list(ch, "classes")) {
                JsonObject p = progress.get(u.id + "|" + J.s(x, "id") + "|" + J.s(cl, "id"));
                LocalDateTime start = liveStart(cl);
                // the app takes a class of duration 0 for a live one
                classes.add(J.o("order", J.i(cl, "order"), "isCompleted", p != null && J.b(p, "isCompleted"), "id", J.s(cl, "id"),
                        "name", J.s(cl, "name"), "duration", start == null ? J.i(cl, "duration") : 0, "isFree", J.b(cl, "isFree"),
                        "liveDate", start == null ? null : start.atZone(ZoneId.systemDefault()).format(LIVE_DATE),
                        "isLive", start == null || LocalDateTime.now().isBefore(start) ? "None" : isOn(cl) ? "IsStart" : "IsEnded"));
            }
            chapters.add(J.o("chapterId", J.s(ch, "chapterId"), "chapterName", J.s(ch, "chapterName"), "classes", classes,
                    "order", J.i(ch, "order")));
        }
        return J.ok(J.o("id", J.s(x, "id"), "name", J.s(x, "name"), "shortDesc", J.s(x, "shortDesc"), "desc", J.s(x, "desc"),
                "lastClassId", lastClass.get(u.id + "|" + J.s(x, "id")), "lang", J.arr(x, "lang"), "catId", J.s(x, "catId"),
                "catName", cat == null ? "" : J.s(cat, "name"), "impPoints", J.arr(x, "impPoints"), "images", J.arr(x, "images"),
                "faculty", facultyOf(x), "exams", J.arr(x, "exams"), "chapter", chapters, "isBuy", bought(u, x),
                "oldId", J.i(x, "oldId"), "extraInfo", "", "videoId", J.s(x, "videoId"), "showAllPlans", false,
                "courseUrl", "", "schedule", J.s(x, "schedule")));
    }

    private Object byFaculty(StubServer.Req r) {
        String fid = r.s("facultyId"), cat = r.s("catId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : J.list(sc, "courses"))
            if ((fid.isEmpty() || J.arr(x, "facultyIds").toString().contains("\"" + fid + "\""))
                    && (cat.isEmpty() || J.s(x, "catId").equals(cat))) out.add(courseCard(null, x));
        return J.ok(out);
    }

    private JsonObject classOf(JsonObject course, String classId) {
        for (JsonObject ch : J.list(course, "chapters"))
            for (JsonObject cl : J.list(ch, "classes")) if (J.s(cl, "id").equals(classId)) return cl;
        return null;
    }

    private Object classDetails(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject x = course(r.s("courseId"));
        JsonObject cl = x == null ? null : classOf(x, r.s("classId"));
        if (cl == null) return J.fail("No such class");
        if (!J.b(cl, "isFree") && !bought(u, x)) return J.fail("Buy this course to watch the class");
        lastClass.put(u.id + "|" + J.s(x, "id"), J.s(cl, "id"));
        JsonObject p = progress.get(u.id + "|" + J.s(x, "id") + "|" + J.s(cl, "id"));
        return J.ok(J.o("type", J.s(cl, "type"), "url", J.s(cl, "url"), "isFree", J.b(cl, "isFree"),
                "timeFrame", p == null ? 0 : J.d(p, "timeFrame"), "pdfHindi", J.s(cl, "pdfHindi"), "pdfEnglish", J.s(cl, "pdfEnglish"),
                "token", J.s(cl, "type").equals("HMs") ? st.newToken(u) : null));
    }

    private Object updateProgress(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject x = course(r.s("courseId"));
        if (x == null || classOf(x, r.s("classId")) == null) return J.fail("No such class");
        String k = u.id + "|" + J.s(x, "id") + "|" + r.s("classId");
        JsonObject old = progress.get(k);
        boolean done = "true".equalsIgnoreCase(r.s("isCompleted")) || (old != null && J.b(old, "isCompleted"));
        progress.put(k, J.o("timeFrame", r.el("timeFrame") == null ? 0 : r.el("timeFrame").getAsDouble(), "isCompleted", done));
        return J.ok(null);
    }

    private Object plans(StubServer.Req r) {
        st.user(r, "userId");
        String exam = r.s("examId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.where(J.list(st.data, "plans"), p -> J.s(p, "Product").equals("SmartCourse")
                && (exam.isEmpty() || exam.equals("0") || J.s(p, "PlanId").equals(exam))))
            out.add(J.o("planId", J.i(p, "PlanId"), "planName", J.s(p, "PlanName"), "price", J.i(p, "Price"),
                    "cuttingPrice", J.i(p, "CuttingPrice"), "isIncludeSectionalPlan", false, "sectionalPrice", 0,
                    "duration", J.s(p, "Duration"), "testLabel", J.s(p, "TestLabel"), "durationPlanLabel", J.s(p, "Duration"),
                    "planExtraInfo", "", "isIncludeExtraPlan", false, "canAddExtraPlan", false, "isPlanURL", false, "planInfoURL", ""));
        return J.ok(out);
    }

    private Object liveClasses(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : J.list(sc, "courses"))
            for (JsonObject ch : J.list(x, "chapters"))
                for (JsonObject cl : J.list(ch, "classes"))
                    if (isOn(cl))
                        out.add(J.o("id", J.s(x, "id"), "courseTitle", J.s(x, "name"), "classId", J.s(cl, "id"),
                                "classTitle", J.s(cl, "name"), "isBuy", bought(u, x), "oldId", J.i(x, "oldId")));
        return J.ok(out);
    }

    private LocalDateTime liveStart(JsonObject cl) {
        return cl.has("liveInMinutes") ? started.plusMinutes(J.i(cl, "liveInMinutes")) : null;
    }

    private boolean isOn(JsonObject cl) {
        LocalDateTime start = liveStart(cl), now = LocalDateTime.now();
        return start != null && !now.isBefore(start) && now.isBefore(start.plusSeconds(J.i(cl, "duration")));
    }

    /** True while a live class runs: from its start for its duration (seconds). */
    private Object classStatus(StubServer.Req r) {
        for (JsonObject x : J.list(sc, "courses")) {
            JsonObject cl = classOf(x, r.s("ClassId"));
            if (cl == null) continue;
            return J.ok(isOn(cl));
        }
        return J.fail("No such class");
    }

    private Object adverts(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        List<JsonObject> out = new ArrayList<>();
        int order = 1;
        for (JsonObject x : J.list(sc, "courses"))
            out.add(J.o("id", J.s(x, "id"), "oldId", J.i(x, "oldId"), "images", J.arr(x, "images"),
                    "appThumbnail", J.arr(x, "images").isEmpty() ? "" : J.arr(x, "images").get(0).getAsString(),
                    "name", J.s(x, "name"), "shortDesc", J.s(x, "shortDesc"), "lang", J.arr(x, "lang"),
                    "chapter", J.list(x, "chapters").size(), "classes", classCount(x), "order", order++, "isPlanBuy", bought(u, x),
                    "price", J.i(x, "price"), "cuttingPrice", J.i(x, "cuttingPrice"), "duration", J.s(x, "duration"),
                    "showClass", true, "showAllPlans", false));
        return J.ok(out);
    }
}
