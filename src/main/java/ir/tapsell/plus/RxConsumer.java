package ir.tapsell.plus;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer under a readable name (the type of mc0). */
public interface RxConsumer extends Consumer<Object> {
}
