// Stand-in for Minecraft's client, the host game.
package net.minecraft.client;

import net.minecraft.resources.ResourceLocation;

public final class Minecraft {
    /**
     * Returns a new client on each call, unlike Minecraft's single shared instance.
     */
    public static Minecraft getInstance() {
        return new Minecraft();
    }

    public EntityModelSet getEntityModels() {
        return new EntityModelSet();
    }

    public ModelManager getModelManager() {
        return new ModelManager();
    }

    public static final class EntityModelSet {
        public ModelPart bakeLayer(final ResourceLocation layer) {
            return new ModelPart();
        }
    }

    public static final class ModelPart {
    }

    public static final class ModelManager {
    }
}
