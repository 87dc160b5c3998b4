package ir.tapsell.plus;

import android.content.Context;

import com.adivery.sdk.B;

import ir.welratix.hodhod.ui.views.search.SearchActivity;

import java.util.List;

/**
 * The operations that R8 merged into BinaryOperation (coroutine context folds, comparisons, the
 * Adivery start-up), moved here unchanged under their own name so that BinaryOperation, the
 * search screen's list merge (15), builds. Their library types are not in the tree and no app
 * class calls them, so this file stays out of the build.
 */
public final class BinaryOperationLibrary implements Function2 {
    public final int operation;

    public BinaryOperationLibrary(int i) {
        this.operation = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.operation;
        boolean z = false;
        switch (i) {
            case 0:
                return B.e((Context) obj, (CompletionCallback) obj2);
            case 1:
                String str = (String) obj;
                ContextElement key = (ContextElement) obj2;
                if (str.length() == 0) {
                    return key.toString();
                }
                return str + ", " + key;
            case 2:
                TaskContext context = (TaskContext) obj;
                ContextElement curr = (ContextElement) obj2;
                TaskContext result = curr;
                TaskContext ctx = context.minusKey(curr.getKey());
                EmptyTaskContext emptyContext = EmptyTaskContext.INSTANCE;
                if (ctx != emptyContext) {
                    SmsSyncHelper smsSyncHelper = SmsSyncHelper.VARIANT_1;
                    CoroutineContextHolder holder = (CoroutineContextHolder) ctx.get(smsSyncHelper);
                    if (holder == null) {
                        result = new CombinedTaskContext(curr, ctx);
                    } else {
                        TaskContext minusKey = ctx.minusKey(smsSyncHelper);
                        if (minusKey == emptyContext) {
                            result = new CombinedTaskContext(holder, result);
                        } else {
                            result = new CombinedTaskContext(holder, new CombinedTaskContext(curr, minusKey));
                        }
                    }
                }
                return result;
            case 3:
                ((Boolean) obj).booleanValue();
                ContextElement key2 = (ContextElement) obj2;
                return obj;
            case 4:
            case 5:
                return ((TaskContext) obj).plus((ContextElement) obj2);
            case 6:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                if (str2.compareTo(str3) < 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 7:
                if (((Double) obj).doubleValue() < ((Double) obj2).doubleValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                String str4 = (String) obj;
                String str5 = (String) obj2;
                if (str4.compareTo(str5) <= 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 9:
                if (((Double) obj).doubleValue() <= ((Double) obj2).doubleValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 10:
                String str6 = (String) obj;
                String str7 = (String) obj2;
                if (str6.compareTo(str7) > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 11:
                if (((Double) obj).doubleValue() > ((Double) obj2).doubleValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 12:
                String str8 = (String) obj;
                String str9 = (String) obj2;
                if (str8.compareTo(str9) >= 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 13:
                if (((Double) obj).doubleValue() >= ((Double) obj2).doubleValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 14:
                int intValue = (Integer) obj;
                ContextElement key3 = (ContextElement) obj2;
                return Integer.valueOf(intValue + 1);
            case 15:
                return SearchActivity.mergeLists((List) obj, (List) obj2);
            case 16:
                ContextElement key4 = (ContextElement) obj2;
                return obj;
            case 17:
                if (obj == null) {
                    ContextElement key5 = (ContextElement) obj2;
                } else {
                    ThrowHelper.throwUnsupported();
                }
                return null;
            case 18:
                ThreadState state = (ThreadState) obj;
                ContextElement key6 = (ContextElement) obj2;
                return state;
            default:
                return com.adivery.sdk.p.a((Context) obj, (CompletionCallback) obj2);
        }
    }
}
