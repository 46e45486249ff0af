/*
 * Holds the app's global state in static fields and wraps every server call. A call method builds
 * a map of form fields and passes it to call, which posts it and answers the raw text or null. The
 * method then turns that text, through object, array, number or a list helper, into model objects
 * or into one of the static fields. init must run first: call reads appContext for the server
 * address, and init starts background loads, one of which runs loadSearchHints to fill
 * searchHints. The helpers turn a failed or unreadable answer into null, an empty list, -1 or
 * false rather than throwing.
 */
package org.solmeto.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.solmeto.R;
import org.solmeto.model.Brand;
import org.solmeto.model.Daily;
import org.solmeto.model.ForumComment;
import org.solmeto.model.ForumPost;
import org.solmeto.model.ForumQuestion;
import org.solmeto.model.Ingredient;
import org.solmeto.model.Journal;
import org.solmeto.model.JournalType;
import org.solmeto.model.Message2;
import org.solmeto.model.NameValue;
import org.solmeto.model.PlainContent;
import org.solmeto.model.Product2;
import org.solmeto.model.ProductBanner;
import org.solmeto.model.Question;
import org.solmeto.model.QuestionNode;
import org.solmeto.model.Suggestion;
import org.solmeto.model.UsageRecord;
import org.solmeto.model.UserInfo;
import org.solmeto.model.Notification;
import org.solmeto.model.ProblemMatch;
import org.solmeto.model.Option;
import org.solmeto.model.Product;
import org.solmeto.model.TypedContent;

/**
 * The app's state and its calls to the server. Every call is a POST of form fields to the server
 * address (the string resource server_url) followed by the call's name; the answer is JSON or a
 * plain value.
 */
public class SolmeToApi {

    // ---- state ----

    // the app
    public static Context appContext;
    public static String appName;
    public static String appVersion;
    /** True from init until the user leaves the home screen; push receivers start screens directly while it is set. */
    public static boolean appRunning;
    /** True turns the analytics calls off (every site reads it as "if (!debugMode) analytics"); also shows the debug views. */
    public static boolean debugMode = false;
    /**
     * Both folder paths are set by init and end in "/", so a file name can be appended directly.
     */
    public static String dataDir;
    public static String storageDir;
    /** Prepended to the relative image paths in the server's answers. */
    public static String imageBaseUrl;
    public static String webUrl;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Stays 0 when the platform has no status_bar_height dimension.
     */
    public static int statusBarHeight;
    /** The usage record of this session. */
    public static UsageRecord session;

    // the user
    /** Characters of the anonymous id a user gets on start and on logout. */
    public static String idChars = "0123456789abcdefghijklmnopqrstuvwxyz";
    /**
     * A random 32-character id from init until signIn puts in the account's uid; userParams sends
     * it as uID.
     */
    public static String currentUserId;
    public static String userNickname = "";
    public static String userAvatar = "";
    public static boolean loggedIn;
    public static boolean dailySubscribed;
    public static String loginUid;
    public static String loginEmail;
    public static String loginPassword;
    public static String loginToken;
    public static String weiboAppKey = "";
    public static String weiboAppSecret = "";
    public static String weiboRedirectUrl = "";
    public static String weiboScope = "";
    public static String weiboUid;
    public static String weiboName;
    public static String avatarHd;
    /** The preset avatars: drawable id to the address of the same picture on the server. */
    public static HashMap<Integer, String> avatarResIds = new HashMap<Integer, String>();
    public static ArrayList<Message2> messages = new ArrayList<Message2>();
    public static ArrayList<Product2> wantItems = new ArrayList<Product2>();
    public static HashMap<String, Product2> wishMap = new HashMap<String, Product2>();
    public static ArrayList<Product2> usingItems = new ArrayList<Product2>();
    public static HashMap<String, Product2> usingMap = new HashMap<String, Product2>();

    // push notifications
    public static String pushId;
    public static boolean fromNotification;
    public static String notificationType;
    public static String journalId;
    public static String journalMsgId;
    public static String productId;
    public static String hostId;
    public static String discussId;
    public static String discussMsgId;

    // loaded data
    public static HashMap<String, Integer> brandTagIds = new HashMap<String, Integer>();
    /**
     * Shop name to id, filled by loadShops.
     */
    public static HashMap<String, Integer> shopIds = new HashMap<String, Integer>();
    /**
     * Replaced as a whole list by loadCategories.
     */
    public static ArrayList<Suggestion> categories = new ArrayList<Suggestion>();
    /** The problems of the skin test; null until loaded. */
    public static ArrayList<Suggestion> suggestionList;
    /**
     * Set together with suggestionList by loadQuestions, and null after a load that failed.
     */
    public static ArrayList<QuestionNode> questionNodes;
    public static ArrayList<Question> questions;
    /** The journals last loaded; null when a load found none. */
    public static ArrayList<Journal> journalList;
    public static ArrayList<Product2> popularProducts = new ArrayList<Product2>();
    /** The magic bottle's search history: one list of ingredients a search. */
    public static ArrayList<ArrayList> searchHistory = new ArrayList<ArrayList>();
    /** The day's ad, shown by the first home screen; null on a day without one. */
    public static ProductBanner inviteInfo;
    /** The quick-search hints: a category's name to its words (home's category popup reads it). */
    public static HashMap<String, ArrayList<String>> searchHints = new HashMap<String, ArrayList<String>>();
    public static Object greeting;
    public static Object ingredientEffect;
    public static Object statLinkResult;
    public static int statLinkIndex;
    /**
     * An empty array rather than null, so it can be looped over before anything fills it.
     */
    public static String[] animIngredients = new String[0];
    public static boolean ingreAnimEnabled;

