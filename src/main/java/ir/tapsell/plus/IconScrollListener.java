package ir.tapsell.plus;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

/**
 * Scroll listener of the chooser dialogs' cover flows: the item that the flow stops on becomes the
 * chosen one and its label shows in the dialog's text switcher; while the flow moves the label is
 * cleared. kind 8 is IconChooserDialog, 12 ThemeChooserDialog; kind 0 is the date-change listener
 * of a DatePicker's CalendarView, which the calendar's data-set observer (DataSetObserverAdapter
 * kind 0) reads target from.
 */
public final class IconScrollListener implements FeatureCoverFlow.OnScrollPositionListener, CalendarListener {
    public final Object target;
    public final int kind;

    public IconScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolledToPosition(int position) {
        if (kind == 8) {
            IconChooserDialog dialog = (IconChooserDialog) target;
            dialog.selectedPosition = position;
            dialog.iconSwitcher.setText(((IconItem) dialog.iconList.get(position)).label);
        } else if (kind == 12) {
            ThemeChooserDialog dialog = (ThemeChooserDialog) target;
            dialog.currentIndex = position;
            dialog.themeSwitcher.setText(((IconItem) dialog.themes.get(position)).label);
        }
    }

    @Override
    public void onScrolling() {
        if (kind == 8) {
            ((IconChooserDialog) target).iconSwitcher.setText("");
        } else if (kind == 12) {
            ((ThemeChooserDialog) target).themeSwitcher.setText("");
        }
    }
}
