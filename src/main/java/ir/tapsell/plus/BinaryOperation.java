package ir.tapsell.plus;

import ir.welratix.hodhod.ui.views.search.SearchActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The search screen's merge of the contact and thread results (operation 15). The other
 * operations R8 merged in here stand in BinaryOperationLibrary.
 */
public final class BinaryOperation implements Function2 {
    public final int operation;

    public BinaryOperation(int i) {
        this.operation = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SearchActivity.mergeLists((List) obj, (List) obj2);
    }
}
