/*
 * Declares one view operation for the torrent list, toggling delete mode, and only its latest
 * value is replayed to a reattached view.
 */
package com.syranor.torrentdownloader.presentation.main.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface TorrentsView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleDeleteMode(boolean value);
}
