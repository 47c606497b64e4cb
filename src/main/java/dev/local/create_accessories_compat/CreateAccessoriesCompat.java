/*
 * Makes the aeronautics aviators goggles count as goggles for Create, and schedules the client
 * renderer registration. On construction, if both create and aeronautics are loaded, it uses
 * reflection to pass a Player predicate to Create's static addIsWearingPredicate, and only logs a
 * warning if that fails. The predicate checks the vanilla head slot, then Curios, then
 * Accessories. Each optional mod is reached through reflection, so this class links without them.
 * Client setup later queues CreateAccessoriesCompatClient.registerRenderers, which reads the item
 * through aviatorsGogglesItem.
 */
package dev.local.create_accessories_compat;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(CreateAccessoriesCompat.MOD_ID)
public final class CreateAccessoriesCompat {
    public static final String MOD_ID = "create_accessories_compat";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Registry key compared against every stack that is checked; both the wearing predicate and
     * the renderer lookup depend on this exact namespace and path.
     */
    private static final ResourceLocation AVIATORS_GOGGLES = ResourceLocation.fromNamespaceAndPath("aeronautics", "aviators_goggles");

    /**
     * The predicate is registered during construction, while renderer registration waits for the
     * client setup event.
     */
    public CreateAccessoriesCompat(final IEventBus modBus) {
        registerCreateGogglesPredicate();
        modBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        // Registration is handed to enqueueWork rather than run directly inside the event
        // listener.
        event.enqueueWork(CreateAccessoriesCompatClient::registerRenderers);
    }

    /**
     * Resolved from the registry on each call rather than cached; the client renderer registration
     * uses it.
     */
    static Item aviatorsGogglesItem() {
        return BuiltInRegistries.ITEM.get(AVIATORS_GOGGLES);
    }

    private static void registerCreateGogglesPredicate() {
        // Returns early unless both mods are present, so the predicate is never registered without
        // the goggles' mod.
        if (!ModList.get().isLoaded("create") || !ModList.get().isLoaded("aeronautics")) {
            return;
        }

        try {
            // Reflection keeps Create optional at link time; a missing class or method ends in the
            // catch below and only logs a warning.
            final var gogglesItem = Class.forName("com.simibubi.create.content.equipment.goggles.GogglesItem");
            final var addPredicate = gogglesItem.getMethod("addIsWearingPredicate", Predicate.class);
            // The null receiver requires addIsWearingPredicate to be static; the cast gives the
            // method reference the target type Predicate<Player>.
            addPredicate.invoke(null, (Predicate<Player>) CreateAccessoriesCompat::isWearingAviatorsGoggles);
        } catch (final ReflectiveOperationException | LinkageError exception) {
            LOGGER.warn("Could not register Create goggles predicate for Aeronautics goggles", exception);
        }
    }

    /**
     * Short-circuits in order, so the reflective Curios and Accessories lookups run only when the
     * head slot does not already hold the goggles.
     */
    private static boolean isWearingAviatorsGoggles(final Player player) {
        return isAviatorsGoggles(player.getItemBySlot(EquipmentSlot.HEAD))
            || isEquippedInCurios(player)
            || isEquippedInAccessories(player);
    }

    private static boolean isAviatorsGoggles(final ItemStack stack) {
        // Empty stacks are rejected first; otherwise the item's registry key must equal
        // AVIATORS_GOGGLES.
        return !stack.isEmpty() && AVIATORS_GOGGLES.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    private static boolean isEquippedInCurios(final Player player) {
        if (!ModList.get().isLoaded("curios")) {
            return false;
        }

        try {
            final var curiosApi = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            final var getCuriosInventory = curiosApi.getMethod("getCuriosInventory", LivingEntity.class);
            final var inventory = (Optional<?>) getCuriosInventory.invoke(null, player);
            // An empty Optional means the entity has no Curios inventory, which counts as not
            // wearing the goggles.
            if (inventory.isEmpty()) {
                return false;
            }
            // Looked up on the runtime class of the inventory object, and given the same stack
            // test that is used for the head slot.
            final var isEquipped = inventory.get().getClass().getMethod("isEquipped", Predicate.class);
            return (Boolean) isEquipped.invoke(inventory.get(), (Predicate<ItemStack>) CreateAccessoriesCompat::isAviatorsGoggles);
        } catch (final ReflectiveOperationException | LinkageError exception) {
            // Any reflection or linkage failure counts as not equipped instead of escaping from
            // the predicate.
            return false;
        }
    }

    private static boolean isEquippedInAccessories(final Player player) {
        if (!ModList.get().isLoaded("accessories")) {
            return false;
        }

        try {
            final var capabilityClass = Class.forName("io.wispforest.accessories.api.AccessoriesCapability");
            final var getCapability = capabilityClass.getMethod("get", LivingEntity.class);
            final var capability = getCapability.invoke(null, player);
            // A null capability means the entity has none, which is treated as not equipped.
            if (capability == null) {
                return false;
            }
            // Looked up on the capability interface rather than on the runtime class.
            final var isEquipped = capabilityClass.getMethod("isEquipped", Predicate.class);
            return (Boolean) isEquipped.invoke(capability, (Predicate<ItemStack>) CreateAccessoriesCompat::isAviatorsGoggles);
        } catch (final ReflectiveOperationException | LinkageError exception) {
            return false;
        }
    }
}
