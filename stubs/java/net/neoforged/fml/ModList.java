// Stand-in for NeoForge's list of loaded mods, filled by the start.
package net.neoforged.fml;

import java.util.List;
import java.util.Set;

public final class ModList {
    private static Set<String> loaded = Set.of();

    public static void load(final String... ids) {
        loaded = Set.copyOf(List.of(ids));
    }

    public static ModList get() {
        return new ModList();
    }

    public boolean isLoaded(final String id) {
        return loaded.contains(id);
    }
}
