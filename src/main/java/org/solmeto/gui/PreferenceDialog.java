/*
 * Shows a centered, dimmed dialog of selectable preference options and saves the user's choice.
 * Each show calls loadData, which displays a loading dialog and fetches options on a
 * PreferenceLoadTask thread; PreferenceHandler then fills items and the MessLayout. The save
 * button calls saveSelection, which joins the selected ids and hands them to PreferenceSaveTask.
 * The handler then stores the result locally and runs the optional callback.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.solmeto.callback.Callback;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MessLayout;
import org.solmeto.R;

public class PreferenceDialog extends Dialog {

    Context context;
    RelativeLayout outsideLayout;
    Button saveButton;
    MessLayout messageLayout;
    /**
     * Filled by PreferenceHandler after a load; saveSelection reads its entries as
     * SelectableItemView instances.
     */
    ArrayList items;
    LoadingDialog loadingDialog;
    Callback callback;

    /**
     * Created with the dialog, so results from both worker threads are handled on the creating
     * thread.
     */
    Handler handler = new PreferenceHandler(
            this);

    public PreferenceDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    void init(Context context) {
        loadingDialog = null;
        this.context = context;
        this.setContentView(R.layout.preference_dialog);
        outsideLayout = (RelativeLayout) findViewById(R.id.outside);
        messageLayout = (MessLayout) findViewById(R.id.layout);
        saveButton = (Button) findViewById(R.id.save);
        items = new ArrayList();
        outsideLayout.setOnClickListener(new PreferenceCloseListener(
                this));
        saveButton.setOnClickListener(new PreferenceSaveListener(this));
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.gravity = Gravity.CENTER;
        params.dimAmount = (float) 0.75;
        getWindow().setAttributes(params);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    void loadData() {
        loadingDialog = LoadingDialog.showLoading(context, "\u6b63\u5728\u52a0\u8f7d\u6570\u636e", "");
        new Thread(new PreferenceLoadTask(this)).start();
    }

    @Override
    public void show() {
        // Every call to show starts a fresh load.
        super.show();
        loadData();
    }

    void saveSelection() {
        // selected ids are joined with "@@"
        String selected = "";
        for (SelectableItemView s : (ArrayList<SelectableItemView>) this.items) {
            if (s.selected) {
                selected += s.id + "@@";
            }
        }

        // Trims the trailing separator: selected ids 3 and 7 give "3@@7@@", which becomes "3@@7".
        // With nothing selected the string stays empty.
        if (selected.contains("@@")) {
            selected = selected.substring(0, selected.lastIndexOf("@@"));
        }

        new Thread(new PreferenceSaveTask(this, selected)).start();
    }
}
