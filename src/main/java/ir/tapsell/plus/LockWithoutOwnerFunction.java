/*
 * Exposes lockWithoutOwner as a shared two-argument function object that locks the given mutex
 * with the given continuation.
 */
package ir.tapsell.plus;

public final class LockWithoutOwnerFunction extends FunctionAdapter implements Function2 {
    public static final LockWithoutOwnerFunction INSTANCE = new LockWithoutOwnerFunction(2, ActiveChecker.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object result = ((FlowCollector2) ((Mutex) p0)).lock((Continuation) p1);
        // A suspended lock passes the suspension marker through. A completed lock is reported as
        // Unit, and the lock's own result is discarded.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
