/*
 * Exposes the island size and gap settings and a way to save the config.
 */
package dev.fenrerio.ob_apex.api.data;

public interface OBConfig {
    int getIslandSize();
    int getIslandGap();
    void save();
}
