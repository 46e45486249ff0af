// Stands in for the app's own backend server, which can't be had: the JDK's HTTP server on this machine,
// data in memory, seeded from seed.json next to this file. It answers POST /api/<callName> (form fields)
// with JSON in the keys the app's model classes read, or with a plain value; GET /upload/<file> serves
// the uploaded pictures, GET /web/ the side menu's web page, and GET /<name> a placeholder picture (pictures/)
// for each picture name in the data.
package org.solmeto.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

public class BackendServer {

    /** The seed file, relative to the project root (the working directory of tests and the start command). */
    static final String SEED = "stubs/org/solmeto/server/seed.json";
    /** The placeholder pictures (one solid shape each), relative to the project root. */
    static final File PICTURES = new File("stubs/org/solmeto/server/pictures");
    /** Results per page of a search. */
    static final int PAGE_SIZE = 10;
    /** Products on the home screen banner. */
    static final int POPULAR_SIZE = 5;

    static HttpServer server;
    /** The tables of seed.json (users, brands, products, ...), each a list of JSON objects; a test may change its rows. */
    public static final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
    /** Uploaded files by name. */
    static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    /** Starts the server on the port (18080 = the app's server_url) once per JVM; later calls do nothing. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return; // already serving: started by another class loader of this JVM
        }
        seed();
        server.createContext("/api/", BackendServer::handleCall);
        server.createContext("/upload/", BackendServer::handleUpload);
        server.createContext("/weibo/", BackendServer::handleWeibo);
        server.createContext("/web/", BackendServer::handleWeb);
        server.createContext("/", BackendServer::handlePicture);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("backend server on http://127.0.0.1:" + port + "/api/");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            // ends
        }
    }

    @SuppressWarnings("unchecked")
    static void seed() throws IOException {
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(new File(SEED).toPath()), "UTF-8")) {
            Map<String, Object> data = (Map<String, Object>) new JSONParser().parse(in);
            for (Map.Entry<String, Object> e : data.entrySet())
                tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        } catch (org.json.simple.parser.ParseException e) {
            throw new IOException(e);
        }
    }

    // ---- HTTP ----

    static void handleCall(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> p = form(ex.getRequestBody());
        String answer;
        synchronized (BackendServer.class) {
            answer = answer(name, p, "http://" + ex.getRequestHeaders().getFirst("Host"));
        }
        if (answer == null) {
            reply(ex, 404, "text/plain", ("no call " + name).getBytes("UTF-8"));
        } else {
            reply(ex, 200, answer.startsWith("{") || answer.startsWith("[") ? "application/json" : "text/plain",
                    answer.getBytes("UTF-8"));
        }
    }

    static void handleUpload(HttpExchange ex) throws IOException {
        byte[] file;
        synchronized (BackendServer.class) {
            file = uploads.get(ex.getRequestURI().getPath().substring("/upload/".length()));
        }
        if (file == null) reply(ex, 404, "text/plain", new byte[0]);
        else reply(ex, 200, "image/jpeg", file);
    }

    /**
     * A picture file by its name, or for a picture name in the data (or its "_small.jpg" form) the
     * placeholder that a hash of the name picks.
     */
    static void handlePicture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1), base = name.replace("_small.jpg", ".jpg");
        boolean picture = name.matches("[\\w.-]+\\.(jpg|png)"), named;
        synchronized (BackendServer.class) {
            named = picture && JSONValue.toJSONString(tables).contains("\"" + base + "\"");
        }
        String[] pictures = PICTURES.list();
        java.util.Arrays.sort(pictures);
        File file = new File(PICTURES, picture ? name : ".");
        if (!file.isFile() && named) file = new File(PICTURES, pictures[Math.floorMod(base.hashCode(), pictures.length)]);
        if (!file.isFile()) reply(ex, 404, "text/plain", new byte[0]);
        else reply(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    /** The side menu's web page: the products with their prices. */
    static void handleWeb(HttpExchange ex) throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body><ul>");
        synchronized (BackendServer.class) {
            for (Map<String, Object> product : table("products"))
                page.append("<li>").append(product.get("nameCn")).append(" ").append(product.get("price")).append("</li>");
        }
        reply(ex, 200, "text/html", page.append("</ul></body></html>").toString().getBytes("UTF-8"));
    }

    static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The form fields of a request body; a field may be named "" (the app sends some under that key). */
    static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : buffer.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    // ---- calls ----

    /** The answer to one call, or null for a call the server doesn't know. */
    static String answer(String name, Map<String, String> p, String base) {
        switch (name) {
            case "checkEmail":
                return user(p.get("email")) == null ? "1" : "-2";
            case "loginUser": {
                Map<String, Object> u = user(p.get("email"));
                if (u == null || !String.valueOf(u.get("password")).equals(p.get("password"))) return "-3";
                if ("1".equals(u.get("blocked"))) return "-4";
                u.put("lastLoginTime", u.get("loginTime"));
                u.put("loginTime", now());
                return JSONValue.toJSONString(account(u));
            }
            case "registerUser": {
                String email = p.get("email");
                if (email == null || email.isEmpty() || user(email) != null) return "-2";
                Map<String, Object> u = new LinkedHashMap<String, Object>();
                u.put("uID", "u" + (1001 + table("users").size()));
                u.put("email", email);
                u.put("password", p.get("password"));
                u.put("nickname", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
                u.put("avatar", "");
                u.put("registerTime", now());
                u.put("loginTime", now());
                table("users").add(u);
                return JSONValue.toJSONString(account(u));
            }
            case "getUserInfo": {
                Map<String, Object> u = user(p.get("uID"));
                if (u == null) u = find("devices", "uID", p.get("uID"));
                return u == null ? "null" : JSONValue.toJSONString(account(u));
            }
            case "updateUserInfo":
            case "setNickname":
            case "updatePushSetting":
            case "updateWeatherPush":
            case "updateProfile": {
                Map<String, Object> u = row(p.get("uID"));
                if (u == null) return "false";
                for (Map.Entry<String, String> e : p.entrySet())
                    if (!e.getKey().equals("uID") && !e.getKey().equals("password") && !e.getKey().equals("blocked"))
                        u.put(e.getKey(), e.getValue());
                return "true";
            }
            case "uploadAvatar": {
                Map<String, Object> u = user(p.get("uID"));
                if (u == null || p.get("image") == null) return "";
                String file = p.get("uID") + "-" + (uploads.size() + 1) + ".jpg";
                uploads.put(file, Base64.getMimeDecoder().decode(p.get("image")));
                u.put("avatar", base + "/upload/" + file);
                return String.valueOf(u.get("avatar"));
            }
            case "getBrandList":
                return JSONValue.toJSONString(table("brands"));
            case "getBrandTagIds":
            case "getPreferenceOptions": {
                Map<String, Object> ids = new LinkedHashMap<String, Object>();
                for (Map<String, Object> b : table("brands")) ids.put(String.valueOf(b.get("brandName")), b.get("brandID"));
                return JSONValue.toJSONString(ids);
            }
            case "loadCategories":
                return JSONValue.toJSONString(table("categories"));
            case "loadSearchHints": {
                Map<String, Object> hints = new LinkedHashMap<String, Object>();
                for (Map<String, Object> c : table("categories")) {
                    JSONArray words = new JSONArray();
                    for (Map<String, Object> product : table("products"))
                        if (String.valueOf(product.get("catID")).equals(String.valueOf(c.get(""))))
                            for (Object id : (List<?>) product.get("ingre")) {
                                Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(id));
                                if (i != null && !words.contains(i.get("cName"))) words.add(i.get("cName"));
                            }
                    hints.put(String.valueOf(c.get("content")), words);
                }
                return JSONValue.toJSONString(hints);
            }
            case "getGreeting": {
                int hour = Integer.parseInt(new SimpleDateFormat("H").format(new Date()));
                Object text = "";
                for (Map<String, Object> g : table("greetings"))
                    if (number(String.valueOf(g.get("fromHour")), 0) <= hour) text = g.get("text");
                return String.valueOf(text);
            }
            case "getDailyAd": {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                for (Map<String, Object> ad : table("ads"))
                    if (String.valueOf(ad.get("from")).compareTo(today) <= 0 && String.valueOf(ad.get("to")).compareTo(today) >= 0)
                        return JSONValue.toJSONString(ad);
                return "null";
            }
            case "addStatLink": {
                Map<String, Object> link = null;
                for (Map<String, Object> row : table("statLinks"))
                    if (String.valueOf(row.get("text")).equals(p.get("text")) && String.valueOf(row.get("word")).equals(p.get("word"))) link = row;
                if (link == null) {
                    link = new HashMap<String, Object>();
                    link.put("text", p.get("text"));
                    link.put("word", p.get("word"));
                    link.put("count", 0);
                    table("statLinks").add(link);
                }
                link.put("count", ((Number) link.get("count")).intValue() + 1);
                return String.valueOf(link.get("count"));
            }
            case "getWishList":
                return JSONValue.toJSONString(products("wishes", p.get("uID")));
            case "getUsingList":
                return JSONValue.toJSONString(products("usings", p.get("uID")));
            case "getIngredient": {
                Map<String, Object> i = find("ingredients", "ingreID", p.get("ingreID"));
                return i == null ? "null" : JSONValue.toJSONString(i);
            }
            case "getProductByBarcode": {
                Map<String, Object> product = find("products", "barcode", p.get("barcode"));
                return product == null ? "null" : JSONValue.toJSONString(product(product));
            }
            case "searchProducts":
                return search(p);
            case "addBehavior": {
                Object record = JSONValue.parse(String.valueOf(p.get("data")));
                if (!(record instanceof Map)) return "false";
                table("behaviors").add(cast(record));
                return "true";
            }
            case "loadQuestions": {
                Map<String, Object> test = new LinkedHashMap<String, Object>();
                test.put("questionNodes", table("questionNodes"));
                test.put("options", table("options"));
                JSONArray problems = new JSONArray();
                for (Map<String, Object> s : table("suggestions")) {
                    Map<String, Object> problem = new LinkedHashMap<String, Object>(s);
                    JSONArray items = new JSONArray();
                    for (Object id : (List<?>) s.get("ingre")) {
                        Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(id));
                        if (i != null) items.add(i);
                    }
                    problem.put("items", items);
                    problems.add(problem);
                }
                test.put("problems", problems);
                return JSONValue.toJSONString(test);
            }
            case "getPageCount":
                return percentWithMoreProblems((int) number(p.get("count"), 0));
            case "getProductsAndJournals":
                return productsAndJournals(p.get("label"));
            case "fetchHallPage":
                return JSONValue.toJSONString(page(hall(null), p));
            case "getRefreshComments":
                return JSONValue.toJSONString(hall(p.get("time")));
            case "fetchHallTopics":
            case "loadTags":
                return JSONValue.toJSONString(table("topics"));
            case "getUserDiscussions":
                return JSONValue.toJSONString(page(discussions(null, null, null), p));
            case "getDiscussAnswers":
                return JSONValue.toJSONString(page(discussions(null, p.get("fromID"), null), p));
            case "getDiscussTopics":
                return JSONValue.toJSONString(page(discussions(p.get("type"), null, null), p));
            case "getDiscussList":
                return JSONValue.toJSONString(discussions(p.get("type"), null, p.get("time")));
            case "getDiscussById": {
                Map<String, Object> d = find("discussions", "", p.get("discussID"));
                return d == null ? "null" : JSONValue.toJSONString(d);
            }
            case "getDiscussAnswersList": {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> a : table("answers"))
                    if (String.valueOf(a.get("discussID")).equals(p.get("discussID"))) list.add(a);
                return JSONValue.toJSONString(page(list, p));
            }
            case "addDiscuss": {
                Map<String, Object> u = user(p.get("fromID"));
                if (u == null || blank(p.get("title")) || blank(p.get("content"))) return "-1";
                Map<String, Object> d = post(table("discussions"), u, p, "title", "content");
                JSONArray tags = new JSONArray();
                for (String id : String.valueOf(p.get("tags")).split("@@")) {
                    Map<String, Object> tag = find("topics", "", id);
                    if (tag != null) tags.add(tag.get("name"));
                }
                d.put("tags", tags);
                d.put("viewCount", 0);
                d.put("answerCount", 0);
                return String.valueOf(d.get(""));
            }
            case "addAnswer": {
                Map<String, Object> u = user(p.get("fromID"));
                Map<String, Object> d = find("discussions", "", p.get("discussID"));
                if (u == null || d == null || blank(p.get("content"))) return "-1";
                Map<String, Object> a = post(table("answers"), u, p, "discussID", "content");
                a.put("likeCount", 0);
                d.put("answerCount", ((Number) d.get("answerCount")).intValue() + 1);
                return String.valueOf(a.get(""));
            }
            case "addDiscussViewCount": {
                Map<String, Object> d = find("discussions", "", p.get("discussID"));
                if (d == null) return "false";
                d.put("viewCount", ((Number) d.get("viewCount")).intValue() + 1);
                return "true";
            }
            case "getComments": {
                Map<String, String> paging = new HashMap<String, String>(p);
                paging.put("size", String.valueOf(PAGE_SIZE));
                return JSONValue.toJSONString(page(table("forumPosts"), paging));
            }
            case "getJournal": {
                Map<String, Object> j = find("journals", "", p.get("journalID"));
                return j == null ? "null" : JSONValue.toJSONString(j);
            }
            case "loadJournals": {
                String word = p.containsKey("keyword") ? p.get("keyword").toLowerCase() : "";
                JSONArray list = new JSONArray();
                for (Map<String, Object> j : table("journals"))
                    if ((j.get("title") + "\n" + j.get("subtitle") + "\n" + j.get("text")).toLowerCase().contains(word)) list.add(j);
                return list.toJSONString();
            }
            case "loadJournalsByType": {
                JSONArray list = new JSONArray();
                Map<String, Object> type = find("journalTypes", "types", p.get("type"));
                String id = type == null ? p.get("type") : String.valueOf(type.get(""));
                for (Map<String, Object> j : table("journals"))
                    if ("全部".equals(p.get("type")) || String.valueOf(j.get("type")).equals(id)) list.add(j);
                return list.toJSONString();
            }
            case "getJournalTypes":
                return JSONValue.toJSONString(table("journalTypes"));
            case "addJournalClick": {
                Map<String, Object> j = find("journals", "", p.get("journalID"));
                if (j == null) return "false";
                j.put("clickCount", ((Number) j.get("clickCount")).intValue() + 1);
                return "true";
            }
            case "getJournalComments": {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : table("journalComments"))
                    if (String.valueOf(c.get("journalID")).equals(p.get("journalID"))) list.add(0, c);
                return JSONValue.toJSONString(page(list, p));
            }
            case "submitJournalComment": {
                Map<String, Object> u = user(p.get("fromID"));
                if (u == null || find("journals", "", p.get("journalID")) == null || blank(p.get("content"))) return "-1";
                Map<String, Object> c = post(table("journalComments"), u, p, "journalID", "content");
                c.put("id", c.remove(""));
                c.put("likeCount", "0");
                return String.valueOf(c.get("id"));
            }
            case "likeJournalComment": {
                Map<String, Object> c = find("journalComments", "id", p.get("id"));
                if (c == null) return "false";
                c.put("likeCount", String.valueOf((int) number(String.valueOf(c.get("likeCount")), 0) + 1));
                return "true";
            }
            case "getDaily":
                return daily(p);
            case "loadMessages": {
                List<Map<String, Object>> board = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> m : table("messages"))
                    if (String.valueOf(m.get("hostID")).equals(p.get("uID"))) board.add(0, message(m));
                int page = (int) number(p.get("page"), 1);
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < board.size() && i < page * PAGE_SIZE; i++)
                    list.add(board.get(i));
                return JSONValue.toJSONString(list);
            }
            case "leaveMessage": {
                Map<String, Object> host = user(p.get("hostID"));
                String content = p.get("content");
                if (host == null || user(p.get("fromID")) == null || content == null || content.trim().isEmpty()) return "-1";
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                String id = String.valueOf(1 + table("messages").size());
                m.put("id", id);
                m.put("content", content);
                m.put("fromID", p.get("fromID"));
                m.put("hostID", host.get("uID"));
                m.put("commitDate", now());
                table("messages").add(m);
                if (!host.get("uID").equals(p.get("fromID"))) {
                    Map<String, Object> extra = new LinkedHashMap<String, Object>();
                    extra.put("id", id);
                    extra.put("hostID", host.get("uID"));
                    notify(String.valueOf(host.get("uID")), p.get("fromID"), "1",
                            user(p.get("fromID")).get("nickname") + "给你留言了", extra);
                }
                return id;
            }
            case "getRelation": {
                Map<String, Object> me = user(p.get("uID"));
                Map<String, Object> other = user(p.get("toUID"));
                if (other == null) return "null";
                List<String> mine = me == null ? new ArrayList<String>() : ids(me.get("problem"));
                List<String> theirs = ids(other.get("problem"));
                List<String> all = new ArrayList<String>(mine);
                int common = 0;
                for (String id : theirs) {
                    if (mine.contains(id)) common++;
                    else all.add(id);
                }
                Map<String, Object> relation = new LinkedHashMap<String, Object>();
                relation.put("match", String.valueOf(all.isEmpty() ? 0.0 : (double) common / all.size()));
                relation.put("toUserProblem", other.get("problem"));
                return JSONValue.toJSONString(relation);
            }
            case "getUnreadCount": {
                int count = 0;
                for (Map<String, Object> n : table("notifications"))
                    if (String.valueOf(n.get("userID")).equals(p.get("uID")) && !"1".equals(n.get("read"))) count++;
                return String.valueOf(count);
            }
            case "getNotifications": {
                JSONArray list = new JSONArray();
                for (Map<String, Object> n : table("notifications"))
                    if (String.valueOf(n.get("userID")).equals(p.get("uID"))) list.add(0, n);
                return JSONValue.toJSONString(list);
            }
            case "updateNotification": {
                Map<String, Object> n = find("notifications", "id", p.get("id"));
                if (n == null) return "false";
                n.put("read", "1");
                return "true";
            }
            case "clearNotifications":
                return String.valueOf(removeRows("notifications", "userID", p.get("uID"), null, null) >= 0);
            case "getIngredientWishList": {
                JSONArray list = new JSONArray();
                for (Map<String, Object> row : table("ingredientWishes"))
                    if (String.valueOf(row.get("uID")).equals(p.get("uID"))) {
                        Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(row.get("ingreID")));
                        if (i != null) list.add(i);
                    }
                return JSONValue.toJSONString(list);
            }
            case "removeUsing":
                return String.valueOf(removeRows("usings", "uID", p.get("uID"), "productID", p.get("id")) > 0);
            case "removeWish":
                return String.valueOf(removeRows("wishes", "uID", p.get("uID"), "productID", p.get("id")) > 0);
            case "removeIngredientWish":
                return String.valueOf(removeRows("ingredientWishes", "uID", p.get("uID"), "ingreID", p.get("id")) > 0);
            case "clearUsingList":
                return String.valueOf(user(p.get("uID")) != null && removeRows("usings", "uID", p.get("uID"), null, null) >= 0);
            case "clearWishList":
                return String.valueOf(user(p.get("uID")) != null && removeRows("wishes", "uID", p.get("uID"), null, null) >= 0);
            case "clearIngredientWishes":
                return String.valueOf(user(p.get("uID")) != null && removeRows("ingredientWishes", "uID", p.get("uID"), null, null) >= 0);
            case "submitOrder": {
                Map<String, Object> product = find("products", "productID", p.get("pID"));
                int number = (int) number(p.get("number"), 0);
                if (product == null || user(p.get("uID")) == null || number < 1) return "";
                Map<String, Object> order = new LinkedHashMap<String, Object>(p);
                String id = "o" + (1001 + table("orders").size());
                order.put("id", id);
                order.put("total", String.valueOf(number * number(String.valueOf(product.get("price")), 0)));
                order.put("paid", "0");
                order.put("date", now());
                table("orders").add(order);
                return "out_trade_no=\"" + id + "\"&subject=\"" + product.get("nameCn") + "\"&total_fee=\"" + order.get("total") + "\"";
            }
            case "getPopularProducts": {
                List<Map<String, Object>> popular = new ArrayList<Map<String, Object>>(table("products"));
                popular.sort((a, b) -> Double.compare(number(String.valueOf(b.get("collection")), 0),
                        number(String.valueOf(a.get("collection")), 0)));
                Map<String, Map<String, Object>> commented = new HashMap<String, Map<String, Object>>();
                for (Map<String, Object> row : hall(null)) commented.put(String.valueOf(row.get("productID")), row);
                JSONArray list = new JSONArray();
                for (int i = 0; i < popular.size() && i < POPULAR_SIZE; i++) {
                    Map<String, Object> row = commented.get(String.valueOf(popular.get(i).get("productID")));
                    if (row == null) { // no comment yet: its fields stay empty
                        row = product(popular.get(i));
                        row.put("nickname", "");
                        row.put("age", "");
                        row.put("latestComment", "");
                    }
                    list.add(row);
                }
                return list.toJSONString();
            }
            case "savePreference": {
                String preference = p.get("preference");
                if (p.get("") == null || preference == null) return "false";
                row(p.get("")).put("preference", preference);
                return "true";
            }
            case "submitBarcodeFeedback": {
                String barcode = p.get("barcode"), productName = p.get("name");
                if (barcode == null || barcode.isEmpty() || productName == null || productName.trim().isEmpty()) return "false";
                Map<String, Object> f = new LinkedHashMap<String, Object>();
                f.put("barcode", barcode);
                f.put("name", productName.trim());
                f.put("uID", p.get("uID"));
                f.put("commitDate", now());
                table("barcodeFeedback").add(f);
                return "true";
            }
            case "submitProductComment": {
                Map<String, Object> product = find("products", "productID", p.get(""));
                Map<String, Object> author = user(p.get("fromID"));
                String content = p.get("content");
                if (product == null || author == null || content == null || content.trim().isEmpty()) return "-1";
                Map<String, Object> c = new LinkedHashMap<String, Object>();
                String id = String.valueOf(1 + table("productComments").size());
                c.put("id", id);
                c.put("pID", product.get("productID"));
                c.put("fromID", author.get("uID"));
                c.put("content", content);
                c.put("nickname", author.get("nickname"));
                c.put("avatar", author.get("avatar"));
                c.put("commitDate", now());
                c.put("likeCount", "0");
                c.put("type", p.containsKey("type") ? p.get("type") : "0");
                table("productComments").add(c);
                return id;
            }
            case "getProduct": {
                Map<String, Object> product = find("products", "productID", p.get("pID"));
                return product == null ? "null" : JSONValue.toJSONString(product(product));
            }
            case "loadShops": {
                Map<String, Object> shops = new LinkedHashMap<String, Object>();
                for (Map<String, Object> shop : table("shops")) shops.put(String.valueOf(shop.get("name")), shop.get("shopID"));
                return JSONValue.toJSONString(shops);
            }
            case "submitCorrection": {
                String content = p.get("content");
                if (find("products", "productID", p.get("pID")) == null || find("shops", "shopID", p.get("shopID")) == null
                        || content == null || content.trim().isEmpty()) return "false";
                Map<String, Object> c = new LinkedHashMap<String, Object>(p);
                c.put("commitDate", now());
                table("corrections").add(c);
                return "true";
            }
            case "getProductComments": {
                List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : table("productComments"))
                    if (String.valueOf(c.get("pID")).equals(p.get("pID"))) comments.add(0, c);
                return page(comments, (int) number(p.get("page"), 1), (int) number(p.get("size"), PAGE_SIZE)).toJSONString();
            }
            case "likeProductComment": {
                Map<String, Object> c = find("productComments", "id", p.get(""));
                if (c == null) return "false";
                c.put("likeCount", String.valueOf((int) number(String.valueOf(c.get("likeCount")), 0) + 1));
                return "true";
            }
            case "addIngredientWish": {
                if (user(p.get("uID")) == null || find("ingredients", "ingreID", p.get("ingreID")) == null) return "false";
                removeRows("ingredientWishes", "uID", p.get("uID"), "ingreID", p.get("ingreID"));
                Map<String, Object> w = new LinkedHashMap<String, Object>();
                w.put("uID", p.get("uID"));
                w.put("ingreID", p.get("ingreID"));
                table("ingredientWishes").add(w);
                return "true";
            }
            case "getProductPage": {
                String data = p.get("data") == null ? "" : p.get("data");
                List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> product : table("products"))
                    if (((List<?>) product.get("ingre")).stream().map(String::valueOf).collect(java.util.stream.Collectors.toList())
                            .containsAll(java.util.Arrays.asList(data.split("@@")))) hits.add(product);
                int page = (int) number(p.get("page"), 1);
                List<Map<String, Object>> history = table("searchHistory");
                if (page == 1 && p.get("uID") != null && !data.isEmpty() && (history.isEmpty()
                        || !(p.get("uID") + "|" + data).equals(history.get(0).get("uID") + "|" + history.get(0).get("data")))) {
                    Map<String, Object> h = new LinkedHashMap<String, Object>();
                    h.put("uID", p.get("uID"));
                    h.put("data", data);
                    history.add(0, h);
                }
                return page(hits, page, PAGE_SIZE).toJSONString();
            }
            case "loadSearchHistory": {
                JSONArray searches = new JSONArray();
                for (Map<String, Object> h : table("searchHistory")) {
                    if (!String.valueOf(h.get("uID")).equals(p.get("uID"))) continue;
                    JSONArray items = new JSONArray();
                    for (String id : String.valueOf(h.get("data")).split("@@")) {
                        Map<String, Object> i = find("ingredients", "ingreID", id);
                        if (i != null) items.add(i);
                    }
                    searches.add(items);
                }
                return searches.toJSONString();
            }
            case "clearSearchHistory":
                return String.valueOf(user(p.get("uID")) != null && removeRows("searchHistory", "uID", p.get("uID"), null, null) >= 0);
            case "getSearchProducts": {
                Map<String, String> q = new HashMap<String, String>(p);
                q.put("type", "3");
                if (p.containsKey("Brands")) q.put("brandID", p.get("Brands"));
                if (p.containsKey("Type")) q.put("", p.get("Type"));
                return search(q);
            }
            case "getHighlightWord":
            case "getIngredientEffect": {
                Map<String, Object> i = ingredientNamed(p.get("word"));
                return i == null ? "" : String.valueOf(i.get(name.equals("getHighlightWord") ? "effect" : "category"));
            }
            case "getSearchResultGroups": {
                String word = p.get("data") == null ? "" : p.get("data");
                Object data = JSONValue.parse(word);
                if (data instanceof Map && cast(data).get("word") != null) word = String.valueOf(cast(data).get("word"));
                Map<String, String> q = new HashMap<String, String>();
                q.put("word", word);
                q.put("page", "1");
                Object found = cast(JSONValue.parse(search(q))).get("product");
                JSONArray groups = new JSONArray();
                groups.add(found);
                return groups.toJSONString();
            }
            case "getSearchHintContent": {
                List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> product : table("products"))
                    for (Object id : (List<?>) product.get("ingre")) {
                        Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(id));
                        if (i != null && String.valueOf(i.get("problem")).equals(p.get("problem"))) {
                            hits.add(product);
                            break;
                        }
                    }
                return page(hits, 1, PAGE_SIZE).toJSONString();
            }
            default:
                return null;
        }
    }

    /**
     * word: by "type" 1 (or none) product names and brand, 2 the brand (brandID), 3 ingredient names,
     * 4 brand name or country; brandID, priceLow/priceHigh (blank = open) and "" (category id) filter;
     * page counts from 1; "sort" "order..." puts the most collected first. "type" and "brand" list the categories and brands of the matches before
     * the category filter and paging.
     */
    static String search(Map<String, String> p) {
        String word = p.containsKey("word") ? p.get("word").toLowerCase() : "";
        String type = p.containsKey("type") ? p.get("type") : "1";
        double low = number(p.get("priceLow"), Double.NEGATIVE_INFINITY);
        double high = number(p.get("priceHigh"), Double.POSITIVE_INFINITY);
        List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
        Map<String, Object> types = new LinkedHashMap<String, Object>();
        Map<String, Object> brands = new LinkedHashMap<String, Object>();
        for (Map<String, Object> product : table("products")) {
            Map<String, Object> brand = find("brands", "brandID", String.valueOf(product.get("brandID")));
            String text;
            if (type.equals("3")) {
                StringBuilder names = new StringBuilder();
                for (Object id : (List<?>) product.get("ingre")) {
                    Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(id));
                    if (i != null) names.append(i.get("cName")).append('\n').append(i.get("eName")).append('\n');
                }
                text = names.toString();
            } else if (type.equals("4")) {
                text = brand == null ? "" : brand.get("brandName") + "\n" + brand.get("original");
            } else if (type.equals("2")) {
                text = String.valueOf(product.get("brandName"));
            } else {
                text = product.get("nameCn") + "\n" + product.get("nameEn") + "\n" + product.get("brandName");
            }
            if (!text.toLowerCase().contains(word)) continue;
            if (p.containsKey("brandID") && !p.get("brandID").equals(String.valueOf(product.get("brandID")))) continue;
            double price = number(String.valueOf(product.get("price")), 0);
            if (price < low || price > high) continue;
            types.put(String.valueOf(product.get("catID")), product.get("catName"));
            brands.put(String.valueOf(product.get("brandID")), product.get("brandName"));
            String category = p.get("");
            if (category != null && !category.isEmpty() && !category.equals(String.valueOf(product.get("catID")))) continue;
            hits.add(product);
        }
        if (p.get("sort") != null && p.get("sort").startsWith("order"))
            hits.sort((a, b) -> Double.compare(number(String.valueOf(b.get("collection")), 0), number(String.valueOf(a.get("collection")), 0)));
        int page = (int) number(p.get("page"), 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < hits.size() && i < page * PAGE_SIZE; i++)
            list.add(product(hits.get(i)));
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("product", list);
        result.put("type", types);
        result.put("brand", brands);
        return JSONValue.toJSONString(result);
    }

    /**
     * The share (0..100, one decimal) of the accounts with a skin-test result ("problem", "@@"-joined
     * problem ids; 16 = no problem) that have more problems than count.
     */
    static String percentWithMoreProblems(int count) {
        int tested = 0, more = 0;
        for (Map<String, Object> u : table("users")) {
            String problem = u.get("problem") == null ? "" : String.valueOf(u.get("problem"));
            if (problem.isEmpty()) continue;
            tested++;
            int n = problem.equals("16") ? 0 : problem.split("@@").length;
            if (n > count) more++;
        }
        return tested == 0 ? "0" : String.valueOf(Math.round(more * 1000.0 / tested) / 10.0);
    }

    /**
     * label: "@@"-joined words, none for every ingredient's label. The products whose effect or an
     * ingredient's label is one of them (Product keys, effect = effectShow, with catID), and the
     * journals whose title or text holds one, titled "N. title".
     */
    static String productsAndJournals(String label) {
        List<String> words = new ArrayList<String>();
        for (String w : (label == null ? "" : label).split("@@")) if (!w.isEmpty()) words.add(w);
        if (words.isEmpty()) for (Map<String, Object> i : table("ingredients")) words.add(String.valueOf(i.get("label")));
        JSONArray products = new JSONArray();
        for (Map<String, Object> product : table("products")) {
            boolean match = words.contains(String.valueOf(product.get("effectShow")));
            for (Object id : (List<?>) product.get("ingre")) {
                Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(id));
                if (i != null && words.contains(String.valueOf(i.get("label")))) match = true;
            }
            if (!match) continue;
            Map<String, Object> copy = new LinkedHashMap<String, Object>();
            for (String key : new String[]{"productID", "nameCn", "image", "brandName", "catID", "catName"}) copy.put(key, product.get(key));
            copy.put("effect", product.get("effectShow"));
            products.add(copy);
        }
        JSONArray journals = new JSONArray();
        for (Map<String, Object> journal : table("journals")) {
            String text = journal.get("title") + "\n" + journal.get("content");
            for (String w : words) {
                if (!text.contains(w)) continue;
                Map<String, Object> copy = new LinkedHashMap<String, Object>();
                copy.put("", journal.get(""));
                copy.put("title", (journals.size() + 1) + ". " + journal.get("title"));
                copy.put("subtitle", journal.get("subtitle"));
                journals.add(copy);
                break;
            }
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("product", products);
        result.put("journal", journals);
        return JSONValue.toJSONString(result);
    }

    // ---- forum, journals, daily ----

    /** The rows of one page (page from 1, size; all rows without them). */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        if (!p.containsKey("page")) return rows;
        int page = (int) number(p.get("page"), 1);
        int size = (int) number(p.get("size"), PAGE_SIZE);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) list.add(rows.get(i));
        return list;
    }

    /**
     * The commented products, newest comment first, each with its comment count ("number") and its
     * newest comment (commitDate, nickname, the author's age, latestComment); since (seconds) keeps the newer ones.
     */
    static List<Map<String, Object>> hall(String since) {
        Map<String, Map<String, Object>> byProduct = new LinkedHashMap<String, Map<String, Object>>();
        List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>(table("productComments"));
        comments.sort((a, b) -> String.valueOf(b.get("commitDate")).compareTo(String.valueOf(a.get("commitDate"))));
        for (Map<String, Object> c : comments) {
            if (since != null && seconds(String.valueOf(c.get("commitDate"))) <= number(since, 0)) continue;
            String id = String.valueOf(c.get("pID"));
            Map<String, Object> row = byProduct.get(id);
            if (row == null) {
                Map<String, Object> product = find("products", "productID", id);
                if (product == null) continue;
                row = product(product);
                row.put("commitDate", c.get("commitDate"));
                row.put("nickname", c.get("nickname"));
                Map<String, Object> author = user(String.valueOf(c.get("fromID")));
                row.put("age", author == null ? "" : author.get("age"));
                row.put("latestComment", c.get("content"));
                row.put("number", "0");
                byProduct.put(id, row);
            }
            row.put("number", String.valueOf((int) number(String.valueOf(row.get("number")), 0) + 1));
        }
        return new ArrayList<Map<String, Object>>(byProduct.values());
    }

    /**
     * The discussions, newest first, tagged with a topic (type = its id), of a user (fromID), posted
     * after since (seconds).
     */
    static List<Map<String, Object>> discussions(String type, String fromId, String since) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> topic = type == null || type.isEmpty() ? null : find("topics", "", type);
        for (Map<String, Object> d : table("discussions")) {
            if (type != null && !type.isEmpty() && (topic == null || !((List<?>) d.get("tags")).contains(topic.get("name")))) continue;
            if (fromId != null && !fromId.equals(String.valueOf(d.get("fromID")))) continue;
            if (since != null && seconds(String.valueOf(d.get("commitDate"))) <= number(since, 0)) continue;
            list.add(d);
        }
        list.sort((a, b) -> String.valueOf(b.get("commitDate")).compareTo(String.valueOf(a.get("commitDate"))));
        return list;
    }

    /** Adds a row by the user, with the next id under "", the given fields, and now as its date. */
    static Map<String, Object> post(List<Map<String, Object>> table, Map<String, Object> user, Map<String, String> p,
            String... fields) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("", String.valueOf(table.size() + 1));
        row.put("fromID", user.get("uID"));
        for (String f : fields) row.put(f, p.get(f));
        row.put("nickname", user.get("nickname"));
        row.put("avatar", user.get("avatar"));
        row.put("commitDate", now());
        table.add(row);
        return row;
    }

    /**
     * The daily card of the date (today's, else the newest before): its tip, and its recommended
     * ingredient with a product holding it, liked when the user (uID) likes it.
     */
    static String daily(Map<String, String> p) {
        String date = p.containsKey("date") ? p.get("date") : new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> day = null;
        for (Map<String, Object> d : table("dailies"))
            if (String.valueOf(d.get("date")).compareTo(date) <= 0
                    && (day == null || String.valueOf(d.get("date")).compareTo(String.valueOf(day.get("date"))) > 0)) day = d;
        if (day == null) return "null";
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("daily_id", day.get("daily_id"));
        answer.put("userID", p.get("uID"));
        answer.put("image", day.get("image"));
        Map<String, Object> advisor = new LinkedHashMap<String, Object>();
        advisor.put("advisorName", day.get("advisorName"));
        answer.put("advisor", advisor);
        answer.put("like", ((List<?>) day.get("likes")).contains(p.get("uID")) ? "1" : "0");
        Map<String, Object> content = new LinkedHashMap<String, Object>();
        Map<String, Object> tip = new LinkedHashMap<String, Object>();
        tip.put("", day.get("daily_id") + "-tip");
        tip.put("daily_id", day.get("daily_id"));
        tip.put("content", day.get("tip"));
        tip.put("icon", "");
        content.put("tip", tip);
        Map<String, Object> ingredient = find("ingredients", "ingreID", String.valueOf(day.get("ingreID")));
        if (ingredient != null) {
            Map<String, Object> recommend = new LinkedHashMap<String, Object>();
            recommend.put("", day.get("daily_id") + "-recommend");
            recommend.put("daily_id", day.get("daily_id"));
            recommend.put("content", ingredient.get("des"));
            recommend.put("icon", "");
            recommend.put("ingre", ingredient);
            for (Map<String, Object> product : table("products"))
                if (((List<?>) product.get("ingre")).contains(ingredient.get("ingreID"))) {
                    recommend.put("product", product(product));
                    break;
                }
            content.put("recommend", recommend);
        }
        answer.put("content", content);
        return JSONValue.toJSONString(answer);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A server date (yyyy-MM-dd HH:mm:ss) in seconds since 1970. */
    static long seconds(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** One page (from 1) of size products, as the app reads them. */
    static JSONArray page(List<Map<String, Object>> rows, int page, int size) {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++)
            list.add(rows.get(i).containsKey("productID") ? product(rows.get(i)) : rows.get(i));
        return list;
    }

    /** The ingredient whose Chinese or English name holds the word, or null. */
    static Map<String, Object> ingredientNamed(String word) {
        if (word == null || word.isEmpty()) return null;
        for (Map<String, Object> i : table("ingredients"))
            if (String.valueOf(i.get("cName")).contains(word) || String.valueOf(i.get("eName")).toLowerCase().contains(word.toLowerCase()))
                return i;
        return null;
    }

    // ---- data ----

    static List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<Map<String, Object>>());
        return t;
    }

    static Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : table(table))
            if (value != null && value.equals(String.valueOf(row.get(key)))) return row;
        return null;
    }

    /** The account with this email or user id. */
    static Map<String, Object> user(String emailOrId) {
        Map<String, Object> u = find("users", "email", emailOrId);
        return u != null ? u : find("users", "uID", emailOrId);
    }

    /** The account with this user id, else the row of a signed-out device's id (its settings), made when unknown; null without id. */
    static Map<String, Object> row(String uid) {
        Map<String, Object> u = user(uid);
        if (u == null) u = find("devices", "uID", uid);
        if (u == null && uid != null) {
            u = new LinkedHashMap<String, Object>();
            u.put("uID", uid);
            table("devices").add(u);
        }
        return u;
    }

    /** The account as the app reads it (UserInfo keys and its settings), without password or block. */
    static Map<String, Object> account(Map<String, Object> u) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(u);
        copy.remove("password");
        copy.remove("blocked");
        return copy;
    }

    /** A product as Product2 reads it: "" its type (the category's name), "ingre" its ingredients (id, names and label, without the details). */
    static Map<String, Object> product(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(row);
        copy.put("", row.get("catName"));
        JSONArray ingre = new JSONArray();
        for (Object id : (List<?>) row.get("ingre")) {
            Map<String, Object> i = find("ingredients", "ingreID", String.valueOf(id));
            if (i == null) continue;
            Map<String, Object> brief = new LinkedHashMap<String, Object>();
            brief.put("ingreID", i.get("ingreID"));
            brief.put("cName", i.get("cName"));
            brief.put("eName", i.get("eName"));
            brief.put("ingreIndex", i.get("ingreIndex"));
            brief.put("label", i.get("label"));
            ingre.add(brief);
        }
        copy.put("ingre", ingre);
        return copy;
    }

    /** The products a user has in a list table (rows uID, productID). */
    static JSONArray products(String table, String uid) {
        JSONArray list = new JSONArray();
        for (Map<String, Object> row : table(table))
            if (String.valueOf(row.get("uID")).equals(uid)) {
                Map<String, Object> product = find("products", "productID", String.valueOf(row.get("productID")));
                if (product != null) list.add(product(product));
            }
        return list;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static double number(String s, double otherwise) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A board message with its author's nickname and avatar. */
    static Map<String, Object> message(Map<String, Object> m) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(m);
        Map<String, Object> from = user(String.valueOf(m.get("fromID")));
        copy.put("nickname", from == null ? "" : from.get("nickname"));
        copy.put("avatar", from == null ? "" : from.get("avatar"));
        return copy;
    }

    /** Adds a notification for the user: type 1 message, 2 product, 3 journal, 4 discussion; extra holds the ids. */
    static void notify(String uid, String fromUid, String type, String content, Map<String, Object> extra) {
        Map<String, Object> n = new LinkedHashMap<String, Object>();
        n.put("id", "n" + (1001 + table("notifications").size()));
        n.put("userID", uid);
        n.put("fromUserID", fromUid);
        n.put("type", type);
        n.put("content", content);
        n.put("extra", JSONValue.toJSONString(extra));
        n.put("date", now());
        n.put("read", "0");
        table("notifications").add(n);
    }

    /** The ids of an "@@"-joined list. */
    static List<String> ids(Object joined) {
        List<String> ids = new ArrayList<String>();
        for (String id : String.valueOf(joined).split("@@")) if (!id.isEmpty() && !id.equals("null")) ids.add(id);
        return ids;
    }

    /** Removes the rows whose key is value (and key2 is value2, unless key2 is null); answers how many. */
    static int removeRows(String table, String key, String value, String key2, String value2) {
        int removed = 0;
        for (java.util.Iterator<Map<String, Object>> rows = table(table).iterator(); rows.hasNext(); ) {
            Map<String, Object> row = rows.next();
            if (String.valueOf(row.get(key)).equals(value)
                    && (key2 == null || String.valueOf(row.get(key2)).equals(value2))) {
                rows.remove();
                removed++;
            }
        }
        return removed;
    }

    // ---- the Weibo web API (oauth2/access_token, 2/users/show.json, 2/account/profile/email.json) ----

    /** Answers as Weibo's pages do, in text/plain: any authorization code signs in the stand-in Weibo account. */
    static void handleWeibo(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/weibo/".length());
        Map<String, String> p = "POST".equals(ex.getRequestMethod()) ? form(ex.getRequestBody())
                : form(new java.io.ByteArrayInputStream(String.valueOf(ex.getRequestURI().getRawQuery()).getBytes("UTF-8")));
        String answer = null;
        synchronized (BackendServer.class) {
            List<Map<String, Object>> accounts = table("weiboUsers");
            Map<String, Object> account = null;
            // Weibo's oauth2/access_token also requires client_id, client_secret, grant_type and
            // redirect_uri, and it rejects an unknown or reused code. Here any non-empty code
            // succeeds, each time with a new token for the first weiboUsers row, and these tokens
            // never expire.
            if (page.equals("oauth2/access_token")) {
                if (p.get("code") != null && !p.get("code").isEmpty() && !accounts.isEmpty()) {
                    account = accounts.get(0);
                    String token = "wt" + (1001 + table("weiboTokens").size());
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("token", token);
                    row.put("id", account.get("id"));
                    table("weiboTokens").add(row);
                    Map<String, Object> result = new LinkedHashMap<String, Object>();
                    result.put("access_token", token);
                    result.put("expires_in", "86400");
                    result.put("uid", account.get("id"));
                    answer = JSONValue.toJSONString(result);
                }
            } else {
                Map<String, Object> token = find("weiboTokens", "token", p.get("access_token"));
                if (token != null) account = find("weiboUsers", "id", String.valueOf(token.get("id")));
                // Weibo's users/show.json also needs uid or screen_name. Here both are ignored and
                // the token's own account is answered, with email dropped and avatar_hd, stored as
                // a picture name, turned into a URL on the host the request came to.
                if (account != null && page.equals("2/users/show.json")) {
                    Map<String, Object> result = new LinkedHashMap<String, Object>(account);
                    result.remove("email");
                    result.put("avatar_hd", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + account.get("avatar_hd"));
                    answer = JSONValue.toJSONString(result);
                } else if (account != null && page.equals("2/account/profile/email.json")) {
                    Map<String, Object> result = new LinkedHashMap<String, Object>();
                    result.put("email", account.get("email"));
                    answer = JSONValue.toJSONString(result);
                }
            }
        }
        if (answer == null) reply(ex, 400, "text/plain", "{\"error\":\"invalid request\"}".getBytes("UTF-8"));
        else reply(ex, 200, "text/plain", answer.getBytes("UTF-8"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
