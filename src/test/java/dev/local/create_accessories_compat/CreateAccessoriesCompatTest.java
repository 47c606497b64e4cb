/*
 * Drives the compat mod through the Start stubs: each test gets a freshly registered goggles item
 * and loads chosen mod ids, which builds the mod and posts client setup. It then checks Create's
 * goggle check, the renderer registries or what the Curios renderer draws.
 */
package dev.local.create_accessories_compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.simibubi.create.content.equipment.goggles.*;

import dev.local.start.*;

import io.wispforest.accessories.api.client.*;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.*;

import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.client.*;

class CreateAccessoriesCompatTest {
    private final Player player = new Player();
    private Item goggles;

    @BeforeEach
    void newGame() {
        // A new item leaves behind what was registered for the old one.
        GogglesItem.IS_WEARING_PREDICATES.clear();
        goggles = Start.register("aeronautics", "aviators_goggles");
    }

    @Test
    void createCountsAviatorsGogglesInTheHeadSlot() {
        Start.load("create", "aeronautics");
        // A filled head slot alone must not count; only the goggles item does.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new Item()));
        assertFalse(GogglesItem.isWearingGoggles(player));
        Start.wear(player, goggles, "head");
        assertTrue(GogglesItem.isWearingGoggles(player));
    }

    @Test
    void nothingIsRegisteredWithoutCreateOrAeronautics() {
        Start.load("aeronautics", "curios", "accessories");
        Start.load("create", "curios", "accessories");
        // Each load still builds the mod and posts client setup, so an empty list shows that
        // lacking either create or aeronautics adds nothing.
        assertTrue(GogglesItem.IS_WEARING_PREDICATES.isEmpty());
    }

    @Test
    void curiosAndAccessoriesSlotsCountOnlyWhileTheirModIsLoaded() {
        Start.load("create", "aeronautics", "curios", "accessories");
        // The player has no accessory slots yet.
        assertFalse(GogglesItem.isWearingGoggles(player));
        Start.wear(player, goggles, "accessories");
        assertTrue(GogglesItem.isWearingGoggles(player));
        Start.wear(player, goggles, "curios");
        // ModList.load swaps only the loaded ids and builds nothing, so the predicates from the
        // earlier load stay and must read the ids on each check.
        ModList.load("create", "aeronautics", "curios");
        assertTrue(GogglesItem.isWearingGoggles(player));
        ModList.load("create", "aeronautics");
        assertFalse(GogglesItem.isWearingGoggles(player));
    }

    @Test
    void clientSetupRegistersRenderingOnlyForLoadedMods() {
        // With neither create nor aeronautics loaded, rendering setup can hang only on curios and
        // accessories.
        Start.load("curios", "accessories");
        assertTrue(AccessoriesRendererRegistry.rendersAsArmor(goggles));
        assertTrue(CuriosRendererRegistry.getRenderer(goggles).isPresent());
        // The new goggles item is a different key, so entries for the old one no longer match.
        newGame();
        Start.load();
        assertFalse(AccessoriesRendererRegistry.rendersAsArmor(goggles));
        assertFalse(CuriosRendererRegistry.getRenderer(goggles).isPresent());
    }

    @Test
    void curiosRendererDrawsOnlyTheGogglesAndOnlyOnHumanoidModels() {
        Start.load("curios");
        // One unregistered stack fills all four slots; if drawn, each would appear as "SLOT null"
        // because the registry holds no id for it.
        final var armor = new ItemStack(new Item());
        for (final var slot : EquipmentSlot.values()) {
            player.setItemSlot(slot, armor);
        }
        assertEquals(List.of(), Start.renderCurio(goggles, player, new EntityModel<>() { }));
        assertEquals(List.of("HEAD aeronautics:aviators_goggles"), Start.renderCurio(goggles, player, new HumanoidModel<>(null)));
        for (final var slot : EquipmentSlot.values()) {
            // Identity, not equality: after drawing, each slot must hold the very stack put there.
            assertSame(armor, player.getItemBySlot(slot));
        }
    }
}
