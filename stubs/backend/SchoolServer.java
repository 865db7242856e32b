package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the school's servers, which cannot be had here: the portal API (the app reaches it
 * at the address saved as DebugUtil "COMB_URL"), its CAS server and its face server. A small HTTP
 * server on 127.0.0.1 that serves only the calls the app makes, over the data file
 * school-data.json beside it, and keeps what it is sent (a changed phone number, ...) in memory.
 * Every answer is {status, msg, result}: 1000 success, 1002 no data, any other status an error
 * with its message. Started by the tests, or as its own program: backend.SchoolServer PORT.
 */
public class SchoolServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** Pictures sent to the server (captured faces), served back under their names. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    public SchoolServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                SchoolServer.class.getResourceAsStream("school-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("/api/user/updatePhone", this::updatePhone);
        routes.put("/api/hot/list", this::hotList);
        routes.put("/api/model/hot/list", this::hotList);
        routes.put("/api/banner", body -> listed(data.getAsJsonArray("banners")));
        routes.put("/api/model/banner", body -> listed(data.getAsJsonArray("banners")));
        routes.put("/api/service/my", this::myServices);
        routes.put("/api/model/service", body -> listed(where(services(), "model", "true")));
        routes.put("/api/service/tripartite", body -> listed(where(services(), "tripartite", "true")));
        routes.put("/api/service/all", body -> listed(services()));
        routes.put("/api/service/search", this::search);
        routes.put("/api/notice/list", body -> page(hosted(data.getAsJsonArray("notices")), body));
        routes.put("/api/model/notice/list", body -> page(hosted(data.getAsJsonArray("notices")), body));
        routes.put("/api/calendar/week", this::week);
        routes.put("/newFace/api/face/auth", this::faceAuth);
        routes.put("/api/login/check", this::checkAccount);
        routes.put("/api/login/tips", body -> answer(1000, "成功", data.getAsJsonObject("reminder")));
        routes.put("/api/login/sendCode", this::sendCode);
        routes.put("/cas/api/sendShortMessage", this::sendCode);
        routes.put("/api/login", this::login);
        routes.put("/cas/api/userInfo", this::casUserInfo);
        routes.put("/cas/api/changePassword", this::changePassword);
        routes.put("/api/privacy", body -> data.has("privacy") ? answer(1000, "成功", data.getAsJsonObject("privacy")) : answer(1002, "暂无隐私政策", null));
        routes.put("/api/app/update", this::update);
        routes.put("/api/cas/config", body -> answer(1000, "成功", data.getAsJsonObject("cas")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", this::picture);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(Integer.parseInt(args[0]));
        System.out.println("school servers at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The data the server works on, with the changes it was sent. */
    public JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Function<JsonObject, JsonObject> route = routes.get(exchange.getRequestURI().getPath());
        byte[] out;
        int code = 200;
        if (route == null) {
            code = 404;
            out = "not found".getBytes(StandardCharsets.UTF_8);
        } else {
            out = new Gson().toJson(route.apply(params(exchange))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /**
     * A picture: one sent to the server, or a PNG of one colour (an account photo's own colour, or
     * one made from the name), sent as an attachment.
     */
    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] out = uploads.get(name);
        if (name.endsWith(".apk")) out = ("stand-in package " + name).getBytes(StandardCharsets.UTF_8);
        if (out == null) {
            BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(colorOf("files/" + name)));
            graphics.fillRect(0, 0, 120, 48);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            out = png.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") ? "image/jpeg" : "image/png");
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** The colour of a served picture: an account photo's "color", else one made from its name. */
    private int colorOf(String file) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonObject photo = first(photos(account.getAsJsonObject()), "photoUrl", file);
            if (photo != null) return Integer.parseInt(text(photo, "color"), 16);
        }
        return file.hashCode() & 0xFFFFFF;
    }

    private static JsonArray photos(JsonObject account) {
        return account.has("photos") ? account.getAsJsonArray("photos") : new JsonArray();
    }

    /** The mean brightness (0 to 255) of a colour. */
    private static double brightness(int rgb) {
        return 0.299 * (rgb >> 16 & 0xFF) + 0.587 * (rgb >> 8 & 0xFF) + 0.114 * (rgb & 0xFF);
    }

    /** The mean brightness of a Base64 picture, or -1 when it is none. */
    private static double brightness(String base64) {
        try {
            BufferedImage face = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            double sum = 0;
            for (int y = 0; y < face.getHeight(); y++) {
                for (int x = 0; x < face.getWidth(); x++) sum += brightness(face.getRGB(x, y));
            }
            return sum / (face.getWidth() * face.getHeight());
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /** How like a stored photo a face of this brightness is, in percent with two decimals. */
    private double similarity(double live, JsonObject photo) {
        return Math.round(10000 * (1 - Math.abs(live - brightness(colorOf(text(photo, "photoUrl")))) / 255)) / 100.0;
    }

    /** A person must confirm a face that is under 80% like every photo of the account. */
    private boolean faceMatches(JsonObject user, double live) {
        for (JsonElement photo : photos(user)) {
            if (similarity(live, photo.getAsJsonObject()) >= 80) return true;
        }
        return false;
    }

    /**
     * The face check of an account: the captured face is compared with each stored photo by their
     * mean brightness (100% when equal); under 80% for every photo, a person must confirm.
     */
    private JsonObject faceAuth(JsonObject body) {
        JsonObject user = account(text(body, "account"));
        if (user == null) return answer(1001, "账号不存在", null);
        double live = brightness(text(body, "image"));
        if (live < 0) return answer(1004, "未检测到人脸", null);
        String liveName = "live-" + uploads.size() + ".jpg";
        uploads.put(liveName, Base64.getDecoder().decode(text(body, "image")));

        JsonArray list = new JsonArray();
        for (JsonElement item : photos(user)) {
            JsonObject photo = item.getAsJsonObject();
            double similarity = similarity(live, photo);
            JsonObject compared = new JsonObject();
            compared.addProperty("photoUrl", url() + text(photo, "photoUrl"));
            compared.addProperty("photoName", text(photo, "photoName"));
            compared.addProperty("similarity", similarity);
            list.add(compared);
        }
        JsonObject info = new JsonObject();
        info.addProperty("姓名", text(user, "name"));
        info.addProperty("身份", text(user, "identity"));
        info.addProperty("学工号", text(user, "account"));
        JsonObject result = new JsonObject();
        result.addProperty("liveFace", url() + "files/" + liveName);
        result.addProperty("isArtificial", !faceMatches(user, live));
        result.add("verifyPhotoList", list);
        result.addProperty("userShowInfoTitle", "核验信息");
        result.add("userInfo", info);
        return answer(1000, "核验完成", result);
    }

    /** The JSON body of the request, with the query's parameters added as strings. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject params = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    static JsonObject answer(int status, String msg, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.add("result", result);
        return answer;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The page (pageIndex from 1, pageSize) of the list; 1002 past its end. */
    static JsonObject page(JsonArray list, JsonObject body) {
        int size = body.get("pageSize").getAsInt();
        int from = (body.get("pageIndex").getAsInt() - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, list.size()); i++) page.add(list.get(i));
        return page.isEmpty() ? answer(1002, "暂无数据", null) : answer(1000, "成功", page);
    }

    /** The items of the list whose field equals the value, or all when the value is empty. */
    static JsonArray where(JsonArray list, String field, String value) {
        if (value.isEmpty()) return list;
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            if (text(item.getAsJsonObject(), field).equals(value)) found.add(item);
        }
        return found;
    }

    private JsonObject hotList(JsonObject body) {
        return page(where(data.getAsJsonArray("hot"), "mpImid", text(body, "mpImid")), body);
    }

    /** The app's newest version, when it is newer than the one asked about (dotted numbers). */
    private JsonObject update(JsonObject body) {
        JsonObject update = data.getAsJsonObject("update");
        String[] newest = text(update, "version").split("\\.");
        String[] current = text(body, "version").split("\\.");
        for (int i = 0; i < Math.max(newest.length, current.length); i++) {
            int a = i < newest.length ? Integer.parseInt(newest[i]) : 0;
            int b = i < current.length && !current[i].isEmpty() ? Integer.parseInt(current[i]) : 0;
            if (a != b) {
                return a > b ? answer(1000, "发现新版本", hosted(update)) : answer(1002, "已是最新版本", null);
            }
        }
        return answer(1002, "已是最新版本", null);
    }

    /** The account by its login name or its key, with the ways it may log in. */
    private JsonObject checkAccount(JsonObject body) {
        JsonObject user = account(text(body, "account"));
        if (user == null) user = first(data.getAsJsonArray("accounts"), "keyId", text(body, "account"));
        if (user == null) return answer(1002, "账号不存在，请确认后重新输入", null);
        JsonObject config = data.getAsJsonObject("config");
        JsonObject check = new JsonObject();
        check.add("loginType", user.get("loginType"));
        check.addProperty("keyId", text(user, "keyId"));
        check.addProperty("phone", text(user, "phone"));
        check.add("supportSms", config.get("supportSms"));
        check.add("openFace", config.get("openFace"));
        check.addProperty("face", !photos(user).isEmpty());
        return answer(1000, "成功", check);
    }

    /** A new six-digit code for the phone's account, kept under "codes" until it is used. */
    private JsonObject sendCode(JsonObject body) {
        String tel = text(body, "tel");
        if (first(data.getAsJsonArray("accounts"), "phone", tel) == null) return answer(1001, "该手机号未绑定账号", null);
        if (!data.has("codes")) data.add("codes", new JsonObject());
        data.getAsJsonObject("codes").addProperty(tel, String.format("%06d", new SecureRandom().nextInt(1_000_000)));
        return answer(1000, "验证码已发送", null);
    }

    /** A login by password (type 1), SMS code (2, account is the phone), face (3) or fingerprint (6). */
    private JsonObject login(JsonObject body) {
        String account = text(body, "account");
        String password = text(body, "password");
        int type = body.get("type").getAsInt();
        JsonObject user = type == 2 ? first(data.getAsJsonArray("accounts"), "phone", account) : account(account);
        if (user == null) return answer(1002, "账号不存在", null);
        if (type == 1 && !text(user, "password").equals(password)) return answer(1005, "密码错误", null);
        if (type == 2) {
            JsonObject codes = data.has("codes") ? data.getAsJsonObject("codes") : new JsonObject();
            if (password.isEmpty() || !text(codes, account).equals(password)) return answer(1006, "验证码错误", null);
            codes.remove(account);
        }
        if (type == 3 && !faceMatches(user, brightness(password))) return answer(1007, "人脸比对未通过", null);
        if (type == 6 && !(user.has("fingerprint") && user.get("fingerprint").getAsBoolean())) {
            return answer(1008, "该账号未开通指纹登录", null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", text(user, "userId"));
        record.addProperty("name", text(user, "name"));
        record.addProperty("identity", text(user, "identity"));
        record.addProperty("TEL", text(user, "phone"));
        JsonObject cas = new JsonObject();
        cas.addProperty("loginName", text(user, "account"));
        cas.addProperty("isChangeTip", user.has("passwordStatus") ? user.get("passwordStatus").getAsInt() : 0);
        cas.addProperty("passwordRule", text(data.getAsJsonObject("config"), "passwordRule"));
        cas.addProperty("regularRemarksTips", text(data.getAsJsonObject("config"), "passwordTip"));
        JsonObject login = new JsonObject();
        login.add("user", record);
        login.addProperty("accessStatus", user.has("accessStatus") ? text(user, "accessStatus") : "1");
        login.add("cas", cas);
        return answer(1000, "登录成功", login);
    }

    /** A new password for the account, given its current one. */
    private JsonObject changePassword(JsonObject body) {
        JsonObject user = account(text(body, "loginName"));
        if (user == null) return answer(1002, "账号不存在", null);
        if (!text(user, "password").equals(text(body, "oldPassword"))) return answer(1005, "原密码错误", null);
        user.addProperty("password", text(body, "newPassword"));
        user.addProperty("passwordStatus", 0);
        return answer(1000, "密码修改成功，请重新登录", null);
    }

    /** The CAS state of an account by its key; an account marked "casError" gets that status. */
    private JsonObject casUserInfo(JsonObject body) {
        JsonObject user = first(data.getAsJsonArray("accounts"), "keyId", text(body, "keyId"));
        if (user == null) return answer(1002, "账号不存在", null);
        if (user.has("casError")) return answer(user.get("casError").getAsInt(), "SDK认证失败", null);
        JsonObject sms = new JsonObject();
        sms.addProperty("MOBLE_MSG", data.getAsJsonObject("config").get("supportSms").getAsBoolean() ? 1 : 0);
        JsonObject check = new JsonObject();
        check.addProperty("sdkToken", "token-" + text(user, "keyId"));
        check.addProperty("faceStatus", !photos(user).isEmpty());
        check.addProperty("tel", text(user, "phone"));
        check.add("mobileLoginType", sms);
        return answer(1000, "成功", check);
    }

    /** The first item of the list whose field equals the value, or null. */
    static JsonObject first(JsonArray list, String field, String value) {
        JsonArray found = where(list, field, value);
        return value.isEmpty() || found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** The account record named by its account (login name), or null. */
    JsonObject account(String account) {
        return first(data.getAsJsonArray("accounts"), "account", account);
    }

    /** A copy of the items with their "files/" pictures made addresses on this server. */
    JsonArray hosted(JsonArray list) {
        JsonArray copy = new JsonArray();
        for (JsonElement item : list) copy.add(hosted(item.getAsJsonObject()));
        return copy;
    }

    /** A copy of the item with its "files/" pictures made addresses on this server. */
    JsonObject hosted(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String field : new String[]{"img", "serviceIcon", "url"}) {
            String value = text(copy, field);
            if (value.startsWith("files/")) copy.addProperty(field, url() + value);
        }
        return copy;
    }

    /** The whole list, or 1002 when it is empty. */
    JsonObject listed(JsonArray list) {
        return list.isEmpty() ? answer(1002, "暂无数据", null) : answer(1000, "成功", hosted(list));
    }

    private JsonArray services() {
        return data.getAsJsonArray("services");
    }

    /** The services the user keeps, in the user's order. */
    private JsonObject myServices(JsonObject body) {
        JsonObject user = first(data.getAsJsonArray("accounts"), "userId", text(body, "userId"));
        if (user == null) return answer(1001, "用户不存在", null);
        JsonArray mine = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("myServices")) {
            mine.add(first(services(), "serviceId", id.getAsString()));
        }
        return listed(mine);
    }

    private JsonObject search(JsonObject body) {
        JsonArray found = new JsonArray();
        for (JsonElement item : services()) {
            if (text(item.getAsJsonObject(), "serviceName").contains(text(body, "name"))) found.add(item);
        }
        return listed(found);
    }

    /** Today's week of the term, counted from its first day. */
    private JsonObject week(JsonObject body) {
        JsonObject term = data.getAsJsonObject("term");
        long days = ChronoUnit.DAYS.between(LocalDate.parse(text(term, "start")), LocalDate.now());
        JsonObject week = new JsonObject();
        week.addProperty("term", text(term, "name"));
        week.addProperty("week", days / 7 + 1);
        return answer(1000, "成功", week);
    }

    private JsonObject updatePhone(JsonObject body) {
        JsonObject user = account(text(body, "account"));
        if (user == null) return answer(1001, "账号不存在", null);
        String phone = text(body, "phone");
        JsonArray accounts = data.getAsJsonArray("accounts");
        for (JsonElement other : accounts) {
            if (other != user && text(other.getAsJsonObject(), "phone").equals(phone)) {
                return answer(1003, "该手机号已被其他账号绑定", null);
            }
        }
        user.addProperty("phone", phone);
        return answer(1000, "修改成功", null);
    }
}
