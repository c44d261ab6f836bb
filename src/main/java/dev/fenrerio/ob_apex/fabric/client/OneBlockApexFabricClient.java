/*
 * Client entry point that hands all setup to OBAClientEventRegistry.init.
 */
package dev.fenrerio.ob_apex.fabric.client;

import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;

import net.fabricmc.api.ClientModInitializer;

public final class OneBlockApexFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        OBAClientEventRegistry.init();
    }
}
