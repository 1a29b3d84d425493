/*
 * Holds the mod's tuning, read once from a JSON file in the Fabric config directory and kept as a
 * lazily created singleton. load builds a defaults instance, overlays the file's values through
 * merge, clamps everything in sanitize, then turns each block's item-based settings into
 * tick-based SmelterConfig records. configFor hands out those records by block entity type, and
 * the percent accessors expose the global curve settings as fractions where 100 percent is 1.0.
 */
package privovel.scorchedsmelters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BlockEntityTypes;

/**
 * Config file at config/scorched-smelters.json.
 *   - Top level: global tuning knobs.
 *   - furnace / smoker / blastFurnace: per-block tuning (see SmelterSettings).
 *
 * Keys missing from the file are filled in from the defaults when it is read;
 * the file is only written when it does not exist yet.
 */
public final class ModConfig {

    private static final String FILE_NAME = "scorched-smelters.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Multiplier from TNT equivalents to explosion power: the furnace default of 3 TNT gives a
     * power of 12.
     */
    private static final float TNT_POWER = 4.0F;

    /**
     * Stays null until init, or get through init, first runs load.
     */
    private static ModConfig instance;

    // ── global ────────────────────────────────────────────────────────────
    public int heatPerTick = 1;
    public int naturalCoolingPerTick = 5;
    public int coolantCoolingPerTick = 50;
    public int syncIntervalTicks = 200;

    public int maxTemperaturePercent = 120; // 100 = full, 120 = 20% past full
    /**
     * Explosion curve bounds in percent of full heat; sanitize keeps 100 ≤ start ≤ end ≤
     * maxTemperaturePercent and 0 ≤ min ≤ max ≤ 100.
     */
    public int explosionChanceStartPercent = 105;
    public int explosionChanceEndPercent = 119;
    public int minExplosionChancePercent = 1;
    public int maxExplosionChancePercent = 99;

    // ── per-block ──────────────────────────────────────────────────────────
    public SmelterSettings furnace = new SmelterSettings(2, 200, 200, 3F);
    public SmelterSettings smoker = new SmelterSettings(2, 100, 100, 1F);
    public SmelterSettings blastFurnace = new SmelterSettings(1, 200, 100, 5F);

    /** Per-block tuning counted in items; converted to ticks by toSmelterConfig. */
    public static final class SmelterSettings {
        /** Items smelted before the heat effects begin. */
        public int startRedItems;
        /** Items smelted for the furnace to reach full heat. */
        public int itemsToFullHeat;
        /** Cooking progress ticks for one smelted item. */
        public int cookTicksPerItem;
        /** Explosion strength in TNT equivalents. */
        public float explosionTnt;

        public SmelterSettings(int startRedItems, int itemsToFullHeat,
                int cookTicksPerItem, float explosionTnt) {
            this.startRedItems = startRedItems;
            this.itemsToFullHeat = itemsToFullHeat;
            this.cookTicksPerItem = cookTicksPerItem;
            this.explosionTnt = explosionTnt;
        }

        /**
         * Multiplies both item counts by cookTicksPerItem, so the furnace defaults (2, 200, 200)
         * give 400 ticks before heat shows and 40000 ticks to full heat. load calls sanitize
         * first, so cookTicksPerItem is at least 1 and the full threshold lies above the start
         * threshold.
         */
        private SmelterConfig toSmelterConfig() {
            return new SmelterConfig(
                    startRedItems * cookTicksPerItem,
                    itemsToFullHeat * cookTicksPerItem,
                    explosionTnt * TNT_POWER);
        }
    }

    // resolved per-type configs, built in load()
    private SmelterConfig furnaceConfig;
    private SmelterConfig smokerConfig;
    private SmelterConfig blastFurnaceConfig;

    private ModConfig() {
    }

    /**
     * Synchronized so concurrent first calls load the file only once; later calls return the
     * cached instance.
     */
    public static synchronized ModConfig init() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * Falls back to init when no instance exists yet, so callers need not depend on initialization
     * order.
     */
    public static ModConfig get() {
        return instance != null ? instance : init();
    }

    private static ModConfig load() {
        ModConfig config = new ModConfig();
        Path path = configPath();

        if (Files.exists(path)) {
            try {
                // Any failure here, such as unreadable text or a top-level value that is not an
                // object, drops into the catch and leaves config as the plain defaults; the file
                // is not rewritten then.
                JsonObject onDisk = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
                // Serializing a fresh instance gives a tree with every known key and its default
                // value, which merge uses as the shape.
                JsonObject defaults = GSON.toJsonTree(config).getAsJsonObject();
                ModConfig merged = GSON.fromJson(merge(defaults, onDisk), ModConfig.class);
                if (merged != null) {
                    config = merged;
                }
            } catch (Exception e) {
                ScorchedSmelters.LOGGER.warn("Failed to read {}: using default config", FILE_NAME, e);
            }
        } else {
            // Only a missing file is written, holding the defaults; an existing file is never
            // overwritten, even when it lacks keys.
            config.save();
        }

        // Clamping must come before the conversions below, since toSmelterConfig relies on at
        // least one cook tick per item and a full threshold above the start threshold.
        config.sanitize();
        config.furnaceConfig = config.furnace.toSmelterConfig();
        config.smokerConfig = config.smoker.toSmelterConfig();
        config.blastFurnaceConfig = config.blastFurnace.toSmelterConfig();
        return config;
    }

