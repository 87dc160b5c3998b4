package ir.tapsell.plus;

/** EventBus event: the user asked to pick a wallpaper image from the gallery (read by CustomizeActivity). */
public final class PickWallpaperImageEvent {
}