    // screen state
    public static String mode;
    public static String modeExtra;
    public static String searchMode;
    public static boolean showTips;
    public static boolean useDataSearch;
    public static int detailOffset;
    public static int detailPosition;
    public static boolean discussDetailOpened;
    public static ArrayList pendingAction;
    public static String pendingSearch;
    public static boolean pendingFlag;
    public static String pendingKey;
    public static String pendingValue;
    /** The loads init starts; the Launcher opens the home screen once they have answered. */
    public static Thread[] loads = new Thread[0];

    // ---- local methods ----

    /**
     * Sets up the app state: context, screen size, folders, version, an anonymous user id and the
     * usage record, the web page's address and the preset avatars; then, in the background (loads),
     * sends the user's info and loads the brand ids, the categories, the search hints, the greeting
     * and the day's ad.
     */
    public static void init(Context context) {
        // The application context is kept, not the caller's, so this static field holds no
        // activity.
        appContext = context.getApplicationContext();
        Resources res = appContext.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // getIdentifier answers 0 when the dimension is missing, and statusBarHeight then keeps 0.
        int barId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (barId > 0) statusBarHeight = res.getDimensionPixelSize(barId);
        appName = appContext.getString(R.string.app_name);
        appVersion = getAppVersion(appContext);
        // Kept data goes in the files folder, and data the system may remove goes in the cache
        // folder.
        dataDir = appContext.getFilesDir().getAbsolutePath() + "/";
        storageDir = appContext.getCacheDir().getAbsolutePath() + "/";
        try {
            // Resolving "/" against the server address drops its path; an address that can't be
            // parsed throws MalformedURLException, which is an IOException.
            imageBaseUrl = new URL(new URL(appContext.getString(R.string.server_url)), "/").toString();
        } catch (IOException e) {
            imageBaseUrl = "";
        }
        webUrl = appContext.getString(R.string.web_url);
        // Each preset avatar points to a file at the server root, so this must come after
        // imageBaseUrl.
        avatarResIds.put(R.drawable.avatar_1, imageBaseUrl + "1.png");
        avatarResIds.put(R.drawable.avatar_2, imageBaseUrl + "2.png");
        avatarResIds.put(R.drawable.avatar_3, imageBaseUrl + "3.png");
        // The null checks keep an id and record that are already set, so a second init does not
        // change the user or the session.
        if (currentUserId == null) currentUserId = AppUtils.randomString(idChars, 32);
        if (session == null) session = UsageRecord.load();
        // A null from UsageRecord.load falls back to a fresh record.
        if (session == null) session = new UsageRecord();
        appRunning = true;
        // The six loads run in parallel and finish in any order; the array is replaced whole, so
        // the Launcher waits on this set.
        loads = new Thread[] {new Thread(new UserInfoUpdateRunnable()), new Thread(new BrandTagIdsLoadRunnable()),
                new Thread(new CategoriesLoadRunnable()), new Thread(new SearchHintsLoadRunnable()),
                new Thread(new GreetingLoadRunnable()), new Thread(new DailyAdLoadRunnable())};
        // start returns at once and init does not wait, so the loaded fields may still be empty
        // right after it.
        for (Thread load : loads) load.start();
    }

    /** The versionName of the installed app, "" when it can't be read. */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which holds versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Remembers where a journal search came from (flag) and what it searched (value). */
    public static void setPlaceholders(boolean flag, String value) {
        pendingFlag = flag;
        pendingValue = value;
    }

    /** Adds one cached problem of the skin test (JSON as the server sends it) to suggestionList. */
    public static void loadExample(JSONObject problem) {
        // The list is made on first use, so cached problems can be added before loadQuestions,
        // which later replaces the whole list.
        if (suggestionList == null) suggestionList = new ArrayList<Suggestion>();
        suggestionList.add(new Suggestion(problem));
    }

    // ---- server calls ----

