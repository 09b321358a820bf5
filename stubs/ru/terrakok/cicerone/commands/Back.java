/*
 * Stand-in for Cicerone's Back command (see ../Cicerone.java): leaves the current screen.
 */
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
