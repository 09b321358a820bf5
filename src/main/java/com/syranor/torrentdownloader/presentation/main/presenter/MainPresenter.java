/*
 * Runs the main screen: search and delete modes, the one-time tutorial, the menu actions and
 * adding torrents from a magnet link or a chosen .torrent file. Delete mode is mirrored into every
 * list presenter in the injected map, and Back leaves the modes before exiting. A chosen file is
 * read and parsed on a worker thread, then handed back to the main thread, so repository changes
 * and view calls both happen there. Each add ends by hiding the loading state with a message.
 */
package com.syranor.torrentdownloader.presentation.main.presenter;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.syranor.torrentdownloader.App;
import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.data.core.TorrentParser;
import com.syranor.torrentdownloader.data.core.exceptions.FileAlreadyExistsException;
import com.syranor.torrentdownloader.data.core.exceptions.FreeSpaceException;
import com.syranor.torrentdownloader.data.core.exceptions.WifiOnlyException;
import com.syranor.torrentdownloader.data.local.SettingsStorage;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.navigation.AppRouter;
import com.syranor.torrentdownloader.navigation.Screens;
import com.syranor.torrentdownloader.presentation.main.view.MainView;
import com.syranor.torrentdownloader.presentation.main.view.MainView$$State;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@InjectViewState(value = MainView$$State.class)
public class MainPresenter extends MvpPresenter<MainView> {

    /**
     * Passed to showTutorial as its delay on the first opening; the help action shows the tutorial
     * with none.
     */
    private static final int TUTORIAL_DELAY = 1000;

    private final AppRouter appRouter;
    private final SettingsStorage settingsStorage;
    /**
     * Keyed by Integer, but only the values are used, to push delete mode to each list.
     */
    private final Map<Integer, TorrentsPresenter> presenters;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean searchMode;
    private boolean deleteMode;

    @Inject
    public MainPresenter(AppRouter appRouter, SettingsStorage settingsStorage,
                         Map<Integer, TorrentsPresenter> presenters) {
        this.appRouter = appRouter;
        this.settingsStorage = settingsStorage;
        this.presenters = presenters;
    }

    @Override
    protected void onFirstViewAttach() {
        // The flag is cleared before the tutorial is shown, so the tutorial appears on the first
        // attach only.
        if (settingsStorage.getMainOpenedFirst()) {
            settingsStorage.setMainOpenedFirst(false);
            getViewState().showTutorial(true, TUTORIAL_DELAY);
        }
    }

    public void onSearchClicked() {
        searchMode = true;
        getViewState().toggleSearchMode(true);
    }

    public void onTorrentLongClicked() {
        setDeleteMode(true);
    }

    public void deleteTorrents(Collection<String> hashes) {
        // Removing fires the repository's listeners before delete mode ends.
        App.get().getTorrents().remove(hashes);
        setDeleteMode(false);
    }

    /**
     * Leaves delete mode first, then search mode, else closes the app.
     */
    public void onBackPressed() {
        if (deleteMode) {
            setDeleteMode(false);
        } else if (searchMode) {
            searchMode = false;
            getViewState().toggleSearchMode(false);
        } else {
            appRouter.exit();
        }
    }

    public void onSettingsClicked() {
        appRouter.navigateTo(Screens.SETTINGS);
    }

    public void onShareClicked() {
        appRouter.share();
    }

    public void onHelpClicked() {
        getViewState().showTutorial(false, 0);
    }

    public void onMagnetEntered(String link) {
        Torrent torrent = TorrentParser.fromMagnet(link);
        // null means the text wasn't a magnet link with an info hash, so nothing is added.
        if (torrent == null) {
            getViewState().toggleLoading(false, R.string.invalid_magnet);
        } else {
            add(torrent, null);
        }
    }

    /**
     * Reads and decodes the file off the main thread, then adds the torrent on it.
     */
    public void onTorrentFileChosen(ContentResolver resolver, Uri uri) {
        getViewState().toggleLoading(true, R.string.decoding_torrent);
        new Thread(() -> {
            Torrent torrent = null;
            byte[] data = null;
            // Every failure here is caught and logged, whether in reading, decoding, hashing or a
            // cast on a malformed file. It leaves torrent null, which shows invalid_torrent.
            try (InputStream in = resolver.openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies 8192 bytes at a time until read reports no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
                torrent = TorrentParser.fromBytes(data);
            } catch (Exception e) {
                Timber.e(e);
            }
            // Copied into locals that never change, since the lambda can capture only effectively
            // final variables.
            Torrent decoded = torrent;
            byte[] file = data;
            // Posted to the main looper, so the repository's list and the view state are only
            // touched on that thread.
            mainHandler.post(() -> {
                if (decoded == null) {
                    getViewState().toggleLoading(false, R.string.invalid_torrent);
                } else {
                    add(decoded, file);
                }
            });
        }).start();
    }

    private void add(Torrent torrent, byte[] file) {
        int message;
        try {
            App.get().getTorrents().add(torrent, file);
            message = R.string.torrent_added;
        } catch (FileAlreadyExistsException e) {
            message = R.string.torrent_exists;
        } catch (FreeSpaceException e) {
            message = R.string.no_free_space;
        } catch (WifiOnlyException e) {
            message = R.string.wifi_only;
        }
        // Reached on success and on each of the three rejections, so loading always ends with
        // exactly one message.
        getViewState().toggleLoading(false, message);
    }

    private void setDeleteMode(boolean isDeleteMode) {
        deleteMode = isDeleteMode;
        getViewState().toggleDeleteMode(isDeleteMode);
        // Keeps this presenter's flag and every list in the same mode.
        for (TorrentsPresenter presenter : presenters.values()) {
            presenter.toggleDeleteMode(isDeleteMode);
        }
    }
}
