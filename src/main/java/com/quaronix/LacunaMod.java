/*
 * Sets up the mod at load time. Config is loaded first, then sounds, blocks, items, entities,
 * payloads, puzzles and the command are set up, and Director is hooked into the end of every
 * server tick. When the server stops, static queues are cleared. id builds identifiers under the
 * mod's namespace.
 */
package com.quaronix;

import com.quaronix.command.LacunaCommand;
import com.quaronix.config.LacunaConfig;
import com.quaronix.event.HuntEvent;
import com.quaronix.event.MorseScheduler;
import com.quaronix.puzzle.Puzzles;
import com.quaronix.registry.ModBlocks;
import com.quaronix.registry.ModEntities;
import com.quaronix.registry.ModItems;
import com.quaronix.registry.ModPayloads;
import com.quaronix.registry.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LacunaMod implements ModInitializer {
    public static final String MOD_ID = "lacuna";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every mod resource path, such as textures/gui/scare_face.png, goes through this so that it
     * lands in the lacuna namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Config is loaded before any registry, command or tick hook exists.
        LacunaConfig.load();

        ModSounds.init();
        ModBlocks.init();
        ModItems.init();
        ModEntities.init();
        ModPayloads.init();
        Puzzles.init();
        LacunaCommand.register();

        // Director.tick runs at the end of every server tick; Director itself paces the game
        // systems to once per second.
        ServerTickEvents.END_SERVER_TICK.register(Director::tick);
        // Queued tasks, the radio's latch and running hunts are static and would otherwise outlive
        // the server into the next world loaded in the same process.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            Scheduler.clear();
            MorseScheduler.clear();
            HuntEvent.clear();
        });

        LOGGER.info("Lacuna initialised. Something is missing.");
    }
}
