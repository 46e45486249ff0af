/*
 * Application subclass that holds one window layout-params object created with the instance.
 */
package org.solmeto.gui.test;

import android.app.Application;
import android.view.WindowManager;

public class MyApplication extends Application {
	 /** 全局窗口布局对象
	 */
    private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
}
