// Stand-in for Accessories' renderer registry: the items it draws as armor.
package io.wispforest.accessories.api.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.Item;

public final class AccessoriesRendererRegistry {
    private static final Set<Item> ARMOR_RENDERED = new HashSet<>();

    public static void registerArmorRendering(final Item item) {
        ARMOR_RENDERED.add(item);
    }

    public static boolean rendersAsArmor(final Item item) {
        return ARMOR_RENDERED.contains(item);
    }
}
