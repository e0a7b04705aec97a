// Minecraft stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * Five pixels per character; the game sums each glyph's width.
     */
    public int width(Component text) { return text.getString().length() * 5; }
}
