/*
 * A click marks the element selected and calls its owner's selectTag before setStatus, so the icon
 * shows the selected value as it stands after selectTag.
 */
package org.solmeto.gui.test;

import android.view.View;

class ElementClickListener implements android.view.View.OnClickListener {

    final ElementView element;

    ElementClickListener(ElementView element) {
        this.element = element;
    }

    @Override
    public void onClick(View view) {
        if(!element.selected)
            element.selected = true;
        element.owner.selectTag(element);
        element.setStatus(element.selected);
    }
}
