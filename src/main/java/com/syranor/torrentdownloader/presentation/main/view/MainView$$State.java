/*
 * Records each MainView call as a command object and forwards it to every attached view, so that a
 * view attaching later can have the calls replayed onto it. Each public method builds a command
 * and passes it to mViewCommands.beforeApply, which updates the queue according to the command's
 * strategy. It then calls the same method on each view in mViews and finally calls afterApply. The
 * nested command classes hold the call's arguments along with a tag and a strategy class, and
 * their apply methods repeat the call on one view during replay.
 */
package com.syranor.torrentdownloader.presentation.main.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class MainView$$State extends MvpViewState<com.syranor.torrentdownloader.presentation.main.view.MainView>
        implements com.syranor.torrentdownloader.presentation.main.view.MainView {
    @Override
    public void toggleDeleteMode(boolean isDeleteMode) {
        ToggleDeleteModeCommand toggleDeleteModeCommand = new ToggleDeleteModeCommand(isDeleteMode);
        // beforeApply runs before the view check, so the call is queued even when no view is
        // attached and can be delivered when one attaches.
        mViewCommands.beforeApply(toggleDeleteModeCommand);

        // With no views the method returns before afterApply, so a one-execution command stays
        // queued until a view attaches and receives it on replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syranor.torrentdownloader.presentation.main.view.MainView v : mViews) {
            v.toggleDeleteMode(isDeleteMode);
        }

        // afterApply lets the strategy prune the queue once the call has reached the views, for
        // example by dropping a one-execution command.
        mViewCommands.afterApply(toggleDeleteModeCommand);
    }

    @Override
    public void toggleSearchMode(boolean isSearchMode) {
        ToggleSearchModeCommand toggleSearchModeCommand = new ToggleSearchModeCommand(isSearchMode);
        mViewCommands.beforeApply(toggleSearchModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syranor.torrentdownloader.presentation.main.view.MainView v : mViews) {
            v.toggleSearchMode(isSearchMode);
        }

        mViewCommands.afterApply(toggleSearchModeCommand);
    }

    @Override
    public void showTutorial(boolean showDialogAfterTutorial, int delay) {
        ShowTutorialCommand showTutorialCommand = new ShowTutorialCommand(showDialogAfterTutorial, delay);
        mViewCommands.beforeApply(showTutorialCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syranor.torrentdownloader.presentation.main.view.MainView v : mViews) {
            v.showTutorial(showDialogAfterTutorial, delay);
        }

        mViewCommands.afterApply(showTutorialCommand);
    }

    @Override
    public void toggleLoading(boolean visible, int messageId) {
        ToggleLoadingCommand toggleLoadingCommand = new ToggleLoadingCommand(visible, messageId);
        mViewCommands.beforeApply(toggleLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syranor.torrentdownloader.presentation.main.view.MainView v : mViews) {
            v.toggleLoading(visible, messageId);
        }

        mViewCommands.afterApply(toggleLoadingCommand);
    }

    public class ToggleLoadingCommand extends ViewCommand<com.syranor.torrentdownloader.presentation.main.view.MainView> {
        public final boolean visible;

        public final int messageId;

        ToggleLoadingCommand(boolean visible, int messageId) {
            // Under OneExecutionStateStrategy the loading toggle is delivered once and is not
            // replayed after it has been applied to a view.
            super("toggleLoading", OneExecutionStateStrategy.class);
            this.visible = visible;
            this.messageId = messageId;
        }

        @Override
        public void apply(com.syranor.torrentdownloader.presentation.main.view.MainView mvpView) {
            mvpView.toggleLoading(visible, messageId);
        }
    }

    public class ShowTutorialCommand extends ViewCommand<com.syranor.torrentdownloader.presentation.main.view.MainView> {
        public final boolean showDialogAfterTutorial;

        public final int delay;

        ShowTutorialCommand(boolean showDialogAfterTutorial, int delay) {
            super("showTutorial", OneExecutionStateStrategy.class);
            this.showDialogAfterTutorial = showDialogAfterTutorial;
            this.delay = delay;
        }

        @Override
        public void apply(com.syranor.torrentdownloader.presentation.main.view.MainView mvpView) {
            mvpView.showTutorial(showDialogAfterTutorial, delay);
        }
    }

    public class ToggleSearchModeCommand extends ViewCommand<com.syranor.torrentdownloader.presentation.main.view.MainView> {
        public final boolean isSearchMode;

        ToggleSearchModeCommand(boolean isSearchMode) {
            // AddToEndSingleStrategy keeps only the latest command with this tag, so after calls
            // with true then false a reattached view receives only false.
            super("toggleSearchMode", AddToEndSingleStrategy.class);
            this.isSearchMode = isSearchMode;
        }

        @Override
        public void apply(com.syranor.torrentdownloader.presentation.main.view.MainView mvpView) {
            mvpView.toggleSearchMode(isSearchMode);
        }
    }

    public class ToggleDeleteModeCommand extends ViewCommand<com.syranor.torrentdownloader.presentation.main.view.MainView> {
        public final boolean isDeleteMode;

        ToggleDeleteModeCommand(boolean isDeleteMode) {
            super("toggleDeleteMode", AddToEndSingleStrategy.class);
            this.isDeleteMode = isDeleteMode;
        }

        @Override
        public void apply(com.syranor.torrentdownloader.presentation.main.view.MainView mvpView) {
            mvpView.toggleDeleteMode(isDeleteMode);
        }
    }
}
