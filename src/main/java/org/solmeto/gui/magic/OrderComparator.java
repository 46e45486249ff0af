/*
 * Orders flow ingredient views by ascending depth, with equal depths comparing as equal, so a sort
 * puts lower depths first.
 */
package org.solmeto.gui.magic;

import java.util.Comparator;

class OrderComparator implements Comparator {

    @Override
    public int compare(Object flowItem1, Object flowItem2) {
        return compareOrder((FlowIngredientView) flowItem1, (FlowIngredientView) flowItem2);
    }

    // comparison rule
    public int compareOrder(FlowIngredientView flowItem1, FlowIngredientView flowItem2) {
        if (flowItem1.depth > flowItem2.depth)
            return 1;
        else if (flowItem1.depth == flowItem2.depth)
            return 0;
        else
            return -1;
    }
}
