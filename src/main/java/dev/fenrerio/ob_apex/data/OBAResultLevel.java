/*
 * Pairs an enabled flag with a level for one learned result, with a codec that reads two forms and
 * writes one.
 */
package dev.fenrerio.ob_apex.data;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.data.OBResultLevel;

public class OBAResultLevel implements OBResultLevel {

    public static final Codec<OBResultLevel> OBJECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(Codec.BOOL.fieldOf("enabled").forGetter(OBResultLevel::isEnabled), Codec.INT.fieldOf("level").forGetter(OBResultLevel::getLevel)).apply(instance, OBAResultLevel::new));
    /**
     * Decodes either a bare int or an object with enabled and level; 3 becomes enabled=false,
     * level=3. Encoding always takes the right branch, so output is always the object form.
     */
    public static final Codec<OBResultLevel> CODEC = Codec.either(Codec.INT, OBJECT_CODEC)
            .xmap(e -> e.map(oldInt -> new OBAResultLevel(false, oldInt), newObj -> newObj), Either::right);

    boolean enabled;
    int level;

    public OBAResultLevel(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }

    /**
     * Same as (false, 0); discoverResult uses it for newly found results.
     */
    public OBAResultLevel() {
        this.enabled = false;
        this.level = 0;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void toggle() {
        setEnabled(!enabled);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void addLevel() {
        // No upper bound is applied.
        this.level++;
    }
}
