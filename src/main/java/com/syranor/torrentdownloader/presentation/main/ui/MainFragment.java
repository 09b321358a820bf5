/*
 * Runs the main screen: a pager with one TorrentsFragment per list type from ListConfig, a top bar
 * that switches between normal, search and delete modes, a side drawer, and the flows for adding a
 * torrent by magnet link or by file. Clicks go to MainPresenter, which answers through the
 * MainView methods toggleDeleteMode, toggleSearchMode, toggleLoading and showTutorial. The search
 * text and the set of checked hashes live in the injected ListListenerContainer, which is shared
 * with the child pages. The child pages also take their presenters from this fragment's component,
 * so the component must exist before any page is created.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syranor.torrentdownloader.App;
import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.di.app.MainComponent;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.navigation.BackButtonListener;
import com.syranor.torrentdownloader.presentation.custom_views.LockViewPager;
import com.syranor.torrentdownloader.presentation.main.presenter.MainPresenter;
import com.syranor.torrentdownloader.presentation.main.view.MainView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screens.MAIN: the torrent lists by type, search, delete mode, adding torrents and the drawer.
 */
public class MainFragment extends MvpAppCompatFragment implements MainView, BackButtonListener {

    /**
     * Request code for the torrent-file picker; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_TORRENT_FILE = 1;

    @Inject
    ListConfig listConfig;

    @Inject
    ListListenerContainer container;

    @InjectPresenter
    MainPresenter presenter;

    /**
     * Read by the child TorrentsFragments through getParentFragment(); its presenters() map gives
     * each page's presenter by list type, and onSelectAllClicked uses the same map.
     */
    MainComponent component;

    CoordinatorLayout coordinatorLayout;
    TextView title;
    TabLayout tabs;
    LockViewPager viewPager;
    ImageView btnSearch;
    ImageView btnMagnet;
    ImageView btnDelete;
    ImageView btnMenu;
    FloatingActionButton fabAddFiles;
    ImageView selectAll;
    TextView deleteText;
    AppCompatEditText searchField;
    ImageView btnBack;
    DrawerLayout drawerLayout;

    private Unbinder unbinder;
    private AlertDialog loadingDialog;
    /**
     * The two flags can both be true; updateBar gives delete mode priority when they are.
     */
    private boolean searchMode;
    private boolean deleteMode;

    @ProvidePresenter
    MainPresenter providePresenter() {
        return component.getMainPresenter();
    }

