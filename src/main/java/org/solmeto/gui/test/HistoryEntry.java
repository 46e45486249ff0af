/*
 * One answered step kept on the history; every field starts as "" rather than null.
 */
package org.solmeto.gui.test;

class HistoryEntry {
    String skinType = "";
    String questionId = "";
    String answer = "";

    HistoryEntry() {
    }
}
