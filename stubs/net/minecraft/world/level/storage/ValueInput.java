// Minecraft stand-in.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueInput(Map<String, Object> values) {
    public boolean getBooleanOr(String key, boolean fallback) {
        return (Boolean) values.getOrDefault(key, fallback);
    }

    public Optional<int[]> getIntArray(String key) { return read(key, int[].class); }

    public <T> Optional<T> read(String key, Class<T> type) {
        // A stored value of the wrong type throws here; the game gives an empty result.
        return Optional.ofNullable(type.cast(values.get(key)));
    }
}
