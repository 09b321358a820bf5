/*
 * Stand-in for Cicerone's Navigator (see Cicerone.java): applies the router's commands to screens.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
