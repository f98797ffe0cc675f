// Stand-in for Minecraft's EntitySelector (intermediary names): the stand-in has no spectators.
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
    public static final Predicate<class_1297> field_6155 = entity -> true;
}
