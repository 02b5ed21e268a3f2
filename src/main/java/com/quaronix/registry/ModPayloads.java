/*
 * Registers the terminal network messages: two sent from server to client and one sent from client
 * to server. It also binds the client-to-server answer message to a handler that queues
 * PuzzleManager.submit on the server executor with the sending player, terminal position and raw
 * answer.
 */
package com.quaronix.registry;

import com.quaronix.net.JumpscarePayload;
import com.quaronix.net.OpenTerminalPayload;
import com.quaronix.net.SubmitAnswerPayload;
import com.quaronix.puzzle.PuzzleManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class ModPayloads {

    private ModPayloads() {}

    public static void init() {
        PayloadTypeRegistry.playS2C().register(OpenTerminalPayload.ID, OpenTerminalPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(JumpscarePayload.ID, JumpscarePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SubmitAnswerPayload.ID, SubmitAnswerPayload.CODEC);

        // The position and answer come from the client as sent, so PuzzleManager.submit carries
        // out every range, length and block check.
        ServerPlayNetworking.registerGlobalReceiver(SubmitAnswerPayload.ID, (payload, context) ->
                context.server().execute(() ->
                        PuzzleManager.submit(context.player(), payload.pos(), payload.answer())));
    }
}
