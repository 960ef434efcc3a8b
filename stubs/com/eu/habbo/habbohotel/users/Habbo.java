// Stands in for the hotel emulator's part.
package com.eu.habbo.habbohotel.users;

import java.util.HashMap;

public class Habbo extends HashMap<Integer, Integer>
{
    private final String username;

    public Habbo(String username) { this.username = username; }

    /**
     * Only adds to this map and prints, unlike the emulator.
     */
    public void givePoints(int type, int points) { System.out.println(this.username + " has " + this.merge(type, points, Integer::sum) + " of type " + type); }

    public void whisper(String message) { System.out.println("whisper to " + this.username + ": " + message); }
}
