// Stand-in for Minecraft's humanoid model.
package net.minecraft.client.model;

import net.minecraft.client.Minecraft.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * The root is ignored, so null works; Minecraft's reads its body parts from it.
     */
    public HumanoidModel(final ModelPart root) {
    }
}
