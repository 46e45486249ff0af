/*
 * Click handler that opens PersonalAct from the XSlider's host activity with no parameters, unlike
 * the login prompts that pass forced_register.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.personal.PersonalAct;

// 个人信息折叠框  callback on click
class PersonalClickListener implements View.OnClickListener {
    final XSlider host;

    PersonalClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host.hostActivity, PersonalAct.class, null);
    }
}
