/*
 * Part of the stand-in for the app's backend (see StubServer): accounts (sign-in, sign-up with an
 * email OTP, forgot password, mobile OTP, sessions per device, log out), FCM registration, wallet
 * and referral points, book-a-call, exam groups, sliders, blogs, reviews and the video feeds.
 */
package smk.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static smk.stubserver.StubServer.post;
import static smk.stubserver.StubServer.get;

final class AccountApi {

    private final Store st;
    /** emails whose forgot-password OTP was verified and may now set a new password. */
    private final Set<String> resetAllowed = new HashSet<>();

    private AccountApi(Store st) {
        this.st = st;
    }

    static void register(Store st) {
        AccountApi a = new AccountApi(st);
        post("api/v2/Account/Login", a::login);
        post("api/v2/Account/SignUp", a::signUp);
        post("api/v2/Account/ThirdPartyLogin", a::thirdPartyLogin);
        post("api/Account/SigninWithGmail", a::signinWithGmail);
        post("api/v2/Account/SendSignupOTPonEmail", a::sendSignupOtp);
        post("api/v2/Account/ForgotPasswordOTP", a::forgotPasswordOtp);
        post("api/v2/Account/VerifyForgotPasswordOTP", a::verifyForgotPasswordOtp);
        post("api/v2/Account/ChangePassword", a::changePassword);
        post("api/v2/Account/ProfileDetail", r -> J.hoisted(J.legacy(a.loginModel(a.userOf(r), ""))));
        post("api/Account/UpdateMobileNoOTP", a::updateMobileOtp);
        post("api/Account/UpdateMobileNo", a::updateMobile);
        post("api/Account/Logout", a::logout);
        post("api/Account/LogoutAllDevice", a::logoutAll);
        post("api/v2/Account/CheckLoginStatus", a::checkLoginStatus);
        post("api/v2/Account/FCMRegistration", a::fcm);
        post("api/v2/Account/RedeemPoint", a::redeem);
        post("api/v2/Account/WalletTransaction", a::wallet);
        post("api/extra/BookAcall", a::bookCall);
        post("api/v2/AppHome/GetExamGroup", r -> J.legacy(J.arr(st.data, "examGroups")));
        post("api/extra/getSlider", a::sliders);
        post("api/extra/getbloglist", a::blogs);
        get("api/extra/getTopreview", r -> J.legacy(J.arr(st.data, "reviews")));
        post("api/YouTubeFeed/GetHomeCategory", a::videoHome);
        post("api/YouTubeFeed/GetSubCategory", r -> J.legacy(J.where(J.list(st.data, "videoSubCategories"),
                x -> J.i(x, "CatId") == r.i("CatId"))));
        post("api/YouTubeFeed/GetVideoList", a::videoList);
    }

    private Store.User userOf(StubServer.Req r) {
        Store.User u = st.user(r.s("UserId"));
        if (u == null) throw new StubServer.HttpError(401, "Unknown user");
        return u;
    }

    JsonObject loginModel(Store.User u, String message) {
        return J.o("Status", true, "MessageType", "Success", "Message", message,
                "UserId", String.valueOf(u.id), "Name", u.name, "Email", u.email, "Mobile", u.mobile,
                "Password", "", "ProfileImage", u.profileImage, "IsMobileVerify", u.mobileVerified,
                "ReferralCode", u.referralCode, "ReferralURL", "https://learnportal.example/refer/" + u.referralCode,
                "ObjectId", u.objectId, "ViaType", u.via);
    }

    private String device(StubServer.Req r) {
        String d = r.s("DeviceId");
        if (d.isEmpty() && r.header("DeviceId") != null) d = r.header("DeviceId");
        return d;
    }

    private Object login(StubServer.Req r) {
        Store.User u = st.byEmail(r.s("Email"));
        if (u == null || u.password.isEmpty() || !u.password.equals(r.s("Password")))
            return J.legacyFail("Invalid email or password");
        st.sessions.add(u.id + "|" + device(r));
        return J.hoisted(J.legacy("Login successful", loginModel(u, "Login successful")));
    }

