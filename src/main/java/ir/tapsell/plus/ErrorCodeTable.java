/*
 * Builds, once at class load, a lookup from negative numeric codes to ErrorType constants. The
 * static initializer registers one or two Long codes per type in a KeyValuesBuilder and freezes
 * them into an immutable table of (type, code) pairs. It then walks every pair twice: first to
 * check that each code lies within -82 to -1, then to check that no code belongs to two types.
 * codeMap is assigned only after both checks pass. Any failure throws ErrorCodeException from the
 * static initializer, which aborts class initialization.
 */
package ir.tapsell.plus;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ErrorCodeTable {
    /**
     * Maps each Long code back to the one ErrorType that registered it; for example, -42L and -64L
     * both lead to ErrorType.zza. A code that was never registered gets null from get.
     */
    public static final HashMap codeMap;

    static {
        KeyValuesBuilder builder = new KeyValuesBuilder(4);
        builder.putAll(ErrorType.zza, new Long[]{-42L, -64L});
        builder.putAll(ErrorType.zzb, new Long[]{-6L, -53L});
        builder.putAll(ErrorType.zzc, new Long[]{-41L, -31L});
        builder.putAll(ErrorType.zzd, new Long[]{-40L, -28L});
        builder.putAll(ErrorType.zze, new Long[]{-29L, -37L});
        builder.putAll(ErrorType.zzf, new Long[]{-80L, -32L});
        builder.putAll(ErrorType.zzg, new Long[]{-17L, -36L});
        builder.putAll(ErrorType.zzh, new Long[]{-82L, -35L});
        builder.putAll(ErrorType.zzi, new Long[]{-63L, -52L});
        builder.putAll(ErrorType.zzj, new Long[]{-23L, -11L});
        builder.putAll(ErrorType.zzk, new Long[]{-69L, -68L});
        builder.putAll(ErrorType.zzl, new Long[]{-62L, -55L});
        builder.putAll(ErrorType.zzm, new Long[]{-78L, -25L});
        builder.putAll(ErrorType.zzn, new Long[]{-71L, -3L});
        builder.putAll(ErrorType.zzo, new Long[]{-18L, -4L});
        builder.putAll(ErrorType.zzp, new Long[]{-67L, -19L});
        // From here on, each type registers a single code; a newly added type needs a code in
        // [-82, -1] that no other type uses, or class loading fails.
        builder.putAll(ErrorType.zzq, new Long[]{-58L});
        builder.putAll(ErrorType.zzr, new Long[]{-2L});
        builder.putAll(ErrorType.zzs, new Long[]{-34L});
        builder.putAll(ErrorType.zzt, new Long[]{-30L});
        builder.putAll(ErrorType.zzu, new Long[]{-56L});
        builder.putAll(ErrorType.zzw, new Long[]{-57L});
        builder.putAll(ErrorType.zzx, new Long[]{-66L});
        builder.putAll(ErrorType.zzy, new Long[]{-60L});
        builder.putAll(ErrorType.zzz, new Long[]{-27L});
        builder.putAll(ErrorType.zzA, new Long[]{-26L});
        builder.putAll(ErrorType.zzB, new Long[]{-74L});
        builder.putAll(ErrorType.zzC, new Long[]{-77L});
        builder.putAll(ErrorType.zzE, new Long[]{-38L});
        builder.putAll(ErrorType.zzG, new Long[]{-79L});
        builder.putAll(ErrorType.zzH, new Long[]{-7L});
        builder.putAll(ErrorType.zzI, new Long[]{-51L});
        builder.putAll(ErrorType.zzJ, new Long[]{-9L});
        builder.putAll(ErrorType.zzK, new Long[]{-47L});
        builder.putAll(ErrorType.zzL, new Long[]{-70L});
        builder.putAll(ErrorType.zzM, new Long[]{-14L});
        builder.putAll(ErrorType.zzN, new Long[]{-5L});
        builder.putAll(ErrorType.zzO, new Long[]{-39L});
        builder.putAll(ErrorType.zzP, new Long[]{-8L});
        builder.putAll(ErrorType.zzQ, new Long[]{-54L});
        builder.putAll(ErrorType.zzR, new Long[]{-15L});
        builder.putAll(ErrorType.zzS, new Long[]{-12L});
        builder.putAll(ErrorType.zzT, new Long[]{-21L});
        builder.putAll(ErrorType.zzU, new Long[]{-43L});
        builder.putAll(ErrorType.zzF, new Long[]{-20L});
        builder.putAll(ErrorType.zzD, new Long[]{-81L});
        builder.putAll(ErrorType.zzV, new Long[]{-46L});
        builder.putAll(ErrorType.zzW, new Long[]{-61L});
        builder.putAll(ErrorType.zzX, new Long[]{-44L});
        builder.putAll(ErrorType.zzv, new Long[]{-59L});
        builder.putAll(ErrorType.zzY, new Long[]{-49L});
        builder.putAll(ErrorType.zzZ, new Long[]{-75L});
        builder.putAll(ErrorType.zzaa, new Long[]{-24L});
        builder.putAll(ErrorType.zzaf, new Long[]{-13L});
        builder.putAll(ErrorType.zzag, new Long[]{-1L});
        builder.putAll(ErrorType.zzab, new Long[]{-33L});
        builder.putAll(ErrorType.zzac, new Long[]{-45L});
        builder.putAll(ErrorType.zzad, new Long[]{-50L});
        builder.putAll(ErrorType.zzae, new Long[]{-65L});
        builder.putAll(ErrorType.zzah, new Long[]{-16L});
        builder.putAll(ErrorType.zzai, new Long[]{-73L});
        builder.putAll(ErrorType.zzaj, new Long[]{-10L});
        builder.putAll(ErrorType.zzak, new Long[]{-48L});
        builder.putAll(ErrorType.zzal, new Long[]{-22L});
        builder.putAll(ErrorType.zzam, new Long[]{-76L});
        builder.putAll(ErrorType.zzan, new Long[]{-72L});

        // Freeze the collected codes, dropping keys without values
        ValueListMap valueMap = (ValueListMap) builder.entries;
        FrozenMultimap table;
        // A null entries map and an empty entry set both yield the shared empty table, so both
        // loops below run zero times and codeMap ends up empty.
        if (valueMap == null) {
            table = EmptyFrozenMultimap.INSTANCE;
        } else {
            Set entrySet = valueMap.entrySet();
            if (entrySet.isEmpty()) {
                table = EmptyFrozenMultimap.INSTANCE;
            } else {
                EntrySetView entries = (EntrySetView) entrySet;
                // Sized from the backing map's key count; keys whose value list is empty are
                // skipped and not counted, so total is the number of pairs kept, for example two
                // for zza and one for zzq.
                FrozenMapBuilder mapBuilder = new FrozenMapBuilder(entries.backingMap.size());
                int total = 0;
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    Object key = entry.getKey();
                    AbstractCollection values = FrozenList.copyOf(((ValueCollection) entry.getValue()).contents());
                    if (!values.isEmpty()) {
                        mapBuilder.put(key, values);
                        total += values.size();
                    }
                }
                // total becomes the table's size, so it has to match the pairs the entry view
                // yields.
                table = new FrozenMultimap(mapBuilder.build(true), total);
            }
        }

        // Every code must lie within [-82, -1]
        SingletonSetView singletonSetView = table.entries;
        // The entry view is created lazily and cached on the table, so the second loop below
        // reuses this same view.
        if (singletonSetView == null) {
            singletonSetView = new SingletonSetView(table);
            table.entries = singletonSetView;
        }
        Iterator unmodifiableIterator = singletonSetView.unmodifiableIterator();
        while (unmodifiableIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) unmodifiableIterator.next();
            // Both bounds are inclusive: -82 and -1 pass, while 0 fails the first test and -83 the
            // second; the exception message ends with the offending value.
            if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L) {
                throw new ErrorCodeException(StringDecoder.decode("").concat(String.valueOf(entry.getValue())), 10);
            }
        }

        // Every code may be used by one type only
        HashMap hashMap = new HashMap();
        // hashMap is filled as pairs are scanned, and the first type seen for a code claims it.
        SingletonSetView singletonSetView2 = table.entries;
        if (singletonSetView2 == null) {
            singletonSetView2 = new SingletonSetView(table);
            table.entries = singletonSetView2;
        }
        Iterator unmodifiableIterator2 = singletonSetView2.unmodifiableIterator();
        while (unmodifiableIterator2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) unmodifiableIterator2.next();
            ErrorType errorType = (ErrorType) entry2.getKey();
            long longValue = ((Long) entry2.getValue()).longValue();
            // For example, zza stores -42 → zza; if another type also listed -42, containsKey
            // would be true and the build would stop with a message holding the code, the first
            // owner and then the second type.
            if (!hashMap.containsKey(Long.valueOf(longValue))) {
                hashMap.put(Long.valueOf(longValue), errorType);
            } else {
                String existing = String.valueOf(hashMap.get(Long.valueOf(longValue)));
                String duplicate = String.valueOf(errorType);
                String prefix = StringDecoder.decode("");
                String middle = StringDecoder.decode("");
                String separator = StringDecoder.decode("");
                StringBuilder sb = new StringBuilder(prefix);
                sb.append(longValue);
                sb.append(middle);
                sb.append(existing);
                sb.append(separator);
                sb.append(duplicate);
                throw new ErrorCodeException(sb.toString(), 10);
            }
        }
        // Reached only when every pair passed both checks, so the published map never holds an
        // out-of-range or shared code.
        codeMap = hashMap;
    }
}
