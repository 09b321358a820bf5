/*
 * Shows the details of the torrent whose hash is in the arguments, looked up in the app's
 * repository, and edits that Torrent object in place. Renaming and choosing a folder write the
 * field and then call changed() on the repository. The sequential box and the seed button only
 * write their fields. Rows for values the torrent lacks are hidden. If no torrent has that hash,
 * the layout is returned with nothing filled in and no listeners set.
 */
package com.syranor.torrentdownloader.presentation.old.fragments.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syranor.torrentdownloader.App;
import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.data.core.TorrentRepository;
import com.syranor.torrentdownloader.models.Torrent;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screens.DETAILS: one torrent's details, its seed button, sequential download and folder.
 */
public class DetailTorrentInfoFragment extends Fragment {

    private static final String ARG_HASH = "hash";

    EditText torrentNameField;
    TextInputLayout layoutTorrentName;
    TextView sha1HashView;
    TextView commentView;
    TextView createdByView;
    TextView torrentSizeView;
    TextView creationDateView;
    TextView fileCountView;
    TextView pathToUploadView;
    TextView freeSpaceView;
    TextView torrentAddedView;
    LinearLayout commentViewLayout;
    LinearLayout createdByViewLayout;
    LinearLayout sizeAndCountViewLayout;
    LinearLayout creationDateViewLayout;
    ImageButton folderChooserButton;
    CheckBox sequentialDownload;
    TextView seedText;
    ImageView seedImage;
    List<View> btnSeed;
    Drawable startSeedImage;
    Drawable stopSeedImage;
    String startSeed;
    String stopSeed;

    private Unbinder unbinder;
    private Torrent torrent;

    public static DetailTorrentInfoFragment newInstance(String hash) {
        Bundle args = new Bundle();
        args.putString(ARG_HASH, hash);
        DetailTorrentInfoFragment fragment = new DetailTorrentInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_torrent_info, parent, false);
        unbinder = ButterKnife.bind(this, view);
        TorrentRepository torrents = App.get().getTorrents();
        torrent = torrents.get(getArguments().getString(ARG_HASH));
        // The early return leaves torrent null; onSeedBtnClicked guards against that, and every
        // other helper runs only after a successful lookup.
        if (torrent == null) {
            return view;
        }
        torrentNameField.setText(torrent.name);
        torrentNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only name shows an error and keeps the old name; any other
                // text is stored untrimmed. For example, "  " keeps "film", and " a " is stored
                // with its spaces.
                if (s.toString().trim().isEmpty()) {
                    layoutTorrentName.setError(getString(R.string.name_empty));
                } else {
                    layoutTorrentName.setError(null);
                    torrent.name = s.toString();
                    torrents.changed();
                }
            }
        });
        sha1HashView.setText(torrent.hash);
        showRow(commentViewLayout, commentView, torrent.comment);
        showRow(createdByViewLayout, createdByView, torrent.createdBy);
        // Without files the size row is hidden; the file count is still written into its field.
        showRow(sizeAndCountViewLayout, torrentSizeView,
                torrent.files.isEmpty() ? null : Formatter.formatFileSize(getContext(), torrent.totalSize));
        fileCountView.setText(String.valueOf(torrent.files.size()));
        // A creation date of 0 counts as unknown; any other value is treated as epoch milliseconds
        // and formatted for the default locale and time zone.
        showRow(creationDateViewLayout, creationDateView,
                torrent.creationDate == 0 ? null : DateFormat.getDateTimeInstance().format(new Date(torrent.creationDate)));
        torrentAddedView.setText(DateFormat.getDateTimeInstance().format(new Date(torrent.dateAdded)));
        showStorage();
        folderChooserButton.setOnClickListener(v -> chooseFolder());
        sequentialDownload.setChecked(torrent.sequential);
        sequentialDownload.setOnCheckedChangeListener((button, checked) -> torrent.sequential = checked);
        showSeed();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The click can come from the bare layout of an unknown hash, hence the null check; otherwise
     * the flag flips and the button is redrawn.
     */
    void onSeedBtnClicked() {
        if (torrent != null) {
            torrent.seeding = !torrent.seeding;
            showSeed();
        }
    }

    private void showSeed() {
        seedText.setText(torrent.seeding ? stopSeed : startSeed);
        seedImage.setImageDrawable(torrent.seeding ? stopSeedImage : startSeedImage);
    }

    private void showStorage() {
        pathToUploadView.setText(torrent.downloadPath);
        // File.getUsableSpace() returns 0 for a path that does not exist, so such a folder shows
        // zero free space.
        freeSpaceView.setText(Formatter.formatFileSize(getContext(), new File(torrent.downloadPath).getUsableSpace()));
    }

    private void chooseFolder() {
        EditText path = new EditText(getContext());
        path.setText(torrent.downloadPath);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.download_folder)
                .setView(path)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The trimmed input must name an existing writable directory, and its absolute
                    // path is stored. Otherwise only a toast appears: "/no/such/folder" leaves the
                    // path as it was.
                    File folder = new File(path.getText().toString().trim());
                    if (folder.isDirectory() && folder.canWrite()) {
                        torrent.downloadPath = folder.getAbsolutePath();
                        showStorage();
                        App.get().getTorrents().changed();
                    } else {
                        Toast.makeText(getContext(), R.string.folder_invalid, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void showRow(View row, TextView field, String value) {
        // A null value hides the row and also clears the field's text.
        row.setVisibility(value == null ? View.GONE : View.VISIBLE);
        field.setText(value);
    }
}
