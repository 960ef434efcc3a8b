/*
 * Adds a chat-given amount of one currency to an online user, picking the currency type from
 * config by this command's permission. On any bad input it whispers the command's description text
 * to the sender instead.
 */
package com.pridaza.currencycommands.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;

public class Currency1Command extends Command
{
    public Currency1Command(String permission, String[] keys)
    {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] params) throws Exception
    {
        // Needs at least three tokens: the command, the username and the amount. A user who is not
        // online also gives null.
        Habbo habbo = params.length > 2 ? Emulator.getGameEnvironment().getHabboManager().getHabbo(params[1]) : null;

        try
        {
            if(habbo != null)
            {
                // A non-numeric amount such as "x" throws NumberFormatException, is caught, and
                // falls through to the whisper.
                habbo.givePoints(Emulator.getConfig().getInt("currency." + this.permission + ".type"), Integer.parseInt(params[2]));
                return true;
            }
        }
        catch(NumberFormatException e)
        {
        }

        // Goes to the sender, not the target, and still returns true.
        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.description." + this.permission));
        return true;
    }
}
