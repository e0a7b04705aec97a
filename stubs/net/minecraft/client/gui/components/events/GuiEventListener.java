// Minecraft stand-in.
package net.minecraft.client.gui.components.events;

/**
 * Declares none of the game's input handlers, such as mouseClicked.
 */
public interface GuiEventListener {
}
