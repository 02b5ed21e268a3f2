/*
 * Client setup: registers the Surveyor renderer, installs the scare overlay hooks, and listens for
 * two server payloads. One payload starts a jumpscare and the other opens a terminal screen.
 */
package com.quaronix.client;

import com.quaronix.net.JumpscarePayload;
import com.quaronix.net.OpenTerminalPayload;
import com.quaronix.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class LacunaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.SURVEYOR, SurveyorRenderer::new);
        ScareOverlay.init();

        ClientPlayNetworking.registerGlobalReceiver(JumpscarePayload.ID,
            (payload, ctx) -> ctx.client().execute(() -> ScareOverlay.trigger(payload.type(), payload.ticks())));

        ClientPlayNetworking.registerGlobalReceiver(OpenTerminalPayload.ID,
            (payload, ctx) -> ctx.client().execute(() ->
                ctx.client().method_1507(new TerminalScreen(payload.pos(), payload.puzzle()))));
    }
}
