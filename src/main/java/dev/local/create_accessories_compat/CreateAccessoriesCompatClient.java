/*
 * Handles client-side registration and drawing of the aviators goggles when they sit in an
 * accessory slot. registerRenderers runs from the queued client setup work. It enables
 * Accessories' armor rendering for the item and registers a Curios renderer, each only when that
 * mod is loaded. The Curios renderer borrows the vanilla humanoid armor layer to draw the goggles.
 * It swaps the goggles into the entity's head slot, empties the other armor slots, renders the
 * layer, then restores all four slots.
 */
package dev.local.create_accessories_compat;

import com.mojang.blaze3d.vertex.PoseStack;

import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.client.ICurioRenderer;

final class CreateAccessoriesCompatClient {
    /**
     * Private constructor; the class holds only static registration code.
     */
    private CreateAccessoriesCompatClient() {
    }

    static void registerRenderers() {
        // Fetched once and shared by both registrations below.
        final var aviatorsGoggles = CreateAccessoriesCompat.aviatorsGogglesItem();

        if (ModList.get().isLoaded("accessories")) {
            AccessoriesRendererRegistry.registerArmorRendering(aviatorsGoggles);
        }

        if (ModList.get().isLoaded("curios")) {
            // Registers a constructor reference as the factory rather than a single renderer
            // instance.
            CuriosRendererRegistry.register(aviatorsGoggles, AviatorsGogglesCurioRenderer::new);
        }
    }

    /**
     * Draws the curio through HumanoidArmorLayer, so the goggles appear exactly as head armor
     * would on the wearer.
     */
    private static final class AviatorsGogglesCurioRenderer implements ICurioRenderer {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends LivingEntity, M extends EntityModel<T>> void render(
            final ItemStack stack,
            final SlotContext slotContext,
            final PoseStack poseStack,
            final RenderLayerParent<T, M> renderLayerParent,
            final MultiBufferSource buffer,
            final int light,
            final float limbSwing,
            final float limbSwingAmount,
            final float partialTicks,
            final float ageInTicks,
            final float netHeadYaw,
            final float headPitch
        ) {
            // Unchecked cast that assumes the slot context's entity matches the parent's entity
            // type T.
            final var entity = (T) slotContext.entity();
            final var parentModel = renderLayerParent.getModel();
            // Non-humanoid parent models are skipped, because the armor layer built below needs a
            // HumanoidModel parent.
            if (!(parentModel instanceof HumanoidModel<?>)) {
                return;
            }

            final var minecraft = Minecraft.getInstance();
            // New inner and outer armor models are baked from the player armor layers on every
            // render call.
            final var innerArmor = new HumanoidModel<T>(minecraft.getEntityModels().bakeLayer(ModelLayers.PLAYER_INNER_ARMOR));
            final var outerArmor = new HumanoidModel<T>(minecraft.getEntityModels().bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR));
            // Double cast through wildcards turns the parent's model type M into HumanoidModel<T>;
            // only the instanceof check above backs this.
            final var humanoidParent = (RenderLayerParent<T, HumanoidModel<T>>) (RenderLayerParent<?, ?>) renderLayerParent;
            final var armorLayer = new HumanoidArmorLayer<T, HumanoidModel<T>, HumanoidModel<T>>(
                humanoidParent,
                innerArmor,
                outerArmor,
                minecraft.getModelManager()
            );

            // Temporarily put the goggles in the head slot so the vanilla armor layer draws them.
            final var oldHead = entity.getItemBySlot(EquipmentSlot.HEAD);
            // Chest, legs and feet are saved as well, because they are cleared next so that the
            // layer draws only the goggles.
            final var oldChest = entity.getItemBySlot(EquipmentSlot.CHEST);
            final var oldLegs = entity.getItemBySlot(EquipmentSlot.LEGS);
            final var oldFeet = entity.getItemBySlot(EquipmentSlot.FEET);

            try {
                // The curio stack being rendered goes into the head slot.
                entity.setItemSlot(EquipmentSlot.HEAD, stack);
                entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
                entity.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
                entity.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);

                // Passes through the same pose, light and animation values that this curio
                // renderer received.
                armorLayer.render(
                    poseStack,
                    buffer,
                    light,
                    entity,
                    limbSwing,
                    limbSwingAmount,
                    partialTicks,
                    ageInTicks,
                    netHeadYaw,
                    headPitch
                );
            } finally {
                // Restoring inside finally puts the real equipment back even if rendering throws,
                // so neither the goggles nor the emptied slots stay on the entity.
                entity.setItemSlot(EquipmentSlot.HEAD, oldHead);
                entity.setItemSlot(EquipmentSlot.CHEST, oldChest);
                entity.setItemSlot(EquipmentSlot.LEGS, oldLegs);
                entity.setItemSlot(EquipmentSlot.FEET, oldFeet);
            }
        }
    }
}
