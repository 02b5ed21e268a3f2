/*
 * Holds the server tunables as one shared static instance, which load() replaces with the contents
 * of config/lacuna.json when that file parses. A file with an older configVersion gets the current
 * pacing defaults and keeps its other settings. The resulting instance is then written back
 * pretty-printed, which also creates the file on first run. Read, parse and write errors are
 * logged, and whatever instance was in place stays in use.
 */
package com.quaronix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaronix.LacunaMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Server-side tunables in config/lacuna.json.
 */
public class LacunaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as defaults, so get() works before load() has run; only a file that parses to a
     * non-null object replaces it.
     */
    private static LacunaConfig instance = new LacunaConfig();

    /** Bumped when defaults change, so older configs get the new pacing. */
    private static final int CURRENT_VERSION = 2;
    /**
     * Gson fills a fresh default-constructed object, so any key absent from the file keeps its
     * initializer. A file with no configVersion key therefore counts as current and keeps its
     * pacing.
     */
    public int configVersion = CURRENT_VERSION;

    /** Master switches. */
    public boolean enableAnomalies = true;
    public boolean enableSightings = true;
    public boolean enableJumpscares = true;
    public boolean enableHunts = true;

    /** If false, world blocks are not altered. */
    public boolean allowBlockAlterations = true;

    /** If false, no structures generate. */
    public boolean generateStructures = true;

    /** Pacing; reset to the defaults when an older config version is loaded. */
    public int minPlayMinutesBeforeAnomalies = 3;
    public int anomalyIntervalSeconds = 25;
    public double anomalyChance = 0.6;
    public int maxAnomaliesPerHour = 40;
    public int sightingCooldownSeconds = 150;

    public double sightingFrequency = 1.0;

    public int jumpscareCooldownSeconds = 75;
    public int huntCooldownSeconds = 360;

    public boolean debug = false;

    public static LacunaConfig get() {
        return instance;
    }

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("lacuna.json");
        try {
            if (Files.exists(path)) {
                // An empty file parses to null, and in that case the instance is left unchanged.
                LacunaConfig loaded = GSON.fromJson(Files.readString(path), LacunaConfig.class);
                if (loaded != null) {
                    // Older files get the current pacing defaults; other settings are kept.
                    if (loaded.configVersion < CURRENT_VERSION) {
                        // A fresh object only supplies default values. Just these five pacing
                        // fields are reset; sightingFrequency and the jumpscare and hunt cooldowns
                        // keep their loaded values.
                        LacunaConfig tuned = new LacunaConfig();
                        loaded.minPlayMinutesBeforeAnomalies = tuned.minPlayMinutesBeforeAnomalies;
                        loaded.anomalyIntervalSeconds = tuned.anomalyIntervalSeconds;
                        loaded.anomalyChance = tuned.anomalyChance;
                        loaded.maxAnomaliesPerHour = tuned.maxAnomaliesPerHour;
                        loaded.sightingCooldownSeconds = tuned.sightingCooldownSeconds;
                        loaded.configVersion = CURRENT_VERSION;
                    }
                    instance = loaded;
                }
            }
            // Runs whether or not a file existed, so the bumped version and any defaults are saved
            // for the next load.
            Files.writeString(path, GSON.toJson(instance));
        } catch (IOException | RuntimeException e) {
            // Gson syntax errors are RuntimeExceptions and are caught here as well, leaving the
            // previous instance in place.
            LacunaMod.LOGGER.warn("Could not read/write lacuna.json, using defaults", e);
        }
    }
}
