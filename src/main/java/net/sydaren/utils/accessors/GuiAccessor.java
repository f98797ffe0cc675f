package net.sydaren.utils.accessors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.render.state.GuiRenderState;

public interface GuiAccessor {

  GuiRenderState extractState();

  // The GuiGraphics instance is expected to implement this interface through a mixin
  static GuiRenderState extractStateFrom(GuiGraphics gui) {
    // The cast throws ClassCastException if this instance does not implement GuiAccessor.
    return ((GuiAccessor) gui).extractState();
  }
}
