// Stand-in for Curios' slot context: the entity that wears the curio.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

public record SlotContext(LivingEntity entity) {
}
