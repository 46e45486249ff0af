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
import org.solmeto.model.Ingredient;
import org.solmeto.model.Journal;
import org.solmeto.model.Message2;
import org.solmeto.model.Notification;
import org.solmeto.model.ProblemMatch;
import org.solmeto.model.Product2;
import org.solmeto.model.ProductBanner;
import org.solmeto.model.Question;
import org.solmeto.model.QuestionNode;
import org.solmeto.model.Suggestion;
import org.solmeto.model.UsageRecord;
import org.solmeto.model.UserInfo;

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
    public static String dataDir;
    public static String storageDir;
    /** Prepended to the relative image paths in the server's answers. */
    public static String imageBaseUrl;
    public static String webUrl;
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    /** The usage record of this session. */
    public static UsageRecord session;

    // the user
    /** Characters of the anonymous id a user gets on start and on logout. */
    public static String idChars = "0123456789abcdefghijklmnopqrstuvwxyz";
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
    /** The preset avatars: drawable id to the picture's address. */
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
    public static HashMap<String, Integer> categoryIds = new HashMap<String, Integer>();
    public static ArrayList<Suggestion> categories = new ArrayList<Suggestion>();
    /** The problems of the skin test; null until loaded. */
    public static ArrayList<Suggestion> suggestionList;
    public static ArrayList<QuestionNode> questionNodes;
    public static ArrayList<Question> questions;
    /** The journals last loaded; null when a load found none. */
    public static ArrayList<Journal> journalList;
    public static ArrayList<Product2> popularProducts = new ArrayList<Product2>();
    /** The magic bottle's search history: one list of ingredients a search. */
    public static ArrayList<ArrayList> journalComments = new ArrayList<ArrayList>();
    public static ProductBanner inviteInfo;
    public static Object greeting;
    public static Object dailyAd;
    public static Object ingredientEffect;
    public static Object statLinkResult;
    public static int statLinkIndex;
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

    // ---- local methods ----

    /**
     * Sets up the app state: context, screen size, folders, version, an anonymous user id and the
     * usage record; then, in the background, sends the user's info and loads the brand ids and the
     * categories.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        Resources res = appContext.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int barId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (barId > 0) statusBarHeight = res.getDimensionPixelSize(barId);
        appName = appContext.getString(R.string.app_name);
        appVersion = getAppVersion(appContext);
        dataDir = appContext.getFilesDir().getAbsolutePath() + "/";
        storageDir = appContext.getCacheDir().getAbsolutePath() + "/";
        try {
            imageBaseUrl = new URL(new URL(appContext.getString(R.string.server_url)), "/").toString();
        } catch (IOException e) {
            imageBaseUrl = "";
        }
        if (currentUserId == null) currentUserId = AppUtils.randomString(idChars, 32);
        if (session == null) session = UsageRecord.load();
        if (session == null) session = new UsageRecord();
        appRunning = true;
        new Thread(new ResetRunnable()).start();
        new Thread(new RefreshRunnable()).start();
        new Thread(new SyncRunnable()).start();
    }

    /** The versionName of the installed app, "" when it can't be read. */
    public static String getAppVersion(Context context) {
        try {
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

    // ---- server calls ----

    /** Posts the params to the named call; returns the answer, or null when the server can't be reached. */
    static String call(String name, Map<String, ?> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(appContext.getString(R.string.server_url) + name).openConnection();
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            in.close();
            return buffer.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** The answer as a JSON object, or null when there is none (no server, or a plain value such as "null"). */
    static JSONObject object(String answer) {
        try {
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
            return new JSONArray();
        }
    }

    // profile, message board, notifications, lists, orders

    /** Fills messages with a page of the board of the user "uID" (page "page", from 1). */
    public static void loadMessages(HashMap params) {
        ArrayList<Message2> list = new ArrayList<Message2>();
        JSONArray array = array(call("loadMessages", params));
        for (int i = 0; i < array.length(); i++) list.add(new Message2(array.optJSONObject(i)));
        messages = list;
    }

    /** Leaves a message (content, hostID, fromID) on a board; answers its id, -1 on failure. */
    public static int leaveMessage(HashMap params) {
        try {
            return Integer.parseInt(call("leaveMessage", params).trim());
        } catch (Exception e) {
            return -1;
        }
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
        return call("submitOrder", params);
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
        return String.valueOf(call("checkEmail", params));
    }

    /** "true" when signed in (the account becomes the current user), "-3" wrong email or password, "-4" a blocked account. */
    public static String loginUser(String email, String password) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("email", email);
        params.put("password", password);
        String answer = String.valueOf(call("loginUser", params));
        if (object(answer) == null) return answer;
        signIn(object(answer), password, email);
        return "true";
    }

    /** Makes a new account and signs it in; false when the address has one already. */
    public static boolean registerUser(String email, String password) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("email", email);
        params.put("password", password);
        JSONObject account = object(call("registerUser", params));
        if (account == null) return false;
        signIn(account, password, email);
        return true;
    }

    /** The account the server answered becomes the current user; then the post-login step runs. */
    static void signIn(JSONObject account, String password, String email) {
        UserInfo info = new UserInfo(account);
        currentUserId = info.getUid();
        userNickname = info.getNickname();
        userAvatar = info.getAvatar();
        loggedIn = true;
        new LoginResultRunnable(info, account, password, email).run();
    }

    /** Stores the given account fields (for the current user unless they name one under "uID"). */
    public static boolean updateUserInfo(HashMap params) {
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
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = new FileInputStream(file);
            AppUtils.copyStream(in, bytes);
            in.close();
            HashMap<String, Object> params = userParams();
            params.put("image", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            String answer = call("uploadAvatar", params);
            return answer == null ? "" : answer;
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean updatePushSetting(boolean allowPush) {
        HashMap<String, Object> params = userParams();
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
        JSONObject ids = object(call("getBrandTagIds", null));
        if (ids == null) return;
        for (Iterator<String> names = ids.keys(); names.hasNext(); ) {
            String name = names.next();
            brandTagIds.put(name, ids.optInt(name));
        }
    }

    /** Fills categories with the product categories. */
    public static void loadCategories() {
        JSONArray array = array(call("loadCategories", null));
        categories.clear();
        for (int i = 0; i < array.length(); i++) categories.add(new Suggestion(array.optJSONObject(i)));
    }

    /** The products on the user's wish list. */
    public static ArrayList<Product2> getWishList(String uid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uID", uid);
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
        return object(call("searchProducts", params));
    }

    /** Uploads the usage record of this session. */
    public static boolean addBehavior() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("data", session.toString());
        return "true".equals(call("addBehavior", params));
    }
}
