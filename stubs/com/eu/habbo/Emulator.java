// Stands in for the hotel emulator's part.
package com.eu.habbo;

import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.pridaza.currencycommands.CurrencyCommands;
import org.mariadb.jdbc.MariaDbDataSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

public class Emulator extends Properties
{
    private static final Emulator EMULATOR = new Emulator();
    public static boolean isReady;
    private final HashMap<String, Habbo> online = new HashMap<>();

    /**
     * Unlike the emulator, whose getters return separate managers, these all return this one
     * Properties map, so config and texts share keys.
     */
    public static Emulator getPluginManager() { return Emulator.EMULATOR; }
    public static Emulator getLogging() { return Emulator.EMULATOR; }
    public static Emulator getDatabase() { return Emulator.EMULATOR; }
    public static Emulator getTexts() { return Emulator.EMULATOR; }
    public static Emulator getConfig() { return Emulator.EMULATOR; }
    public static Emulator getGameEnvironment() { return Emulator.EMULATOR; }
    public Emulator getPermissionsManager() { return this; }
    public Emulator getHabboManager() { return this; }
    /**
     * Unlike the emulator, listeners are never registered.
     */
    public void registerEvents(Object plugin, Object listener) { }
    public void logStart(String line) { System.out.println(line); }
    public void logShutdownLine(String line) { System.out.println(line); }
    public void register(String key, String value) { this.putIfAbsent(key, value); }
    public String getValue(String key) { return this.getProperty(key); }
    public int getInt(String key) { return Integer.parseInt(this.getProperty(key)); }
    public void reload() { System.out.println("Permissions reloaded"); }
    public Habbo getHabbo(String username) { return this.online.get(username); }

    /**
     * Uses a fixed local MariaDB URL, unlike the emulator's configured pool.
     */
    public MariaDbDataSource getDataSource() throws SQLException { return new MariaDbDataSource("jdbc:mariadb://localhost/test?user=root"); }

    public static void main(String[] args) throws Exception
    {
        CurrencyCommands plugin = new CurrencyCommands();
        plugin.onEnable();
        Emulator.isReady = true;
        CurrencyCommands.onEmulatorLoaded(new EmulatorLoadedEvent());

        for(String name : args)
            Emulator.EMULATOR.online.put(name, new Habbo(name));

        GameClient gameClient = new GameClient(Emulator.EMULATOR.getHabbo(args[0]));
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

        // Replaces the emulator's server with stdin lines run as commands.
        for(String line; (line = reader.readLine()) != null; )
        {
            String[] params = line.split(" ");
            for(Command command : CommandHandler.commands)
                if(line.startsWith(":") && Arrays.asList(command.keys).contains(params[0].substring(1)))
                    command.handle(gameClient, params);
        }

        plugin.onDisable();
    }
}
