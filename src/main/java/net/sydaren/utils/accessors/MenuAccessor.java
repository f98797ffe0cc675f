package net.sydaren.utils.accessors;

import net.minecraft.world.entity.player.Player;

/**
 * A null player means the menu is unbound, and CombinerMenuMixin then leaves validity to the
 * original check.
 */
public interface MenuAccessor {
    void boundToPlayer(Player player);
    Player getPlayer();
}
