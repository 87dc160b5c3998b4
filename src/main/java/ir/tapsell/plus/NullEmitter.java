/*
 * FlowCollector that ignores every emitted value and returns Unit.INSTANCE immediately.
 */
package ir.tapsell.plus;

public final class NullEmitter implements FlowCollector {
    public static final NullEmitter INSTANCE = new NullEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
