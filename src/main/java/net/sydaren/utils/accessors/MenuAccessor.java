/*
 * Lets a menu be bound to a player and report that player.
 */
package net.sydaren.utils.accessors;

import net.minecraft.class_1657;

public interface MenuAccessor {
    void boundToPlayer(class_1657 player);
    class_1657 getPlayer();
}
