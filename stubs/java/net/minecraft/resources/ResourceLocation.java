// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(final String namespace, final String path) {
        // No character check, unlike Minecraft, which rejects invalid namespaces and paths.
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
