/*
 * Stand-in for Cicerone's Replace command (see ../Cicerone.java): puts a screen in the current
 * one's place.
 */
package ru.terrakok.cicerone.commands;

public class Replace extends Forward {
    public Replace(String screenKey, Object transitionData) {
        super(screenKey, transitionData);
    }
}
