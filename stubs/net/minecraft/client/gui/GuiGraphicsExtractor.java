// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    /**
     * Records each call as a string instead of drawing anything, unlike the game's class.
     */
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x0, y0, x1, y1, color));
    }

    public void text(Font font, Component text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text.getString(), x, y, color));
    }
}
