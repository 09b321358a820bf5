/*
 * Stand-in for Cicerone's command buffer (see Cicerone.java): commands sent while no navigator is
 * set wait here and are applied, in order, once one is set.
 */
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.commands.Command;

class CommandBuffer implements NavigatorHolder {
    private final List<Command[]> pending = new ArrayList<>();
    private Navigator navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (navigator != null && !pending.isEmpty()) {
            navigator.applyCommands(pending.remove(0));
        }
    }

    @Override
    public void removeNavigator() {
        navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
