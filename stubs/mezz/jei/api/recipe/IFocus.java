// Stand-in for JEI's IFocus (only passed around, never looked into).
package mezz.jei.api.recipe;

public interface IFocus<V> {}
