/*
 * Declares the main screen's view operations and how each is replayed: the delete and search mode
 * flags keep only their latest value, while the tutorial request is delivered once.
 */
package com.syranor.torrentdownloader.presentation.main.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syranor.torrentdownloader.presentation.base.BaseMvpView;

public interface MainView extends BaseMvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleDeleteMode(boolean isDeleteMode);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleSearchMode(boolean isSearchMode);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTutorial(boolean showDialogAfterTutorial, int delay);
}
