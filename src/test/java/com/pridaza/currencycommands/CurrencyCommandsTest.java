/*
 * Recreates two database tables, then feeds four chat commands through the stub emulator's main
 * loop. It then checks the points map of the online user bob.
 */
package com.pridaza.currencycommands;

import com.eu.habbo.Emulator;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.Statement;

import static org.junit.Assert.assertEquals;

public class CurrencyCommandsTest
{
    @Test
    public void givesCurrencyAndSetsUpDatabase() throws Exception
    {
        try(Connection connection = Emulator.getDatabase().getDataSource().getConnection();
            Statement statement = connection.createStatement())
        {
            // Dropping the tables first lets reruns start from fresh tables.
            statement.execute("DROP TABLE IF EXISTS permissions, emulator_texts");
            statement.execute("CREATE TABLE permissions (id INT)");
            statement.execute("CREATE TABLE emulator_texts (value VARCHAR(512))");

            // Only the first two lines change bob. "nobody" is not online and "x" is not a number,
            // so both end in a whisper.
            System.setIn(new ByteArrayInputStream(":currency1 bob 5\n:currency2 bob 7\n:currency2 nobody 7\n:currency1 bob x\n".getBytes()));
            // "staff" comes first, so its client sends every command, while both names are put
            // online.
            Emulator.main(new String[] { "staff", "bob" });
            assertEquals("{1=5, 2=7}", Emulator.getGameEnvironment().getHabboManager().getHabbo("bob").toString());

            statement.execute("INSERT INTO permissions VALUES (1, '1', '1')");
            statement.execute("INSERT INTO emulator_texts VALUES (REPEAT('a', 4096))");
        }
    }
}
