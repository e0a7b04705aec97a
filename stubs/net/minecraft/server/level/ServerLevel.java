// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.trading.TradeSet;

public class ServerLevel {
    public final Map<ResourceKey<TradeSet>, TradeSet> tradeSets = new HashMap<>();
}
