/*
 * Shows either a white list or a black list of numbers, chosen by the list type passed to
 * newInstance. onCreateView reads the type back from the ordinal stored in the arguments.
 * createList then loads the number strings from SpamFilter, matches each one to a Contact through
 * ContactUtils, and builds the RecyclerView, its WhiteBlackListAdapter and the add button.
 * setEmptyPreviewLayout switches between the list and an empty preview based on Numbers, and init
 * repeats that check after notifying the adapter.
 */
package ir.welratix.hodhod.ui.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.Contact;

import java.util.ArrayList;
import java.util.List;

public class WhiteBlackListFragment extends Fragment {

    public List<Contact> Numbers;
    public WhiteBlackListAdapter rcAdapter;
    View rootView;
    RecyclerView recyclerView;
    LinearLayoutManager mLinearLayoutManager;
    RelativeLayout RL_EmptyPreview;
    ListType listType;
    FloatingActionButton AddNumber;

    /**
     * This field is static, so it holds the value from the latest newInstance call and every
     * instance shares it, whichever list it shows.
     */
    static ListActions addnewSpam;

    public static WhiteBlackListFragment newInstance(ListType listType, ListActions addnewSpam) {
        WhiteBlackListFragment fragment = new WhiteBlackListFragment();
        Bundle args = new Bundle();
        // Only the ordinal is stored, and onCreateView maps it back with values(); reordering
        // ListType would change what saved arguments mean.
        args.putInt("type", listType.ordinal());
        WhiteBlackListFragment.addnewSpam = addnewSpam;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onCreateView after createList, which is where AddNumber is assigned.
     */
    private void setTheme() {
        ThemePalette themeColors = ThemeRegistry.g();
        final int accentColor = themeColors.a;
        // An accent value of -1 falls back to the app's primaryColor.
        if (accentColor == -1)
            AddNumber.setColorNormal(ContextCompat.getColor(getActivity(), R.color.primaryColor));
        else
            AddNumber.setColorNormal(accentColor);

        final int textTone = themeColors.d;
        //if text tone is dark
        if (textTone == 2) { // dark
            AddNumber.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        } else if (textTone == 1) { // light
            AddNumber.setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_white), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Each call rebuilds Numbers from scratch and replaces the adapter, so the previous list and
     * adapter are dropped.
     */
    public void createList() {
        Numbers = new ArrayList<>();
        List<String> spammersStrList;
        if (listType == ListType.BLACK) {
            spammersStrList = SpamFilter.getBlackList(getActivity());
        } else {
            spammersStrList = SpamFilter.getWhiteList(getActivity());
        }
        // This runs once before the per-number lookups, not once for each number.
        ContactUtils.refreshContactsIfNeeded(getActivity().getContentResolver());
        for (String str : spammersStrList) {
            // Strings for which bv2.n returns true are replaced with fv1.s("0", str) before the
            // lookup, and that replaced string is what gets stored.
            if (bv2.n(str)) {
                str = fv1.s("0", str);
            }
            Contact contact = ContactUtils.getContactInfo(null, null, str);
            // With no contact match, a bare Contact is shown with only c set to the number.
            if (contact == null) {
                contact = new Contact();
                contact.number = str;
            }

            Numbers.add(contact);
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_white_black_list);
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        rcAdapter = new WhiteBlackListAdapter(this, getActivity(), Numbers);
        recyclerView.setAdapter(rcAdapter);


        AddNumber = (FloatingActionButton) rootView.findViewById(R.id.fab);
        AddNumber.setOnClickListener(new AddListClickListener(this));

        if (listType == ListType.BLACK) {
            AddNumber.setContentDescription(getString(R.string.cd_add_message_to_black_list));
        } else {
            AddNumber.setContentDescription(getString(R.string.cd_add_message_to_white_list));
        }

        // Sets the first visible state right after the adapter is attached.
        setEmptyPreviewLayout();
    }

    /**
     * Needs createList to have run, since rcAdapter and recyclerView are set there; call it after
     * Numbers changes to redraw the rows and the empty state.
     */
    public void init() {
        rcAdapter.notifyDataSetChanged();
        setEmptyPreviewLayout();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_white_black, container, false);
        if (getArguments() != null) {
            // A missing type reads as ordinal 0, which is WHITE; with no arguments at all,
            // createList is skipped.
            listType = ListType.values()[getArguments().getInt("type", 0)];
            createList();
        }
        setTheme();
        return rootView;
    }

    public void setEmptyPreviewLayout() {
        RL_EmptyPreview = (RelativeLayout) rootView.findViewById(R.id.rl_empty_preview);
        // Example: an empty black list shows rl_empty_preview and hides the RecyclerView, and a
        // single entry reverses that.
        if (Numbers == null || Numbers.size() == 0) {
            RL_EmptyPreview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            RL_EmptyPreview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public enum ListType {
        WHITE,
        BLACK
    }

    /**
     * Holds the number, name and remove views of one row, looked up once when the holder is
     * created.
     */
    public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Number;
        TextView Name;
        RelativeLayout Rl_Remove;
        ImageView Iv_Delete_Icon;

        public SolventViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            Number = (TextView) itemView.findViewById(R.id.tv_number);
            Name = (TextView) itemView.findViewById(R.id.tv_name);
            Rl_Remove = (RelativeLayout) itemView.findViewById(R.id.rl_remove);
            Iv_Delete_Icon = (ImageView) itemView.findViewById(R.id.iv_remove);
        }

        @Override
        public void onClick(View view) {
        }
    }


}
