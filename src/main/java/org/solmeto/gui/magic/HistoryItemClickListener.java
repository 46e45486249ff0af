/*
 * When a history row is tapped, joins the ids of that entry's ingredients with "@@". It then opens
 * GridViewAct on page 1, marked as coming from magic.
 */
package org.solmeto.gui.magic;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.model.Ingredient;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    // reference to the instance
    final MagicHistory history;

    HistoryItemClickListener(MagicHistory act) {
        this.history = act;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes straight into the shared searchHistory list, the same list the
        // adapter displays.
        ArrayList ingredientList = SolmeToApi.searchHistory.get(position);

        StringBuilder idBuilder = new StringBuilder("");
        for (int i = 0; i < ingredientList.size(); i++) {
            {
                idBuilder.append(((Ingredient) ingredientList.get(i)).get("id"));
                idBuilder.append("@@");
            }
        }
        String ids = idBuilder.toString();
        // Drops the trailing separator: ids 3 and 7 give "3@@7@@" and then "3@@7"; an entry with
        // no ingredients yields an empty string.
        if (ids.contains("@@"))
            ids = ids.substring(0, ids.lastIndexOf("@@"));

        HashMap msgHashMap = new HashMap();
        msgHashMap.put("data", ids);
        msgHashMap.put("from", "magic");
        msgHashMap.put("page", "1");
        AppUtils.startActivity(history, GridViewAct.class, msgHashMap);

    }

}
