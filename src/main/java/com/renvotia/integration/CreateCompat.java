package com.renvotia.integration;

import com.renvotia.RenvoTia;
import com.renvotia.config.ModConfig;

/**
 * Entry point for all Create integration.
 *
 * <p>Registers the {@code renvotia:freezing} fan processing type unless Create
 * integration is disabled in the config.</p>
 */
public class CreateCompat {

    public static void init() {
        // Checked before CreateFreezingCompat is called, so turning the option off means the
        // freezing fan type is never registered.
        if (!ModConfig.COMMON.enableCreateIntegration.get()) {
            RenvoTia.LOGGER.info("Create integration disabled via config.");
            return;
        }
        CreateFreezingCompat.register();
    }
}
