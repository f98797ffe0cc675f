/*
 * Lets a block entity store a UseController and read it back.
 */
package net.sydaren.utils.accessors;

import net.sydaren.utils.use.UseController;

public interface BlockEntityAccessor {

    UseController getController();
    void setUseController(UseController useController);
}
