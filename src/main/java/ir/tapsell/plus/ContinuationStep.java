/*
 * Packs six one-shot coroutine steps into one class, chosen by caseIndex, each of which calls one
 * static step method of SuspendStateMachine. A caller invokes it with a CoroutineScope and a
 * parent continuation. invoke then uses create to make a fresh copy bound to that continuation and
 * runs the copy's invokeSuspend. That call starts the step and passes the copy along as its
 * continuation. The label field separates the first entry from a later resumption, so each step is
 * started at most once per instance.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ContinuationStep extends zd2 implements no0 {
    /**
     * Starts at 0 and is set to 1 just before the step is started; invokeSuspend treats any
     * non-zero value as a resumption.
     */
    public int label;
    /**
     * Indexes 0 to 4 select the first to fifth step; any other value, negative ones included,
     * selects the sixth.
     */
    public final int caseIndex;
    /**
     * Handed unchanged to every copy that create makes, so all copies drive the same state
     * machine.
     */
    public final SuspendStateMachine fetcher;

    public ContinuationStep(SuspendStateMachine fetcher, xw c, int caseIndex) {
        // Passes 2 and the parent continuation to the superclass.
        super(2, c);
        this.caseIndex = caseIndex;
        this.fetcher = fetcher;
    }

    /**
     * Ignores the scope argument and returns a new instance with the same fetcher and step, bound
     * to the given continuation. For example, caseIndex 7 takes the default branch and yields a
     * copy with index 5; both values select the sixth step, so the behavior is unchanged.
     */
    @Override
    public final xw create(Object scope, xw scope2) {
        switch (this.caseIndex) {
            case 0:
                return new ContinuationStep(this.fetcher, scope2, 0);
            case 1:
                return new ContinuationStep(this.fetcher, scope2, 1);
            case 2:
                return new ContinuationStep(this.fetcher, scope2, 2);
            case 3:
                return new ContinuationStep(this.fetcher, scope2, 3);
            case 4:
                return new ContinuationStep(this.fetcher, scope2, 4);
            default:
                return new ContinuationStep(this.fetcher, scope2, 5);
        }
    }

    /**
     * All branches do the same thing. The copy from create starts with label 0, so its
     * invokeSuspend always starts the step. The caller gets either COROUTINE_SUSPENDED or
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a CoroutineScope or a second that is not an xw throws
        // ClassCastException. Every index starts a fresh copy rather than this one.
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) first;
        xw continuation = (xw) second;
        switch (i) {
            case 0:
                return ((ContinuationStep) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((ContinuationStep) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                return ((ContinuationStep) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 3:
                return ((ContinuationStep) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 4:
                return ((ContinuationStep) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((ContinuationStep) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.caseIndex;
        Object obj = Unit.INSTANCE;
        SuspendStateMachine suspendStateMachine = this.fetcher;
        switch (i) {
            case 0:
                cz coroutineSingletons = cz.COROUTINE_SUSPENDED;
                int i2 = this.label;
                // checkResult runs on every entry, both on the first call and on each resumption,
                // before the label is examined.
                ResultUtils.checkResult($result);
                // A non-zero label means the step already ran and this call is a resumption, so it
                // finishes with Unit.INSTANCE once checkResult has passed.
                if (i2 != 0) {
                    return obj;
                }
                // The label is set before the step starts. If the step suspends and later resumes
                // this object, the resumption then returns early and does not start the step a
                // second time.
                this.label = 1;
                // The step gets this object as its continuation. A COROUTINE_SUSPENDED result is
                // passed up to the caller; any other result means the step finished at once, and
                // Unit is returned.
                if (SuspendStateMachine.performFirstStep(suspendStateMachine, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return obj;
            // Cases 1 to 4 repeat the same pattern for the second to fifth step methods.
            case 1:
                cz coroutineSingletons2 = cz.COROUTINE_SUSPENDED;
                int i3 = this.label;
                ResultUtils.checkResult($result);
                if (i3 != 0) {
                    return obj;
                }
                this.label = 1;
                if (SuspendStateMachine.performSecondStep(suspendStateMachine, this) == coroutineSingletons2) {
                    return coroutineSingletons2;
                }
                return obj;
            case 2:
                cz coroutineSingletons3 = cz.COROUTINE_SUSPENDED;
                int i4 = this.label;
                ResultUtils.checkResult($result);
                if (i4 != 0) {
                    return obj;
                }
                this.label = 1;
                if (SuspendStateMachine.performThirdStep(suspendStateMachine, this) == coroutineSingletons3) {
                    return coroutineSingletons3;
                }
                return obj;
            case 3:
                cz coroutineSingletons4 = cz.COROUTINE_SUSPENDED;
                int i5 = this.label;
                ResultUtils.checkResult($result);
                if (i5 != 0) {
                    return obj;
                }
                this.label = 1;
                if (SuspendStateMachine.performFourthStep(suspendStateMachine, this) == coroutineSingletons4) {
                    return coroutineSingletons4;
                }
                return obj;
            case 4:
                cz coroutineSingletons5 = cz.COROUTINE_SUSPENDED;
                int i6 = this.label;
                ResultUtils.checkResult($result);
                if (i6 != 0) {
                    return obj;
                }
                this.label = 1;
                if (SuspendStateMachine.performFifthStep(suspendStateMachine, this) == coroutineSingletons5) {
                    return coroutineSingletons5;
                }
                return obj;
            // Covers index 5 and every index outside 0 to 5, all of which run the sixth step.
            default:
                cz coroutineSingletons6 = cz.COROUTINE_SUSPENDED;
                int i7 = this.label;
                ResultUtils.checkResult($result);
                if (i7 != 0) {
                    return obj;
                }
                this.label = 1;
                if (SuspendStateMachine.performSixthStep(suspendStateMachine, this) == coroutineSingletons6) {
                    return coroutineSingletons6;
                }
                return obj;
        }
    }
}
