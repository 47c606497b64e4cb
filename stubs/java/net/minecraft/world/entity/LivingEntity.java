// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

/**
 * Concrete here with its own slot map; Minecraft's LivingEntity is abstract and leaves slot
 * storage to subclasses.
 */
public class LivingEntity {
    private final Map<EquipmentSlot, ItemStack> worn = new EnumMap<>(EquipmentSlot.class);

    public ItemStack getItemBySlot(final EquipmentSlot slot) {
        return worn.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(final EquipmentSlot slot, final ItemStack stack) {
        worn.put(slot, stack);
    }
}
