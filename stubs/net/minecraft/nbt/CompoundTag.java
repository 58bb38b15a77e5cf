// Stand-in of Minecraft 1.20.1, not Minecraft: a compound tag of int tags by name.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    final Map<String, Integer> ints = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        ints.put(key, value);
    }

    /**
     * 0 for a missing key.
     */
    public int m_128451_(String key) {
        return ints.getOrDefault(key, 0);
    }

    public Set<String> m_128431_() {
        return ints.keySet();
    }
}
