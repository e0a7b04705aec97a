// Minecraft stand-in.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final int containerId;

    /**
     * Takes no menu type, unlike the game's constructor.
     */
    protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
}
