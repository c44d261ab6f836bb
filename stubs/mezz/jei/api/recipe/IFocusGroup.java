// Stand-in for JEI's IFocusGroup (only passed around, never looked into).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
