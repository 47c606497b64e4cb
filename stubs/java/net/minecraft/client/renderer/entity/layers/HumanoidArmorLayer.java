// Stand-in for Minecraft's armor layer: draws what the entity wears in its armor slots.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft.ModelManager;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> {
    /**
     * Parent, models and model manager are all ignored.
     */
    public HumanoidArmorLayer(final RenderLayerParent<T, M> parent, final A innerModel, final A outerModel, final ModelManager modelManager) {
    }

    public void render(
        final PoseStack poseStack, final MultiBufferSource buffer, final int light, final T entity, final float limbSwing,
        final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch
    ) {
        // Every non-empty slot is listed as "SLOT id", whatever the item, where Minecraft draws
        // only armor items as models.
        for (final var slot : EquipmentSlot.values()) {
            final var stack = entity.getItemBySlot(slot);
            if (!stack.isEmpty()) {
                buffer.add(slot + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
            }
        }
    }
}
