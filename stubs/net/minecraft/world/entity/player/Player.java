// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class Player {
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public int nextContainerId() { return containerCounter = containerCounter % 100 + 1; }
}
