// Stands in for Brigadier's StringReader.
package com.mojang.brigadier;

/**
 * Unlike Brigadier's StringReader, this stub keeps no cursor.
 */
public class StringReader {

    private final String string;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
