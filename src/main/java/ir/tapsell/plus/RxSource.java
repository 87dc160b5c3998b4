package ir.tapsell.plus;

/** RxJava's ObservableSource under a readable name (twin of ni1). */
public interface RxSource extends ni1 {
}
