/*
 * Journal issue model. The constructor reads the header fields and groups each element of
 * "journalContent" into lists keyed by page. content holds the page keys joined by "@@", and
 * getElements flattens the groups in the order content lists them.
 */
package org.solmeto.model;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Journal {

	public static ArrayList journals = null;

	public String id;
	public String title;
	public String subtitle;
	public String text;
	public String publishTime;
	public int clickCount;
	String content;
	HashMap elementsByKey;
	String type;

	boolean read = false;
	boolean test = false;

	public Journal() {
	}

	public Journal(JSONObject j) {

		// Created before the null check, so a Journal built from null JSON still has an empty map.
		elementsByKey = new HashMap();

		if (j == null || j == JSONObject.NULL)
			return;

		this.id = j.optString("");
		this.title = j.optString("title");
		this.subtitle = j.optString("subtitle");

		// Only the exact string "1" marks the journal as a test.
		this.test = j.optString("isTest").equals("1");

		this.content = j.optString("content");
		this.type = j.optString("type");
		this.text = j.optString("text");
		this.publishTime = j.optString("publishTime");
		this.clickCount = j.optInt("clickCount");

		if (j.has("journalContent")) {

			JSONArray journalContents = j.optJSONArray("journalContent");

			if (journalContents != null) {
				elementsByKey = new HashMap();

				for (int i = 0; i < journalContents.length(); i++) {
					JSONObject jc = journalContents.optJSONObject(i);
					JournalElement el = new JournalElement(jc);

					// Groups by page in arrival order: pages p1, p2, p1 give p1 -> [e0, e2] and p2
					// -> [e1].
					ArrayList elements = (ArrayList) elementsByKey.get(el.page);
					if (elements == null) {

						elements = new ArrayList();
						elementsByKey.put(el.page, elements);
					}

					elements.add(el);
				}
			}
		}
	}

	public String toString() {
		return "Journal [ID=" + id + ", title=" + title + ", content=" + text + ", subtitle=" + subtitle + ", type=" + type + "]";
	}

	public JournalElement[] getElements() {

		ArrayList all = new ArrayList();

		// With content "p2@@p1" and the groups above, the result is e1, e0, e2. Keys with no
		// elements are skipped, and pages that content does not name are left out.
		String[] sKeys = this.content.split("@@");

		for (String sKey : sKeys) {

			ArrayList rowElements = (ArrayList) elementsByKey.get(sKey);

			if (rowElements != null) {
				for (JournalElement el : (ArrayList<JournalElement>) rowElements) {
					all.add(el);
				}
			}
		}

		return (JournalElement[]) all.toArray(new JournalElement[0]);
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the elements
	 */
	public HashMap getElementMap() {
		// Returns the map itself, so any change to it shows up in getElements.
		return elementsByKey;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
}
