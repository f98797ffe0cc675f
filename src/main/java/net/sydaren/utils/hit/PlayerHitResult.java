package net.sydaren.utils.hit;

import net.minecraft.class_238;

public class PlayerHitResult {
    // The one-block cell of a carried block, at its lower corner
    public static final class_238 CUBE = new class_238(0, 0, 0, 1, 1, 1);
}
