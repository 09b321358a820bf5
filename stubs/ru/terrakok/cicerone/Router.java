/*
 * Stand-in for Cicerone's Router (see Cicerone.java): turns navigation calls into commands.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Only navigateTo and exit exist here; the library's Router also has calls such as replaceScreen,
 * which sends a Replace command, so code using them does not compile against this stub.
 */
public class Router {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    public void exit() {
        executeCommands(new Back());
    }
}
