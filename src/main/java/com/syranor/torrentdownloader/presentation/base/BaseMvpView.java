/*
 * Base Moxy view contract that adds a loading toggle with a message id.
 */
package com.syranor.torrentdownloader.presentation.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface BaseMvpView extends MvpView {

    /**
     * With OneExecutionStateStrategy the command runs once and is not replayed when a view
     * attaches again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void toggleLoading(boolean visible, int messageId);

}
