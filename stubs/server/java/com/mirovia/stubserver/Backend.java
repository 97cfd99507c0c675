/*
 * The state and the calls of the backend stand-in (see BackendStub): users, sessions, videos, likes,
 * collections, follows, search history, feedback and uploaded files, all in memory, seeded from
 * data.json. Sign-in is a plain stand-in (passwords as stored, codes printed to stdout).
 * A published work (QB123000) is approved at once (auditStatus 1): the stand-in has no reviewer, so
 * the work shows in "my works" and in the feed straight away.
 */
package com.mirovia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Keeps the whole backend state in memory and answers its calls. `call` picks the function from
 * the last path part when it is a QB number, "robin" or "video", and otherwise from the request's
 * funCode. Register, login, code, reset, refresh, config and update run without a session; every
 * other function first needs a live access token and answers code 103 without one. Likes,
 * collections and follows are "user:target" strings in sets, so counts come from matching prefixes
 * or suffixes. Seeded and uploaded files go to a temporary folder, and their URLs point at
 * host:8888. `call`, `upload`, `file` and `sharePage` lock this object, and `AsrStub` locks it too
 * when it reads and counts down a user's remaining time. Tokens last for the seconds that
 * data.json names, and a refresh ends the old session before it opens a new one.
 */
class Backend {
    private static class Session {
        int userId;
        String access, refresh;
        long accessUntil, refreshUntil;
    }

    private final String host, files;
    private final JSONObject data;
    private final List<JSONObject> users = new ArrayList<>(), videos = new ArrayList<>(), searches = new ArrayList<>(),
            feedback = new ArrayList<>();
    private final Set<String> likes = new HashSet<>(), collects = new HashSet<>(), follows = new HashSet<>(),
            words = new HashSet<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final Path dir;
    private int nextUser, nextVideo, nextSearch = 1, nextFile = 1, maxWord = 1;

