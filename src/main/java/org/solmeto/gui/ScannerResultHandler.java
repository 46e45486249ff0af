/*
 * Applies background scanner results to ScannerResult on its thread, always dismissing the
 * progress dialog first. For a lookup (what 0) with a product, it fills the name, brand, type and
 * effect labels and the picture. It then inflates one row per ingredient: ResistantIndex rows go
 * into infoRow6, highlighted, and the rest into infoRow5, and each section header is revealed once
 * it gets rows. Without a product it hides the details and shows the info panel. For a feedback
 * result (what 1) it shows a success toast and goes back, or else shows an error toast.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.IngreTag;
import org.solmeto.gui.test.IngredientHolder;
import org.solmeto.model.Ingredient;
import org.solmeto.R;

class ScannerResultHandler extends Handler {

    final ScannerResult scanner;

    ScannerResultHandler(ScannerResult scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    public void handleMessage(Message m) {
        scanner.progressDialog.dismiss();
        if (m.what == 0) {
            // A null product selects the fallback layout in the else branch.
            if (scanner.product != null) {
                // The analytics event is recorded only outside debug mode.
                if (!SolmeToApi.debugMode) {
                    com.umeng.analytics.MobclickAgent.onEvent(scanner, "");
                }
                scanner.titleLabel.setText(scanner.product
                        .get("name"));
                scanner.brandLabel.setText(scanner.product
                        .get("brand"));
                String brandInfo = scanner
                        .getResources().getString(R.string.product_type)
                        + scanner.product
                        .get("type");
                // Effect text is appended only when non-empty, with its "@@" separators replaced
                // before display.
                if (!scanner.product
                        .get("effect").isEmpty()) {
                    brandInfo += scanner
                            .getResources().getString(R.string.product_effect)
                            + scanner.product
                            .get("effect").replaceAll("@@",
                                    "");
                }
                scanner.typeLabel.setText(brandInfo);
                scanner.imageLoader.display(
                        scanner.productImage,
                        scanner.product
                                .get("picPath"));
                LayoutInflater inflator = scanner
                        .getLayoutInflater();
                // ids and resistantIds hold ids already placed in each group, so a duplicate
                // appears once per group; i and j count the rows added to infoRow5 and infoRow6.
                ArrayList ids = new ArrayList();
                ArrayList resistantIds = new ArrayList();
                int i = 0;
                int j = 0;
                for (Object f : scanner.product.ingredients) {
                    Ingredient fi = (Ingredient) f;
                    // Inflated with no parent; the row is attached only below, so a duplicate is
                    // inflated but never added.
                    View child = inflator
                            .inflate(
                                    R.layout.ingredient_item,
                                    null);
                    IngredientHolder holder;
                    holder = new IngredientHolder(
                            child);
                    holder.layout = (LinearLayout) child
                            .findViewById(R.id.new_product_ingredient_layout);
                    // A tap on the row layout is forwarded to the tag through
                    // IngredientClickListener.
                    holder.layout
                            .setOnClickListener(
                                    new IngredientClickListener(this, holder));
                    holder.ingredientTag = (IngreTag) child
                            .findViewById(R.id.new_product_ingredient_tag);
                    holder.ingredientTag
                            .setValue(fi);
                    holder.nameView = (TextView) child
                            .findViewById(R.id.new_product_ingredient_name);
                    String desc = fi.get("desc");
                    // Blank or whitespace-only descriptions skip the cleanup and get the fallback
                    // text.
                    if (!desc.trim().isEmpty()) {
                        String text = desc.replaceAll("@@", "")
                                .replaceAll("\\$\\$", "").split("")[0];
                        holder.nameView
                                .setText(text);
                    } else {
                        holder.nameView
                                .setText("");
                    }
                    // The index field picks the group. For example, two ingredients with id 5 and
                    // index ResistantIndex yield one highlighted row in infoRow6, with j = 1.
                    if (fi.get("index")
                            .equals("ResistantIndex")) {
                        // Duplicate checks are per group, so one id can appear once in each group.
                        if (!resistantIds.contains(fi
                                .get("id"))) {
                            resistantIds.add(fi.get("id"));
                            holder.ingredientTag
                                    .highlight();
                            holder.nameView
                                    .setTextColor(scanner
                                            .getResources().getColor(R.color.scan_text_bad));
                            scanner.infoRow6
                                    .addView(child);
                            ++j;
                        }
                    } else if (!ids.contains(fi
                            .get("id"))) {
                        ids.add(fi.get("id"));
                        scanner.infoRow5.addView(child);
                        ++i;
                    }
                }
                // A section header becomes visible only when at least one row was added to it;
                // otherwise it is left unchanged.
                if (i != 0) {
                    scanner.infoRow3
                            .setVisibility(View.VISIBLE);
                }
                if (j != 0) {
                    scanner.infoRow4
                            .setVisibility(View.VISIBLE);
                }
            } else {
                scanner.detailsRow
                        .setVisibility(View.GONE);
                scanner.infoPanel
                        .setVisibility(View.VISIBLE);
            }
        } else if (m.what == 1) {
            if (m.arg1 == 0) {
                // resumed picks which success message is shown; it is reset afterwards, so the
                // next result starts from the scan message.
                if (!ScannerResult.resumed) {
                    AppUtils
                            .showToast(scanner, scanner
                                    .getResources()
                                    .getString(
                                            R.string.scanner_scan_success));
                } else {
                    AppUtils
                            .showToast(scanner, scanner
                                    .getResources()
                                    .getString(
                                            R.string.scanner_feedback_success));
                }
                ScannerResult.resumed = false;
                // Going back closes the result screen after a successful submission.
                scanner.onBackPressed();
            } else {
                // On failure the screen stays open with the typed code.
                AppUtils
                        .showToast(scanner, scanner
                                .getResources()
                                .getString(
                                        R.string.scanner_scan_error));
            }
        }
    }
}
