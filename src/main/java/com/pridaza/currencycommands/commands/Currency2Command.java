/*
 * Inherits every behaviour from Currency1Command and differs only by its permission.
 */
package com.pridaza.currencycommands.commands;

public class Currency2Command extends Currency1Command
{
    public Currency2Command(String permission, String[] keys)
    {
        super(permission, keys);
    }
}
