/*
 * Pairs a question node with a list of choices, empty until callers add to it.
 */
package org.solmeto.gui.test;

import java.util.ArrayList;

import org.solmeto.model.QuestionNode;

class OptionGroup {
    QuestionNode question;
    ArrayList choices;

    OptionGroup() {
        choices = new ArrayList();
    }
}
