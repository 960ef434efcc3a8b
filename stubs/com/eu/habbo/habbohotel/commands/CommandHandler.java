// Stands in for the hotel emulator's part.
package com.eu.habbo.habbohotel.commands;

import java.util.ArrayList;
import java.util.List;

public class CommandHandler
{
    public static final List<Command> commands = new ArrayList<>();

    public static void addCommand(Command command) { CommandHandler.commands.add(command); }
}
