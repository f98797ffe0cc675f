/*
 * Fabric entry point whose onInitialize hands shared startup registration to CommonRegister.
 */
package net.sydaren;

import net.sydaren.core.CommonRegister;
import net.fabricmc.api.ModInitializer;

public class SydarenCommon implements ModInitializer {
	@Override
	public void onInitialize() {
		CommonRegister.register();
	}
}
