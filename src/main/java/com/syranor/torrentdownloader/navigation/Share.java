/*
 * Empty Cicerone navigation command type that carries no data itself.
 */
package com.syranor.torrentdownloader.navigation;

import ru.terrakok.cicerone.commands.Command;

public class Share implements Command {
}
