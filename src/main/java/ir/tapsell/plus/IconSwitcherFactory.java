package ir.tapsell.plus;

/** Makes the two label views of the icon chooser's text switcher, as the theme chooser's. */
public final class IconSwitcherFactory extends ThemeViewFactory {
    public IconSwitcherFactory(IconChooserDialog dialog) {
        super(dialog);
    }
}
