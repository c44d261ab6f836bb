/*
 * Holds an enabled flag and a numeric level for one learned result.
 */
package dev.fenrerio.ob_apex.api.data;

public interface OBResultLevel {
    boolean isEnabled();
    void setEnabled(boolean isEnabled);
    void toggle();
    int getLevel();
    void setLevel(int level);
    void addLevel();
}
