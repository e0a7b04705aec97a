// Minecraft stand-in.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;

/**
 * Has no villager type, which the game's record carries.
 */
public record VillagerData(Holder<VillagerProfession> profession, int level) {
}
