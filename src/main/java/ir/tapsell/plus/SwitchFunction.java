/*
 * Packs many small one-argument functions into one class: the type chosen at construction selects,
 * in invoke, which cast of the argument and which action run. Cases range from forwarding to
 * animator, settings-screen and library helpers, through configuring option and serializer
 * builders, to trimming day-stamped preference sets in a DataStore edit. The DailyCounterStore
 * constructor ignores its argument and always selects case 12; any type with no case returns
 * whether the argument is null.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.util.Log;

import androidx.core.animation.AnimatorKt;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;

import com.adivery.sdk.N0;
import com.adivery.sdk.P;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;

import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.settings.dualsim.DualSimSettingActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public final class SwitchFunction implements UnaryFunction {
    public final int type;

    /**
     * The store is not kept; the type is fixed at 12, the preference-trimming case.
     */
    public SwitchFunction(DailyCounterStore store) {
        type = 12;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts arg to what it expects, so an argument of another type throws
        // ClassCastException; cases that only configure their argument return UnitValue.INSTANCE.
        int i = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return AnimatorKt.b((Animator) arg);
            case 1:
                return AnimatorKt.a((Animator) arg);
            case 2:
                OptionsBuilder builder = (OptionsBuilder) arg;
                builder.getClass();
                // Cases 2 and 6 apply the same three settings to the builder.
                builder.coerceValues = true;
                builder.skipUnknown = true;
                builder.lenientParsing = true;
                return unit;
            case 3:
                BaseElement element = (BaseElement) arg;
                return element instanceof DerivedElement ? (DerivedElement) element : null;
            case 4:
                return CreationExtrasKt.a((MutableCreationExtras) arg);
            case 5:
                return DualSimSettingActivity.saveShowOperatorIcon((Boolean) arg);
            case 6:
                OptionsBuilder otherBuilder = (OptionsBuilder) arg;
                otherBuilder.getClass();
                otherBuilder.coerceValues = true;
                otherBuilder.skipUnknown = true;
                otherBuilder.lenientParsing = true;
                return unit;
            case 7:
                CorruptionException ex = (CorruptionException) arg;
                ex.getClass();
                // Corrupt stored session configs are logged with the exception, and the
                // serializer's default value is returned in their place.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return SessionConfigsSerializer.INSTANCE.getDefaultValue();
            case 8:
                return FolderThreadsActivity.onFoldersLoaded((List) arg);
            case 9:
                String text = (String) arg;
                text.getClass();
                Pattern patternCompile = Pattern.compile("");
                patternCompile.getClass();
                // Text matching the compiled pattern goes to StringHelpers.insertSeparators with 5
                // and a space; any other text comes back unchanged.
                return patternCompile.matcher(text).matches() ? StringHelpers.insertSeparators(text, 5, ' ') : text;
            case 10:
                return GeneralSettingActivity.onFirstSwitchChanged((Boolean) arg);
            case 11:
                return GeneralSettingActivity.onSecondSwitchChanged((Boolean) arg);
            case 12:
                // Keep only today's stamp in every set-valued preference and store how many sets remain.
                MutablePreferences mutablePreferences = (MutablePreferences) arg;
                Preferences.Key key = DailyCounterStore.countKey;
                Map<Preferences.Key<?>, Object> all = mutablePreferences.asMap();
                Set<Map.Entry<Preferences.Key<?>, Object>> set = all.entrySet();
                // j counts the sets kept; the count key holds a Long, not a Set, so the loop
                // leaves it alone.
                long j = 0;
                for (Map.Entry<Preferences.Key<?>, Object> entry : set) {
                    if (entry.getValue() instanceof Set) {
                        Preferences.Key key2 = (Preferences.Key) entry.getKey();
                        Set<String> value = (Set) entry.getValue();
                        String stamp = DailyCounterStore.dayStamp(System.currentTimeMillis());
                        if (value.contains(stamp)) {
                            Object[] objArr = {stamp};
                            HashSet hashSet = new HashSet(1);
                            for (int index = 0; index < 1; index++) {
                                Object item = objArr[index];
                                Objects.requireNonNull(item);
                                if (!hashSet.add(item)) {
                                    ErrorHelper.failWith(item, "duplicate element: ");
                                    return null;
                                }
                            }
                            // A matching set is replaced by an unmodifiable set holding only the
                            // stamp: with three set preferences, two of them holding today's
                            // stamp, two become that single stamp, one is removed and the count
                            // becomes 2.
                            mutablePreferences.set(key2, Collections.unmodifiableSet(hashSet));
                            j++;
                        } else {
                            mutablePreferences.remove(key2);
                        }
                    }
                }
                // With no set kept, the count key is removed instead of being stored as 0.
                if (j == 0) {
                    mutablePreferences.remove(key);
                } else {
                    mutablePreferences.set(key, Long.valueOf(j));
                }
                return null;
            case 13:
                ModuleBuilder module = (ModuleBuilder) arg;
                module.getClass();
                // Each JSON element kind is registered under its name with a lazy serializer, the
                // factory index running 0 to 4 in this order.
                ModuleBuilder.register(module, "JsonPrimitive", new LazySerializer(new JsonSerializerFactory(0)));
                ModuleBuilder.register(module, "JsonNull", new LazySerializer(new JsonSerializerFactory(1)));
                ModuleBuilder.register(module, "JsonLiteral", new LazySerializer(new JsonSerializerFactory(2)));
                ModuleBuilder.register(module, "JsonObject", new LazySerializer(new JsonSerializerFactory(3)));
                ModuleBuilder.register(module, "JsonArray", new LazySerializer(new JsonSerializerFactory(4)));
                return unit;
            case 14:
                Map.Entry pairEntry = (Map.Entry) arg;
                pairEntry.getClass();
                String fieldName = (String) pairEntry.getKey();
                JsonNode fieldValue = (JsonNode) pairEntry.getValue();
                StringBuilder sb2 = new StringBuilder();
                // Builds one object member: the name through JsonStrings.appendQuoted, a colon,
                // then the node's own string form.
                JsonStrings.appendQuoted(sb2, fieldName);
                sb2.append(':');
                sb2.append(fieldValue);
                return sb2.toString();
            case 15:
                ValuePair pair = (ValuePair) arg;
                pair.getClass();
                // The label is the fallback; it is replaced by StringHelpers.leadingPart(5, name)
                // when the contact and its name are present and that part is not blank.
                String label = (String) pair.first;
                BaseContact contact = (Contact) pair.second;
                if (contact != null) {
                    String name = contact.name;
                    if (name != null) {
                        String part = StringHelpers.leadingPart(5, name);
                        if (StringHelpers.isBlank(part)) {
                            part = label;
                        }
                        if (part != null) {
                            label = part;
                        }
                    }
                }
                return label;
            case 16:
                return N0.a((Void) arg);
            case 17:
                return NotificationSettingActivity.onFlashChanged((Boolean) arg);
            case 18:
                return NotificationSettingActivity.onPopupChanged((Boolean) arg);
            case 19:
                return P.a(((Integer) arg).intValue());
            case 20:
                return SavedStateConfigurationKt.a((List) arg);
            case 21:
                return SavedStateConfiguration_androidKt.a((List) arg);
            default:
                // Types with no case, including negatives and 22 and above, return Boolean true
                // exactly when arg is null.
                return Boolean.valueOf(arg == null);
        }
    }

    public SwitchFunction(int i) {
        this.type = i;
    }
}
