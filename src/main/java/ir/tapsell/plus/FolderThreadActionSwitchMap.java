package ir.tapsell.plus;

/** Switch table of FolderThreadsActivity over FolderThreadAction: delete 1, move to folder 2, move to whitelist 3. */
public final class FolderThreadActionSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$plus$sl0 = new int[FolderThreadAction.values().length];

    static {
        $SwitchMap$ir$tapsell$plus$sl0[FolderThreadAction.ACTION_DELETE.ordinal()] = 1;
        $SwitchMap$ir$tapsell$plus$sl0[FolderThreadAction.ACTION_MOVE_TO_FOLDER.ordinal()] = 2;
        $SwitchMap$ir$tapsell$plus$sl0[FolderThreadAction.ACTION_MOVE_TO_WHITELIST.ordinal()] = 3;
    }
}
