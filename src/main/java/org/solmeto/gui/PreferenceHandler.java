/*
 * Applies preference load and save results on the dialog's thread after dismissing any loading
 * dialog. A load (what 0) with arg1 0 turns each name-to-id entry into a SelectableItemView and
 * lays them out; an item is preselected when its id appears in the locally stored preference
 * string. A load with arg1 1 only shows a toast. A successful save (what 1, arg1 0) stores the
 * saved string locally, dismisses the dialog and runs the callback.
 */
package org.solmeto.gui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.solmeto.common.AppUtils;

class PreferenceHandler extends Handler {

    final PreferenceDialog dialog;

    PreferenceHandler(PreferenceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message m) {
        // The field starts null, and a save finishing triggers no new loading dialog, hence the
        // check.
        if (dialog.loadingDialog != null) {
            dialog.loadingDialog.dismiss();
        }
        switch (m.what) {
            case 0:
                if (m.arg1 == 1) {
                    AppUtils.showToast(dialog.context, "");
                } else if (m.arg1 == 0) {
                    HashMap data = (HashMap) m.obj;
                    ArrayList container = new ArrayList();
                    for (Map.Entry k : (Set<Map.Entry>) data.entrySet()) {
                        SelectableItemView s = new SelectableItemView(dialog.context);
                        s.setName((String) k.getKey());
                        s.setID("" + k.getValue());
                        // Splits the stored string on "@@" with limit -1, which keeps empty
                        // pieces; the loop skips them. For example "3@@7" preselects the items
                        // whose ids are 3 and 7.
                        String[] pref = dialog.context.getSharedPreferences("skiblab_setting", Context.MODE_PRIVATE).getString("preference", "").split("@@", -1);
                        for (String item : pref) {
                            if (!item.isEmpty()) {
                                try {
                                    // Ids are compared as strings, so the stored form must match
                                    // the map value's string form exactly.
                                    if (item.equals("" + k.getValue())) {
                                        s.setSelected(true);
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        dialog.items.add(s);
                        container.add(s);
                    }
                    // Items are laid out against the layout's current width.
                    dialog.messageLayout.setItems(container,
                            dialog.messageLayout.getWidth(), 0);
                }
                break;
            case 1:
                if (m.arg1 == 1) {
                    AppUtils.showToast(dialog.context, "");
                } else if (m.arg1 == 0) {
                    AppUtils.showToast(dialog.context, "");
                    String pref = (String) m.obj;
                    SharedPreferences.Editor e = dialog.context.getSharedPreferences("skiblab_setting", Context.MODE_PRIVATE).edit();
                    e.putString("preference", pref);
                    // commit writes synchronously, so the new preference is stored before the
                    // callback runs.
                    e.commit();
                    dialog.dismiss();
                    if (dialog.callback != null) {
                        dialog.callback.run();
                    }
                }
                break;
            default:
                break;
        }
    }
}
