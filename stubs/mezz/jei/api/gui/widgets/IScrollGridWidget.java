// Stand-in for JEI's IScrollGridWidget.
package mezz.jei.api.gui.widgets;

public interface IScrollGridWidget {
    void setPosition(int x, int y);
}
