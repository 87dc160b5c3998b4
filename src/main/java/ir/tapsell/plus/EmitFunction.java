/*
 * Function-reference object for FlowCollector.emit with arity 3. invoke casts its first argument
 * to FlowCollector, passes the value and continuation to emit, and returns what emit returns.
 */
package ir.tapsell.plus;

public final class EmitFunction extends FunctionAdapter implements Invokable {

    /**
     * Shared instance. The signature string is the JVM descriptor of emit.
     */
    public static final EmitFunction EMIT_REF = new EmitFunction(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