    /**
     * Recursively shapes the user's JSON on the defaults tree: missing keys
     * and values of the wrong kind fall back to defaults, unknown keys are dropped.
     */
    private static JsonElement merge(JsonElement defaults, JsonElement disk) {
        // Objects are rebuilt key by key from the defaults, so a nested section such as furnace
        // gets the same treatment and keys absent from the defaults never reach the result.
        if (defaults.isJsonObject() && disk.isJsonObject()) {
            JsonObject merged = new JsonObject();
            JsonObject defaultsObj = defaults.getAsJsonObject();
            JsonObject diskObj = disk.getAsJsonObject();
            for (String key : defaultsObj.keySet()) {
                JsonElement defaultEntry = defaultsObj.get(key);
                // A key present with a JSON null yields a JsonNull, which is neither object nor
                // primitive, so the recursive call returns the default for it.
                JsonElement onDisk = diskObj.has(key) ? diskObj.get(key) : null;
                merged.add(key, onDisk != null ? merge(defaultEntry, onDisk) : defaultEntry);
            }
            return merged;
        }
        // A value from disk is kept only when its kind matches the default: heatPerTick given as
        // "3" is a string against a numeric default, so the default 1 is used.
        if (defaults.isJsonPrimitive() && disk.isJsonPrimitive()
                && defaults.getAsJsonPrimitive().isNumber() == disk.getAsJsonPrimitive().isNumber()
                && defaults.getAsJsonPrimitive().isBoolean() == disk.getAsJsonPrimitive().isBoolean()
                && defaults.getAsJsonPrimitive().isString() == disk.getAsJsonPrimitive().isString()) {
            return disk;
        }
        return defaults;
    }

    private void sanitize() {
        heatPerTick = Math.max(0, heatPerTick);
        naturalCoolingPerTick = Math.max(0, naturalCoolingPerTick);
        coolantCoolingPerTick = Math.max(0, coolantCoolingPerTick);
        syncIntervalTicks = Math.max(1, syncIntervalTicks);
        maxTemperaturePercent = Math.max(100, maxTemperaturePercent);
        // Each bound is clamped against the one set before it, so this order matters: with
        // maxTemperaturePercent 110 and the other defaults, start stays 105 and end drops from 119
        // to 110.
        explosionChanceStartPercent = Mth.clamp(explosionChanceStartPercent, 100, maxTemperaturePercent);
        explosionChanceEndPercent = Mth.clamp(explosionChanceEndPercent, explosionChanceStartPercent, maxTemperaturePercent);
        minExplosionChancePercent = Mth.clamp(minExplosionChancePercent, 0, 100);
        maxExplosionChancePercent = Mth.clamp(maxExplosionChancePercent, minExplosionChancePercent, 100);
        // The fallbacks repeat the field initializer values and are used only when a section is
        // null.
        furnace = sanitize(furnace, new SmelterSettings(2, 200, 200, 3F));
        smoker = sanitize(smoker, new SmelterSettings(2, 100, 100, 1F));
        blastFurnace = sanitize(blastFurnace, new SmelterSettings(1, 200, 100, 5F));
    }

    private static SmelterSettings sanitize(SmelterSettings settings, SmelterSettings defaults) {
        if (settings == null) {
            return defaults;
        }
        settings.startRedItems = Math.max(0, settings.startRedItems);
        // Full heat is forced at least one item past the start so that fullTicks - startRedTicks
        // stays positive; with startRedItems 5 and itemsToFullHeat 3, itemsToFullHeat becomes 6.
        settings.itemsToFullHeat = Math.max(settings.startRedItems + 1, settings.itemsToFullHeat);
        settings.cookTicksPerItem = Math.max(1, settings.cookTicksPerItem);
        settings.explosionTnt = Math.max(0F, settings.explosionTnt);
        return settings;
    }

    private void save() {
        try {
            Path path = configPath();
            Files.createDirectories(path.getParent());
            // Serializes every field, nested sections included; the resolved SmelterConfig fields
            // are still null when load calls this, and Gson leaves null fields out by default.
            Files.writeString(path, GSON.toJson(this));
        } catch (Exception e) {
            ScorchedSmelters.LOGGER.warn("Failed to save {}", FILE_NAME, e);
        }
    }

    private static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /**
     * Compares by identity with the vanilla types; any type other than smoker or blast furnace
     * gets the furnace settings.
     */
    public SmelterConfig configFor(BlockEntityType<?> type) {
        if (type == BlockEntityTypes.SMOKER) {
            return smokerConfig;
        }
        if (type == BlockEntityTypes.BLAST_FURNACE) {
            return blastFurnaceConfig;
        }
        return furnaceConfig;
    }

    /**
     * The default 120 percent gives 1.2, the cap in temperatureFor and the point where
     * explosionChanceFor returns 1.
     */
    public float maxTemperature() {
        return maxTemperaturePercent / 100F;
    }

    public float explosionChanceStart() {
        return explosionChanceStartPercent / 100F;
    }

    public float explosionChanceEnd() {
        return explosionChanceEndPercent / 100F;
    }

    public float minExplosionChance() {
        return minExplosionChancePercent / 100F;
    }

    public float maxExplosionChance() {
        return maxExplosionChancePercent / 100F;
    }
}
