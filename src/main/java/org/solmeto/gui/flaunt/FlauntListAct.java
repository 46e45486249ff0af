/*
 * Lists forum posts page by page. onCreate shows a loading dialog and starts
 * FlauntInitialLoadTask, and FlauntListHandler then installs the adapter. FlauntScrollListener
 * fetches further pages through FlauntPageLoadTask when the list is scrolled to its end. The
 * fields below are shared by these classes.
 */
package org.solmeto.gui.flaunt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class FlauntListAct extends UActivity
{
  ArrayList items;
  ListView listView;
  LoadingDialog loadingDialog = null;
  /**
   * Starts true, so scrolling cannot begin a page load before the first page is in. The handler
   * sets it false after each load.
   */
  boolean loading = true;
  Navigator navigator;
  RelativeLayout footerView;
  Handler handler = new FlauntListHandler(this);
  /**
   * Number of the last requested page; FlauntPageLoadTask raises it by one before each fetch.
   */
  int page = 1;
  /**
   * Set by the handler when a page comes back with fewer than 10 posts, which stops further
   * loading.
   */
  boolean reachedEnd = false;

  public static ArrayList getFlauntList(int page)
  {
    AppUtils.log("getFlauntList page:" + page);
    return SolmeToApi.getComments(page);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.flaunt_list);
    this.listView = ((ListView)findViewById(R.id.flaunt_list_lv));
    this.navigator = ((Navigator)findViewById(R.id.navigator_flaunt));
    this.footerView = ((RelativeLayout)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_more, null));
    // The footer is added before any adapter is set, as older ListView versions require.
    this.listView.addFooterView(this.footerView);
    this.navigator.getLeftButton().setOnClickListener(new FlauntListBackListener(this));
    this.listView.setOnScrollListener(new FlauntScrollListener(this));
    this.loadingDialog = LoadingDialog.showLoading(this, getResources().getString(R.string.scannerresult_loading), getResources().getString(R.string.scannerresult_wait));
    new Thread(new FlauntInitialLoadTask(this)).start();
    if (!SolmeToApi.debugMode)
      com.umeng.analytics.MobclickAgent.onEvent(this, "");
  }
}
