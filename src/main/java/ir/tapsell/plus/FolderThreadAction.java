package ir.tapsell.plus;

/** Action chosen on a row of a folder's thread list. */
public enum FolderThreadAction {
    ACTION_DELETE,
    ACTION_MOVE_TO_FOLDER,
    ACTION_MOVE_TO_WHITELIST
}
