/*
 * Sets up two chat commands for the emulator, each taking a username and an amount. On enable, the
 * plugin stores itself in INSTANCE and registers as an event listener. The setup in checkDatabase
 * runs at once if the emulator is ready, or later from the static loaded-event handler. Setup
 * widens a text column, registers default texts and config values, and adds a permission column
 * per command. It then reloads permissions when a column was added, and finally registers both
 * commands.
 */
package com.pridaza.currencycommands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.pridaza.currencycommands.commands.Currency1Command;
import com.pridaza.currencycommands.commands.Currency2Command;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class CurrencyCommands extends HabboPlugin implements EventListener
{
    public static CurrencyCommands INSTANCE = null;

    public void onEnable()
    {
        // Set before registering events, because the static onEmulatorLoaded reads INSTANCE to
        // reach checkDatabase.
        CurrencyCommands.INSTANCE = this;
        Emulator.getPluginManager().registerEvents(this, this);
        if(Emulator.isReady)
            this.checkDatabase();

        Emulator.getLogging().logStart("[CurrencyCommands] Started Currency Commands Plugin!");
    }

    public void onDisable()
    {
        Emulator.getLogging().logShutdownLine("[CurrencyCommands] Stopped Currency Commands Plugin!");
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event)
    {
        CurrencyCommands.INSTANCE.checkDatabase();
    }

    public boolean hasPermission(Habbo habbo, String key)
    {
        return false;
    }

    private void checkDatabase()
    {
        boolean reload = false;

        try(Connection connection = Emulator.getDatabase().getDataSource().getConnection();
            Statement statement = connection.createStatement())
        {
            // An SQLException from this ALTER is caught and ignored, so setup carries on either
            // way.
            statement.execute("ALTER TABLE  `emulator_texts` CHANGE  `value`  `value` VARCHAR( 4096 ) CHARACTER SET latin1 COLLATE latin1_swedish_ci NOT NULL");

        }
        catch(SQLException e)
        {

        }

        Emulator.getTexts().register("commands.description.cmd_points_type1", ":currency1 <username> <amount>");
        Emulator.getTexts().register("currency.cmd_points_type1.keys", "currency1");

        Emulator.getTexts().register("commands.description.cmd_points_type2", ":currency2 <username> <amount>");
        Emulator.getTexts().register("currency.cmd_points_type2.keys", "currency2");

        Emulator.getConfig().register("currency.cmd_points_type1.type", "1");
        Emulator.getConfig().register("currency.cmd_points_type2.type", "2");

        // reload is threaded through both calls: if the first adds its column (true) and the
        // second fails, the second returns the passed-in true, so permissions still reload once.
        reload = registerPermission("cmd_points_type1", "'0', '1'", "0", reload);
        reload = registerPermission("cmd_points_type2", "'0', '1'", "0", reload);

        if(reload)
            Emulator.getGameEnvironment().getPermissionsManager().reload();

        // Command keys come from the registered text split on ';', so a value such as
        // "currency1;c1" yields two keys.
        CommandHandler.addCommand(new Currency1Command("cmd_points_type1", Emulator.getTexts().getValue("currency.cmd_points_type1.keys").split(";")));
        CommandHandler.addCommand(new Currency2Command("cmd_points_type2", Emulator.getTexts().getValue("currency.cmd_points_type2.keys").split(";")));
    }

    /**
     * Returns true only when the ALTER adds the column; on any SQLException it returns fallback
     * unchanged.
     */
    private boolean registerPermission(String name, String options, String defaultValue, boolean fallback)
    {
        try(Connection connection = Emulator.getDatabase().getDataSource().getConnection();
            PreparedStatement preparedStatement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'"))
        {
            preparedStatement.execute();
            return true;
        }
        catch(SQLException e)
        {
        }

        return fallback;
    }

    public static void main(String[] args)
    {
        System.out.println("Don't run this seperately");
    }
}
