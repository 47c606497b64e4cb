// Stand-in for Minecraft's item registry.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry ITEM = new Registry();

    public static final class Registry extends HashMap<ResourceLocation, Item> {
        public ResourceLocation getKey(final Item item) {
            // An unregistered item gives null, not minecraft:air as in Minecraft's item registry.
            return entrySet().stream().filter(entry -> entry.getValue() == item).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