    Backend(String host, String json) throws IOException {
        this.host = host;
        files = "http://" + host + ":8888";
        data = JSON.parseObject(json);
        dir = Files.createTempDirectory("backendstub");
        for (Object o : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) data.getJSONObject("newUser").clone();
            user.putAll((JSONObject) o);
            user.put("headThumb", url(user.getString("headThumb")));
            users.add(user);
            nextUser = Math.max(nextUser, user.getIntValue("userId"));
        }
        byte[] sample = Files.readAllBytes(Paths.get("stubs/server").resolve(data.getString("sampleVideo")));
        for (Object o : data.getJSONArray("videos")) {
            JSONObject v = (JSONObject) o;
            seed(v, sample);
            for (String key : new String[]{"coverUrl", "videoUrl", "projectFileUrl"}) {
                v.put(key, url(v.getString(key)));
            }
            videos.add(v);
            nextVideo = Math.max(nextVideo, v.getIntValue("id"));
        }
        Color[] bannerColors = {new Color(0x3F51B5), new Color(0xFF9800)};
        JSONArray banners = data.getJSONArray("banners");
        for (int i = 0; i < banners.size(); i++) { // a plain picture each, in colours that tell them apart
            Files.write(dir.resolve(banners.getString(i).substring(7)),
                    plainJpeg(320, 160, bannerColors[i % bannerColors.length]).toByteArray());
        }
        pairs("likes", likes);
        pairs("collects", collects);
        pairs("follows", follows);
        for (Object w : data.getJSONArray("words")) {
            words.add((String) w);
            maxWord = Math.max(maxWord, ((String) w).length());
        }
    }

    /**
     * Writes the files a seeded video names under /files/: its cover (a plain JPEG), its video (the
     * sample mp4 data.json names) and its project zip (the editor's project folder: data.txt, a sign
     * project whose sign track and subtitle hold the title, with no animation data in the track's
     * 1.txt, and project.jpg), named as the URL names them.
     */
    private void seed(JSONObject v, byte[] sample) throws IOException {
        ByteArrayOutputStream jpg = plainJpeg(64, 64, Color.getHSBColor(v.getIntValue("id") * 0.15f, 0.5f, 0.8f));
        String zip = v.getString("projectFileUrl"), folder = zip.substring(zip.lastIndexOf('/') + 1, zip.lastIndexOf('.'));
        int ms = v.getIntValue("videoTime") * 1000;
        JSONObject subtitle = new JSONObject(true).fluentPut("text", v.getString("title")).fluentPut("startTime", 0)
                .fluentPut("endTime", ms).fluentPut("backColor", "#FFFFFF").fluentPut("fontColor", "#FFFFFF")
                .fluentPut("fontSize", 60).fluentPut("posX", 100).fluentPut("posY", 100).fluentPut("proportion", 1)
                .fluentPut("splits", new String[]{v.getString("title")}).fluentPut("maxLength", v.getString("title").length());
        JSONObject sign = new JSONObject(true).fluentPut("uuid", 1).fluentPut("startTime", 0).fluentPut("endTime", ms)
                .fluentPut("uiBaseData", JSON.parseObject("{\"mShowWidth\":400,\"mShowHeight\":300}"))
                .fluentPut("splitText", new JSONObject(true).fluentPut("mTotalTime", ms).fluentPut("mOriText", v.get("title"))
                        .fluentPut("m_ActionWord", new String[]{v.getString("title")}))
                .fluentPut("background", "alpha:0").fluentPut("speed", 1).fluentPut("mDataCachePath", "1.txt");
        JSONObject project = new JSONObject(true).fluentPut("mProjectuuid", UUID.randomUUID().toString())
                .fluentPut("mProjectState", "1").fluentPut("mProjectName", v.get("title"))
                .fluentPut("mProjectTime", v.get("createdAt")).fluentPut("mProjectModifyTime", v.get("updatedAt"))
                .fluentPut("mProjectType", "0").fluentPut("mProjectTotalTime", ms)
                .fluentPut("mProjectRatio", v.getIntValue("screen") == 2 ? 16 / 9f : 9 / 16f)
                .fluentPut("mProjectCachePath", folder + "/").fluentPut("mProjectDescription", v.get("intro"))
                .fluentPut("mUISignLangDatas", new JSONArray().fluentAdd(sign))
                .fluentPut("mUISubtitleData", new JSONArray().fluentAdd(subtitle));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("data.txt"));
            out.write(project.toJSONString().getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("1.txt")); // the sign track's animation data: none here
            out.write("[]".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("project.jpg"));
            out.write(jpg.toByteArray());
        }
        String[] keys = {"coverUrl", "videoUrl", "projectFileUrl"};
        byte[][] contents = {jpg.toByteArray(), sample, bytes.toByteArray()};
        for (int i = 0; i < keys.length; i++) {
            String path = v.getString(keys[i]);
            if (path != null && path.startsWith("/files/")) {
                Files.write(dir.resolve(path.substring(7)), contents[i]);
            }
        }
    }

    /** A plain picture of one colour, as JPEG. */
    private static ByteArrayOutputStream plainJpeg(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpg);
        return jpg;
    }

    private void pairs(String key, Set<String> set) {
        for (Object o : data.getJSONArray(key)) {
            set.add(((JSONArray) o).getIntValue(0) + ":" + ((JSONArray) o).getIntValue(1));
        }
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? files + path : path;
    }

    private static JSONObject res(String code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(Object data) {
        return res("0", "success", data);
    }

    private static JSONObject fail(String message) {
        return res("1", message, null);
    }

    private JSONObject user(Predicate<JSONObject> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    private JSONObject userById(int id) {
        return user(u -> u.getIntValue("userId") == id);
    }

    JSONObject userOf(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        return s == null || s.accessUntil < System.currentTimeMillis() ? null : userById(s.userId);
    }

    private JSONObject video(int id) {
        return videos.stream().filter(v -> v.getIntValue("id") == id).findFirst().orElse(null);
    }

    /** A new session for the user: its data as login and refresh answer it. */
    private JSONObject signIn(JSONObject user) {
        Session s = new Session();
        s.userId = user.getIntValue("userId");
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        s.accessUntil = now + data.getLongValue("accessTokenSeconds") * 1000;
        s.refreshUntil = now + data.getLongValue("refreshTokenSeconds") * 1000;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        JSONObject o = new JSONObject(true);
        o.put("accessToken", s.access);
        o.put("refreshToken", s.refresh);
        o.putAll(user);
        o.remove("password");
        o.remove("integral");
        return o;
    }

    private void signOut(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    /** Takes the code last "sent" to mobile for useCase (0 register, 1 login, 2 reset password). */
    private boolean codeOk(String mobile, int useCase, String code) {
        return code != null && codes.remove(mobile + ":" + useCase, code);
    }

    synchronized JSONObject call(String last, JSONObject req) {
        String fun = last.matches("QB\\d+|robin|video") ? last : String.valueOf(req.getString("funCode"));
        JSONObject a = req.getJSONObject("args") == null ? new JSONObject() : req.getJSONObject("args");
        String token = req.getString("token"), mobile = a.getString("mobile");
        JSONObject user;
        switch (fun) {
            case "QB121000":
                if (user(u -> u.getString("mobile").equals(mobile)) != null) {
                    return fail("该手机号已注册");
                }
                if (!codeOk(mobile, 0, a.getString("code"))) {
                    return fail("验证码错误");
                }
                user = (JSONObject) data.getJSONObject("newUser").clone();
                user.put("userId", ++nextUser);
                user.put("mobile", mobile);
                user.put("userName", mobile);
                user.put("nickName", mobile);
                user.put("password", a.getString("password"));
                users.add(user);
                return ok(new JSONObject());
            case "QB121001":
                String id = mobile != null ? mobile : a.getString("loginId");
                user = user(u -> u.getString("mobile").equals(id) || u.getString("userName").equals(id));
                if (user == null) {
                    return fail("该手机号未注册");
                }
                if (a.getString("password") != null ? !a.getString("password").equals(user.getString("password"))
                        : !codeOk(user.getString("mobile"), 1, a.getString("authCode"))) {
                    return fail(a.getString("password") != null ? "手机号或密码错误" : "验证码错误");
                }
                return ok(signIn(user));
            case "QB121003":
                int useCase = a.getIntValue("useCase");
                if ((user(u -> u.getString("mobile").equals(mobile)) == null) != (useCase == 0)) {
                    return fail(useCase == 0 ? "该手机号已注册" : "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile + ":" + useCase, code);
                // The verification code is only printed to stdout, and no text message is sent:
                // you read the code from the console and enter it in the app. The code stays valid
                // until it is used or until a new one is requested for the same mobile number and
                // use case.
                System.out.println("[BackendStub] text message to " + mobile + ": verification code " + code
                        + " (useCase " + useCase + ")");
                return ok(new JSONObject());
            case "QB121004":
                user = user(u -> u.getString("mobile").equals(mobile));
                if (user == null || !codeOk(mobile, 2, a.getString("code"))) {
                    return fail(user == null ? "该手机号未注册" : "验证码错误");
                }
                user.put("password", a.getString("password"));
                return ok(new JSONObject());
            case "QB121008":
                Session s = token == null ? null : byRefresh.get(token);
                if (s == null || s.refreshUntil < System.currentTimeMillis()) {
                    return res("103", "令牌无效或已过期", null);
                }
                signOut(s);
                JSONObject fresh = signIn(userById(s.userId)), tokens = new JSONObject(true);
                tokens.put("accessToken", fresh.get("accessToken"));
                tokens.put("refreshToken", fresh.get("refreshToken"));
                return ok(tokens);
            case "QB121009":
                JSONArray list = new JSONArray();
                list.add(JSON.parseObject("{\"cfgKey\":\"asrProxyService\",\"cfgValue\":\"ws://" + host + ":3002/asr\"}"));
                list.add(JSON.parseObject("{\"cfgKey\":\"nlpProxyService\",\"cfgValue\":\"http://" + host + ":3001/service\"}"));
                return ok(new JSONObject().fluentPut("list", list));
            case "QB121010":
                JSONObject update = (JSONObject) data.getJSONObject("update").clone();
                update.put("downloadUrl", url(update.getString("downloadUrl")));
                return ok(update);
            default:
        }
        JSONObject me = userOf(token);
        if (me == null) {
            return res("103", "令牌无效或已过期", null);
        }
        int my = me.getIntValue("userId"), vid = a.getIntValue("videoId");
        switch (fun) {
            case "QB104000":
                return nlp(a.getString("text"));
            case "QB121005":
                signOut(byAccess.get(token));
                return ok(new JSONObject());
            case "QB121007":
                for (String key : new String[]{"nickName", "headThumb"}) {
                    if (a.getString(key) != null) {
                        me.put(key, a.getString(key));
                    }
                }
                return ok(new JSONObject());
            case "QB122001":
                if (userById(a.getIntValue("userId")) == null) {
                    return fail("用户不存在");
                }
                return toggle(follows, my + ":" + a.getIntValue("userId"), a.getBooleanValue("isAdd"), "0");
            case "QB122002":
                JSONArray followed = new JSONArray();
                for (JSONObject u : users) {
                    if (follows.contains(my + ":" + u.getIntValue("userId"))) {
                        followed.add(new JSONObject(true).fluentPut("id", u.get("userId"))
                                .fluentPut("nickName", u.get("nickName")).fluentPut("headThumb", u.get("headThumb")));
                    }
                }
                return ok(new JSONObject().fluentPut("list", followed));
            case "QB122010":
            case "QB122040":
                if (video(vid) == null) {
                    return fail("作品不存在");
                }
                boolean like = fun.equals("QB122010");
                return toggle(like ? likes : collects, my + ":" + vid, a.getBooleanValue("isAdd"), like ? "0" : "421");
            case "QB122011":
                return list(v -> likes.contains(my + ":" + v.get("id")));
            case "QB122013":
                return list(v -> likes.contains(a.getIntValue("author") + ":" + v.get("id")));
            case "QB122041":
                return list(v -> collects.contains(my + ":" + v.get("id")));
            case "QB123001":
                int type = a.getIntValue("type");
                return list(v -> v.getIntValue("author") == my && (type <= 0 || v.getIntValue("videoTypeId") == type));
            case "QB123005":
                String title = String.valueOf(a.getString("title"));
                return list(v -> v.getIntValue("auditStatus") == 1 && v.getString("title").contains(title));
            case "QB122022":
                int videoType = a.getIntValue("videoTypeId");
                JSONArray content = items(v -> v.getIntValue("auditStatus") == 1
                        && (videoType <= 0 || v.getIntValue("videoTypeId") == videoType));
                content.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("likes")));
                return ok(new JSONObject().fluentPut("page", new JSONObject().fluentPut("content", content)));
            case "QB122012":
                return ok(home(me));
            case "QB122014":
                user = userById(a.getIntValue("author"));
                if (user == null) {
                    return fail("用户不存在");
                }
                int author = user.getIntValue("userId");
                return ok(new JSONObject(true).fluentPut("personalCenterHomePageDTO", home(user))
                        .fluentPut("videoWorks", items(v -> v.getIntValue("auditStatus") == 1 && v.getIntValue("author") == author))
                        .fluentPut("isWatch", follows.contains(my + ":" + author)));
            case "QB122060":
                String key = a.getString("searchKey");
                searches.removeIf(h -> h.getIntValue("userId") == my && h.getString("searchKey").equals(key));
                searches.add(0, new JSONObject(true).fluentPut("id", nextSearch++).fluentPut("searchKey", key)
                        .fluentPut("userId", my));
                return ok(new JSONObject());
            case "QB122061":
                JSONArray history = new JSONArray();
                for (JSONObject h : searches) {
                    if (h.getIntValue("userId") == my) {
                        history.add(new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("searchKey", h.get("searchKey")));
                    }
                }
                return ok(new JSONObject().fluentPut("list", history));
            case "QB122062":
                searches.removeIf(h -> h.getIntValue("userId") == my && h.getIntValue("id") == a.getIntValue("id"));
                return ok(new JSONObject());
            case "QB122063":
                searches.removeIf(h -> h.getIntValue("userId") == my);
                return ok(new JSONObject());
            case "QB123000":
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"title", "intro", "videoTime", "screen", "projectFileUrl", "coverUrl", "videoUrl"}) {
                    v.put(k, a.get(k));
                }
                long now = System.currentTimeMillis();
                v.fluentPut("id", ++nextVideo).fluentPut("author", my).fluentPut("auditStatus", 1)
                        .fluentPut("videoTypeId", 0).fluentPut("status", "1")
                        .fluentPut("createdAt", now).fluentPut("createdBy", me.get("userName"))
                        .fluentPut("updatedAt", now).fluentPut("updatedBy", me.get("userName"));
                videos.add(v);
                return ok(new JSONObject());
            case "QB124000":
                feedback.add(((JSONObject) a.clone()).fluentPut("userId", my).fluentPut("time", System.currentTimeMillis()));
                return ok(new JSONObject());
            case "robin":
                return ok(new JSONObject().fluentPut("data", new JSONObject().fluentPut("urls",
                        data.getJSONArray("banners").stream().map(b -> url((String) b)).toArray())));
            case "video":
            case "QB126001":
                return video(vid) == null ? fail("作品不存在") : ok(new JSONObject().fluentPut("url", files + "/share/" + vid));
            default:
                return fail("unknown funCode " + fun);
        }
    }

    /** Adds or removes key; adding what is there already answers codeIfThere. */
    private static JSONObject toggle(Set<String> set, String key, boolean add, String codeIfThere) {
        if (add && !set.add(key)) {
            return res(codeIfThere, "已添加过", new JSONObject());
        }
        if (!add) {
            set.remove(key);
        }
        return ok(new JSONObject());
    }

    private JSONArray items(Predicate<JSONObject> test) {
        JSONArray list = new JSONArray();
        for (JSONObject v : videos) {
            if (test.test(v)) {
                JSONObject item = (JSONObject) v.clone();
                JSONObject author = userById(v.getIntValue("author"));
                item.put("nickName", author == null ? "" : author.getString("nickName"));
                item.put("likes", likes.stream().filter(l -> l.endsWith(":" + v.get("id"))).count());
                list.add(item);
            }
        }
        return list;
    }

    private JSONObject list(Predicate<JSONObject> test) {
        return ok(new JSONObject().fluentPut("list", items(test)));
    }

    /** A user's page: watchCount = users they follow, followCount = their followers. */
    private JSONObject home(JSONObject user) {
        int id = user.getIntValue("userId");
        int received = 0;
        for (Object item : items(v -> v.getIntValue("author") == id)) {
            received += ((JSONObject) item).getIntValue("likes");
        }
        return new JSONObject(true).fluentPut("userId", id).fluentPut("nickName", user.get("nickName"))
                .fluentPut("headThumb", user.get("headThumb"))
                .fluentPut("watchCount", follows.stream().filter(f -> f.startsWith(id + ":")).count())
                .fluentPut("followCount", follows.stream().filter(f -> f.endsWith(":" + id)).count())
                .fluentPut("receiveLikeCount", received).fluentPut("integral", user.getString("integral"));
    }

    /**
     * Splits text into words: runs of Chinese characters by the longest word of the word list, else
     * one character; other letters and digits as space-separated words; punctuation dropped. Every
     * word is State "1" (a word that is signed; SplitText takes State 1 as an action word).
     */
    JSONObject nlp(String text) {
        text = text == null ? "" : text;
        JSONArray seq = new JSONArray();
        int i = 0, n = text.length();
        while (i < n) {
            int c = text.codePointAt(i), k = Character.charCount(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                for (int l = Math.min(maxWord, n - i); l > k; l--) {
                    if (words.contains(text.substring(i, i + l))) {
                        k = l;
                        break;
                    }
                }
            } else if (Character.isLetterOrDigit(c)) {
                while (i + k < n && (letter(text.charAt(i + k)) || "'-".indexOf(text.charAt(i + k)) >= 0
                        && i + k + 1 < n && letter(text.charAt(i + k + 1)))) {
                    k++;
                }
            } else {
                i += k;
                continue;
            }
            seq.add(new JSONObject(true).fluentPut("State", "1").fluentPut("Word", text.substring(i, i + k))
                    .fluentPut("Type", "").fluentPut("Position", String.valueOf(seq.size()))
                    .fluentPut("Visual", "").fluentPut("Emotion", "").fluentPut("Other", new JSONArray()));
            i += k;
        }
        return new JSONObject(true).fluentPut("OriginalText", text).fluentPut("WordSequence", seq);
    }

    private static boolean letter(char c) {
        return Character.isLetterOrDigit(c) && Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN;
    }

    /** Uploads: file (part file) → {url}; files (parts files) → [urls]; zipFile (part file) → {list}. */
    synchronized JSONObject upload(String kind, List<Object[]> parts) throws IOException {
        String token = null;
        for (Object[] p : parts) {
            if ("token".equals(p[0])) {
                token = new String((byte[]) p[2], "UTF-8");
            }
        }
        if (userOf(token) == null) {
            return res("103", "令牌无效或已过期", null);
        }
        JSONArray urls = new JSONArray();
        for (Object[] p : parts) {
            if (p[1] != null && (kind.equals("files") ? "files" : "file").equals(p[0])) {
                urls.add(store((String) p[1], (byte[]) p[2]));
                if (kind.equals("zipFile")) {
                    String video = null, cover = null;
                    try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream((byte[]) p[2]))) {
                        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                            String name = e.getName().substring(e.getName().lastIndexOf('/') + 1).toLowerCase();
                            if (video == null && name.endsWith(".mp4")) {
                                video = store(name, zip.readAllBytes());
                            } else if (cover == null && name.matches(".*\\.(jpg|jpeg|png)")) {
                                cover = store(name, zip.readAllBytes());
                            }
                        }
                    }
                    for (String u : new String[]{video, cover}) {
                        if (u != null) {
                            urls.add(u);
                        }
                    }
                }
            }
        }
        if (urls.isEmpty() || !kind.matches("file|files|zipFile")) {
            return fail("no file uploaded");
        }
        return ok(kind.equals("files") ? urls : kind.equals("file") ? new JSONObject().fluentPut("url", urls.get(0))
                : new JSONObject().fluentPut("list", urls));
    }

    private String store(String name, byte[] bytes) throws IOException {
        String stored = (nextFile++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(dir.resolve(stored), bytes);
        return files + "/files/" + stored;
    }

    /** A file placed in the folder the system property backendstub.files names, else an uploaded or seeded one. */
    synchronized Path file(String name) {
        for (Path d : new Path[]{Paths.get(System.getProperty("backendstub.files", dir.toString())).toAbsolutePath(), dir}) {
            Path f = d.resolve(name).normalize();
            if (f.getParent().equals(d) && Files.isRegularFile(f)) {
                return f;
            }
        }
        return null;
    }

    String agreement(String name) {
        int dot = name.lastIndexOf('.');
        JSONObject page = data.getJSONObject("agreements").getJSONObject(dot < 0 ? name : name.substring(0, dot));
        return page == null ? null : html(page.getString("title"), "<p>" + esc(page.getString("text")) + "</p>");
    }

    synchronized String sharePage(String id) {
        JSONObject v = id.matches("\\d+") ? video(Integer.parseInt(id)) : null;
        return v == null ? null : html(v.getString("title"), "<p>" + esc(v.getString("intro")) + "</p><video controls src=\""
                + esc(v.getString("videoUrl")) + "\" poster=\"" + esc(v.getString("coverUrl")) + "\"></video>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
