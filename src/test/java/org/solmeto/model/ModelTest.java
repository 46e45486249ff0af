/*
 * Builds model objects directly from JSON strings and checks the derived fields the screens read.
 * setUp gives SolmeToApi an application context and a local image base URL before each test,
 * because the image URLs asserted below are that base followed by the image path.
 */
package org.solmeto.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solmeto.common.SolmeToApi;

/** The rules of the model classes that the screens rest on, with JSON as the server sends it. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Before
    public void setUp() {
        SolmeToApi.appContext = RuntimeEnvironment.getApplication();
        SolmeToApi.imageBaseUrl = "http://127.0.0.1:18080/";
    }

    @Test
    public void productShowsTheSmallImage() throws Exception {
        Product product = new Product(new JSONObject("{productID:'p1',nameCn:'Cream',image:'img/p1.jpg'}"));
        assertEquals("http://127.0.0.1:18080/img/p1_small.jpg", product.imageUrl);
    }

    @Test
    public void product2KeepsItsIdBesideItsImage() throws Exception {
        // Product2 is read as a map: productID comes back under id, nameCn under name, and the
        // full image URL, without _small, under picPath.
        Product2 product = new Product2(new JSONObject("{productID:'p7',nameCn:'Toner',image:'img/p7.jpg'}"));
        assertEquals("p7", product.get("id"));
        assertEquals("http://127.0.0.1:18080/img/p7.jpg", product.get("picPath"));
        assertEquals("Toner", product.get("name"));
    }

    @Test
    public void journalElementsComeInPageOrder() throws Exception {
        // content b@@a sets the page order: the element on page b@@2 comes first, then those on a
        // and a@@ in their JSON order.
        Journal journal = new Journal(new JSONObject("{title:'Spring',content:'b@@a',journalContent:["
                + "{name:'a1',page:'a'},{name:'b1',page:'b@@2'},{name:'a2',page:'a@@'}]}"));
        JournalElement[] elements = journal.getElements();
        assertEquals(3, elements.length);
        assertEquals("b1", elements[0].name);
        assertEquals("a1", elements[1].name);
        assertEquals("a2", elements[2].name);
    }

    @Test
    public void aDailyWithoutContentHasNoItems() throws Exception {
        // A missing content key and an empty content object both give an empty items list.
        assertEquals(0, new Daily(new JSONObject("{daily_id:'d1'}")).items.size());
        assertEquals(0, new Daily(new JSONObject("{daily_id:'d1',content:{}}")).items.size());
    }

    @Test
    public void aForumPostWithoutPicturesHasNone() throws Exception {
        // A post without a pictures key still has an images list, just an empty one.
        ForumPost post = new ForumPost(new JSONObject("{title:'Hello'}"));
        assertEquals("Hello", post.title);
        assertEquals(0, post.images.size());
    }
}
