/*
 * Read-only view of a carousel's container size, item count, orientation and alignment.
 */
package ir.tapsell.plus;

public interface CarouselLayoutInfo {
    int getCarouselAlignment();

    int getContainerHeight();

    int getContainerWidth();

    int getItemCount();

    boolean isHorizontal();
}
