/*
 * Part of the stand-in for the app's backend (see StubServer): plans and prices, the plan cart,
 * coupons, orders (created unpaid: nothing here ever marks a payment paid), my plans, the printed
 * book (product, cart, addresses, pin codes, orders, tracking), the countries list for addresses,
 * and the live drills (schedule, questions, selections, solutions, chat).
 */
package smk.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static smk.stubserver.StubServer.get;
import static smk.stubserver.StubServer.on;
import static smk.stubserver.StubServer.post;

final class ShopApi {

    private final Store st;
    /** userId -> plan cart: plan ids, sectional add-on, coupon. */
    private final Map<Integer, List<Integer>> planCart = new HashMap<>();
    private final Map<Integer, Boolean> planCartSectional = new HashMap<>();
    private final Map<Integer, String> planCoupon = new HashMap<>();
    /** userId -> productId -> quantity; coupon per user. */
    private final Map<Integer, Map<String, Integer>> bookCart = new HashMap<>();
    private final Map<Integer, String> bookCoupon = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    /** userId|liveDrillId -> questionId -> selection. */
    final Map<String, Map<String, JsonObject>> liveSelections = new LinkedHashMap<>();
    private int nextId = 1;
    LiveHub hub;

    private ShopApi(Store st) {
        this.st = st;
    }

    static ShopApi register(Store st) {
        ShopApi s = new ShopApi(st);
        post("tapi/v2/Testzone/GetPlanPriceListByPlanType", s::plansByType);
        post("tapi/v2/Testzone/GetPlanPriceListByExamId", s::plansByExam);
        post("tapi/v2/Testzone/GetPlanListCategoryWise", s::plansByCategory);
        post("tapi/v2/Testzone/AddItemToCart", s::addPlansToCart);
        post("tapi/Testzone/ApplyCoupon", s::applyPlanCoupon);
        post("tapi/Testzone/AddItemToCartWithApplyCoupon", s::addWithCoupon);
        post("tapi/Testzone/AddItemGetPaymentHash", s::addAndOrder);
        post("tapi/Testzone/ConfirmOrder", s::confirmPlanOrder);
        post("api/v2/Account/PlanDetail", s::myPlans);
        post("api/v2/Account/CheckPurchaseStatus", r -> J.legacy(J.o("IsBuyPlan", hasActivePlan(st, st.user(r, "UserId")))));
        get("api/AppProduct/CheckPinCode/{pinCode}", s::pinCode);
        get("api/AppProduct/{Id}", s::product);
        post("api/AppProduct/BuyAddToCart", s::bookAddToCart);
        post("api/AppProduct/ViewCart/{UserId}", r -> J.ok(s.bookCartDto(st.user(r, "UserId"))));
        post("api/AppProduct/ApplyCouponRequest", s::bookCoupon);
        post("api/AppProduct/AddAddress", s::addAddress);
        on("DELETE", "api/AppProduct/Address/{Id}", s::deleteAddress);
        post("api/AppProduct/GetAddress/{UserId}", r -> {
            Store.User u = st.user(r, "UserId");
            return J.ok(J.where(s.addresses, a -> J.s(a, "userId").equals(String.valueOf(u.id))));
        });
        post("api/AppProduct/ConfirmOrder", s::confirmBookOrder);
        post("api/AppProduct/Orders/{UserId}", s::bookOrders);
        post("api/AppProduct/Track/{UserId}/{Orderid}", s::track);
        get("countries/states/q", s::states);
        get("countries/state/cities/q", s::cities);
        post("smartread-api/LiveDrill/GetDrill", s::liveDrills);
        get("smartread-api/LiveDrill/GetChapter", r -> J.ok(J.arr(st.data, "liveChapters")));
        post("smartread-api/LiveDrill/GetData", r -> s.liveData(r, false));
        post("smartread-api/LiveDrill/GetSolution", r -> s.liveData(r, true));
        post("smartread-api/LiveDrill/GetPreviousDrills", s::previousDrills);
        post("smartread-api/LiveDrill/UpdateUserSelection", s::liveSelect);
        post("smartread-api/LiveDrill/OldChatMessages", s::chat);
        return s;
    }

    // ---------------------------------------------------------------- access

