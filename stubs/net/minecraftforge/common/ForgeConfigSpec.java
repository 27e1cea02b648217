// Stand-in for Forge's ForgeConfigSpec: values in sections, read from and written to a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Reads each value; a missing, mistyped or out-of-range one takes its default, which is written back with its comment. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            if (Files.exists(file)) config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                if (value.accept(config.get(value.path))) continue;
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
                corrected = true;
            }
            if (corrected) {
                Files.createDirectories(file.toAbsolutePath().getParent());
                config.save();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T defaultValue, min, max, value;
        String comment;

        /**
         * Gives the default before any load, where Forge throws when the config is not loaded yet.
         */
        public T get() { return value; }

        /**
         * Changes only the held value, where Forge's set also puts it in the loaded config.
         */
        public void set(T value) { this.value = value; }

        @SuppressWarnings("unchecked")
        private boolean accept(Object raw) {
            Object v = raw instanceof Number n && defaultValue instanceof Integer ? (Object) n.intValue()
                    : raw instanceof Number n && defaultValue instanceof Double ? (Object) n.doubleValue() : raw;
            boolean valid = v != null && v.getClass() == defaultValue.getClass()
                    && (min == null || ((Comparable<Object>) min).compareTo(v) <= 0 && ((Comparable<Object>) max).compareTo(v) >= 0);
            value = valid ? (T) v : defaultValue;
            return valid;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, null, null); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue, min, max); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, T min, T max) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = value.value = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = "";
            values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T t = consumer.apply(this);
            return Pair.of(t, new ForgeConfigSpec(values));
        }
    }
}
