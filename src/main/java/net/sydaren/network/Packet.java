/*
 * Defines the one-method contract by which a packet reports its class_2960 type.
 */
package net.sydaren.network;

import net.minecraft.class_2960;

public interface Packet {
	/**
	 * Each implementation supplies its own type value.
	 */
	public abstract class_2960 getType();
}
