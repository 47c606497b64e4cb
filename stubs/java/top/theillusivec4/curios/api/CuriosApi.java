// Stand-in for Curios' API: the stacks each entity wears in its curio slots.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class CuriosApi {
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    public static Optional<Inventory> getCuriosInventory(final LivingEntity entity) {
        // Always present, making an inventory for any entity; Curios gives empty for entities
        // without curio slots.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, key -> new Inventory()));
    }

    public static final class Inventory extends ArrayList<ItemStack> {
        public boolean isEquipped(final Predicate<ItemStack> predicate) {
            return stream().anyMatch(predicate);
        }
    }
}
