/*
 * Stand-in for Cicerone's NavigatorHolder (see Cicerone.java): an activity sets its navigator
 * here while it is resumed.
 */
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
