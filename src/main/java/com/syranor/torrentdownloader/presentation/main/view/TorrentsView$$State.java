/*
 * Queues TorrentsView's single operation, the delete mode flag, and forwards it to every attached
 * view, keeping the command so that a view attaching later still receives it. toggleDeleteMode
 * builds a command, registers it with mViewCommands, calls each view in mViews and then calls
 * afterApply. The nested command stores the flag and reapplies it to one view on replay.
 */
package com.syranor.torrentdownloader.presentation.main.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class TorrentsView$$State extends MvpViewState<com.syranor.torrentdownloader.presentation.main.view.TorrentsView>
        implements com.syranor.torrentdownloader.presentation.main.view.TorrentsView {
    @Override
    public void toggleDeleteMode(boolean value) {
        ToggleDeleteModeCommand toggleDeleteModeCommand = new ToggleDeleteModeCommand(value);
        mViewCommands.beforeApply(toggleDeleteModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.syranor.torrentdownloader.presentation.main.view.TorrentsView v : mViews) {
            v.toggleDeleteMode(value);
        }

        mViewCommands.afterApply(toggleDeleteModeCommand);
    }

    public class ToggleDeleteModeCommand extends ViewCommand<com.syranor.torrentdownloader.presentation.main.view.TorrentsView> {
        public final boolean value;

        ToggleDeleteModeCommand(boolean value) {
            // Only the most recent flag value is kept for replay.
            super("toggleDeleteMode", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(com.syranor.torrentdownloader.presentation.main.view.TorrentsView mvpView) {
            mvpView.toggleDeleteMode(value);
        }
    }
}