    /** Posts the params to the named call; returns the answer, or null when the server can't be reached. */
    static String call(String name, Map<String, ?> params) {
        // Declared outside the try so that finally can disconnect it on every path.
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    // Callers can put optional fields without checks; e.g. {page=2, type=null}
                    // posts just "page=2". HashMap params arrive in no fixed order.
                    if (entry.getValue() == null) continue; // a null value is no field
                    if (body.length() > 0) body.append('&');
                    // Keys and values are URL-encoded; a value is sent as String.valueOf, so int 3
                    // goes as "3" and true as "true".
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            // The call name is appended to server_url as plain text, so the two together must form
            // the full address.
            connection = (HttpURLConnection) new URL(appContext.getString(R.string.server_url) + name).openConnection();
            // Setting doOutput makes HttpURLConnection send the request as a POST.
            connection.setDoOutput(true);
            // Ten seconds to connect and thirty to read; a timeout throws SocketTimeoutException,
            // an IOException, so the call answers null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws an IOException for an HTTP error status such as 404 or 500, so
            // an error page also answers null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            AppUtils.copyStream(in, buffer);
            in.close();
            // The whole body is held in memory and decoded as UTF-8, whatever charset the server
            // names.
            return buffer.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            // Runs after success and failure alike, so the connection is released either way.
            if (connection != null) connection.disconnect();
        }
    }

    /** The answer as a JSON object, or null when there is none (no server, or a plain value such as "null"). */
    static JSONObject object(String answer) {
        try {
            // Any Exception is caught, not just JSONException, so a null answer and text that
            // isn't an object, such as an array, a number or "true", all give null.
            return new JSONObject(answer);
        } catch (Exception e) {
            return null;
        }
    }

    /** The answer as a JSON array, empty when there is none. */
    static JSONArray array(String answer) {
        try {
            return new JSONArray(answer);
        } catch (Exception e) {
            // Empty instead of null, so loops over the result simply run zero times.
            return new JSONArray();
        }
    }

    /** The answer as a list of name/value pairs, or null when the server can't be reached. */
    static ArrayList<NameValue> nameValues(String answer) {
        // This check comes first because array would turn an unreachable server into an empty
        // list; here no server gives null and an empty answer gives an empty list.
        if (answer == null) return null;
        ArrayList<NameValue> list = new ArrayList<NameValue>();
        JSONArray items = array(answer);
        // optJSONObject answers null for an element that isn't an object, and that null is passed
        // on to NameValue.
        for (int i = 0; i < items.length(); i++) list.add(new NameValue(items.optJSONObject(i)));
        return list;
    }

    /** The answer as a list of discussions, or null when the server can't be reached. */
    static ArrayList<ForumQuestion> questions(String answer) {
        if (answer == null) return null;
        ArrayList<ForumQuestion> list = new ArrayList<ForumQuestion>();
        JSONArray items = array(answer);
        for (int i = 0; i < items.length(); i++) list.add(new ForumQuestion(items.optJSONObject(i)));
        return list;
    }

    /** The answer as a number (a new id), -1 when there is none. */
    static int number(String answer) {
        try {
            // trim drops whitespace around the digits; e.g. "42\n" gives 42, while "true", "" or a
            // null answer gives -1.
            return Integer.parseInt(answer.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /** A page of the products with the newest comments (page, size). */
    public static ArrayList<Product2> fetchHallPage(HashMap params) {
        // Testing for null before products keeps "no server" (null) apart from "no products" (an
        // empty list).
        String answer = call("fetchHallPage", params);
        return answer == null ? null : products(answer);
    }

    /** The products commented since the time (seconds). */
    public static ArrayList<Product2> getRefreshComments(HashMap params) {
        String answer = call("getRefreshComments", params);
        return answer == null ? null : products(answer);
    }

    /** The topics of the discussion hall. */
    public static ArrayList<NameValue> fetchHallTopics() {
        return nameValues(call("fetchHallTopics", null));
    }

    /** A page of all discussions, newest first (page, size). */
    public static ArrayList<ForumQuestion> getUserDiscussions(HashMap params) {
        return questions(call("getUserDiscussions", params));
    }

    /** A page of one user's discussions (page, size, fromID). */
    public static ArrayList<ForumQuestion> getDiscussAnswers(HashMap params) {
        return questions(call("getDiscussAnswers", params));
    }

    /** A page of the discussions of a topic (page, size, type = topic id; all without it). */
    public static ArrayList<ForumQuestion> getDiscussTopics(HashMap params) {
        return questions(call("getDiscussTopics", params));
    }

    /** The discussions of a topic posted since the time in seconds (time, type). */
    public static ArrayList<ForumQuestion> getDiscussList(HashMap params) {
        return questions(call("getDiscussList", params));
    }

    /** One discussion (discussID), or null when there is none. */
    public static ForumQuestion getDiscussById(HashMap params) {
        JSONObject discussion = object(call("getDiscussById", params));
        return discussion == null ? null : new ForumQuestion(discussion);
    }

    /** A page of a discussion's answers (discussID, page, size). */
    public static ArrayList<ForumComment> getDiscussAnswersList(HashMap params) {
        // As with nameValues, no server gives null and a reachable server with nothing gives an
        // empty list.
        String answer = call("getDiscussAnswersList", params);
        if (answer == null) return null;
        ArrayList<ForumComment> list = new ArrayList<ForumComment>();
        JSONArray items = array(answer);
        for (int i = 0; i < items.length(); i++) list.add(new ForumComment(items.optJSONObject(i)));
        return list;
    }

    /** The tags a discussion can carry. */
    public static ArrayList<NameValue> loadTags() {
        return nameValues(call("loadTags", null));
    }

    /** Posts a discussion (title, content, fromID, tags as "id@@id"); its new id, -1 on failure. */
    public static int addDiscuss(HashMap params) {
        // The server answers the new id as plain text, which number reads.
        return number(call("addDiscuss", params));
    }

    /** Answers a discussion (content, fromID, discussID); the answer's new id, -1 on failure. */
    public static int addAnswer(HashMap params) {
        return number(call("addAnswer", params));
    }

    /** Counts one view of the discussion. */
    public static void addDiscussViewCount(String id) {
        // The answer is not read; the count is sent and forgotten.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("discussID", id);
        call("addDiscussViewCount", params);
    }

    /** A page of the forum's posts. */
    public static ArrayList<ForumPost> getComments(int page) {
        // page is sent as its decimal text.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        ArrayList<ForumPost> list = new ArrayList<ForumPost>();
        // Unlike the paged discussion calls, this always answers a list, empty when the server
        // can't be reached.
        JSONArray items = array(call("getComments", params));
        for (int i = 0; i < items.length(); i++) list.add(new ForumPost(items.optJSONObject(i)));
        return list;
    }

    /** The journal with its pages' elements, or null when there is none. */
    public static Journal getJournal(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("journalID", id);
        JSONObject journal = object(call("getJournal", params));
        return journal == null ? null : new Journal(journal);
    }

    /** Loads the journals whose title or text holds the keyword into journalList (null when none). */
    public static void loadJournals(Context context, String keyword) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", keyword);
        // journalList is replaced on every call, so a search that finds nothing, or that fails,
        // leaves it null.
        journalList = journals(call("loadJournals", params));
    }

    /** Loads the journals of a type (its id or title; all for "全部") into journalList (null when none). */
    public static void loadJournalsByType(Context context, String type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        journalList = journals(call("loadJournalsByType", params));
    }

    /** The answer as a list of journals, null when it holds none. */
    static ArrayList<Journal> journals(String answer) {
        // An empty array, an unreachable server and an answer that isn't an array all give null
        // here, whereas products gives an empty list in those cases.
        JSONArray items = array(answer);
        if (items.length() == 0) return null;
        ArrayList<Journal> list = new ArrayList<Journal>();
        for (int i = 0; i < items.length(); i++) list.add(new Journal(items.optJSONObject(i)));
        return list;
    }

    /** Keeps the journal types in JournalType.cache; answers their ids by title. */
    public static HashMap getJournalTypes() {
        // Keyed by getTypes(), so of two types with the same title only the later one's id is
        // kept.
        HashMap<String, String> keyByTitle = new HashMap<String, String>();
        ArrayList<JournalType> types = new ArrayList<JournalType>();
        JSONArray items = array(call("getJournalTypes", null));
        for (int i = 0; i < items.length(); i++) {
            JournalType type = new JournalType(items.optJSONObject(i));
            types.add(type);
            keyByTitle.put(type.getTypes(), type.journalTypeId);
        }
        // The cache is replaced even when the server can't be reached, which leaves it an empty
        // list.
        JournalType.cache = types;
        return keyByTitle;
    }

    /** Counts one reading of the journal. */
    public static void addJournalClick(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("journalID", id);
        call("addJournalClick", params);
    }

    /** A page of a journal's comments (page, size, journalID). */
    public static ArrayList<PlainContent> getJournalComments(HashMap params) {
        ArrayList<PlainContent> list = new ArrayList<PlainContent>();
        JSONArray items = array(call("getJournalComments", params));
        for (int i = 0; i < items.length(); i++) list.add(new PlainContent(items.optJSONObject(i)));
        return list;
    }

    /** Comments a journal (content, fromID, journalID); the comment's new id, -1 on failure. */
    public static int submitJournalComment(HashMap params) {
        return number(call("submitJournalComment", params));
    }

    /** Likes a journal comment (id). */
    public static boolean likeJournalComment(HashMap params) {
        // Only the exact answer "true" counts; null, "false" or "true\n" all give false, as in
        // every boolean call below.
        return "true".equals(call("likeJournalComment", params));
    }

    /** Today's daily card for the current user at the place (either may be null), or null. */
    public static Daily getDaily(String date, Double latitude, Double longitude) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", currentUserId);
        // The checks leave out fields that are not given, which call would also skip; lat and lon
        // go as the Double's decimal text.
        if (date != null) params.put("date", date);
        if (latitude != null) params.put("lat", latitude);
        if (longitude != null) params.put("lon", longitude);
        JSONObject daily = object(call("getDaily", params));
        return daily == null ? null : new Daily(daily);
    }

    /** Params holding the current user's id. */
    static HashMap<String, Object> userParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", currentUserId);
        return params;
    }

    /** "1" for an address no account has, "-2" for a known one. */
    public static String checkEmail(String email) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("email", email);
        // String.valueOf turns an unreachable server into the text "null", so the caller always
        // gets a String.
        return String.valueOf(call("checkEmail", params));
    }

    /** "true" when signed in (the account becomes the current user), "-3" wrong email or password, "-4" a blocked account. */
    public static String loginUser(String email, String password) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("email", email);
        params.put("password", password);
        // An unreachable server again becomes the text "null" here.
        String answer = String.valueOf(call("loginUser", params));
        // An answer that parses as a JSON object is the account; anything else, such as an error
        // code like "-3" or "null", is handed back as it came.
        if (object(answer) == null) return answer;
        // The answer is parsed a second time, and signIn gets the account along with the password
        // and email just sent.
        signIn(object(answer), password, email);
        return "true";
    }

    /** Makes a new account and signs it in; false when the address has one already. */
    public static boolean registerUser(String email, String password) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("email", email);
        params.put("password", password);
        // Every answer that isn't an object, no server included, gives false.
        JSONObject account = object(call("registerUser", params));
        if (account == null) return false;
        signIn(account, password, email);
        return true;
    }

    /** The account the server answered becomes the current user; then the post-login step runs. */
    static void signIn(JSONObject account, String password, String email) {
        // currentUserId changes before LoginResultRunnable runs, so anything it sends through
        // userParams carries the new uid.
        UserInfo info = new UserInfo(account);
        currentUserId = info.getUid();
        userNickname = info.getNickname();
        userAvatar = info.getAvatar();
        loggedIn = true;
        // run() is called directly, so the step runs on the caller's thread and finishes before
        // signIn returns.
        new LoginResultRunnable(info, account, password, email).run();
    }

    /** Stores the given account fields (for the current user unless they name one under "uID"). */
    public static boolean updateUserInfo(HashMap params) {
        // params are put in after uID, so a uID among them takes the place of the current user's.
        HashMap<String, Object> fields = userParams();
        fields.putAll(params);
        return "true".equals(call("updateUserInfo", fields));
    }

    public static UserInfo getUserInfo(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        JSONObject account = object(call("getUserInfo", params));
        return account == null ? null : new UserInfo(account);
    }

    public static boolean setNickname(String name) {
        HashMap<String, Object> params = userParams();
        params.put("nickname", name);
        return "true".equals(call("setNickname", params));
    }

    /** Uploads the picture; answers its address, "" on failure. */
    public static String uploadAvatar(File file) {
        // The whole file is read into memory and sent as one Base64 field without line breaks; a
        // file that can't be read gives "" and no call is made.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = new FileInputStream(file);
            AppUtils.copyStream(in, bytes);
            in.close();
            HashMap<String, Object> params = userParams();
            params.put("image", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            String answer = call("uploadAvatar", params);
            // An unreachable server also gives "", the same as a read failure.
            return answer == null ? "" : answer;
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean updatePushSetting(boolean allowPush) {
        HashMap<String, Object> params = userParams();
        // Booleans go as "1" and "0", not as "true" and "false".
        params.put("allowPush", allowPush ? "1" : "0");
        return "true".equals(call("updatePushSetting", params));
    }

    public static boolean updateWeatherPush(boolean weatherPush) {
        HashMap<String, Object> params = userParams();
        params.put("weatherPush", weatherPush ? "1" : "0");
        return "true".equals(call("updateWeatherPush", params));
    }

    public static String updateProfile(int gender, int age, String province, String phone) {
        HashMap<String, Object> params = userParams();
        // gender and age go as decimal text; call leaves out a null province or phone.
        params.put("gender", gender);
        params.put("age", age);
        params.put("province", province);
        params.put("phone", phone);
        return call("updateProfile", params);
    }

    public static ArrayList<Brand> getBrandList() {
        ArrayList<Brand> brands = new ArrayList<Brand>();
        JSONArray array = array(call("getBrandList", null));
        for (int i = 0; i < array.length(); i++) brands.add(new Brand(array.optJSONObject(i)));
        return brands;
    }

    /** Fills brandTagIds: brand name to brand id. */
    public static void getBrandTagIds() {
        // With no answer the map keeps what it had; otherwise names are added or overwritten and
        // none are removed.
        JSONObject ids = object(call("getBrandTagIds", null));
        if (ids == null) return;
        for (Iterator<String> names = ids.keys(); names.hasNext(); ) {
            String name = names.next();
            // optInt gives 0 for a value that isn't a number.
            brandTagIds.put(name, ids.optInt(name));
        }
    }

    /** Fills categories with the product categories: a new list, so that a reader never sees it half filled. */
    public static void loadCategories() {
        // An unreachable server gives an empty list, and that empty list takes the place of the
        // old categories.
        JSONArray array = array(call("loadCategories", null));
        ArrayList<Suggestion> list = new ArrayList<Suggestion>();
        for (int i = 0; i < array.length(); i++) list.add(new Suggestion(array.optJSONObject(i)));
        categories = list;
    }

    /** Fills searchHints: each category's name to the words of its quick search. */
    public static void loadSearchHints() {
        // Returning before clear keeps the old hints when the server can't be reached; unlike
        // categories, this map is cleared and refilled in place.
        JSONObject hints = object(call("loadSearchHints", null));
        if (hints == null) return;
        searchHints.clear();
        for (Iterator<String> names = hints.keys(); names.hasNext(); ) {
            String name = names.next();
            // A name whose value isn't an array gets an empty word list.
            JSONArray words = hints.optJSONArray(name);
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; words != null && i < words.length(); i++) list.add(words.optString(i));
            searchHints.put(name, list);
        }
    }

    /** The greeting for this time of day, or null. */
    public static String getGreeting() {
        // The raw text is handed back, null with no server.
        return call("getGreeting", null);
    }

    /** The ad running today (its picture and product), or null. */
    public static ProductBanner getDailyAd() {
        JSONObject ad = object(call("getDailyAd", null));
        return ad == null ? null : new ProductBanner(ad);
    }

    /** Counts a click on a link in a post (the link's text, the post's id); the new count, -1 on failure. */
    public static int addStatLink(String text, String word) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("text", text);
        params.put("word", word);
        return number(call("addStatLink", params));
    }

    /** The products on the user's wish list. */
    public static ArrayList<Product2> getWishList(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        // products never answers null, so no server gives an empty list.
        return products(call("getWishList", params));
    }

    /** The products the user is using. */
    public static ArrayList<Product2> getUsingList(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        return products(call("getUsingList", params));
    }

    /** The products of a JSON array answer. */
    static ArrayList<Product2> products(String answer) {
        // Shared by the product calls: each element becomes a Product2, and a null or non-array
        // answer gives an empty list.
        ArrayList<Product2> products = new ArrayList<Product2>();
        JSONArray array = array(answer);
        for (int i = 0; i < array.length(); i++) products.add(new Product2(array.optJSONObject(i)));
        return products;
    }

    /** The ingredient with its details, or null. */
    public static Ingredient getIngredient(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("ingreID", id);
        JSONObject ingredient = object(call("getIngredient", params));
        return ingredient == null ? null : new Ingredient(ingredient);
    }

    /** The product with this barcode (its ingredients in .ingredients, without details), or null. */
    public static Product2 getProductByBarcode(String barcode) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("barcode", barcode);
        JSONObject product = object(call("getProductByBarcode", params));
        return product == null ? null : new Product2(product);
    }

    /**
     * Searches by word (as "type" says: 1 product, 2 brand, 3 ingredient, 4 brand or country), brandID,
     * priceLow/priceHigh and "" (the category id), 10 a page from "page" 1: {product: [...], type:
     * {id: category}, brand: {id: brand}}; null when the server can't be reached.
     */
    public static JSONObject searchProducts(HashMap params) {
        // An unreachable server and an answer that isn't an object both give null.
        return object(call("searchProducts", params));
    }

    /** Uploads the usage record of this session. */
    public static boolean addBehavior() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // session must be set, which init does; its toString is the data sent.
        params.put("data", session.toString());
        return "true".equals(call("addBehavior", params));
    }

    // profile, message board, notifications, lists, orders

    /** Fills messages with a page of the board of the user "uID" (page "page", from 1). */
    public static void loadMessages(HashMap params) {
        // messages is replaced by the new page rather than added to, and becomes empty when the
        // server can't be reached.
        ArrayList<Message2> list = new ArrayList<Message2>();
        JSONArray array = array(call("loadMessages", params));
        for (int i = 0; i < array.length(); i++) list.add(new Message2(array.optJSONObject(i)));
        messages = list;
    }

    /** Leaves a message (content, hostID, fromID) on a board; answers its id, -1 on failure. */
    public static int leaveMessage(HashMap params) {
        return number(call("leaveMessage", params));
    }

    /** How much two users' skin problems match, and the other user's problems. */
    public static ProblemMatch getRelation(String uid, String otherUid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        params.put("toUID", otherUid);
        JSONObject relation = object(call("getRelation", params));
        return relation == null ? null : new ProblemMatch(relation);
    }

    public static int getUnreadCount(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        try {
            // A null answer throws in trim and, like text that isn't a number, gives 0 rather than
            // -1.
            return Integer.parseInt(call("getUnreadCount", params).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static ArrayList<Notification> getNotifications(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        ArrayList<Notification> list = new ArrayList<Notification>();
        JSONArray array = array(call("getNotifications", params));
        for (int i = 0; i < array.length(); i++) {
            JSONObject notification = array.optJSONObject(i);
            // A notification counts as read only when "read" is "1"; a missing field gives "" from
            // optString and counts as unread.
            list.add(new Notification(notification, "1".equals(notification.optString("read"))));
        }
        return list;
    }

    /** Marks the notification read. */
    public static void updateNotification(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        call("updateNotification", params);
    }

    public static void clearNotifications(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        call("clearNotifications", params);
    }

    /** The user's favourite ingredients. */
    public static ArrayList<Ingredient> getIngredientWishList(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        ArrayList<Ingredient> list = new ArrayList<Ingredient>();
        JSONArray array = array(call("getIngredientWishList", params));
        for (int i = 0; i < array.length(); i++) list.add(new Ingredient(array.optJSONObject(i)));
        return list;
    }

    /** Takes the product (or ingredient) off one of the current user's lists. */
    static boolean removeFromList(String name, String id) {
        // The server call name picks the list; the clear calls pass an empty id, which call still
        // sends as a field.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", currentUserId);
        params.put("id", id);
        return "true".equals(call(name, params));
    }

    public static boolean removeUsing(String productId) {
        return removeFromList("removeUsing", productId);
    }

    public static boolean removeWish(String productId) {
        return removeFromList("removeWish", productId);
    }

    public static boolean removeIngredientWish(String ingredientId) {
        return removeFromList("removeIngredientWish", ingredientId);
    }

    public static boolean clearUsingList() {
        return removeFromList("clearUsingList", "");
    }

    public static boolean clearWishList() {
        return removeFromList("clearWishList", "");
    }

    public static boolean clearIngredientWishes() {
        return removeFromList("clearIngredientWishes", "");
    }

    /** Places an order (pID, uID, consignee, address, phone, zipcode, number); answers the order for the payment. */
    public static String submitOrder(HashMap params) {
        // The raw answer is handed back, null with no server.
        return call("submitOrder", params);
    }

    /**
     * Fills questionNodes (options bound) and suggestionList (each problem with its ingredients)
     * from the server; leaves questionNodes null when the server can't be reached.
     */
    public static void loadQuestions() {
        try {
            // A null answer, or one lacking options, questionNodes or problems, throws into the
            // catch, because getJSONArray, unlike optJSONArray, requires each list.
            JSONObject test = new JSONObject(call("loadQuestions", new HashMap<String, Object>()));
            // Options are read first because every node is bound to them as it is built.
            ArrayList<Option> options = new ArrayList<Option>();
            JSONArray list = test.getJSONArray("options");
            for (int i = 0; i < list.length(); i++) options.add(new Option(list.getJSONObject(i)));
            ArrayList<QuestionNode> nodes = new ArrayList<QuestionNode>();
            list = test.getJSONArray("questionNodes");
            for (int i = 0; i < list.length(); i++) {
                QuestionNode node = new QuestionNode(list.getJSONObject(i));
                node.bindOptions(options);
                nodes.add(node);
            }
            ArrayList<Suggestion> problems = new ArrayList<Suggestion>();
            list = test.getJSONArray("problems");
            for (int i = 0; i < list.length(); i++) {
                Suggestion problem = new Suggestion(list.getJSONObject(i));
                ArrayList<Ingredient> items = new ArrayList<Ingredient>();
                // items is optional; a problem without it gets an empty ingredient list.
                JSONArray ingredients = list.getJSONObject(i).optJSONArray("items");
                for (int j = 0; ingredients != null && j < ingredients.length(); j++)
                    items.add(new Ingredient(ingredients.getJSONObject(j)));
                problem.setItems(items);
                problems.add(problem);
            }
            // Options are bound only after every problem is built, so an option can point to any
            // of them.
            for (Option option : options) option.bindTarget(problems);
            // Both fields are set only after everything has parsed, so a failure part way through
            // leaves suggestionList as it was.
            questionNodes = nodes;
            suggestionList = problems;
        } catch (Exception e) {
            // Only questionNodes is cleared, so suggestionList keeps earlier problems or those
            // cached by loadExample.
            questionNodes = null;
        }
    }

    /** The share (percent text) of tested users with more problems than problemCount; null without a server. */
    public static String getPageCount(String problemCount) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("count", problemCount);
        // The raw text is handed back.
        return call("getPageCount", params);
    }

    /**
     * [0] the products (Product, category bound), [1] the journals (Journal) for the "@@"-joined label
     * words, for every label without one; null without a server.
     */
    public static ArrayList[] getProductsAndJournals(String label) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("label", label);
        try {
            // A null answer, or a missing product or journal array, throws and gives null.
            JSONObject answer = new JSONObject(call("getProductsAndJournals", params));
            ArrayList<Product> products = new ArrayList<Product>();
            JSONArray list = answer.getJSONArray("product");
            for (int i = 0; i < list.length(); i++) {
                products.add(new Product(list.getJSONObject(i)));
                // get(i) is the product just added, since the list grows by one each step; a
                // missing catID binds "" from optString.
                products.get(i).bindCategory(list.getJSONObject(i).optString("catID"));
            }
            ArrayList<Journal> journals = new ArrayList<Journal>();
            list = answer.getJSONArray("journal");
            for (int i = 0; i < list.length(); i++) journals.add(new Journal(list.getJSONObject(i)));
            // A raw array of two lists, so callers cast each to its element type.
            return new ArrayList[]{products, journals};
        } catch (Exception e) {
            return null;
        }
    }

    // home, settings, scanner, dialogs

    /** The popular products of the home screen's banner. */
    public static ArrayList<Product2> getPopularProducts() {
        return products(call("getPopularProducts", null));
    }

    /** Loads the skin test's questions and problems (suggestionList). */
    public static void loadProductTests(String type) {
        loadQuestions();
    }

    /** The skin preferences to choose from: name to id. */
    public static HashMap getPreferenceOptions() {
        HashMap<String, String> options = new HashMap<String, String>();
        // Always answers a map, empty with no server; optString gives a numeric id as its text.
        JSONObject ids = object(call("getPreferenceOptions", null));
        if (ids == null) return options;
        for (Iterator<String> names = ids.keys(); names.hasNext(); ) {
            String name = names.next();
            options.put(name, ids.optString(name));
        }
        return options;
    }

    /** Stores the user's ("" = user id) preferences ("@@"-joined ids). */
    public static boolean savePreference(HashMap params) {
        return "true".equals(call("savePreference", params));
    }

    /** Tells the server the name of a product whose barcode it doesn't know. */
    public static boolean submitBarcodeFeedback(String barcode, String query) {
        // The name field carries the text the user searched for.
        HashMap<String, Object> params = userParams();
        params.put("barcode", barcode);
        params.put("name", query);
        return "true".equals(call("submitBarcodeFeedback", params));
    }

    /** Comments on the product "" (content, fromID, type); answers the comment's id, -1 on failure. */
    public static int submitProductComment(HashMap params) {
        return number(call("submitProductComment", params));
    }

    // search, product detail, ingredient popup, magic bottle

    /** The product with this id, or null. */
    public static Product2 getProduct(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pID", id);
        JSONObject product = object(call("getProduct", params));
        return product == null ? null : new Product2(product);
    }

    /** Fills shopIds with the shops a correction can name: shop name to shop id. */
    public static void loadShops() {
        // As with brandTagIds: no answer keeps the map, and an answer adds or overwrites names.
        JSONObject shops = object(call("loadShops", null));
        if (shops == null) return;
        for (Iterator<String> names = shops.keys(); names.hasNext(); ) {
            String name = names.next();
            shopIds.put(name, shops.optInt(name));
        }
    }

    /** Reports what is wrong with the product's entry at a shop. */
    public static boolean submitCorrection(String productId, Integer shopId, String text) {
        HashMap<String, Object> params = userParams();
        params.put("pID", productId);
        // call leaves out a null shopId.
        params.put("shopID", shopId);
        params.put("content", text);
        return "true".equals(call("submitCorrection", params));
    }

    /** A page of a product's comments (pID, size, page from 1), newest first; empty when there is none. */
    public static ArrayList<TypedContent> getProductComments(HashMap params) {
        ArrayList<TypedContent> list = new ArrayList<TypedContent>();
        JSONArray array = array(call("getProductComments", params));
        for (int i = 0; i < array.length(); i++) list.add(new TypedContent(array.optJSONObject(i)));
        return list;
    }

    /** Likes the product comment whose id is under "". */
    public static boolean likeProductComment(HashMap params) {
        // As in updateUserInfo, params go in after uID and can override it.
        HashMap<String, Object> fields = userParams();
        fields.putAll(params);
        return "true".equals(call("likeProductComment", fields));
    }

    /** Adds the ingredient to the current user's collected ingredients (the magic bottle's choice). */
    public static boolean addIngredientWish(Ingredient ingredient) {
        HashMap<String, Object> params = userParams();
        // The id goes as its String.valueOf text.
        params.put("ingreID", ingredient.get("id"));
        return "true".equals(call("addIngredientWish", params));
    }

    /** Fills searchHistory with the user's magic bottle searches, newest first: one list of ingredients each. */
    public static void loadSearchHistory(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
        // Each outer element is one search; an element that isn't an array gives an empty search,
        // so the history keeps one entry per element.
        ArrayList<ArrayList> history = new ArrayList<ArrayList>();
        JSONArray searches = array(call("loadSearchHistory", params));
        for (int i = 0; i < searches.length(); i++) {
            JSONArray items = searches.optJSONArray(i);
            ArrayList<Ingredient> search = new ArrayList<Ingredient>();
            for (int j = 0; items != null && j < items.length(); j++) search.add(new Ingredient(items.optJSONObject(j)));
            history.add(search);
        }
        // Replaced whole, so a reader never sees it half built.
        searchHistory = history;
    }

    /** Clears the current user's magic bottle searches, on the server and in searchHistory. */
    public static boolean clearSearchHistory() {
        // The local history is cleared only after the server answers "true".
        boolean cleared = "true".equals(call("clearSearchHistory", userParams()));
        if (cleared) searchHistory.clear();
        return cleared;
    }

    /** A page (from 1) of the products holding all the ingredients "id@@id"; the first page is kept in the user's history. */
    public static ArrayList<Product2> getProductPage(String ingredientIds, int page) {
        HashMap<String, Object> params = userParams();
        params.put("data", ingredientIds);
        params.put("page", page);
        // page goes as decimal text, and the uID from userParams tells the server whose history to
        // add to.
        return products(call("getProductPage", params));
    }

    /** Searches products by an ingredient word (word, page; the filter's Brands and Type): as searchProducts. */
    public static JSONObject getSearchProducts(HashMap params) {
        return object(call("getSearchProducts", params));
    }

    /** What the ingredient named by the word does, or null. */
    public static String getHighlightWord(String word) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("word", word);
        String answer = call("getHighlightWord", params);
        // An empty answer is treated like no server, so callers test for null only.
        return answer == null || answer.isEmpty() ? null : answer;
    }

    /** The category of the ingredient named by the word, or null. */
    public static String getIngredientEffect(String word) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("word", word);
        return call("getIngredientEffect", params);
    }

    /** The products a journal's search names (data: the word, or JSON with "word"), in groups; [0] all of them. */
    public static ArrayList[] getSearchResultGroups(String data) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("data", data);
        JSONArray groups = array(call("getSearchResultGroups", params));
        // There is always at least one slot, so result[0] exists: 3 groups give 3 lists, and 0
        // groups give one empty list.
        ArrayList[] result = new ArrayList[Math.max(1, groups.length())];
        result[0] = new ArrayList<Product2>();
        // Each group is turned back into text and parsed again by products; a non-array element
        // becomes "null" and so an empty list. Group 0, when present, overwrites result[0].
        for (int i = 0; i < groups.length(); i++) result[i] = products(String.valueOf(groups.optJSONArray(i)));
        return result;
    }

    /** The products for a skin problem of the test (its id). */
    public static ArrayList getSearchHintContent(String problem) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("problem", problem);
        // products never answers null, so no server gives an empty list.
        return products(call("getSearchHintContent", params));
    }
}
