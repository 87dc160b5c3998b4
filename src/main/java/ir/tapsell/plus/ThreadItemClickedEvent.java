package ir.tapsell.plus;

/** EventBus event: a thread row of the search results was clicked (read by SearchActivity). */
public final class ThreadItemClickedEvent {
    public SearchResultItem item;
}