    /** Plans the user holds paid and still valid: seeded in data.json (users[].Plans); orders stay unpaid. */
    static List<JsonObject> activePlans(Store st, Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null) return out;
        for (JsonObject du : J.list(st.data, "users"))
            if (J.s(du, "Email").equalsIgnoreCase(u.email))
                for (JsonObject held : J.list(du, "Plans")) {
                    JsonObject p = plan(st, J.i(held, "PlanId"));
                    if (p == null) continue;
                    LocalDate bought = held.has("PurchaseDaysAgo") ? LocalDate.now().minusDays(J.i(held, "PurchaseDaysAgo"))
                            : LocalDate.parse(J.s(held, "PurchaseDate"));
                    LocalDate until = bought.plusMonths(J.i(p, "DurationMonths"));
                    if (!until.isBefore(LocalDate.now())) {
                        JsonObject x = p.deepCopy();
                        x.addProperty("PurchaseDate", bought.toString());
                        x.addProperty("ValidityLeft", ChronoUnit.DAYS.between(LocalDate.now(), until));
                        out.add(x);
                    }
                }
        return out;
    }

    static boolean hasActivePlan(Store st, Store.User u) {
        return !activePlans(st, u).isEmpty();
    }

    static boolean hasAccess(Store st, Store.User u, int examId) {
        for (JsonObject p : activePlans(st, u))
            for (JsonElement e : J.arr(p, "ExamIds")) if (e.getAsInt() == examId) return true;
        return false;
    }

    /** True if the user holds a valid plan of this type (e.g. SmartRead, SpeedDrill, SmartCourse). */
    static boolean hasPlanType(Store st, Store.User u, String type) {
        for (JsonObject p : activePlans(st, u)) if (J.s(p, "Product").equalsIgnoreCase(type)) return true;
        return false;
    }

    static JsonObject plan(Store st, int id) {
        return J.first(J.list(st.data, "plans"), p -> J.i(p, "PlanId") == id);
    }

    // ---------------------------------------------------------------- plans

    /** LegacyPlanDataDto of a plan. */
    JsonObject planDto(JsonObject p, boolean sectional) {
        boolean extra = !extras(List.of(p)).isEmpty();
        return J.o("PlanId", J.i(p, "PlanId"), "PlanName", J.s(p, "PlanName"), "Price", J.d(p, "Price"),
                "IsIncludeSectionalPlan", sectional && J.d(p, "SectionalPrice") > 0, "SectionalPrice", J.d(p, "SectionalPrice"),
                "Duration", J.s(p, "Duration"), "TestLabel", J.s(p, "TestLabel"),
                "DiscountLabel", J.d(p, "CuttingPrice") > J.d(p, "Price") ? Math.round(100 * (1 - J.d(p, "Price") / J.d(p, "CuttingPrice"))) + "% OFF" : "",
                "TagLabel", J.s(p, "TagLabel"), "DurationPlanLabel", J.s(p, "Duration"), "CuttingPrice", J.d(p, "CuttingPrice"),
                "PlanExtraInfo", J.s(p, "PlanExtraInfo"), "IsIncludeExtraPlan", extra, "CanAddExtraPlan", extra,
                "IncludedPlanList", J.arr(p, "IncludedPlanList"), "IsPlanURL", false, "PlanInfoURL", "",
                "IsBook", false);
    }

    /** The extra packs (PlanType "extra") offered with these plans: those of a plan's group and product. */
    private List<JsonObject> extras(List<JsonObject> plans) {
        return J.where(J.list(st.data, "plans"), x -> J.s(x, "PlanType").equals("extra") && plans.stream().anyMatch(p ->
                !J.s(p, "PlanType").equals("extra") && J.i(p, "GroupId") == J.i(x, "GroupId") && J.s(p, "Product").equals(J.s(x, "Product"))));
    }

    private JsonObject planList(List<JsonObject> plans) {
        List<JsonObject> extras = extras(plans);
        return J.o("ExtraPlanData", extras.stream().map(x -> J.pick(x, "PlanId", "PlanName", "Price", "CuttingPrice", "TestLabel")).toList(),
                "IsIncludeExtraPlan", !extras.isEmpty(), "PlanData", plans.stream().map(p -> planDto(p, false)).toList());
    }

    /** The older screens read the plans in Data and the extras beside it. */
    private static JsonObject olderPlanList(JsonObject l) {
        return J.o("Status", true, "Message", "Success", "Data", l.get("PlanData"), "IsIncludeExtraPlan", l.get("IsIncludeExtraPlan"), "ExtraPlanData", l.get("ExtraPlanData"));
    }

    private Object plansByType(StubServer.Req r) {
        String type = r.s("PlanType");
        if (r.header("GroupId") == null) // the older screens (no GroupId header)
            return olderPlanList(planList(J.where(J.list(st.data, "plans"), p -> J.i(p, "GroupId") == 1 && J.s(p, "PlanType").equalsIgnoreCase(type))));
        return J.legacy(planList(J.where(J.list(st.data, "plans"), p -> J.i(p, "GroupId") == r.groupId()
                && J.s(p, "PlanType").equalsIgnoreCase(type))));
    }

    private Object plansByExam(StubServer.Req r) {
        int exam = r.i("ExamID");
        JsonObject l = planList(J.where(J.list(st.data, "plans"), p -> {
            for (JsonElement e : J.arr(p, "ExamIds")) if (e.getAsInt() == exam) return true;
            return false;
        }));
        // the older Test Zone sends ExamID as a string (the newer screens, no GroupId header either, send a number or examId)
        JsonElement id = r.body.isJsonObject() ? r.body.getAsJsonObject().get("ExamID") : null;
        return id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isString() ? olderPlanList(l) : J.legacy(l);
    }

    private Object plansByCategory(StubServer.Req r) {
        Map<String, List<JsonObject>> byCat = new LinkedHashMap<>();
        for (JsonObject p : J.where(J.list(st.data, "plans"), p -> J.i(p, "GroupId") == r.groupId() && !J.s(p, "PlanType").equals("extra")))
            byCat.computeIfAbsent(J.s(p, "Category"), k -> new ArrayList<>()).add(J.o("PlanId", J.i(p, "PlanId"),
                    "PlanName", J.s(p, "PlanName"), "Price", J.d(p, "Price"), "Duration", J.s(p, "Duration"),
                    "TestLabel", J.s(p, "TestLabel"), "CuttingPrice", J.d(p, "CuttingPrice"),
                    "PlanExtraInfo", J.s(p, "PlanExtraInfo"), "IncludedPlanList", J.arr(p, "IncludedPlanList"),
                    "IsComboPlan", J.s(p, "PlanType").equals("combo"), "Icon", "", "IsSaleActive", false, "SaleOfferText", ""));
        List<JsonObject> out = new ArrayList<>();
        int order = 1;
        for (var e : byCat.entrySet())
            out.add(J.o("Category", e.getKey(), "ShowInHeader", true, "HeaderOrderNo", order++, "ShowInAllPlans", true,
                    "PlanList", e.getValue()));
        return J.legacy(out);
    }

    private JsonObject coupon(String code, String appliesTo) {
        return J.first(J.list(st.data, "coupons"), c -> J.s(c, "Code").equalsIgnoreCase(code.trim())
                && J.s(c, "AppliesTo").equalsIgnoreCase(appliesTo));
    }

    private double couponDiscount(JsonObject c, double amount) {
        if (c == null) return 0;
        double d = amount * J.d(c, "DiscountPercentage") / 100.0;
        if (J.d(c, "MaxDiscount") > 0) d = Math.min(d, J.d(c, "MaxDiscount"));
        return J.round2(d);
    }

    /** The plan cart's totals: TotalAmount at cutting prices, TotalDiscount down to the prices and any coupon. */
    private JsonObject planCartDto(Store.User u) {
        List<Integer> ids = planCart.getOrDefault(u.id, List.of());
        boolean sectional = planCartSectional.getOrDefault(u.id, false);
        double total = 0, price = 0;
        List<JsonObject> items = new ArrayList<>();
        for (int id : ids) {
            JsonObject p = plan(st, id);
            double pp = J.d(p, "Price") + (sectional ? J.d(p, "SectionalPrice") : 0);
            total += Math.max(J.d(p, "CuttingPrice"), J.d(p, "Price")) + (sectional ? J.d(p, "SectionalPrice") : 0);
            price += pp;
            items.add(planDto(p, sectional));
        }
        String code = planCoupon.getOrDefault(u.id, "");
        double off = couponDiscount(code.isEmpty() ? null : coupon(code, "plan"), price);
        double fee = J.d(st.data, "platformFee");
        double fin = J.round2(price - off + (ids.isEmpty() ? 0 : fee));
        return J.o("Status", true, "Message", "", "TotalAmount", J.round2(total), "TotalDiscount", J.round2(total - price + off),
                "FinalAmount", fin, "PlatformFee", ids.isEmpty() ? 0 : fee, "ItemList", items, "CouponCode", code);
    }

    private Object addPlansToCart(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : r.arr("ListPlanId")) {
            int id = (int) Double.parseDouble(e.getAsString());
            if (plan(st, id) == null) return J.legacyFail("No such plan: " + id);
            if (!ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) return J.legacyFail("Choose a plan");
        planCart.put(u.id, ids);
        planCartSectional.put(u.id, "true".equalsIgnoreCase(r.s("IsIncludeSectionalPlan")));
        planCoupon.remove(u.id);
        return J.hoisted(J.legacy(planCartDto(u)));
    }

    /** Older screens: one plan into the cart with a coupon, answered with the cart's totals at the top level. */
    private Object addWithCoupon(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        if (plan(st, r.i("PlanId")) == null) return J.legacyFail("No such plan");
        planCart.put(u.id, new ArrayList<>(List.of(r.i("PlanId"))));
        planCartSectional.put(u.id, "true".equalsIgnoreCase(r.s("IsIncludeSectionalPlan")));
        JsonObject c = r.s("Couponcode").isBlank() ? null : coupon(r.s("Couponcode"), "plan");
        if (!r.s("Couponcode").isBlank() && c == null) return J.legacyFail("Invalid coupon code");
        if (c == null) planCoupon.remove(u.id); else planCoupon.put(u.id, J.s(c, "Code"));
        return J.hoisted(J.legacy(c == null ? "Added to cart" : "Coupon applied", planCartDto(u)));
    }

    /** Older screens: the plans into the cart and an unpaid order at once. */
    private Object addAndOrder(StubServer.Req r) {
        Object added = addPlansToCart(r);
        if (added instanceof JsonObject o && !J.b(o, "Status")) return o;
        Object order = confirmPlanOrder(r);
        JsonObject o = (JsonObject) order;
        return J.o("Status", J.b(o, "Status"), "Message", J.s(o, "Message"), "OrderId", J.s(o, "OrderId"), "Amount", J.d(o, "Amount"));
    }

    private Object applyPlanCoupon(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        if (planCart.getOrDefault(u.id, List.of()).isEmpty())
            return J.o("Status", false, "Message", "Your cart is empty", "TotalAmount", 0, "TotalDiscount", 0, "FinalAmount", 0);
        String code = r.s("Couponcode");
        JsonObject c = coupon(code, "plan");
        if (c == null) {
            JsonObject d = planCartDto(u);
            return J.o("Status", false, "Message", "Invalid coupon code", "TotalAmount", d.get("TotalAmount"),
                    "TotalDiscount", d.get("TotalDiscount"), "FinalAmount", d.get("FinalAmount"));
        }
        planCoupon.remove(u.id);
        double cut = J.d(planCartDto(u), "TotalDiscount");
        planCoupon.put(u.id, J.s(c, "Code"));
        JsonObject d = planCartDto(u);
        // TotalDiscount: the coupon's own discount (the app shows it as the coupon discount, beside the price cut)
        return J.o("Status", true, "Message", "Coupon applied", "TotalAmount", d.get("TotalAmount"),
                "TotalDiscount", J.round2(J.d(d, "TotalDiscount") - cut), "FinalAmount", d.get("FinalAmount"));
    }

    private JsonObject newOrder(Store.User u, String kind, double amount, String info, JsonObject extra) {
        JsonObject o = J.o("OrderId", "ORD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (1000 + nextId++),
                "UserId", u.id, "Kind", kind, "Amount", J.round2(amount), "Status", "Pending", "Info", info,
                "Date", LocalDateTime.now().withNano(0).toString());
        if (extra != null) for (var e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        orders.add(o);
        System.out.println("[stub-server] order " + J.s(o, "OrderId") + " created unpaid: " + info + " " + amount);
        return o;
    }

    private Object confirmPlanOrder(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<Integer> ids = planCart.getOrDefault(u.id, List.of());
        if (ids.isEmpty()) return J.o("Status", false, "Message", "Your cart is empty");
        JsonObject cart = planCartDto(u);
        String info = String.join(", ", ids.stream().map(id -> J.s(plan(st, id), "PlanName")).toList());
        JsonObject o = newOrder(u, "plan", J.d(cart, "FinalAmount"), info, J.o("PlanIds", ids));
        // the older confirm page sends UserId as a number (the compose one, userId as a string); it pays through Razorpay
        JsonElement uid = r.body.isJsonObject() ? r.body.getAsJsonObject().get("UserId") : null;
        boolean older = uid != null && uid.isJsonPrimitive() && uid.getAsJsonPrimitive().isNumber();
        JsonObject a = J.o("Status", true, "Message", "Order created", "Currency", "INR", "OrderId", J.s(o, "OrderId"),
                "Amount", J.d(o, "Amount"), "PaymentHash", "", "Merchantkey", "", "MerchantId", "",
                "PaymentGateway", older ? "razorPay" : "cashfree", "Name", u.name, "Email", u.email, "Mobile", u.mobile, "ProductInfo", info,
                "PaymentSessionId", "session_" + J.s(o, "OrderId"), "surl", "", "furl", "",
                "udf1", String.valueOf(u.id), "udf2", "", "udf3", "", "udf4", "", "udf5", "", "udf6", "", "udf7", "",
                "udf8", "", "udf9", "", "udf10", "");
        if (older) a.addProperty("MerchantKey", "rzp_test_stubserver"); // the older page reads its key so
        return a;
    }

    private Object myPlans(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> list = new ArrayList<>();
        int total = 0;
        for (JsonObject p : activePlans(st, u)) {
            if (J.i(p, "GroupId") != r.groupId()) continue;
            total = Math.max(total, J.i(p, "ValidityLeft"));
            List<JsonObject> cats = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement e : J.arr(p, "ExamIds")) {
                JsonObject ex = st.tests.exam(e.getAsInt());
                if (ex == null) continue;
                names.add(J.s(ex, "ExamName"));
                JsonObject c = st.tests.category(J.i(ex, "ExamCatId"));
                if (c != null && cats.stream().noneMatch(x -> J.i(x, "ExamCatId") == J.i(c, "ExamCatId")))
                    cats.add(st.tests.categoryModel(c));
            }
            list.add(J.o("PlanId", J.i(p, "PlanId"), "PlanName", J.s(p, "PlanName"), "PlanType", J.s(p, "PlanType"),
                    "PurchaseDate", J.s(p, "PurchaseDate"), "ValidityLeft", J.i(p, "ValidityLeft"), "Status", "Active",
                    "IsActive", true, "IsRenew", J.i(p, "ValidityLeft") <= 30, "ShowTotalValidity", J.i(p, "ValidityLeft") > 0,
                    "ExamName", names, "IsDurationBasedPlan", J.s(p, "PlanType").equals("duration"),
                    "ExamCategory", cats, "DiscountPercentage",
                    J.d(p, "CuttingPrice") > J.d(p, "Price") ? Math.round(100 * (1 - J.d(p, "Price") / J.d(p, "CuttingPrice"))) : 0,
                    "ValidityTillExam", false));
        }
        // the older My Plans screen reads the plans as "data" beside the hoisted ShowTotalValidity/TotalValidity
        JsonObject out = J.hoisted(J.legacy(J.o("ShowTotalValidity", !list.isEmpty(), "TotalValidity", total, "PlanList", list)));
        out.add("data", J.a(list));
        return out;
    }

    // ---------------------------------------------------------------- the book

    private JsonObject productById(String id) {
        return J.first(J.list(st.data, "products"), p -> J.s(p, "id").equals(id) || J.s(p, "slug").equals(id));
    }

    private Object product(StubServer.Req r) {
        JsonObject p = productById(r.s("Id"));
        if (p == null) return J.fail("No such product");
        return J.ok(J.pick(p, "id", "name", "url", "price", "cutingPrice"));
    }

    private Object pinCode(StubServer.Req r) {
        String pin = r.s("pinCode");
        JsonObject p = J.first(J.list(st.data, "pinCodes"), x -> J.s(x, "pinCode").equals(pin));
        if (p == null) return J.fail("Delivery is not available at " + pin);
        return J.ok("Delivery to " + J.s(p, "city") + ", " + J.s(p, "state") + " in " + J.i(p, "days") + " days");
    }

    private Object bookAddToCart(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject p = productById(r.s("productId"));
        if (p == null) return J.fail("No such product");
        int q = r.i("quantity");
        Map<String, Integer> cart = bookCart.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        if (q <= 0) cart.remove(J.s(p, "id"));
        else cart.put(J.s(p, "id"), q);
        return J.ok(null);
    }

    private JsonObject bookCartDto(Store.User u) {
        Map<String, Integer> cart = bookCart.getOrDefault(u.id, Map.of());
        double main = 0, price = 0;
        List<JsonObject> items = new ArrayList<>();
        for (var e : cart.entrySet()) {
            JsonObject p = productById(e.getKey());
            main += J.d(p, "cutingPrice") * e.getValue();
            price += J.d(p, "price") * e.getValue();
            items.add(J.o("id", J.s(p, "id"), "name", J.s(p, "name"), "quantity", e.getValue(), "price", J.d(p, "price"),
                    "totalPrice", J.round2(J.d(p, "price") * e.getValue()), "imageUrl", J.s(p, "url")));
        }
        String code = bookCoupon.getOrDefault(u.id, null);
        double off = couponDiscount(code == null ? null : coupon(code, "product"), price);
        return J.o("orderId", "", "totalMainPrice", J.round2(main), "totalPrice", J.round2(price - off),
                "totalDiscount", J.round2(main - price + off), "couponCode", code, "products", items);
    }

    private Object bookCoupon(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        JsonObject c = coupon(r.s("couponCode"), "product");
        if (c == null) return J.fail("Invalid coupon code");
        if (bookCart.getOrDefault(u.id, Map.of()).isEmpty()) return J.fail("Your cart is empty");
        bookCoupon.put(u.id, J.s(c, "Code"));
        return J.ok(bookCartDto(u));
    }

    private Object addAddress(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        for (String k : new String[]{"fullName", "mobileNo", "pinCode", "address1", "city", "state"})
            if (r.s(k).isBlank()) return J.fail("Fill in " + k);
        if (!r.s("mobileNo").matches("[0-9]{10}")) return J.fail("Enter a valid mobile number");
        if (!r.s("pinCode").matches("[1-9][0-9]{5}")) return J.fail("Enter a valid pin code");
        String id = r.s("id");
        JsonObject a = id.isEmpty() ? null : J.first(addresses, x -> J.s(x, "id").equals(id) && J.s(x, "userId").equals(String.valueOf(u.id)));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", "ADR" + (nextId++));
            addresses.add(a);
        }
        a.addProperty("userId", String.valueOf(u.id));
        for (String k : new String[]{"fullName", "mobileNo", "address1", "landmark", "city", "state"}) a.addProperty(k, r.s(k));
        a.addProperty("pinCode", r.i("pinCode"));
        return J.ok(J.s(a, "id"));
    }

    private Object deleteAddress(StubServer.Req r) {
        String id = r.s("Id");
        if (!addresses.removeIf(a -> J.s(a, "id").equals(id))) return J.fail("No such address");
        return J.ok(null);
    }

    private Object confirmBookOrder(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        Map<String, Integer> cart = bookCart.getOrDefault(u.id, Map.of());
        if (cart.isEmpty()) return J.fail("Your cart is empty");
        JsonObject addr = J.first(addresses, a -> J.s(a, "id").equals(r.s("addressId")) && J.s(a, "userId").equals(String.valueOf(u.id)));
        if (addr == null) return J.fail("Choose a delivery address");
        if (J.first(J.list(st.data, "pinCodes"), x -> J.s(x, "pinCode").equals(J.s(addr, "pinCode"))) == null)
            return J.fail("Delivery is not available at " + J.s(addr, "pinCode"));
        JsonObject cartDto = bookCartDto(u);
        JsonObject o = newOrder(u, "book", J.d(cartDto, "totalPrice"), "Book order",
                J.o("Cart", cartDto, "Address", addr.deepCopy()));
        return J.ok(J.o("currency", "INR", "orderId", J.s(o, "OrderId"), "amount", (int) Math.round(J.d(o, "Amount")),
                "paymentHash", "", "merchantkey", "rzp_test_stubserver", "merchantId", "", "paymentGateway", "razorPay", "name", u.name,
                "email", u.email, "mobile", u.mobile, "productInfo", "Book order", "surl", "", "furl", "",
                "udf1", String.valueOf(u.id), "udf2", "", "udf3", "", "udf4", "", "udf5", "", "udf6", "", "udf7", "",
                "udf8", "", "udf9", "", "udf10", ""));
    }

    private Object bookOrders(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (J.i(o, "UserId") != u.id || !J.s(o, "Kind").equals("book")) continue;
            for (JsonObject p : J.list(o.getAsJsonObject("Cart"), "products")) {
                JsonObject prod = productById(J.s(p, "id"));
                double main = J.d(prod, "cutingPrice") * J.i(p, "quantity");
                out.add(J.o("id", J.s(o, "OrderId"), "productId", J.s(p, "id"), "quantity", J.i(p, "quantity"),
                        "name", J.s(p, "name"), "mainPrice", main, "price", J.d(p, "totalPrice"),
                        "discount", J.round2(main - J.d(p, "totalPrice")), "oDate", J.s(o, "Date"),
                        "status", J.s(o, "Status").toLowerCase(), // the app's OrderStatusEnum api values
                        "productImage", J.s(p, "imageUrl")));
            }
        }
        return J.ok(out);
    }

    private Object track(StubServer.Req r) {
        Store.User u = st.user(r, "UserId");
        JsonObject o = J.first(orders, x -> J.s(x, "OrderId").equals(r.s("Orderid")) && J.i(x, "UserId") == u.id);
        if (o == null) return J.fail("No such order");
        JsonObject a = o.getAsJsonObject("Address");
        String status = J.s(o, "Status").equals("Pending") ? "Payment pending" : J.s(o, "Status");
        String[] dt = J.s(o, "Date").split("T");
        return J.ok(J.o("country", "India", "fullName", J.s(a, "fullName"), "mobileNo", J.s(a, "mobileNo"),
                "pinCode", J.i(a, "pinCode"), "address1", J.s(a, "address1"), "address2", "", "landmark", J.s(a, "landmark"),
                "city", J.s(a, "city"), "state", J.s(a, "state"), "awb", null, "currentStatus", status,
                "lastDetails", List.of(J.o("currenT_STATUS", "Order placed, " + status.toLowerCase(), "currenT_CITY", "",
                        "eventdate", dt[0], "eventtime", dt.length > 1 ? dt[1] : "", "trackinG_CODE", null))));
    }

    private Object states(StubServer.Req r) {
        JsonObject c = J.first(J.list(st.data, "countries"), x -> J.s(x, "name").equalsIgnoreCase(r.s("country")));
        if (c == null) return J.o("error", true, "message", "country not found", "data", null);
        List<JsonObject> states = new ArrayList<>();
        for (JsonObject s : J.list(c, "states")) states.add(J.pick(s, "name", "state_code"));
        return J.o("error", false, "message", "states retrieved", "data",
                J.o("name", J.s(c, "name"), "iso3", J.s(c, "iso3"), "iso2", J.s(c, "iso2"), "states", states));
    }

    private Object cities(StubServer.Req r) {
        JsonObject c = J.first(J.list(st.data, "countries"), x -> J.s(x, "name").equalsIgnoreCase(r.s("country")));
        JsonObject s = c == null ? null : J.first(J.list(c, "states"), x -> J.s(x, "name").equalsIgnoreCase(r.s("state")));
        if (s == null) return J.o("error", true, "message", "state not found", "data", null);
        return J.o("error", false, "message", "cities retrieved", "data", J.arr(s, "cities"));
    }

    // ---------------------------------------------------------------- live drills

    /** A drill's time as the app reads it (yyyy-MM-dd'T'HH:mm:ssZ, UTC): minutes from now (startsInMinutes) or dateTime; null: now. */
    private static String liveTime(JsonObject d) {
        LocalDateTime now = LocalDateTime.now(java.time.ZoneOffset.UTC);
        LocalDateTime t = d == null ? now : d.has("startsInMinutes") ? now.plusMinutes(J.i(d, "startsInMinutes")) : LocalDateTime.parse(J.s(d, "dateTime"));
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "+0000";
    }

    private Object liveDrills(StubServer.Req r) {
        Store.User u = st.user(r, "userid");
        List<JsonObject> drills = new ArrayList<>();
        for (JsonObject d : J.list(st.data, "liveDrills")) {
            if (J.b(d, "isTesting") && !"true".equalsIgnoreCase(r.s("isTesting"))) continue;
            String key = u.id + "|" + J.s(d, "_id");
            drills.add(J.o("_id", J.s(d, "_id"), "dateTime", liveTime(d), "doq", J.i(d, "doq"),
                    "noOQ", J.list(d, "questions").size(), "examId", J.s(d, "examId"), "isCompleted", J.b(d, "isCompleted"),
                    "drillName", J.s(d, "drillName"), "type", J.s(d, "type"),
                    "udsr", liveSelections.containsKey(key) ? key : null));
        }
        return J.ok(J.o("dateTime", liveTime(null), "isModeator", false, "drills", drills));
    }

    private Object liveData(StubServer.Req r, boolean solution) {
        Store.User u = st.user(r, "userId");
        String id = r.s("liveDrillId");
        JsonObject d = J.first(J.list(st.data, "liveDrills"), x -> J.s(x, "_id").equals(id));
        if (d == null) return J.fail("No such drill");
        Map<String, JsonObject> mine = liveSelections.getOrDefault(u.id + "|" + id, Map.of());
        List<JsonObject> qs = new ArrayList<>();
        // a drill on now: the questions its live hub has asked so far
        List<JsonObject> all = J.list(d, "questions");
        for (JsonObject q : J.b(d, "isCompleted") ? all : all.subList(0, hub.asked(id))) {
            JsonObject sel = mine.get(J.s(q, "id"));
            long[] counts = new long[5];
            long timeSum = 0, n = 0;
            for (var e : liveSelections.entrySet()) {
                if (!e.getKey().endsWith("|" + id)) continue;
                JsonObject s = e.getValue().get(J.s(q, "id"));
                if (s == null) continue;
                int i = "ABCDE".indexOf(J.s(s, "selOpt").toUpperCase().replaceFirst("^OPT", ""));
                if (i >= 0) counts[i]++;
                timeSum += J.i(s, "spendTime");
                n++;
            }
            JsonObject o = J.o("id", J.s(q, "id"), "isInvalid", false, "isAttemped", sel != null,
                    "optRight", solution ? J.s(q, "optRight") : "", "selOpt", sel == null ? "" : J.s(sel, "selOpt"),
                    "spendTime", sel == null ? 0 : J.i(sel, "spendTime"), "qmId", J.s(q, "id"), "avgTime", n == 0 ? 0 : timeSum / n,
                    "level", J.s(q, "level"), "explaniation", solution ? J.s(q, "explaniation") : null,
                    "countOptA", counts[0], "countOptB", counts[1], "countOptC", counts[2], "countOptD", counts[3], "countOptE", counts[4],
                    "type", "MCQ", "durationPerQues", J.i(d, "durationPerQues"));
            for (String k : new String[]{"ques", "optA", "optB", "optC", "optD", "optE"}) o.addProperty(k, J.s(q, k));
            qs.add(o);
        }
        return J.ok(J.o("id", u.id + "|" + id, "drillId", id, "name", J.s(d, "drillName"), "isCompleted", J.b(d, "isCompleted"),
                "dateTime", liveTime(d), "doq", J.i(d, "doq"), "noOQ", all.size(), "exam", J.s(d, "examId"),
                "videoId", J.s(d, "videoId"), "questions", qs));
    }

    private Object previousDrills(StubServer.Req r) {
        Store.User u = st.user(r, "userid");
        String ch = r.s("chapterId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : J.list(st.data, "liveDrills")) {
            if (!J.b(d, "isCompleted") || (!ch.isEmpty() && !J.s(d, "chapterId").equals(ch))) continue;
            String key = u.id + "|" + J.s(d, "_id");
            out.add(J.o("id", J.s(d, "_id"), "udsr", key, "status", liveSelections.containsKey(key) ? "Attempted" : "NotAttempted",
                    "dateTime", liveTime(d), "doq", J.i(d, "doq"), "noOQ", J.list(d, "questions").size(),
                    "examId", J.s(d, "examId"), "isCompleted", true, "drillName", J.s(d, "drillName"), "type", J.s(d, "type")));
        }
        return J.ok(out);
    }

    private Object liveSelect(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        String id = r.s("drillId");
        JsonObject d = J.first(J.list(st.data, "liveDrills"), x -> J.s(x, "_id").equals(id));
        if (d == null) return J.fail("No such drill");
        JsonObject q = J.first(J.list(d, "questions"), x -> J.s(x, "id").equals(r.s("questionId")));
        if (q == null) return J.fail("No such question");
        liveSelections.computeIfAbsent(u.id + "|" + id, k -> new LinkedHashMap<>())
                .put(J.s(q, "id"), J.o("selOpt", r.s("selOpt"), "spendTime", r.i("spendTime")));
        return J.ok(r.s("selOpt").equalsIgnoreCase(J.s(q, "optRight")) ? "Right" : "Wrong");
    }

    private Object chat(StubServer.Req r) {
        Store.User u = st.user(r, "userId");
        List<JsonObject> chats = new ArrayList<>();
        for (JsonObject c : J.where(J.list(st.data, "liveChats"), x -> J.s(x, "drillId").equals(r.s("drillId")))) {
            JsonObject o = J.drop(c, "drillId");
            o.addProperty("isMine", J.s(c, "userId").equals(u.objectId));
            chats.add(o);
        }
        int page = Math.max(1, r.i("pageNo"));
        // pageNo answers the next page to ask for; 0: no more
        return J.ok(J.o("pageNo", page * 20 < chats.size() ? page + 1 : 0, "chats", J.page(chats, page, 20)));
    }
}
