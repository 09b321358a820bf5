/*
 * Wires a DetailTorrentInfoFragment to its inflated layout with ButterKnife. The constructor looks
 * up each required view by id and stores it, cast to the matching type, in a fragment field. It
 * also attaches a debounced click handler to the seed button and loads the seed drawables and
 * strings from resources. unbind reverses this by clearing the fragment's view fields and the
 * click listener, and it may be called only once.
 */
package com.syranor.torrentdownloader.presentation.old.fragments.details;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syranor.torrentdownloader.R;

public class DetailTorrentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null marks that the bindings were already
   * cleared.
   */
  private DetailTorrentInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener added here.
   */
  private View btnSeedView;

  @UiThread
  public DetailTorrentInfoFragment_ViewBinding(final DetailTorrentInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message, so the layout ids and the fragment fields must stay in step.
    target.torrentNameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'torrentNameField'", EditText.class);
    target.layoutTorrentName = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'layoutTorrentName'", TextInputLayout.class);
    target.sha1HashView = Utils.findRequiredViewAsType(source, R.id.hash_field, "field 'sha1HashView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_field, "field 'commentView'", TextView.class);
    target.createdByView = Utils.findRequiredViewAsType(source, R.id.created_field, "field 'createdByView'", TextView.class);
    target.torrentSizeView = Utils.findRequiredViewAsType(source, R.id.total_size_field, "field 'torrentSizeView'", TextView.class);
    target.creationDateView = Utils.findRequiredViewAsType(source, R.id.date_field, "field 'creationDateView'", TextView.class);
    target.fileCountView = Utils.findRequiredViewAsType(source, R.id.count_files_field, "field 'fileCountView'", TextView.class);
    target.pathToUploadView = Utils.findRequiredViewAsType(source, R.id.storage_field, "field 'pathToUploadView'", TextView.class);
    target.freeSpaceView = Utils.findRequiredViewAsType(source, R.id.storage_size, "field 'freeSpaceView'", TextView.class);
    target.torrentAddedView = Utils.findRequiredViewAsType(source, R.id.torrent_added, "field 'torrentAddedView'", TextView.class);
    target.commentViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_torrent_comment, "field 'commentViewLayout'", LinearLayout.class);
    target.createdByViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_torrent_created_in_program, "field 'createdByViewLayout'", LinearLayout.class);
    target.sizeAndCountViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_torrent_size_and_count, "field 'sizeAndCountViewLayout'", LinearLayout.class);
    target.creationDateViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_torrent_create_date, "field 'creationDateViewLayout'", LinearLayout.class);
    target.folderChooserButton = Utils.findRequiredViewAsType(source, R.id.btn_choose_folder, "field 'folderChooserButton'", ImageButton.class);
    target.sequentialDownload = Utils.findRequiredViewAsType(source, R.id.sequential_checkbox, "field 'sequentialDownload'", CheckBox.class);
    target.seedText = Utils.findRequiredViewAsType(source, R.id.seed_text, "field 'seedText'", TextView.class);
    target.seedImage = Utils.findRequiredViewAsType(source, R.id.seed_image, "field 'seedImage'", ImageView.class);
    // DebouncingOnClickListener suppresses clicks that follow the first too closely, so a fast
    // double tap does not call onSeedBtnClicked twice.
    View view = Utils.findRequiredView(source, R.id.btn_seed, "method 'onSeedBtnClicked'");
    btnSeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeedBtnClicked();
      }
    });
    // btnSeed groups four views, including seed_text and seed_image bound above, so the fragment
    // can act on the whole seed control at once; only btn_seed has the click listener.
    target.btnSeed = Utils.listOf(
        Utils.findRequiredView(source, R.id.seed_text, "field 'btnSeed'"),
        Utils.findRequiredView(source, R.id.seed_image, "field 'btnSeed'"),
        Utils.findRequiredView(source, R.id.btn_seed, "field 'btnSeed'"),
        Utils.findRequiredView(source, R.id.seed_space, "field 'btnSeed'"));

    // The drawables and strings below are resolved through the context of the layout's root view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.startSeedImage = ContextCompat.getDrawable(context, R.drawable.ic_start_seed);
    target.stopSeedImage = ContextCompat.getDrawable(context, R.drawable.ic_stop_seed);
    target.startSeed = res.getString(R.string.seed_start);
    target.stopSeed = res.getString(R.string.seed_stop);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTorrentInfoFragment target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views so they are not held after unbinding.
    target.torrentNameField = null;
    target.layoutTorrentName = null;
    target.sha1HashView = null;
    target.commentView = null;
    target.createdByView = null;
    target.torrentSizeView = null;
    target.creationDateView = null;
    target.fileCountView = null;
    target.pathToUploadView = null;
    target.freeSpaceView = null;
    target.torrentAddedView = null;
    target.commentViewLayout = null;
    target.createdByViewLayout = null;
    target.sizeAndCountViewLayout = null;
    target.creationDateViewLayout = null;
    target.folderChooserButton = null;
    target.sequentialDownload = null;
    target.seedText = null;
    target.seedImage = null;
    target.btnSeed = null;

    // The listener is removed before btnSeedView is nulled, because the field is needed to reach
    // the view.
    btnSeedView.setOnClickListener(null);
    btnSeedView = null;
  }
}
