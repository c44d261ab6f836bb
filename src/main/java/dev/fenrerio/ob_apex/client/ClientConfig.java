/*
 * Holds the client's display options, three on/off toggles and a status scale, and keeps them as
 * JSON in the platform config folder through one codec. A single instance is loaded when the class
 * initialises and is shared through getInstance. Loading hands the encoded defaults to the JSON
 * loader and, if decoding fails, returns a fresh default object. Each boolean setter writes the
 * file at once, while the scale setter only changes memory until some later save.
 */
package dev.fenrerio.ob_apex.client;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.architectury.platform.Platform;
import dev.fenrerio.arrowlib.libs.ArrowJsonUtils;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import java.util.Optional;

public class ClientConfig {
    /**
     * These field names are the JSON keys in the config file; fieldOf makes all four required, so
     * a file missing one fails to decode and load falls back to defaults.
     */
    public static final Codec<ClientConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.BOOL.fieldOf("show_oneblock_outline").forGetter(ClientConfig::getShowOneBlockOutline),
        Codec.BOOL.fieldOf("show_oneblock_status").forGetter(ClientConfig::getShowOneBlockStatus),
        Codec.BOOL.fieldOf("show_oneblock_notifications").forGetter(ClientConfig::getShowOneBlockNotifications),
        Codec.FLOAT.fieldOf("oneblock_status_scale").forGetter(ClientConfig::getOneBlockStatusScale)
    ).apply(instance, (outline, status, notifications, scale) -> new ClientConfig(outline, status, notifications, scale)));

    /**
     * Encoded from a default instance so load can pass a complete default document; it must stay
     * above INSTANCE because static fields initialise in order and load reads this one.
     */
    private static final JsonElement defaultJson = CODEC.encodeStart(JsonOps.INSTANCE, new ClientConfig()).getOrThrow();
    /**
     * Loading happens once, at class initialisation, so the file is read only the first time the
     * class is used.
     */
    private static final ClientConfig INSTANCE = ClientConfig.load();

    private boolean showOneBlockOutline;
    private boolean showOneBlockStatus;
    private boolean showOneBlockNotifications;
    private float statusScale;

    /**
     * Defaults: every toggle on and a scale of 1.0.
     */
    public ClientConfig() {
        showOneBlockOutline = true;
        showOneBlockStatus = true;
        showOneBlockNotifications = true;
        statusScale = 1.0F;
    }

    public ClientConfig(boolean showOneBlockOutline, boolean showOneBlockStatus, boolean showOneBlockNotifications, float statusScale) {
        this.showOneBlockOutline = showOneBlockOutline;
        this.showOneBlockStatus = showOneBlockStatus;
        this.showOneBlockNotifications = showOneBlockNotifications;
        this.statusScale = statusScale;
    }

    public boolean getShowOneBlockOutline() {
        return showOneBlockOutline;
    }

    public void toggleShowOneBlockOutline() {
        setShowOneBlockOutline(!showOneBlockOutline);
    }

    /**
     * Each boolean setter saves immediately, and the toggle methods route through these, so every
     * toggle costs one file write.
     */
    public void setShowOneBlockOutline(boolean value) {
        this.showOneBlockOutline = value;
        save();
    }

    public boolean getShowOneBlockStatus() {
        return this.showOneBlockStatus;
    }

    public void toggleShowOneBlockStatus() {
        setShowOneBlockStatus(!showOneBlockStatus);
    }

    public void setShowOneBlockStatus(boolean value) {
        this.showOneBlockStatus = value;
        save();
    }

    public boolean getShowOneBlockNotifications() {
        return this.showOneBlockNotifications;
    }

    public void toggleShowOneBlockNotifications() {
        setShowOneBlockNotifications(!showOneBlockNotifications);
    }

    public void setShowOneBlockNotifications(boolean value) {
        this.showOneBlockNotifications = value;
        save();
    }

    public float getOneBlockStatusScale() {
        return this.statusScale;
    }

    /**
     * Unlike the boolean setters this does not call save, so a scale change persists only if a
     * later save runs, e.g. one triggered by a toggle.
     */
    public void setOneBlockStatusScale(float value) {
        this.statusScale = value;
    }

    /**
     * Encodes with the same codec load decodes, so the written file reads back to the same values;
     * getOrThrow throws if encoding fails.
     */
    public void save() {
        JsonElement json = CODEC.encodeStart(JsonOps.INSTANCE, this).getOrThrow();
        ArrowJsonUtils.saveToJson(Platform.getConfigFolder().toFile(), OBAConstants.CLIENT_CONFIG_FILE, json);
    }

    /**
     * Returns a new object rather than the shared INSTANCE, so calling it again does not change
     * what getInstance returns.
     */
    public static ClientConfig load() {
        JsonElement json = ArrowJsonUtils.loadFromJson(Platform.getConfigFolder().toFile(), OBAConstants.CLIENT_CONFIG_FILE, defaultJson);
        Optional<Pair<ClientConfig, JsonElement>> optional = CODEC.decode(JsonOps.INSTANCE, json).result();
        // result() is empty when decoding fails, e.g. a key holding a string where a boolean is
        // expected; then every setting reverts to its default instead of an error being raised.
        if(optional.isPresent()) {
            return optional.get().getFirst();
        } else {
            return new ClientConfig();
        }
    }

    public static ClientConfig getInstance() {
        return INSTANCE;
    }
}
