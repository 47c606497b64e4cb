// Stand-in for Minecraft's render transform stack.
package com.mojang.blaze3d.vertex;

public final class PoseStack {
}
