// Stand-in for Create's goggles: a player wears goggles when a registered check holds.
package com.simibubi.create.content.equipment.goggles;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class GogglesItem {
    public static final List<Predicate<Player>> IS_WEARING_PREDICATES = new ArrayList<>();

    public static void addIsWearingPredicate(final Predicate<Player> predicate) {
        IS_WEARING_PREDICATES.add(predicate);
    }

    public static boolean isWearingGoggles(final Player player) {
        return IS_WEARING_PREDICATES.stream().anyMatch(predicate -> predicate.test(player));
    }
}
