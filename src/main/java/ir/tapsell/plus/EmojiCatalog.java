/*
 * A shared table of text shortcuts paired with emoji, built once when the class loads and kept in
 * insertion order. Each Pair holds a String key and an Emoji made from a drawable resource and
 * either one code point or a code point array with an empty Emoji array. Several keys and several
 * emoji repeat, since an ArrayList keeps duplicates.
 */
package ir.tapsell.plus;

import android.util.Pair;

import com.vanniktech.emoji.R;

import java.util.ArrayList;

/**
 * Provides mapping from plain String emoji representation to {@link Emoji}
 */
public abstract class EmojiCatalog {

    /**
     * This is a raw, public, mutable list: any code can add or remove entries, and readers must
     * cast each element to a Pair of String and Emoji.
     */
    public static final ArrayList emojiPairs = new ArrayList();

    static {
        emojiPairs.add(new Pair<>("", new Emoji(0x1F603, R.drawable.emoji_ios_1f603)));
        // This entry and the next are identical pairs, so the list holds both copies.
        emojiPairs.add(new Pair<>("", new Emoji(0x1F339, R.drawable.emoji_ios_1f339)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F339, R.drawable.emoji_ios_1f339)));
        emojiPairs.add(new Pair<>("", new Emoji(0x2764, R.drawable.emoji_ios_2764)));
        emojiPairs.add(new Pair<>("", new Emoji(0x2764, R.drawable.emoji_ios_2764)));
        // Emoji made of several code points use the array constructor; the two ints keep their
        // order, and the third argument is an empty Emoji array.
        emojiPairs.add(new Pair<>("", new Emoji(new int[]{0x1F44D, 0x1F3FB}, R.drawable.emoji_ios_1f44d_1f3fb, new Emoji[0])));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F525, R.drawable.emoji_ios_1f525)));
        emojiPairs.add(new Pair<>("", new Emoji(new int[]{0x1F44A, 0x1F3FB}, R.drawable.emoji_ios_1f44a_1f3fb, new Emoji[0])));
        emojiPairs.add(new Pair<>("", new Emoji(new int[]{0x270C, 0x1F3FB}, R.drawable.emoji_ios_270c_1f3fb, new Emoji[0])));
        emojiPairs.add(new Pair<>("", new Emoji(new int[]{0x1F44B, 0x1F3FB}, R.drawable.emoji_ios_1f44b_1f3fb, new Emoji[0])));
        emojiPairs.add(new Pair<>("", new Emoji(new int[]{0x1F1EE, 0x1F1F7}, R.drawable.emoji_ios_1f1ee_1f1f7, new Emoji[0])));
        emojiPairs.add(new Pair<>("", new Emoji(new int[]{0x1F64F, 0x1F3FB}, R.drawable.emoji_ios_1f64f_1f3fb, new Emoji[0])));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F618, R.drawable.emoji_ios_1f618)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F60D, R.drawable.emoji_ios_1f60d)));
        // Text shortcuts start here, and the same Emoji can appear under several keys; for
        // example, ':-*' and ':*' both give 0x1F618.
        emojiPairs.add(new Pair<>(":<3", new Emoji(0x2764, R.drawable.emoji_ios_2764)));
        emojiPairs.add(new Pair<>(":</3", new Emoji(0x1F494, R.drawable.emoji_ios_1f494)));
        emojiPairs.add(new Pair<>(":-*", new Emoji(0x1F618, R.drawable.emoji_ios_1f618)));
        emojiPairs.add(new Pair<>(":*", new Emoji(0x1F618, R.drawable.emoji_ios_1f618)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F607, R.drawable.emoji_ios_1f607)));
        // A shortcut that begins with a shorter one is listed first, as ':))' comes before ':)',
        // so a scan that takes the first matching key in list order picks the longer one.
        emojiPairs.add(new Pair<>(":-)", new Emoji(0x1F60A, R.drawable.emoji_ios_1f60a)));
        emojiPairs.add(new Pair<>(":))", new Emoji(0x1F606, R.drawable.emoji_ios_1f606)));
        emojiPairs.add(new Pair<>(":)", new Emoji(0x1F60A, R.drawable.emoji_ios_1f60a)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F600, R.drawable.emoji_ios_1f600)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F600, R.drawable.emoji_ios_1f600)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F600, R.drawable.emoji_ios_1f600)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F600, R.drawable.emoji_ios_1f600)));
        // The same ordering holds for this group: '=)))', then '=))', then '=)'.
        emojiPairs.add(new Pair<>("=)))", new Emoji(0x1F923, R.drawable.emoji_ios_1f923)));
        emojiPairs.add(new Pair<>("=))", new Emoji(0x1F602, R.drawable.emoji_ios_1f602)));
        emojiPairs.add(new Pair<>("=)", new Emoji(0x1F603, R.drawable.emoji_ios_1f603)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F605, R.drawable.emoji_ios_1f605)));
        emojiPairs.add(new Pair<>(";-)", new Emoji(0x1F609, R.drawable.emoji_ios_1f609)));
        emojiPairs.add(new Pair<>(";)", new Emoji(0x1F609, R.drawable.emoji_ios_1f609)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F60E, R.drawable.emoji_ios_1f60e)));
        // ':||' comes before ':|' for the same reason.
        emojiPairs.add(new Pair<>(":||", new Emoji(0x1F611, R.drawable.emoji_ios_1f611)));
        emojiPairs.add(new Pair<>(":|", new Emoji(0x1F610, R.drawable.emoji_ios_1f610)));
        emojiPairs.add(new Pair<>(":-(", new Emoji(0x1F614, R.drawable.emoji_ios_1f614)));
        // ':((' comes before ':(', while ':-(' and ':(' share one emoji.
        emojiPairs.add(new Pair<>(":((", new Emoji(0x1F629, R.drawable.emoji_ios_1f629)));
        emojiPairs.add(new Pair<>(":(", new Emoji(0x1F614, R.drawable.emoji_ios_1f614)));
        // ':'((' comes before ':'(', keeping longer keys first.
        emojiPairs.add(new Pair<>(":'((", new Emoji(0x1F62D, R.drawable.emoji_ios_1f62d)));
        emojiPairs.add(new Pair<>(":'(", new Emoji(0x1F622, R.drawable.emoji_ios_1f622)));
        // ':-<' and ':<' share an emoji, while ':'<' reuses the emoji of ':('.
        emojiPairs.add(new Pair<>(":-<", new Emoji(0x2639, R.drawable.emoji_ios_2639)));
        emojiPairs.add(new Pair<>(":<", new Emoji(0x2639, R.drawable.emoji_ios_2639)));
        emojiPairs.add(new Pair<>(":'<", new Emoji(0x1F614, R.drawable.emoji_ios_1f614)));
        emojiPairs.add(new Pair<>(":-/", new Emoji(0x1F615, R.drawable.emoji_ios_1f615)));
        emojiPairs.add(new Pair<>(">((", new Emoji(0x1F621, R.drawable.emoji_ios_1f621)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F624, R.drawable.emoji_ios_1f624)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F621, R.drawable.emoji_ios_1f621)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F621, R.drawable.emoji_ios_1f621)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F630, R.drawable.emoji_ios_1f630)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F631, R.drawable.emoji_ios_1f631)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F631, R.drawable.emoji_ios_1f631)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F632, R.drawable.emoji_ios_1f632)));
        emojiPairs.add(new Pair<>("8|", new Emoji(0x1F633, R.drawable.emoji_ios_1f633)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F636, R.drawable.emoji_ios_1f636)));
        // ':-?' gives the same Emoji as the entry just before it.
        emojiPairs.add(new Pair<>(":-?", new Emoji(0x1F636, R.drawable.emoji_ios_1f636)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F637, R.drawable.emoji_ios_1f637)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F637, R.drawable.emoji_ios_1f637)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61F, R.drawable.emoji_ios_1f61f)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61B, R.drawable.emoji_ios_1f61b)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61C, R.drawable.emoji_ios_1f61c)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61B, R.drawable.emoji_ios_1f61b)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61C, R.drawable.emoji_ios_1f61c)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61D, R.drawable.emoji_ios_1f61d)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F61D, R.drawable.emoji_ios_1f61d)));
        // ':-&' is the last text key, and the two entries after it are identical.
        emojiPairs.add(new Pair<>(":-&", new Emoji(0x1F922, R.drawable.emoji_ios_1f922)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F634, R.drawable.emoji_ios_1f634)));
        emojiPairs.add(new Pair<>("", new Emoji(0x1F634, R.drawable.emoji_ios_1f634)));
    }
}
