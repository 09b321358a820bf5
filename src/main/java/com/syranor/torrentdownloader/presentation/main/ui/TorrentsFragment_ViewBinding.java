/*
 * Binds the TorrentsFragment's torrentsList and emptyView fields to views found under source, and
 * clears them in unbind. It only looks views up and attaches no listeners.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.presentation.custom_views.EmptyRecyclerView;

public class TorrentsFragment_ViewBinding implements Unbinder {
  private TorrentsFragment target;

  @UiThread
  public TorrentsFragment_ViewBinding(TorrentsFragment target, View source) {
    this.target = target;

    target.torrentsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'torrentsList'", EmptyRecyclerView.class);
    // emptyView is taken as a plain View with no cast, so any view type with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view_torrent_list, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TorrentsFragment target = this.target;
    // Nulling target before the fields are cleared makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.torrentsList = null;
    target.emptyView = null;
  }
}
