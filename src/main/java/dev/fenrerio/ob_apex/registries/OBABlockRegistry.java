/*
 * Declares a registry class with no fields or methods.
 */
package dev.fenrerio.ob_apex.registries;

public class OBABlockRegistry {
}
