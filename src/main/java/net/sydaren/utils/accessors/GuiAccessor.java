package net.sydaren.utils.accessors;

import net.minecraft.class_11246;
import net.minecraft.class_332;

public interface GuiAccessor {

  class_11246 extractState();

  // The GuiGraphics instance is expected to implement this interface through a mixin
  static class_11246 extractStateFrom(class_332 gui) {
    // The cast throws ClassCastException if this instance does not implement GuiAccessor.
    return ((GuiAccessor) gui).extractState();
  }
}