    private Object sendSignupOtp(StubServer.Req r) {
        String email = r.s("Email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return J.legacyFail("Enter a valid email");
        if (st.byEmail(email) != null) return J.legacyFail("This email is already registered");
        st.issueOtp("signup", email);
        return J.legacy("OTP sent to " + email, null);
    }

    private Object signUp(StubServer.Req r) {
        String email = r.s("Email").trim();
        if (st.byEmail(email) != null) return J.legacyFail("This email is already registered");
        if (r.s("Password").length() < 6) return J.legacyFail("Password must be at least 6 characters");
        if (!r.s("Password").equals(r.s("ConfirmPassword"))) return J.legacyFail("Passwords do not match");
        if (!st.checkOtp("signup", email, r.s("OTP"), true)) return J.legacyFail("Invalid OTP");
        Store.User u = st.addUser(r.s("Name"), email, r.s("Mobile"), r.s("Password"));
        credit(u, r.s("ReferralCode"));
        st.sessions.add(u.id + "|" + device(r));
        return J.hoisted(J.legacy("Registration successful", loginModel(u, "Registration successful")));
    }

    /** A referral code of another user gives that user the referral points. */
    private void credit(Store.User u, String code) {
        if (code == null || code.isBlank()) return;
        for (Store.User o : st.users.values())
            if (o != u && o.referralCode.equalsIgnoreCase(code.trim())) {
                u.referredBy = o.referralCode;
                int pts = J.i(st.data, "referralPoints");
                o.points += pts;
                o.wallet.add(0, trx(o, "Credit", pts, "Referral: " + u.name + " joined"));
            }
    }

    private JsonObject trx(Store.User u, String type, int points, String text) {
        return J.o("Description", text + " (" + points + " points)", "SrNo", u.wallet.size() + 1,
                "TransactionDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a")),
                "TrxNo", 100000 + u.id * 100 + u.wallet.size(), "TrxType", type,
                "CR", type.equals("Credit") ? points : 0, "DR", type.equals("Debit") ? points : 0);
    }

    private Object thirdPartyLogin(StubServer.Req r) {
        String email = r.s("Email").trim();
        if (email.isEmpty()) return J.legacyFail("Email is required");
        Store.User u = st.byEmail(email);
        if (u == null) {
            u = st.addUser(r.s("Name"), email, r.s("Mobile"), "");
            u.via = r.s("LoginVia").isEmpty() ? "Google" : r.s("LoginVia");
            credit(u, r.s("ReferralCode"));
        }
        st.sessions.add(u.id + "|" + device(r));
        return J.hoisted(J.legacy("Login successful", loginModel(u, "Login successful")));
    }

    /** Older Google sign-in: the email is read from the ID token's claims (the signature is not checked here). */
    private Object signinWithGmail(StubServer.Req r) {
        String email;
        try {
            String[] parts = r.s("ID_Token").split("\\.");
            JsonObject claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            email = J.s(claims, "email");
        } catch (RuntimeException e) {
            return J.legacyFail("Invalid ID token");
        }
        if (email.isEmpty()) return J.legacyFail("Invalid ID token");
        Store.User u = st.byEmail(email);
        if (u == null) {
            u = st.addUser(r.s("Name"), email, "", "");
            u.via = "Google";
        }
        st.sessions.add(u.id + "|" + device(r));
        return J.hoisted(J.legacy("Login successful", loginModel(u, "Login successful")));
    }

    private Object forgotPasswordOtp(StubServer.Req r) {
        String email = r.s("Email").trim();
        if (st.byEmail(email) == null) return J.legacyFail("No account with this email");
        st.issueOtp("forgot", email);
        return J.legacy("OTP sent to " + email, null);
    }

    private Object verifyForgotPasswordOtp(StubServer.Req r) {
        String email = r.s("Email").trim();
        if (!st.checkOtp("forgot", email, r.s("OTP"), true)) return J.legacyFail("Invalid OTP");
        resetAllowed.add(email.toLowerCase());
        return J.legacy("OTP verified", null);
    }

    private Object changePassword(StubServer.Req r) {
        String email = r.s("Email").trim();
        Store.User u = st.byEmail(email);
        if (u == null || !resetAllowed.contains(email.toLowerCase())) return J.legacyFail("Verify the OTP first");
        if (r.s("Password").length() < 6) return J.legacyFail("Password must be at least 6 characters");
        if (!r.s("Password").equals(r.s("ConfirmPassword"))) return J.legacyFail("Passwords do not match");
        u.password = r.s("Password");
        resetAllowed.remove(email.toLowerCase());
        return J.legacy("Password changed", null);
    }

    private Object updateMobileOtp(StubServer.Req r) {
        userOf(r);
        String mobile = r.s("Mobile").trim();
        if (!mobile.matches("[6-9][0-9]{9}")) return J.legacyFail("Enter a valid mobile number");
        st.issueOtp("mobile", mobile);
        return J.legacy("OTP sent to " + mobile, null);
    }

    private Object updateMobile(StubServer.Req r) {
        Store.User u = userOf(r);
        String mobile = r.s("Mobile").trim();
        if (!st.checkOtp("mobile", mobile, r.s("OTP"), true)) return J.legacyFail("Invalid OTP");
        u.mobile = mobile;
        u.mobileVerified = true;
        return J.legacy("Mobile number verified", null);
    }

    private Object logout(StubServer.Req r) {
        Store.User u = userOf(r);
        st.sessions.remove(u.id + "|" + device(r));
        return J.legacy("Logged out", null);
    }

    private Object logoutAll(StubServer.Req r) {
        Store.User u = userOf(r);
        st.sessions.removeIf(s -> s.startsWith(u.id + "|"));
        return J.legacy("Logged out of all devices", null);
    }

    private Object checkLoginStatus(StubServer.Req r) {
        Store.User u = st.user(r.s("UserId"));
        boolean in = u != null && st.sessions.contains(u.id + "|" + device(r));
        return J.hoisted(J.legacy(J.o("IsBookACall", u != null && u.bookedCall, "IsLogout", !in,
                "IsBuyPlan", u != null && ShopApi.hasActivePlan(st, u), "IsMobileVerify", u != null && u.mobileVerified,
                "ObjectId", u == null ? "" : u.objectId)));
    }

    private Object fcm(StubServer.Req r) {
        userOf(r).fcmToken = r.s("FCMDeviceId");
        return J.legacy("Registered", null);
    }

    private Object redeem(StubServer.Req r) {
        Store.User u = userOf(r);
        int pts = r.i("Point");
        if (pts <= 0) return J.legacyFail("Enter the points to redeem");
        if (pts > u.points) return J.legacyFail("Not enough points");
        u.points -= pts;
        u.wallet.add(0, trx(u, "Debit", pts, "Redeemed"));
        return J.legacy("Redeemed " + pts + " points", null);
    }

    private Object wallet(StubServer.Req r) {
        Store.User u = userOf(r);
        String type = r.s("TrxType");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : u.wallet)
            if (!(type.equalsIgnoreCase("Credit") || type.equalsIgnoreCase("Debit")) || J.s(t, "TrxType").equalsIgnoreCase(type))
                items.add(t);
        return J.legacy(J.o("Data", J.page(items, r.i("PageNo"), r.i("PageSize")), "PointBalance", u.points));
    }

    private Object bookCall(StubServer.Req r) {
        Store.User u = userOf(r);
        u.bookedCall = true;
        System.out.println("[stub-server] call booked for " + u.name + " (" + u.mobile + ")");
        return J.legacy("Your call is booked; a mentor will call you", null);
    }

    private Object sliders(StubServer.Req r) {
        String place = r.s("ShowPlace");
        String cat = r.s("ExamCatId");
        return J.legacy(J.where(J.list(st.data, "sliders"), x -> J.i(x, "GroupId") == r.groupId()
                && J.s(x, "ShowPlace").equalsIgnoreCase(place)
                && (cat.isEmpty() || cat.equals("0") || J.s(x, "ExamCatId").equals(cat))).stream()
                .map(x -> J.drop(x, "GroupId", "ShowPlace")).toList());
    }

    private Object blogs(StubServer.Req r) {
        // The app's only caller sends its user id as "SubCatId" (it has no blog sub-categories): all the group's blogs.
        List<JsonObject> items = J.where(J.list(st.data, "blogs"), x -> J.i(x, "GroupId") == r.groupId());
        return J.legacy(J.page(items, r.i("PageNo"), r.i("PageSize")).stream()
                .map(x -> J.drop(x, "GroupId", "SubCatId")).toList());
    }

    private List<JsonObject> videos(int subCatId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : J.where(J.list(st.data, "videos"), x -> subCatId == 0 || J.i(x, "SubCatId") == subCatId)) {
            JsonObject c = J.first(J.list(st.data, "videoCategories"), x -> J.i(x, "CatId") == J.i(v, "CatId"));
            JsonObject o = v.deepCopy();
            o.addProperty("CategoryName", c == null ? "" : J.s(c, "CategoryName"));
            o.addProperty("Type", "VIDEO");
            out.add(o);
        }
        return out;
    }

    private Object videoHome(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.where(J.list(st.data, "videoCategories"), x -> J.i(x, "GroupId") == r.groupId())) {
            JsonObject o = J.drop(c, "GroupId");
            o.add("VideoList", J.a(videos(0).stream().filter(v -> J.i(v, "CatId") == J.i(c, "CatId")).limit(5).toList()));
            out.add(o);
        }
        return J.legacy(out);
    }

    private Object videoList(StubServer.Req r) {
        return J.legacy(J.page(videos(r.i("SubCatId")), r.i("PageNo"), r.i("PageSize")));
    }
}
