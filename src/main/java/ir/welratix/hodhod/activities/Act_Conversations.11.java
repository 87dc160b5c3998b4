package ir.welratix.hodhod.activities;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.Sticker;
import ir.welratix.hodhod.fragments.ChatFragment;
import ir.welratix.hodhod.fragments.HistoryFragment;
import ir.welratix.hodhod.fragments.ContactsFragment2;
import java.util.List;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    public class PendingMessage {
        String address, address2;
        long timestamp;
        int type, status;
        boolean read;
        ConversationQuery attachment;

        /**
         * Arguments are stored as given; none is checked.
         */
        public PendingMessage(String address, String address2, long timestamp, int type, int status, boolean read, ConversationQuery attachment) {
            this.address = address;
            this.address2 = address2;
            this.timestamp = timestamp;
            this.type = type;
            this.status = status;
            this.read = read;
            this.attachment = attachment;
        }
    }

    /**
     * Pages: 0 is the history page, 1 the chat page, and each further page one entry of the list.
     */
    public static class ConversationPagerAdapter extends CacheFragmentStatePagerAdapter {
        private int count;
        private String[] titles;
        ContactsFragment2[] fragments;
        ChatFragment chatFragment;
        HistoryFragment historyFragment;
        private List<Sticker> contacts;
        ContactsFragment2.OnStickerSelectedListener contactsListener;
        ChatFragment.OnEmojiSelectedListener chatListener;
        HistoryFragment.OnRecentEmojiSelectedListener historyListener;

        public ConversationPagerAdapter(FragmentManager fm,
                                        List<Sticker> contacts, ContactsFragment2.OnStickerSelectedListener contactsListener,
                                        ChatFragment.OnEmojiSelectedListener chatListener, HistoryFragment.OnRecentEmojiSelectedListener historyListener) {
            super(fm);
            // The list must not be null, since its size is read below.
            this.contacts = contacts;
            this.contactsListener = contactsListener;
            this.chatListener = chatListener;
            this.historyListener = historyListener;
            // The page count is taken once here, so entries added to or removed from the list
            // later do not change getCount.
            count = contacts.size();
            // One title per page, the two fixed pages included; each title is just the page index
            // as text, so three entries give "0" to "4".
            titles = new String[count + 2];
            for (int i = 0; i < count + 2; i++) {
                titles[i] = "" + i;
            }
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment fragment = null;
            fragments = new ContactsFragment2[count];
            if (position == 1) {
                // The newest chat and history fragments are kept in fields as well as returned.
                chatFragment = ChatFragment.newInstance(chatListener);
            } else if (position == 0) {
                historyFragment = HistoryFragment.newInstance(historyListener);
            } else {
                try {
                    // Page p shows list entry p - 2, so page 2 holds the first entry.
                    fragments[position - 2] = ContactsFragment2.newInstance(contacts.get(position - 2).id, contactsListener);
                } catch (Exception e) {
                }
            }
            if (position == 1) {
                fragment = chatFragment;
            } else if (position == 0) {
                fragment = historyFragment;
            } else {
                try {
                    fragment = fragments[position - 2];
                } catch (Exception e) {
                    fragment = fragments[position];
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two fixed pages come before the entries, e.g. three entries give five pages.
            return count + 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
