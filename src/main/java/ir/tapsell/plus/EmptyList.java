package ir.tapsell.plus;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList, the stdlib's shared empty list. */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List EMPTY = INSTANCE;
}
