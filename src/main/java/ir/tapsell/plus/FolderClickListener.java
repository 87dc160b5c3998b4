package ir.tapsell.plus;

/** Click listener of a folder row (FolderViewHolder); implemented by FolderArgs. */
public interface FolderClickListener {
}
