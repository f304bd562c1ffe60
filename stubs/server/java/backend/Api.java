/*
 * Backend stand-in (not the real backend): every path the app calls, over in-memory state (users,
 * SMS codes, tokens and devices, wallets, purchases, quizzes, tickets, comments, notifications) and
 * the seed catalogue (seed.json). Paths are matched whatever the host; numbers in a path match "*".
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Api {
    interface Handler {
        Object run(Req q) throws Exception;
    }

    /** An answer other than 200: its status and {"message", "errors"} body. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class User {
        final int id;
        final String phone;
        String name = "";
        String pic;
        int grade;
        int city;
        int wallet;
        int gift;
        String code;
        long codeTime;
        final Set<String> owned = new HashSet<>();
        final Set<Integer> ads = new HashSet<>();
        final Map<Integer, Double> scores = new HashMap<>();
        final List<JSONObject> notes = new ArrayList<>();
        final List<Device> devices = new ArrayList<>();
        final List<JSONObject> pdfs = new ArrayList<>();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    static final class Device {
        final int id;
        final User user;
        final JSONObject info;
        final String ip;
        final long created = System.currentTimeMillis();
        boolean active = true;

        Device(int id, User user, JSONObject info, String ip) {
            this.id = id;
            this.user = user;
            this.info = info;
            this.ip = ip;
        }
    }

    static final class Ticket {
        int id;
        User user;
        String title;
        String subject;
        JSONObject first;
        final List<JSONObject> answers = new ArrayList<>();
        long updated;
        /** The colour its status carries when staff set one, else null (the usual colours). */
        String color;
    }

    private static final long DAY = 86_400_000L;
    private static final String JSON = "application/json; charset=utf-8";

    final SmsGateway sms = new SmsGateway();
    final PaymentGateway pay;
    private final String base;
    private final JSONObject seed;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Device> tokens = new HashMap<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<String, byte[]> blobs = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    Api(String base) throws Exception {
        this.base = base;
        this.pay = new PaymentGateway(base, this::settle);
        String text = new String(read("seed.json"), StandardCharsets.UTF_8).replace("{base}", base);
        seed = new JSONObject(text);
        for (JSONObject c : rows("comments")) {
            comments.add(new JSONObject(c.toString()).put("approved", true).put("user_id", 0).put("time", System.currentTimeMillis()));
        }
        for (String ext : new String[] {"png", "mp4", "pdf"}) {
            media.put(ext, read(ext.equals("png") ? "image.png" : ext.equals("mp4") ? "video.mp4" : "sample.pdf"));
        }
        publics("POST /api/v2/login", this::login);
        publics("POST /api/v2/verify_sms", this::verify);
        publics("GET /api/v3/get-beginning-image", q -> cfg().getJSONObject("beginning_image"));
        publics("GET /pay/*", this::payment);
        on("GET /api/v2/get/intro", q -> seed.getJSONArray("intro"));
        on("GET /api/v2/grade", q -> data(seed.getJSONArray("grades")));
        on("GET /api/v2/city", q -> data(seed.getJSONArray("cities")));
        on("POST /api/v2/profile", q -> data(profile(q.user)));
        on("PUT /api/v2/profile/*", this::saveProfile);
        on("POST /api/v2/profile/picture", this::picture);
        on("GET /api/v3/get-contact-list", q -> data(seed.getJSONArray("contacts")));
        on("GET /api/v2/sliders", q -> data(seed.getJSONArray("sliders")));
        on("GET /api/v4/user/ticketing-sliders", q -> seed.getJSONArray("ticketing_sliders"));
        on("POST /api/v3/user_lessons", this::lessons);
        on("POST /api/v2/increase_wallet", this::increaseWallet);
        on("GET /api/v3/user/logout", this::logout);
        on("GET /api/v3/user/get-active-devices", this::devices);
        on("POST /api/v3/user/revoke-device", this::revoke);
        on("POST /api/v2/get_random_advertise", this::ad);
        on("POST /api/v2/end_advertise/*", this::endAd);
        on("GET /api/v2/u_products", this::products);
        on("POST /api/v3/buy_product", this::buyProduct);
        on("POST /api/v2/buy_product", this::productFile);
        on("GET /api/v4/user/konkur-booklets/years", q -> list("booklet_years", null, "grade_id", q, "id", "title"));
        on("GET /api/v4/user/konkur-booklets/categories", q -> list("booklet_categories", "year_id", "konkur_booklet_year_id", q, "id", "title"));
        on("GET /api/v4/user/konkur-booklets/pdfs", q -> pdfs("booklet_pdfs", q.num("konkur_booklet_category_id"), q.user));
        on("POST /api/v4/user/konkur-booklets/pdfs/buy", q -> buyPdf("booklet_pdfs", q));
        on("GET /api/v4/user/sample-exams/lessons", q -> list("exam_lessons", null, "grade_id", q, "id", "title", "image"));
        on("GET /api/v4/user/sample-exams/categories", q -> list("exam_categories", "lesson_id", "sample_exam_lesson_id", q, "id", "title"));
        on("GET /api/v4/user/sample-exams/pdfs", q -> pdfs("exam_pdfs", q.num("sample_exam_category_id"), q.user));
        on("POST /api/v4/user/sample-exams/pdfs/buy", q -> buyPdf("exam_pdfs", q));
        on("GET /api/v3/get-budget", q -> obj("file", cfg().getString("budget_file")));
        on("POST /api/v2/complete_quiz", this::completeQuizzes);
        on("POST /api/v2/buy_quiz", this::buyQuiz);
        on("POST /api/v2/subjects_of_lesson_of_user", q -> {
            need("lessons", q.num("lesson_id"));
            return data(pickAll(rows("subjects", "lesson_id", q.num("lesson_id")), "id", "title"));
        });
        on("POST /api/v2/user_search_section", this::sections);
        on("POST /api/v3/buy_section", this::buySection);
        on("POST /api/v2/user_part/*", this::part);
        on("GET /api/v2/comment/*", this::comments);
        on("POST /api/v2/comment", this::comment);
        on("POST /api/v2/end_section", this::endSection);
        on("POST /api/v2/show_questions_of_quiz/*", this::quizQuestions);
        on("POST /api/v2/make_quiz", this::makeQuiz);
        on("POST /api/v2/quiz_correction", this::correction);
        on("POST /api/v2/request/pdf", this::requestPdf);
        on("GET /api/v2/pdf-requests", q -> new JSONArray(q.user.pdfs));
        on("GET /api/v2/user/notifications", this::notifications);
        on("GET /api/v3/user/ticket-subject", q -> seed.getJSONArray("ticket_subjects"));
        on("GET /api/v3/user/ticket", this::tickets);
        on("GET /api/v3/user/ticket/*", q -> ticket(mine(q)));
        on("POST /api/v3/user/ticket/store", this::newTicket);
        on("POST /api/v3/user/ticket-answer/*/store", this::answer);
    }

    private void on(String route, Handler h) {
        String[] methodAndPath = route.split(" ");
        routes.put(methodAndPath[1], new Object[] {methodAndPath[0], true, h});
    }

    private void publics(String route, Handler h) {
        on(route, h);
        routes.get(route.split(" ")[1])[1] = false;
    }

    /** Answers one request: its route (method, token), else a stored or placeholder file. */
    synchronized Reply handle(Req q) {
        try {
            Object[] r = routes.get(q.path.replaceAll("/\\d+(?=/|$)", "/*").replaceAll("/+$", ""));
            if (r == null) {
                return file(q);
            }
            if (!r[0].equals(q.method)) {
                throw new Fail(405, "Method Not Allowed");
            }
            if ((Boolean) r[1]) {
                Device d = q.auth != null && q.auth.startsWith("Bearer ") ? tokens.get(q.auth.substring(7).trim()) : null;
                if (d == null || !d.active || d.created + 180 * DAY < System.currentTimeMillis()) {
                    throw new Fail(401, "Unauthenticated.");
                }
                q.device = d;
                q.user = d.user;
            }
            return reply(200, ((Handler) r[2]).run(q));
        } catch (Fail f) {
            return reply(f.status, obj("message", f.getMessage(), "errors", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            return reply(500, obj("message", String.valueOf(e)));
        }
    }

    private static Reply reply(int status, Object json) {
        return new Reply(status, JSON, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Reply file(Req q) {
        String ext = q.path.substring(q.path.lastIndexOf('.') + 1);
        byte[] b = blobs.containsKey(q.path) ? blobs.get(q.path) : q.path.startsWith("/media/") ? media.get(ext) : null;
        if (b == null || !q.method.equals("GET")) {
            return reply(404, obj("message", "Not Found"));
        }
        String type = ext.equals("pdf") ? "application/pdf" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream";
        return new Reply(200, type, b);
    }

    // ---- sign-in, profile, devices ----

    private Object login(Req q) {
        String phone = phone(q);
        if (!phone.matches("09\\d{9}")) {
            throw new Fail(422, "شماره همراه صحیح نیست");
        }
        User u = users.get(phone);
        int registered = u == null ? 0 : 1;
        if (u == null) {
            users.put(phone, u = new User(users.size() + 1, phone));
            List<JSONObject> welcome = rows("notifications");
            Collections.reverse(welcome);
            for (JSONObject n : welcome) {
                note(u, n.optString("title"), n.optString("message"), n.optString("icon"));
            }
        }
        u.code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        u.codeTime = System.currentTimeMillis();
        sms.send(phone, u.code);
        return obj("is_register", registered, "message", "کد تایید به " + phone + " پیامک شد");
    }

    private static String phone(Req q) {
        return digits(q.p("phone")).replaceAll("[\\s-]", "").replaceFirst("^(\\+98|0098|98(?=9\\d{9}$))", "0");
    }

    private Object verify(Req q) {
        User u = users.get(phone(q));
        if (u == null || u.code == null || !u.code.equals(digits(q.p("code")))
                || u.codeTime + 5 * 60_000L < System.currentTimeMillis()) {
            throw new Fail(401, "کد وارد شده اشتباه است");
        }
        u.code = null;
        JSONObject info;
        try {
            info = new JSONObject(q.p("Device_info"));
        } catch (JSONException e) {
            info = new JSONObject();
        }
        Device d = new Device(++seq, u, info, q.ip);
        u.devices.add(d);
        byte[] t = new byte[24];
        random.nextBytes(t);
        StringBuilder token = new StringBuilder();
        for (byte b : t) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), d);
        return obj("token", token.toString(), "token_type", "Bearer");
    }

    private JSONObject profile(User u) throws JSONException {
        JSONObject g = byId("grades", u.grade);
        JSONObject c = byId("cities", u.city);
        long unread = u.notes.stream().filter(n -> !n.optBoolean("read")).count();
        return obj("id", u.id, "phone", u.phone, "userName", u.phone, "fullName", u.name,
                "wallet", u.wallet, "gift_wallet", u.gift, "grade_id", g == null ? null : u.grade,
                "city_id", c == null ? null : u.city, "grade", g, "city", c, "title", g == null ? "" : g.getString("title"),
                "is_admin", 0, "profile_pic", u.pic, "unread_notif", String.valueOf(unread),
                "Last_version", cfg().optInt("last_version"), "Force ", cfg().optInt("force"),
                "Description", cfg().optString("description"));
    }

    private Object saveProfile(Req q) throws JSONException {
        String name = q.p("fullName");
        if (name.length() < 2) {
            throw new Fail(422, "نام کامل وارد نشده است");
        }
        int grade = q.num("grade_id");
        int city = q.num("city_id");
        if (byId("grades", grade) == null || byId("cities", city) == null) {
            throw new Fail(422, "پایه یا شهر نامعتبر است");
        }
        q.user.name = name;
        q.user.grade = grade;
        q.user.city = city;
        return obj("responseCode", 200, "success", "مشخصات با موفقیت ثبت شد", "data", profile(q.user));
    }

    private Object picture(Req q) {
        if (q.files.isEmpty()) {
            throw new Fail(422, "تصویری ارسال نشده است");
        }
        Req.Upload f = q.files.get(0);
        String name = "u" + q.user.id + "-" + ++seq + (f.name.matches(".*\\.(png|jpe?g)$") ? f.name.substring(f.name.lastIndexOf('.')) : ".png");
        blobs.put("/users/images/" + name, f.data);
        q.user.pic = name;
        return obj("responseCode", 200, "success", "تصویر پروفایل ثبت شد", "profile_pic", name);
    }

    private Object logout(Req q) {
        q.device.active = false;
        return obj("data", "از حساب کاربری خارج شدید");
    }

    private Object devices(Req q) {
        JSONArray out = new JSONArray();
        for (Device d : q.user.devices) {
            JSONObject i = d.info;
            out.put(obj("id", d.id, "active", d.active ? 1 : 0, "marketName", i.optString("marketName", i.optString("model", "Android")),
                    "deviceTypeName", i.optString("deviceTypeName", "موبایل"), "deviceTypeId", i.optInt("deviceTypeId", 2),
                    "browser", i.optString("browser", ""), "ip", d.ip, "createdDate", jdate(d.created),
                    "expiresDate", jdate(d.created + 180 * DAY), "currentName", d == q.device ? "دستگاه فعلی" : ""));
        }
        return obj("deviceLimitationCount", String.valueOf(cfg().optInt("device_limit")), "data", out);
    }

    private Object revoke(Req q) {
        for (Device d : q.user.devices) {
            if (d.id == q.num("id") && d.active) {
                d.active = false;
                return obj("responseCode", 200, "success", "دستگاه حذف شد");
            }
        }
        return obj("responseCode", 404, "success", "دستگاه یافت نشد");
    }

    // ---- wallet, ads, purchases ----

    private Object increaseWallet(Req q) {
        int amount = q.num("amount");
        if (amount < 1000) {
            throw new Fail(422, "مبلغ باید دست کم ۱۰۰۰ تومان باشد");
        }
        return obj("url", pay.open(q.user, amount, null, 0, false), "amount", amount);
    }

    private Object payment(Req q) {
        PaymentGateway.Payment p = pay.get(q.path.substring(q.path.lastIndexOf('/') + 1));
        if (p == null) {
            throw new Fail(404, "پرداخت یافت نشد");
        }
        return obj("id", p.id, "amount", p.amount, "status", p.paid ? "paid" : "unpaid");
    }

    /** A paid payment: its amount goes to the wallet, then buys its item if the balances now cover it. */
    private void settle(PaymentGateway.Payment p) {
        User u = p.user;
        u.wallet += p.amount;
        if (p.item == null) {
            note(u, "افزایش موجودی", "کیف پول شما " + p.amount + " تومان شارژ شد", null);
            return;
        }
        int g = p.gift ? Math.min(u.gift, p.total) : 0;
        if (!u.owned.contains(p.item) && u.wallet >= p.total - g) {
            u.gift -= g;
            u.wallet -= p.total - g;
            grant(u, p.item);
        }
    }

    private static int price(JSONObject item) {
        return (item.optBoolean("is_locked") ? item.optInt("early_price") : item.optInt("price")) + item.optInt("gift_price");
    }

    /**
     * Buys table:id with the balances the flags allow (gift wallet first): null when bought (or
     * already owned), else the payment URL of what the balances can't cover (nothing is taken then).
     */
    private String buy(Req q, String table, JSONObject item) throws JSONException {
        User u = q.user;
        String key = table + ":" + item.getInt("id");
        if (u.owned.contains(key)) {
            return null;
        }
        int total = price(item);
        int g = q.flag("pay_with_gift_wallet") ? Math.min(u.gift, total) : 0;
        int w = q.flag("pay_with_wallet") ? Math.min(u.wallet, total - g) : 0;
        if (g + w < total) {
            return pay.open(u, total - g - w, key, total, q.flag("pay_with_gift_wallet"));
        }
        u.gift -= g;
        u.wallet -= w;
        grant(u, key);
        return null;
    }

    private void grant(User u, String key) {
        u.owned.add(key);
        String[] k = key.split(":");
        note(u, "خرید موفق", "«" + byId(k[0], Integer.parseInt(k[1])).optString("title") + "» خریداری شد", null);
    }

    private boolean owns(User u, String table, JSONObject item) {
        return u.owned.contains(table + ":" + item.optInt("id"));
    }

    private Object ad(Req q) {
        List<JSONObject> ads = rows("ads");
        JSONObject a = ads.get(random.nextInt(ads.size()));
        q.user.ads.add(a.optInt("id"));
        return data(pick(a, "id", "gift", "price", "video_url"));
    }

    private Object endAd(Req q) {
        if (!q.user.ads.remove(q.id())) {
            throw new Fail(422, "این تبلیغ برای شما پخش نشده است");
        }
        int gift = need("ads", q.id()).optInt("gift");
        q.user.gift += gift;
        return obj("success", "اعتبار هدیه افزوده شد", "gift", gift, "gift_wallet", q.user.gift);
    }

    private Object products(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : rows("products")) {
            out.put(pick(p, "id", "title", "download_able", "price", "gift_price", "image_url").put("has_paid", owns(q.user, "products", p)));
        }
        return data(out);
    }

    private Object buyProduct(Req q) throws JSONException {
        JSONObject p = byId("products", q.num("product_id"));
        if (p == null) {
            return obj("res", "0", "data", "محصول یافت نشد");
        }
        if (owns(q.user, "products", p)) {
            return obj("res", "3", "file_path", p.getString("file"));
        }
        String url = buy(q, "products", p);
        return url != null ? obj("res", "2", "url", url, "data", "موجودی کیف پول کافی نیست")
                : obj("res", "1", "data", "محصول خریداری شد", "file_path", p.getString("file"));
    }

    /** The file of a bought or free product. */
    private Object productFile(Req q) throws JSONException {
        JSONObject p = byId("products", q.num("product_id"));
        if (p == null) {
            return obj("res", "0", "data", "محصول یافت نشد");
        }
        if (owns(q.user, "products", p)) {
            return obj("res", "3", "file_path", p.getString("file"));
        }
        if (price(p) > 0) {
            return obj("res", "2", "data", "این محصول خریداری نشده است");
        }
        grant(q.user, "products:" + p.getInt("id"));
        return obj("res", "1", "file_path", p.getString("file"));
    }

    private Object pdfs(String table, int category, User u) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : rows(table, "category_id", category)) {
            boolean can = p.optInt("price") == 0 || owns(u, table, p);
            out.put(pick(p, "id", "title", "description", "price").put("has_paid", owns(u, table, p))
                    .put("can_download", can).put("download_url", can ? p.getString("file") : ""));
        }
        return data(out);
    }

    private Object buyPdf(String table, Req q) throws JSONException {
        JSONObject p = byId(table, q.num(q.params.containsKey("pdf_id") ? "pdf_id" : "id"));
        if (p == null) {
            return obj("error", true, "res", 0, "data", "فایل یافت نشد");
        }
        String url = buy(q, table, p);
        return url != null ? obj("error", true, "res", 2, "url", url, "data", "موجودی کیف پول برای خرید «" + p.getString("title") + "» کافی نیست")
                : obj("error", false, "res", 1, "data", "خرید با موفقیت انجام شد", "file_path", p.getString("file"));
    }

    // ---- lessons, sections (parts), comments ----

    private Object lessons(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject l : rows("lessons")) {
            if (!forGrade(l, q.user.grade)) {
                continue;
            }
            JSONArray teachers = new JSONArray();
            for (JSONObject t : rows("teachers")) {
                JSONArray subjects = new JSONArray();
                for (JSONObject s : rows("subjects", "lesson_id", l.getInt("id"))) {
                    for (JSONObject x : rows("sections", "subject_id", s.getInt("id"))) {
                        if (x.getInt("teacher_id") == t.getInt("id")) {
                            subjects.put(pick(s, "id", "title"));
                            break;
                        }
                    }
                }
                if (subjects.length() > 0) {
                    teachers.put(obj("teacher_id", t.getInt("id"), "fullName", t.getString("fullName"),
                            "is_global", t.optInt("is_global"), "subjects", subjects));
                }
            }
            out.put(pick(l, "id", "title", "url").put("teachers", teachers));
        }
        return data(out);
    }

    private Object sections(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        int teacher = q.p("teacher_id").isEmpty() ? 0 : q.num("teacher_id");
        for (JSONObject s : rows("sections", "subject_id", q.num("subject_id"))) {
            if (teacher == 0 || s.getInt("teacher_id") == teacher) {
                out.put(pick(s, "id", "title", "shamsi_opening_date", "is_locked", "early_price", "price", "gift_price")
                        .put("has_paid", owns(q.user, "sections", s)));
            }
        }
        return data(out);
    }

    private Object buySection(Req q) throws JSONException {
        JSONObject s = need("sections", q.num("section_id"));
        String url = buy(q, "sections", s);
        return url != null ? obj("res", "0", "url", url, "data", "موجودی کیف پول کافی نیست")
                : obj("res", "1", "data", "خرید با موفقیت انجام شد");
    }

    private JSONObject ownedSection(Req q, int id) {
        JSONObject s = need("sections", id);
        if (!owns(q.user, "sections", s)) {
            throw new Fail(403, "این جلسه خریداری نشده است");
        }
        return s;
    }

    /** A part: a video before each question, then a closing video that ends the section. */
    private Object part(Req q) throws JSONException {
        JSONObject s = ownedSection(q, q.id());
        JSONObject subject = need("subjects", s.getInt("subject_id"));
        JSONArray items = new JSONArray();
        JSONArray qs = s.getJSONArray("questions");
        for (int i = 0; i <= qs.length(); i++) {
            items.put(obj("is_video", true, "video_url", base + "/media/section-" + s.getInt("id") + "-" + (i + 1) + ".mp4",
                    "has_ended", i == qs.length()));
            if (i < qs.length()) {
                items.put(obj("is_video", false, "question", question(qs.getInt(i), false)));
            }
        }
        JSONObject z = byId("quizzes", s.optInt("quiz_id"));
        JSONObject quiz = z == null ? obj("id", 0, "title", "", "price", 0, "gift_price", 0, "early_price", 0, "has_paid", false)
                : pick(z, "id", "title", "price", "gift_price", "early_price").put("has_paid", owns(q.user, "quizzes", z));
        return obj("section_name", s.getString("title"), "subject_name", subject.getString("title"),
                "lesson_name", need("lessons", subject.getInt("lesson_id")).getString("title"), "data", items, "quiz", quiz);
    }

    private Object endSection(Req q) throws JSONException {
        JSONObject s = ownedSection(q, q.num("section_id"));
        double score;
        try {
            score = Double.parseDouble(q.p("darsad"));
        } catch (NumberFormatException e) {
            throw new Fail(422, "مقدار darsad نامعتبر است");
        }
        q.user.scores.merge(s.getInt("id"), score, Math::max);
        return obj("data", String.format(Locale.ROOT, "«%s» با نمره %.1f درصد به پایان رسید. بهترین نمره شما: %.1f درصد",
                s.getString("title"), score, q.user.scores.get(s.getInt("id"))));
    }

    /** Approved comments of a section, and the asker's own ones still waiting for approval. */
    private Object comments(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject c : comments) {
            if (c.optInt("section_id") == q.id() && (c.optBoolean("approved") || c.optInt("user_id") == q.user.id)) {
                JSONObject user = obj("fullName", c.optString("fullName"));
                JSONObject r = c.optJSONObject("reply");
                out.put(obj("user", c.has("profile_pic") ? user.put("profile_pic", c.opt("profile_pic")) : user,
                        "text", c.optString("text"), "created_at", jdate(c.optLong("time")),
                        "reply", r == null ? null : obj("text", r.optString("text"), "user", obj("fullName", r.optString("fullName")))));
            }
        }
        return data(out);
    }

    private Object comment(Req q) throws JSONException {
        need("sections", q.num("section_id"));
        if (q.p("text").length() < 2) {
            throw new Fail(422, "متن نظر خالی است");
        }
        JSONObject c = obj("section_id", q.num("section_id"), "user_id", q.user.id, "fullName", q.user.name, "text", q.p("text"),
                "approved", false, "time", System.currentTimeMillis());
        comments.add(q.user.pic == null ? c : c.put("profile_pic", q.user.pic));
        return obj("success", "نظر شما ثبت شد و پس از تایید نمایش داده میشود");
    }

    // ---- quizzes ----

    /** A seed question; quiz form marks the right option with "1"/"0", part form with true/false. */
    private JSONObject question(int id, boolean quizForm) throws JSONException {
        JSONObject s = need("questions", id);
        JSONArray options = new JSONArray();
        JSONArray o = s.getJSONArray("options");
        for (int i = 0; i < o.length(); i++) {
            boolean right = s.getInt("answer") == i + 1;
            options.put(obj("id", id * 10 + i + 1, "title", o.getString(i), "image_url", null,
                    "is_correct", quizForm ? (right ? "1" : "0") : (Object) right));
        }
        JSONObject subject = need("subjects", s.getInt("subject_id"));
        JSONObject out = obj("id", id, "title", s.getString("title"), "image_url", s.opt("image_url"), "options", options,
                "lesson_name", need("lessons", subject.getInt("lesson_id")).getString("title"));
        return s.has("answer_file") ? out.put("answer_file", s.getString("answer_file")) : out;
    }

    private Object completeQuizzes(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject z : rows("quizzes")) {
            if (z.optBoolean("complete") && forGrade(z, q.user.grade)) {
                out.put(pick(z, "id", "title", "shamsi_quiz_date", "quiz_time", "is_locked", "early_price", "price", "gift_price")
                        .put("has_paid", owns(q.user, "quizzes", z)));
            }
        }
        return data(out);
    }

    private Object buyQuiz(Req q) throws JSONException {
        JSONObject z = byId("quizzes", q.num("quiz_id"));
        if (z == null) {
            return obj("res", "0", "data", "آزمون یافت نشد");
        }
        String url = buy(q, "quizzes", z);
        return url != null ? obj("res", "2", "url", url, "data", "موجودی کیف پول برای خرید این آزمون کافی نیست")
                : obj("res", "1", "data", "عملیات خرید با موفقیت انجام شد!");
    }

    private Object quizQuestions(Req q) throws JSONException {
        JSONObject z = need("quizzes", q.id());
        if (!owns(q.user, "quizzes", z)) {
            return obj("has_paid", false);
        }
        JSONArray data = new JSONArray();
        JSONArray ids = z.getJSONArray("questions");
        for (int i = 0; i < ids.length(); i++) {
            data.put(question(ids.getInt(i), true));
        }
        return obj("has_paid", true, "quiz", pick(z, "id", "title", "quiz_time"), "data_count", String.valueOf(data.length()), "data", data);
    }

    private Object makeQuiz(Req q) throws JSONException {
        int subject = q.num("subject_id");
        int many = q.num("how_many");
        if (need("subjects", subject).getInt("lesson_id") != q.num("lesson_id") || many < 1) {
            throw new Fail(422, "درس، فصل یا تعداد سوال نامعتبر است");
        }
        List<JSONObject> pool = rows("questions", "subject_id", subject);
        Collections.shuffle(pool, random);
        JSONArray data = new JSONArray();
        for (JSONObject s : pool.subList(0, Math.min(many, pool.size()))) {
            data.put(question(s.getInt("id"), true));
        }
        return obj("data", data, "data_count", String.valueOf(data.length()));
    }

    /** Scores answers against the seed: per lesson correct, wrong, count and (3c - w) / 3n percent. */
    private Object correction(Req q) throws JSONException {
        List<Integer> asked = new ArrayList<>();
        List<Integer> answers = ids(q.p("answers"));
        List<Integer> answered = ids(q.p("questions"));
        int quizId = q.p("quiz_id").isEmpty() ? 0 : q.num("quiz_id");
        JSONObject z = quizId == 0 ? null : need("quizzes", quizId);
        if (z != null && !owns(q.user, "quizzes", z)) {
            throw new Fail(403, "این آزمون خریداری نشده است");
        }
        JSONArray qs = z == null ? new JSONArray(answered) : z.getJSONArray("questions");
        for (int i = 0; i < qs.length(); i++) {
            asked.add(qs.getInt(i));
        }
        Map<String, int[]> byLesson = new LinkedHashMap<>();
        for (int id : asked) {
            JSONObject s = need("questions", id);
            int[] row = byLesson.computeIfAbsent(question(id, true).getString("lesson_name"), k -> new int[3]);
            row[2]++;
            int at = answered.indexOf(id);
            if (at >= 0 && at < answers.size()) {
                row[answers.get(at) == id * 10 + s.getInt("answer") ? 0 : 1]++;
            }
        }
        if (z == null && byLesson.size() == 1 && !q.p("count").isEmpty()) {
            byLesson.values().iterator().next()[2] = Math.max(q.num("count"), asked.size());
        }
        JSONObject partial = new JSONObject();
        for (Map.Entry<String, int[]> e : byLesson.entrySet()) {
            int[] r = e.getValue();
            partial.put(String.valueOf(partial.length()), obj("lesson_name", e.getKey(), "correct", r[0], "wrong", r[1],
                    "main_count", r[2], "darsad", String.format(Locale.ROOT, "%.1f", (3.0 * r[0] - r[1]) / (3.0 * r[2]) * 100)));
        }
        return obj("partial", partial, "answer_file", z == null ? "null" : z.optString("answer_file", "null"));
    }

    private static List<Integer> ids(String list) {
        List<Integer> out = new ArrayList<>();
        for (String s : list.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (s.matches("\\d+") && !s.equals("0")) {
                out.add(Integer.parseInt(s));
            }
        }
        return out;
    }

    /** Builds the questions and answers PDFs of the chosen questions at once (status 3, ready). */
    private Object requestPdf(Req q) throws JSONException {
        List<Integer> chosen = ids(q.p("q"));
        if (chosen.isEmpty()) {
            return obj("response", 422, "success", "هیچ سوالی انتخاب نشده است");
        }
        String lesson;
        String subject;
        if (!q.p("quiz_id").isEmpty() && !q.p("quiz_id").equals("0")) {
            lesson = need("quizzes", q.num("quiz_id")).getString("title");
            subject = "آزمون";
        } else {
            JSONObject s = need("subjects", q.num("subject_id"));
            lesson = need("lessons", s.getInt("lesson_id")).getString("title");
            subject = s.getString("title");
        }
        List<String> questions = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject s = need("questions", chosen.get(i));
            questions.add((i + 1) + ". Question #" + chosen.get(i) + " (" + s.getJSONArray("options").length() + " options)");
            answers.add((i + 1) + ". Question #" + chosen.get(i) + ": option " + s.getInt("answer"));
        }
        int id = ++seq;
        String dir = "/files/pdf-requests/" + id + "-";
        blobs.put(dir + "questions.pdf", pdf("Questions", questions));
        blobs.put(dir + "answers.pdf", pdf("Answers", answers));
        q.user.pdfs.add(0, obj("id", id, "lesson", lesson, "subject", subject, "date", jdate(System.currentTimeMillis()), "status", 3,
                "questions", base + dir + "questions.pdf", "answers", base + dir + "answers.pdf"));
        return obj("response", 200, "success", "فایل PDF با " + chosen.size() + " سوال ساخته شد.");
    }

    private static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 18 TL (" + title + ") Tj");
        for (String l : lines) {
            text.append(" (").append(l.replaceAll("[^ -~]|[()\\\\]", "?")).append(") '");
        }
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- notifications, tickets ----

    private void note(User u, String title, String message, String icon) {
        u.notes.add(0, obj("id", ++seq, "title", title, "message", message, "icon", icon == null ? base + "/media/notification.png" : icon,
                "time", System.currentTimeMillis(), "read", false));
    }

    /** The user's notifications, newest first; listing them marks them read. */
    private Object notifications(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject n : q.user.notes) {
            out.put(obj("id", n.getInt("id"), "read", n.getBoolean("read"), "data", obj("date", jdate(n.getLong("time")),
                    "data", pick(n, "title", "message", "icon"))));
            n.put("read", true);
        }
        return data(obj("current_page", 1, "total", out.length(), "data", out));
    }

    private static JSONObject status(Ticket t) {
        boolean waiting = t.answers.isEmpty() || t.answers.get(t.answers.size() - 1).optInt("is_admin") == 0;
        return waiting ? obj("name", "در انتظار پاسخ", "color", t.color == null ? "#F57C00" : t.color, "open", 1)
                : obj("name", "پاسخ داده شده", "color", t.color == null ? "#2E7D32" : t.color, "open", 1);
    }

    private Object tickets(Req q) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Ticket t = tickets.get(i);
            if (t.user == q.user) {
                out.put(obj("id", t.id, "title", t.title, "subject", t.subject, "last_update", jdate(t.updated), "status", status(t)));
            }
        }
        return out;
    }

    private Ticket mine(Req q) {
        for (Ticket t : tickets) {
            if (t.id == q.id() && t.user == q.user) {
                return t;
            }
        }
        throw new Fail(404, "تیکت یافت نشد");
    }

    private Object ticket(Ticket t) throws JSONException {
        return obj("id", t.id, "title", t.title, "subject", t.subject, "text", t.first.getString("text"), "files", t.first.get("files"),
                "last_update_at", jdate(t.updated), "status", status(t), "ticket_answers", new JSONArray(t.answers));
    }

    /** A message of a ticket, its files ("" when none) stored under /uploads/. */
    private JSONObject message(Req q, String text) {
        JSONArray files = new JSONArray();
        for (Req.Upload f : q.files) {
            String path = "/uploads/" + ++seq + "-" + f.name.replaceAll("[^\\w.-]", "_");
            blobs.put(path, f.data);
            files.put(obj("path", base + path));
        }
        return obj("is_admin", 0, "user", q.user.name.isEmpty() ? q.user.phone : q.user.name, "text", text,
                "created_at", jdate(System.currentTimeMillis()), "files", files.length() == 0 ? "" : files);
    }

    private Object newTicket(Req q) throws JSONException {
        JSONObject subject = byId("ticket_subjects", q.p("ticket_subject_id").isEmpty() ? 0 : q.num("ticket_subject_id"));
        if (subject == null || q.p("title").length() < 2 || q.p("text").length() < 2) {
            throw new Fail(422, "موضوع، عنوان و متن تیکت را کامل کنید");
        }
        Ticket t = new Ticket();
        t.id = tickets.size() + 1;
        t.user = q.user;
        t.title = q.p("title");
        t.subject = subject.getString("name");
        t.first = message(q, q.p("text"));
        t.updated = System.currentTimeMillis();
        tickets.add(t);
        return obj("responseCode", 200, "success", "تیکت شما ثبت شد", "id", t.id);
    }

    private Object answer(Req q) {
        Ticket t = mine(q);
        if (q.p("text").isEmpty()) {
            throw new Fail(422, "متن پاسخ خالی است");
        }
        t.answers.add(message(q, q.p("text")));
        t.updated = System.currentTimeMillis();
        return obj("responseCode", 200, "success", "پاسخ شما ثبت شد");
    }

    // ---- seed and JSON helpers ----

    private JSONObject cfg() {
        return seed.optJSONObject("config");
    }

    private List<JSONObject> rows(String table) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.optJSONArray(table);
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add(a.optJSONObject(i));
        }
        return out;
    }

    private List<JSONObject> rows(String table, String key, int value) {
        List<JSONObject> out = rows(table);
        out.removeIf(o -> o.optInt(key) != value);
        return out;
    }

    private JSONObject byId(String table, int id) {
        List<JSONObject> r = rows(table, "id", id);
        return r.isEmpty() ? null : r.get(0);
    }

    private JSONObject need(String table, int id) {
        JSONObject o = byId(table, id);
        if (o == null) {
            throw new Fail(404, "یافت نشد");
        }
        return o;
    }

    private static boolean forGrade(JSONObject o, int grade) {
        JSONArray g = o.optJSONArray("grades");
        return g == null || grade == 0 || g.toString().matches(".*[\\[,]" + grade + "[,\\]].*");
    }

    /** Rows of a table by the parent id in the query, or by grade (the query's, else the user's). */
    private Object list(String table, String parent, String param, Req q, String... keys) {
        List<JSONObject> r;
        if (parent != null) {
            r = rows(table, parent, q.num(param));
        } else {
            int grade = q.p(param).matches("\\d+") ? q.num(param) : q.user.grade;
            r = rows(table);
            r.removeIf(o -> !forGrade(o, grade));
        }
        return data(pickAll(r, keys));
    }

    private static JSONArray pickAll(List<JSONObject> rows, String... keys) {
        JSONArray out = new JSONArray();
        for (JSONObject o : rows) {
            out.put(pick(o, keys));
        }
        return out;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            if (from.has(k)) {
                o = obj(o, k, from.opt(k));
            }
        }
        return o;
    }

    /** A JSON object of key, value pairs (null as JSON null); a leading object takes the pairs instead. */
    static JSONObject obj(Object... kv) {
        JSONObject o = kv.length % 2 == 1 ? (JSONObject) kv[0] : new JSONObject();
        try {
            for (int i = kv.length % 2; i < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private static JSONObject data(Object v) {
        return obj("data", v);
    }

    /** Persian and Arabic digits as ASCII digits. */
    static String digits(String s) {
        StringBuilder b = new StringBuilder(s);
        for (int i = 0; i < b.length(); i++) {
            char c = b.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9' || c >= '\u0660' && c <= '\u0669') {
                b.setCharAt(i, (char) ('0' + (c & 0xf)));
            }
        }
        return b.toString();
    }

    /** A time as a Shamsi (Jalali) date and clock in Tehran, e.g. 1403/01/01 09:30. */
    static String jdate(long millis) {
        ZonedDateTime t = Instant.ofEpochMilli(millis).atZone(ZoneId.of("Asia/Tehran"));
        int gy = t.getYear();
        int[] monthDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = t.getMonthValue() > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + t.getDayOfMonth() + monthDays[t.getMonthValue() - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format(Locale.ROOT, "%d/%02d/%02d %02d:%02d", jy, jm, jd, t.getHour(), t.getMinute());
    }

    private static byte[] read(String name) throws Exception {
        try (java.io.InputStream in = Api.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource backend/" + name);
            }
            return in.readAllBytes();
        }
    }

    synchronized boolean markPaid(String ref) {
        return pay.markPaid(ref);
    }

    synchronized void ticketStatusColor(int id, String color) {
        tickets.get(id - 1).color = color;
    }
}
