/*
 * Opens ProductDetailAct for the product shown on the scanner result screen and passes the
 * product's id. Before starting the screen, it records a scan event for that id in the session.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Event;

class ScannerProductListener implements android.view.View.OnClickListener {


    final ScannerResult scanner;

    ScannerProductListener(ScannerResult scanner) {
        this.scanner = scanner;
    }

    public void onClick(View v) {
        Intent intent = new Intent(scanner,
                ProductDetailAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id",
                scanner.product.get("id"));
        intent.putExtra("from", "");
        // The event is logged every time the detail view is opened from here.
        SolmeToApi.session.addEvent(new Event(
                "SolmeToProduct", "scan",
                scanner.product.get("id")));
        scanner.startActivity(intent);
    }

}
