/*
 * Tests the SolmeToApi account calls (email check, register, login, nickname) and product search
 * against a BackendServer started on port 18080 before each test. These calls read and write
 * static fields of SolmeToApi, such as loggedIn, currentUserId, userNickname and the want/using
 * item lists. Those fields outlive a single test, so startServer resets them first. The search
 * tests go through params, which fills in default word, type and page values that each call can
 * override.
 */
package org.solmeto.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.server.BackendServer;

/** The account and search calls against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SolmeToApiTest {

    @Before
    public void startServer() throws Exception {
        BackendServer.start(18080);
        SolmeToApi.appContext = RuntimeEnvironment.getApplication();
                // Static state survives from earlier tests in the same JVM, so the sign-in flag
                // and both lists are reset before every test.
                SolmeToApi.loggedIn = false;
        SolmeToApi.wantItems.clear();
        SolmeToApi.usingItems.clear();
    }

    @Test
    public void registerThenLogIn() {
        // nanoTime makes the address new on every run, so it is still free on a server that other
        // tests have already written to.
        String email = "reg" + System.nanoTime() + "@example.com";
        // "1" is the answer for a free address; after registration the same check answers "-2".
        assertEquals("1", SolmeToApi.checkEmail(email));
        // Registering both creates the account and signs in: loggedIn turns true and currentUserId
        // holds the new id.
        assertTrue(SolmeToApi.registerUser(email, "pw1"));
        String id = SolmeToApi.currentUserId;
        assertTrue(SolmeToApi.loggedIn);
        assertEquals("-2", SolmeToApi.checkEmail(email));
        // A second registration with the same address is refused.
        assertFalse(SolmeToApi.registerUser(email, "pw2"));

        // Clearing the fields by hand acts as a sign-out, so loginUser must set both fields again.
        SolmeToApi.loggedIn = false;
        SolmeToApi.currentUserId = null;
        assertEquals("true", SolmeToApi.loginUser(email, "pw1"));
        // Logging in must restore the same id that registration assigned.
        assertEquals(id, SolmeToApi.currentUserId);
        assertTrue(SolmeToApi.loggedIn);

        assertTrue(SolmeToApi.setNickname("Mei"));
        assertEquals("Mei", SolmeToApi.getUserInfo(id).getNickname());
    }

    @Test
    public void loginRefusesWrongPasswordAndBlockedAccount() {
        // A wrong password and an unknown address both answer "-3", and a blocked account answers
        // "-4"; none of these answers sets loggedIn.
        assertEquals("-3", SolmeToApi.loginUser("lin@example.com", "wrong"));
        assertEquals("-3", SolmeToApi.loginUser("nobody@example.com", "lin123"));
        assertEquals("-4", SolmeToApi.loginUser("blocked@example.com", "blocked123"));
        assertFalse(SolmeToApi.loggedIn);
        assertEquals("true", SolmeToApi.loginUser("lin@example.com", "lin123"));
        assertEquals("u1001", SolmeToApi.currentUserId);
        assertEquals("小林", SolmeToApi.userNickname);
        // the post-login step loads the account's lists
        assertEquals(1, SolmeToApi.wantItems.size());
        assertEquals(2, SolmeToApi.usingItems.size());
    }

    @Test
    public void searchFiltersByWordBrandPriceAndType() throws Exception {
        // Unless a test overrides it, each query carries the default type "1". The counts are
        // those of the server's seed data.
        assertEquals(7, search("word", "保湿").length());
        assertEquals(2, search("word", "水杨酸", "type", "3").length());
        assertEquals(2, search("word", "日本", "type", "4").length());
        assertEquals(3, search("brandID", "2", "type", "2").length());
        JSONArray cheap = search("priceLow", "0", "priceHigh", "100");
        assertEquals(3, cheap.length());
        // An empty upper price with a lower bound of 1000 still gives one product, so the blank
        // end is not read as an empty range.
        assertEquals(1, search("priceLow", "1000", "priceHigh", "").length());
        // the category id goes under "", as the search screen sends it
        JSONObject answer = SolmeToApi.searchProducts(params("word", "保湿", "", "2"));
        // The full answer also carries "type" and "brand" objects that map ids to display names.
        assertEquals(4, answer.getJSONArray("product").length());
        assertEquals("面霜", answer.getJSONObject("type").getString("2"));
        assertEquals("Rosa", answer.getJSONObject("brand").getString("3"));
    }

    @Test
    public void searchPagesByTen() throws Exception {
        // With the default empty word, pages hold ten products each: twelve matches give 10, then
        // 2, then 0 on page 3.
        assertEquals(10, search("page", "1").length());
        assertEquals(2, search("page", "2").length());
        assertEquals(0, search("page", "3").length());
    }

    /**
     * Returns only the "product" array of the answer; the type and brand maps are dropped.
     */
    static JSONArray search(String... keysAndValues) throws Exception {
        return SolmeToApi.searchProducts(params(keysAndValues)).getJSONArray("product");
    }

    /**
     * Defaults are word "", type "1" and page "1". The arguments are read as key/value pairs, so
     * an odd count throws ArrayIndexOutOfBoundsException at i + 1.
     */
    static HashMap params(String... keysAndValues) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("word", "");
        params.put("type", "1");
        params.put("page", "1");
        // put replaces an existing key, so a pair given here overrides the default with the same
        // key.
        for (int i = 0; i < keysAndValues.length; i += 2) params.put(keysAndValues[i], keysAndValues[i + 1]);
        return params;
    }
}
