// Stands in for the hotel emulator's part.
package com.eu.habbo.plugin;

public @interface EventHandler { }
