// Stand-in for Minecraft's model layer ids.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    /**
     * Plain ids here; Minecraft uses ModelLayerLocation values.
     */
    public static final ResourceLocation PLAYER_INNER_ARMOR = new ResourceLocation("minecraft", "player_inner_armor");
    public static final ResourceLocation PLAYER_OUTER_ARMOR = new ResourceLocation("minecraft", "player_outer_armor");
}
