package ir.tapsell.plus

/** The messages of a folder, as FolderThreadsViewModel loads them; MessageRepository implements it. */
interface FolderThreadSource {
    suspend fun loadLatestThreadsInFolder(folderId: Int): List<FolderMessage>
}
