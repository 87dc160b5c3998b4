/*
 * Wraps a set and a kind code as a java.util.function.Predicate. Kind 0 casts the tested object to
 * an Intent and passes it with the set to EmbeddingAdapter.c; every other kind casts it to an
 * Activity for EmbeddingAdapter.b, so a mismatched object throws ClassCastException.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPredicate implements Predicate {

    public final Set rules;
    public final int kind;

    public EmbeddingPredicate(Set set,  int i) {
        this.kind = i;
        this.rules = set;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind){
            case 0:
                return EmbeddingAdapter.c(this.rules, (Intent) obj);
             default:
                return EmbeddingAdapter.b(this.rules, (Activity) obj);
        }
    }
}
