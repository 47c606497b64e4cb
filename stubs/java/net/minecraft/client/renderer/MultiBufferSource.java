// Stand-in for Minecraft's render buffers: what is drawn, as "SLOT id".
package net.minecraft.client.renderer;

import java.util.ArrayList;

public final class MultiBufferSource extends ArrayList<String> {
}
