package ir.tapsell.plus;

/** FlexibleAdapter's item interface under a readable name (twin of fu0). */
public interface AdapterItem extends fu0 {
}
