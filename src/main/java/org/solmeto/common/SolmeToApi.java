package org.solmeto.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import org.solmeto.R;
import org.solmeto.model.Ingredient;
import org.solmeto.model.Journal;
import org.solmeto.model.Option;
import org.solmeto.model.Product;
import org.solmeto.model.QuestionNode;
import org.solmeto.model.Suggestion;

/**
 * The app's state and its calls to the server. Every call is a POST of form fields to the server
 * address (the string resource server_url) followed by the call's name; the answer is JSON or a
 * plain value.
 */
public class SolmeToApi {

    // ---- state ----

    public static Context appContext;

    // ---- local methods ----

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

    /**
     * Fills questionNodes (options bound) and suggestionList (each problem with its ingredients)
     * from the server; leaves questionNodes null when the server can't be reached.
     */
    public static void loadQuestions() {
        try {
            JSONObject test = new JSONObject(call("loadQuestions", new HashMap<String, Object>()));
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
                JSONArray ingredients = list.getJSONObject(i).optJSONArray("items");
                for (int j = 0; ingredients != null && j < ingredients.length(); j++)
                    items.add(new Ingredient(ingredients.getJSONObject(j)));
                problem.setItems(items);
                problems.add(problem);
            }
            questionNodes = nodes;
            suggestionList = problems;
        } catch (Exception e) {
            questionNodes = null;
        }
    }

    /** The share (percent text) of tested users with more problems than problemCount; null without a server. */
    public static String getPageCount(String problemCount) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("count", problemCount);
        return call("getPageCount", params);
    }

    /** [0] the products (Product), [1] the journals (Journal) for the "@@"-joined label words; null without a server. */
    public static ArrayList[] getProductsAndJournals(String label) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("label", label);
        try {
            JSONObject answer = new JSONObject(call("getProductsAndJournals", params));
            ArrayList<Product> products = new ArrayList<Product>();
            JSONArray list = answer.getJSONArray("product");
            for (int i = 0; i < list.length(); i++) products.add(new Product(list.getJSONObject(i)));
            ArrayList<Journal> journals = new ArrayList<Journal>();
            list = answer.getJSONArray("journal");
            for (int i = 0; i < list.length(); i++) journals.add(new Journal(list.getJSONObject(i)));
            return new ArrayList[]{products, journals};
        } catch (Exception e) {
            return null;
        }
    }
}
