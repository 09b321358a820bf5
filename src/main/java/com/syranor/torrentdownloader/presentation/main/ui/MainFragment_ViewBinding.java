/*
 * Connects a MainFragment to its layout. The constructor finds each required view under source,
 * stores most of them in the fragment's fields and attaches click listeners that forward to
 * fragment methods. unbind undoes both steps. Every clickable view, including the settings, share,
 * help and privacy views the fragment has no field for, is also held in this class's own view
 * fields so unbind can remove its listener. Create the binding on the UI thread and unbind it only
 * once, because a second unbind throws.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.presentation.custom_views.LockViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which also marks the bindings as cleared.
   */
  private MainFragment target;

  /**
   * Each of these twelve view fields keeps one view that was given a click listener, only so that
   * unbind can detach it.
   */
  private View view2131296317;

  private View view2131296314;

  private View view2131296311;

  private View view2131296315;

  private View view2131296288;

  private View view2131296319;

  private View view2131296312;

  private View view2131296308;

  private View view2131296320;

  private View view2131296321;

  private View view2131296313;

  private View view2131296316;

  /**
   * If a view is missing, Utils.findRequiredView throws, and the quoted description names the
   * field or method in the message, so a layout lacking one of these ids fails here rather than
   * leaving a null field.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Views without a click handler are found and cast in one step; a view of the wrong type fails
    // the cast with the field name in the error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", LockViewPager.class);
    // Clickable views are fetched once as a plain View so that the same reference can be cast for
    // the field, kept for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    view2131296317 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // runnable posted to the UI thread re-enables them, so a fast double tap runs onSearchClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_magnet, "field 'btnMagnet' and method 'showAddLinkDialog'");
    target.btnMagnet = Utils.castView(view, R.id.btn_magnet, "field 'btnMagnet'", ImageView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddLinkDialog();
      }
    });
    // btnDelete and deleteText below both call onDeleteTextClicked, so the icon and the text start
    // the same action.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteTextClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onMenuClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageView.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_torrent_button, "field 'fabAddFiles' and method 'onAddTorentClicked'");
    target.fabAddFiles = Utils.castView(view, R.id.add_torrent_button, "field 'fabAddFiles'", FloatingActionButton.class);
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTorentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'selectAll' and method 'onSelectAllClicked'");
    target.selectAll = Utils.castView(view, R.id.btn_select_all, "field 'selectAll'", ImageView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_text, "field 'deleteText' and method 'onDeleteTextClicked'");
    target.deleteText = Utils.castView(view, R.id.btn_delete_text, "field 'deleteText'", TextView.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTextClicked();
      }
    });
    // searchField gets no listener, so no view field holds it for unbind.
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackPressed'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // From here on, views are bound only for their click actions; the fragment has no field for
    // them, so the view field here is this class's only reference.
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onSettingsClicked'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClicked'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onHelpClicked'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onPrivacyPolicy'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind hits the null
    // check and throws instead of clearing twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be collected while the
    // fragment object lives on.
    target.coordinatorLayout = null;
    target.title = null;
    target.tabs = null;
    target.viewPager = null;
    target.btnSearch = null;
    target.btnMagnet = null;
    target.btnDelete = null;
    target.btnMenu = null;
    target.fabAddFiles = null;
    target.selectAll = null;
    target.deleteText = null;
    target.searchField = null;
    target.btnBack = null;
    target.drawerLayout = null;

    // Each listener captures target, so clearing it breaks the link from view to fragment; nulling
    // the field then releases the view here too. These calls cannot meet a null view, because the
    // constructor either assigned all twelve or threw.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
