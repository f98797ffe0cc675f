package net.sydaren.utils.accessors;

/**
 * Implemented on the client level through ClientLevelMixin. In special rendering mode, blocks are
 * rendered at full brightness.
 */
public interface ClientLevelAccessor {
    boolean specialRenderingMode();
    void setSpecialRenderingMode(boolean specialRenderingMode);
}
