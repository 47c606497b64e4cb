// Stand-in for Accessories' capability: what an entity given accessory slots wears there.
package io.wispforest.accessories.api;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Worn stacks form one flat list, without the named slot containers Accessories keeps per slot
 * type.
 */
public final class AccessoriesCapability extends ArrayList<ItemStack> {
    private static final Map<LivingEntity, AccessoriesCapability> SLOTS = new WeakHashMap<>();

    public static AccessoriesCapability attach(final LivingEntity entity) {
        return SLOTS.computeIfAbsent(entity, key -> new AccessoriesCapability());
    }

    public static AccessoriesCapability get(final LivingEntity entity) {
        return SLOTS.get(entity);
    }

    public boolean isEquipped(final Predicate<ItemStack> predicate) {
        return stream().anyMatch(predicate);
    }
}
