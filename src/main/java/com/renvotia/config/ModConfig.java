/*
 * Builds one Forge common configuration spec and a matching Common holder, then registers that
 * spec under a fixed file name. The static initializer runs the Common constructor inside the
 * builder, so each field becomes a typed handle to one key of the file. The constructor groups
 * keys into mace, freezing, balance and integration sections by pushing and popping section names.
 * Other code reads settings through these handles after register() has handed the spec to Forge.
 */
package com.renvotia.config;

import com.renvotia.RenvoTia;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Configuration for the Mace Backport mod.
 * All machine params, timing and stats are exposed behind this config.
 */
public class ModConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure runs Common::new against this builder and returns both the filled holder and
        // the finished spec, so COMMON and COMMON_SPEC always describe the same keys.
        final Pair<Common, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder()
                .configure(Common::new);
        COMMON = pair.getLeft();
        COMMON_SPEC = pair.getRight();
    }

    /**
     * Holds one handle per setting; the handles are final and are assigned only in the
     * constructor, while the builder is still open.
     */
    public static class Common {

        // ===== Mace =====
        public final ForgeConfigSpec.BooleanValue enableSmashAttack;
        /**
         * The threshold is a double in blocks and is bounded to 0.0–256.0, so a value of 0.0 is
         * allowed.
         */
        public final ForgeConfigSpec.DoubleValue smashAttackFallThreshold;
        public final ForgeConfigSpec.DoubleValue smashDamageMultiplier;
        public final ForgeConfigSpec.BooleanValue enableSmashKnockback;
        /**
         * Unlike the smash threshold, this one is an integer with a minimum of 1, so fractional
         * fall distances cannot be configured here.
         */
        public final ForgeConfigSpec.IntValue heavySmashFallThreshold;

        // ===== Freezing =====
        public final ForgeConfigSpec.IntValue freezingProcessingTime;

        // ===== Balance =====
        public final ForgeConfigSpec.DoubleValue maceBaseDamage;
        /**
         * The lower bound of 1 keeps the durability from being configured as zero.
         */
        public final ForgeConfigSpec.IntValue maceDurability;
        public final ForgeConfigSpec.IntValue maceEnchantability;
        public final ForgeConfigSpec.DoubleValue smashKnockbackForce;
        public final ForgeConfigSpec.DoubleValue smashKnockbackRange;

        // ===== Integration =====
        public final ForgeConfigSpec.BooleanValue enableCreateIntegration;
        public final ForgeConfigSpec.BooleanValue enableConflictWarnings;

        /**
         * Each push opens a nested TOML table, and the pop after each group closes it; a missing
         * pop would nest every later key under the previous section.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            // ===== Mace =====
            builder.push("mace");

            enableSmashAttack = builder
                    .comment("Whether the mace's falling smash attack is enabled.")
                    .define("enableSmashAttack", true);

            smashAttackFallThreshold = builder
                    .comment("Minimum fall distance (in blocks) to trigger a smash attack.",
                            "Vanilla 1.21 uses 1.5.")
                    .defineInRange("smashAttackFallThreshold", 1.5, 0.0, 256.0);

            smashDamageMultiplier = builder
                    .comment("Multiplier applied to the tiered smash damage formula.",
                            "1.0 = vanilla behavior. Increase for more damage.")
                    .defineInRange("smashDamageMultiplier", 1.0, 0.0, 100.0);

            enableSmashKnockback = builder
                    .comment("Whether smash attacks apply wind-charge-like AoE knockback.")
                    .define("enableSmashKnockback", true);

            heavySmashFallThreshold = builder
                    .comment("Fall distance (in blocks) at which the heavy smash sound plays.")
                    .defineInRange("heavySmashFallThreshold", 5, 1, 256);

            builder.pop();

            // ===== Freezing =====
            builder.push("freezing");

            // At 20 ticks per second, the allowed range of 10–10000 ticks spans half a second to
            // 500 seconds.
            freezingProcessingTime = builder
                    .comment("Base processing time (in ticks) for the CryoStation freezing recipes.",
                            "100 ticks = 5 seconds. Create's fan processing ignores this (uses its own speed).")
                    .defineInRange("freezingProcessingTime", 100, 10, 10000);

            builder.pop();

            // ===== Balance =====
            builder.push("balance");

            // This is stored as a modifier rather than a total, so the allowed range of 0.0–100.0
            // maps to 1–101 base damage under the formula in the comment.
            maceBaseDamage = builder
                    .comment("Attack damage modifier of the mace (added to base hand damage of 1).",
                            "Final base damage = this value + 1. Vanilla 1.21 uses 5.0 (= 6 HP total).")
                    .defineInRange("maceBaseDamage", 5.0, 0.0, 100.0);

            maceDurability = builder
                    .comment("Maximum durability of the mace.",
                            "Vanilla 1.21 uses 500.")
                    .defineInRange("maceDurability", 500, 1, 10000);

            maceEnchantability = builder
                    .comment("Enchantability of the mace (higher = better enchantments).",
                            "Vanilla 1.21 uses 15.")
                    .defineInRange("maceEnchantability", 15, 0, 100);

            // The force is capped at 5.0, and 0.0 is allowed, which gives no push.
            smashKnockbackForce = builder
                    .comment("Base knockback force applied to nearby entities on smash attack.",
                            "Higher values push enemies further.")
                    .defineInRange("smashKnockbackForce", 0.7, 0.0, 5.0);

            // The minimum of 0.5 blocks keeps the knockback area from shrinking to a point.
            smashKnockbackRange = builder
                    .comment("Range (in blocks) of the AoE knockback around the impact target.")
                    .defineInRange("smashKnockbackRange", 2.5, 0.5, 16.0);

            builder.pop();

            // ===== Integration =====
            builder.push("integration");

            enableCreateIntegration = builder
                    .comment("Whether Create mod integration is enabled.",
                            "When true and Create is installed, recipes use Create machines",
                            "(Mechanical Press, Mechanical Saw, Blaze Burner, Encased Fan).",
                            "When false, vanilla crafting/smelting recipes are used instead.",
                            "Has no effect if Create is not installed.")
                    .define("enableCreateIntegration", true);

            // This only defines the switch; the code that honors it reads the handle through
            // COMMON.
            enableConflictWarnings = builder
                    .comment("Whether to log warnings when item registry names conflict",
                            "with other mods. Useful for modpack developers to diagnose issues.",
                            "Disable if the warnings are spamming the log.")
                    .define("enableConflictWarnings", true);

            builder.pop();
        }
    }

    /**
     * Reading COMMON_SPEC here forces the static initializer to run first if it has not already,
     * so the spec is complete before it is registered as the COMMON type.
     */
    public static void register() {
        ModLoadingContext.get()
                .registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON,
                        COMMON_SPEC, "renvotia-common.toml");
        // The log line follows registerConfig, so it appears only if that call returned without
        // throwing.
        RenvoTia.LOGGER.info("Mace Backport config registered.");
    }
}
