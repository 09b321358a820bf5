/*
 * Shows one page of the main pager: the torrents of the list type stored in its arguments. Its
 * presenter comes from the parent MainFragment's component, keyed by that type, so the parent's
 * select-all reads the same lists. The list reloads from the presenter, filtered by the
 * container's search, when the container or the torrent repository calls back, and once when the
 * view is created. In delete mode, rows show checkboxes and a tap toggles the hash in the shared
 * container; otherwise a tap goes to the presenter. A long tap always goes to the container.
 */
package com.syranor.torrentdownloader.presentation.main.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syranor.torrentdownloader.App;
import com.syranor.torrentdownloader.R;
import com.syranor.torrentdownloader.data.core.TorrentRepository;
import com.syranor.torrentdownloader.di.app.MainComponent;
import com.syranor.torrentdownloader.models.Torrent;
import com.syranor.torrentdownloader.presentation.custom_views.EmptyRecyclerView;
import com.syranor.torrentdownloader.presentation.main.presenter.TorrentsPresenter;
import com.syranor.torrentdownloader.presentation.main.view.TorrentsView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One page of the main pager: the torrents of one TorrentListType.
 */
public class TorrentsFragment extends MvpAppCompatFragment implements TorrentsView, TorrentRepository.Listener {

    private static final String ARG_TYPE = "type";

    @Inject
    ListListenerContainer container;

    @InjectPresenter
    TorrentsPresenter presenter;

    EmptyRecyclerView torrentsList;
    View emptyView;

    private final TorrentsAdapter adapter = new TorrentsAdapter();
    /**
     * Kept in a field so that one Runnable instance is both added and removed; each evaluation of
     * a method reference creates a new object.
     */
    private final Runnable listListener = this::onTorrentsChanged;
    private Unbinder unbinder;
    private boolean deleteMode;

    /**
     * The type goes into the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static TorrentsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        TorrentsFragment fragment = new TorrentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MainComponent component() {
        // Throws if the fragment is not hosted as a child of a MainFragment.
        return ((MainFragment) getParentFragment()).component;
    }

    @ProvidePresenter
    TorrentsPresenter providePresenter() {
        // Every page of one type gets the same presenter instance from the parent's map.
        return component().presenters().get(getArguments().getInt(ARG_TYPE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, where the presenter is created; the parent has already
        // built component in its own onCreate.
        component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_torrents, parent, false);
        unbinder = ButterKnife.bind(this, view);
        torrentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        torrentsList.setAdapter(adapter);
        torrentsList.setEmptyView(emptyView);
        // The listeners registered here are removed in onDestroyView; the direct call after them
        // fills the list at once instead of waiting for the first change.
        container.addListListener(listListener);
        App.get().getTorrents().addListener(this);
        onTorrentsChanged();
        return view;
    }

    @Override
    public void onDestroyView() {
        container.removeListListener(listListener);
        App.get().getTorrents().removeListener(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onTorrentsChanged() {
        // The whole list is replaced and every row is redrawn, so the adapter always holds exactly
        // the presenter's latest result.
        adapter.torrents = presenter.getTorrents(container.getSearch());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleDeleteMode(boolean value) {
        deleteMode = value;
        // Rebinding every row shows or hides the checkboxes at once.
        adapter.notifyDataSetChanged();
    }

    private class TorrentsAdapter extends RecyclerView.Adapter<TorrentHolder> {
        /**
         * Starts as an empty list, so the item count is 0 before the first refresh.
         */
        private List<Torrent> torrents = Collections.emptyList();

        @NonNull
        @Override
        public TorrentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TorrentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_torrent, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TorrentHolder holder, int position) {
            holder.bind(torrents.get(position));
        }

        @Override
        public int getItemCount() {
            return torrents.size();
        }
    }

    private class TorrentHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final TextView name;
        private final TextView size;

        TorrentHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.torrent_checkbox);
            name = itemView.findViewById(R.id.torrent_name);
            size = itemView.findViewById(R.id.torrent_size);
        }

        void bind(Torrent torrent) {
            name.setText(torrent.name);
            // A size of zero or less, as with a torrent whose files are not known yet, leaves the
            // field blank.
            size.setText(torrent.totalSize > 0 ? Formatter.formatFileSize(itemView.getContext(), torrent.totalSize) : "");
            // The state is read once at bind time, and a tap sets its opposite; the row must be
            // rebound after each change before a second tap can undo the first.
            boolean checked = container.getChecked().contains(torrent.hash);
            checkBox.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            // Set on every bind, because recycled holders keep the previous torrent's box and
            // listeners.
            checkBox.setChecked(checked);
            itemView.setOnClickListener(v -> {
                if (deleteMode) {
                    container.setChecked(torrent.hash, !checked);
                } else {
                    presenter.onTorrentClicked(torrent);
                }
            });
            itemView.setOnLongClickListener(v -> {
                container.onTorrentLongClicked(torrent.hash);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }
    }
}
