/*
 * Stand-in for Cicerone's Command (see ../Cicerone.java): one navigation step.
 */
package ru.terrakok.cicerone.commands;

public interface Command {
}
