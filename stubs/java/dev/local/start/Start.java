// The start: the loader's and the game's part. Arguments: where the goggles are worn, then the loaded mods' ids.
package dev.local.start;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.content.equipment.goggles.*;

import dev.local.create_accessories_compat.*;

import io.wispforest.accessories.api.*;
import io.wispforest.accessories.api.client.*;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.*;

public final class Start {
    public static void main(final String[] args) {
        final var goggles = register("aeronautics", "aviators_goggles");
        final var player = new Player();
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(register("minecraft", "iron_helmet")));
        wear(player, goggles, args.length > 0 ? args[0] : "none");
        load(Arrays.copyOfRange(args, Math.min(1, args.length), args.length));

        System.out.println("Create: wears goggles " + GogglesItem.isWearingGoggles(player));
        System.out.println("Accessories: goggles as armor " + AccessoriesRendererRegistry.rendersAsArmor(goggles));
        if (CuriosRendererRegistry.getRenderer(goggles).isPresent()) {
            System.out.println("Curios: drew " + renderCurio(goggles, player, new HumanoidModel<>(null))
                + ", then head: " + BuiltInRegistries.ITEM.getKey(player.getItemBySlot(EquipmentSlot.HEAD).getItem()));
        }
    }

    public static Item register(final String namespace, final String path) {
        final var item = new Item();
        BuiltInRegistries.ITEM.put(ResourceLocation.fromNamespaceAndPath(namespace, path), item);
        return item;
    }

    public static void wear(final Player player, final Item item, final String where) {
        final var worn = new ItemStack(item);
        switch (where) {
            case "head" -> player.setItemSlot(EquipmentSlot.HEAD, worn);
            case "curios" -> CuriosApi.getCuriosInventory(player).orElseThrow().add(worn);
            case "accessories" -> AccessoriesCapability.attach(player).add(worn);
            default -> { }
        }
    }

    // The loader's part.
    public static void load(final String... mods) {
        ModList.load(mods);
        // Every call builds a new bus and a new mod instance, while NeoForge constructs each mod
        // once per game; registrations from earlier calls remain in the static registries.
        final var modBus = BusBuilder.builder().build();
        new CreateAccessoriesCompat(modBus);
        modBus.post(new FMLClientSetupEvent());
    }

    // Curios' part: drawing the goggles the player wears.
    public static MultiBufferSource renderCurio(final Item goggles, final Player player, final EntityModel<Player> model) {
        final var buffer = new MultiBufferSource();
        final RenderLayerParent<Player, EntityModel<Player>> playerRenderer = () -> model;
        CuriosRendererRegistry.getRenderer(goggles).orElseThrow()
            .render(new ItemStack(goggles), new SlotContext(player), new PoseStack(), playerRenderer, buffer, 0, 0, 0, 0, 0, 0, 0);
        return buffer;
    }
}
