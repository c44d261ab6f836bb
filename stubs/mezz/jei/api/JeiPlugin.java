// Stand-in for JEI's @JeiPlugin marker annotation.
package mezz.jei.api;

public @interface JeiPlugin {}