    /**
     * The component is built and injected before super.onCreate, because the MVP base class
     * creates the presenter there through providePresenter, which reads component.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        component = App.get().getAppComponent().plusMainComponent();
        component.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, parent, false);
        unbinder = ButterKnife.bind(this, view);
        // Built on the child fragment manager, so each page is a nested fragment whose
        // getParentFragment() is this one; TorrentsFragment depends on that to reach component.
        // Page position maps to a list type, and the count and titles come from listConfig.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TorrentsFragment.newInstance(listConfig.getType(position));
            }

            @Override
            public int getCount() {
                return listConfig.getCount();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(listConfig.getTitle(position));
            }
        });
        // The tab labels come from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewPager);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the full text as the shared search, and the pages read it back
                // through container.getSearch() when they refresh.
                container.setSearch(s.toString());
            }
        });
        // Long clicks on rows of any page reach the presenter; onDestroyView clears this listener
        // again.
        container.setOnTorrentLongClickListener(presenter::onTorrentLongClicked);
        return view;
    }

    @Override
    public void onDestroyView() {
        container.setOnTorrentLongClickListener(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    void onSearchClicked() {
        presenter.onSearchClicked();
    }

    void showAddLinkDialog() {
        EditText link = new EditText(getContext());
        link.setHint(R.string.magnet_hint);
        // The text is passed on unchecked, even when it is empty, so the presenter decides whether
        // the link is valid.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.add_link)
                .setView(link)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> presenter.onMagnetEntered(link.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void onDeleteTextClicked() {
        // With nothing checked, the user only gets a toast and the presenter is not called.
        if (container.getChecked().isEmpty()) {
            Toast.makeText(getContext(), R.string.nothing_checked, Toast.LENGTH_SHORT).show();
        } else {
            // A copy is passed, so the presenter's list does not follow later changes to the
            // container's checked set.
            presenter.deleteTorrents(new ArrayList<>(container.getChecked()));
        }
    }

    void onMenuClicked() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    void onAddTorentClicked() {
        // Asks for openable content of the BitTorrent MIME type, so the returned URI can be read
        // through the ContentResolver.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("application/x-bittorrent")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.pick_torrent)),
                REQUEST_TORRENT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a null Intent or an Intent without a URI is ignored.
        if (requestCode == REQUEST_TORRENT_FILE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            presenter.onTorrentFileChosen(getContext().getContentResolver(), data.getData());
        }
    }

    void onSelectAllClicked() {
        // The current pager position gives the list type, and the same presenter as that page,
        // filtered by the current search, gives the hashes. For example, with the search "mkv",
        // only the rows the page shows for that search get checked.
        int type = listConfig.getType(viewPager.getCurrentItem());
        List<String> hashes = new ArrayList<>();
        for (Torrent torrent : component.presenters().get(type).getTorrents(container.getSearch())) {
            hashes.add(torrent.hash);
        }
        container.checkAll(hashes);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    void onSettingsClicked() {
        drawerLayout.closeDrawer(GravityCompat.START);
        presenter.onSettingsClicked();
    }

    void onShareClicked() {
        drawerLayout.closeDrawer(GravityCompat.START);
        presenter.onShareClicked();
    }

    void onHelpClicked() {
        drawerLayout.closeDrawer(GravityCompat.START);
        presenter.onHelpClicked();
    }

    void onPrivacyPolicy() {
        drawerLayout.closeDrawer(GravityCompat.START);
        showPrivacyPolicy();
    }

    @Override
    public void toggleDeleteMode(boolean isDeleteMode) {
        deleteMode = isDeleteMode;
        // Leaving delete mode drops every check, so a later delete mode starts empty.
        if (!isDeleteMode) {
            container.clearChecked();
        }
        updateBar();
    }

    @Override
    public void toggleSearchMode(boolean isSearchMode) {
        searchMode = isSearchMode;
        // Clearing the field also resets the shared search to "" through the text watcher.
        if (!isSearchMode) {
            searchField.setText("");
        }
        updateBar();
    }

    @Override
    public void showTutorial(boolean showDialogAfterTutorial, int delay) {
        // Runs on the main looper after delay milliseconds; the isAdded checks skip the dialog,
        // and the privacy policy after it, if the fragment has been removed in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.help)
                    .setMessage(R.string.tutorial)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> {
                        if (showDialogAfterTutorial && isAdded()) {
                            showPrivacyPolicy();
                        }
                    })
                    .show();
        }, delay);
    }

    /**
     * While shown, a loading message; when hidden, messageId (if any) tells how it ended.
     */
    @Override
    public void toggleLoading(boolean visible, int messageId) {
        // Any open loading dialog is dismissed first, so at most one is held. A visible dialog
        // cannot be cancelled by the user. When hiding, a non-zero messageId is shown as a long
        // toast: toggleLoading(true, decoding_torrent) followed by toggleLoading(false,
        // torrent_added) closes the dialog and shows the torrent_added toast, while 0 closes it
        // silently.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (visible) {
            loadingDialog = new AlertDialog.Builder(getContext())
                    .setMessage(messageId)
                    .setCancelable(false)
                    .show();
        } else if (messageId != 0) {
            Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
        }
    }

    private void showPrivacyPolicy() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.privacy_policy)
                .setMessage(R.string.privacy_policy_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Normal mode shows the menu, search, magnet and title; search mode shows only the back button
     * and the field; delete mode shows the back button, select-all, delete and its text. If both
     * flags are set, the delete controls win and the field stays hidden. The pager lock gets the
     * same anyMode flag.
     */
    private void updateBar() {
        boolean anyMode = searchMode || deleteMode;
        setVisible(btnBack, anyMode);
        setVisible(btnMenu, !anyMode);
        setVisible(btnSearch, !anyMode);
        setVisible(btnMagnet, !anyMode);
        setVisible(title, !anyMode);
        setVisible(searchField, searchMode && !deleteMode);
        setVisible(selectAll, deleteMode);
        setVisible(btnDelete, deleteMode);
        setVisible(deleteText, deleteMode);
        viewPager.setLocked(anyMode);
    }

    private static void setVisible(View view, boolean visible) {
        // GONE instead of INVISIBLE, so hidden controls take no space in the bar.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
