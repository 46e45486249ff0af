/*
 * Holds the node being asked and an Option choice for it; V2DataHandler sets question once data
 * loads.
 */
package org.solmeto.gui.test;

import org.solmeto.model.Option;
import org.solmeto.model.QuestionNode;

class QuestionState {
    QuestionNode question;
    Option choice;
}
