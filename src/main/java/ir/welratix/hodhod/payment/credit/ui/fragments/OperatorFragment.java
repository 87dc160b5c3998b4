/*
 * Shows one mobile operator's page: an image plus two buttons, credit and internet, inside a drag
 * layout whose bottom panel is inflated separately. The numeric operatorId from the arguments
 * picks the operator key ("hamrahaval" for 2, "irancell" for 1, "rightel" for 0). That key colours
 * the buttons and hides any button whose category has no stored data. A button tap records
 * operator and category in fields, then calls gotoDetailActivity, which starts the detail activity
 * with shared-element transitions. onCreate reads the arguments before onCreateView runs
 * initViews, fillData and setupListeners in that order, since the later two need the views and
 * operatorId.
 */
package ir.welratix.hodhod.payment.credit.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffColor;
import ir.welratix.hodhod.payment.credit.storage.PaymentCreditDatabaseHandler;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffDetailActivity;
import ir.welratix.hodhod.payment.credit.ui.widgets.DragLayout;
import ir.welratix.hodhod.payment.credit.utils.ImageUtils;

import r4.ActivityTransitions;

/**
 * Also serves as the drag layout's GotoDetailListener, so the same navigation can be triggered
 * from the layout as well as from the buttons.
 */
public class OperatorFragment extends Fragment implements DragLayout.GotoDetailListener {
    public DragLayout dlOperatorContainer;
    public int operatorId;
    public String stuffOpenedFrom;
    AppCompatButton bCredit, bInternet;
    ImageView ivOperatorImage;
    FrameLayout flBottomView;
    View dlTopView;
    ViewGroup dlBottomView;

    /**
     * Both stay null until a button is tapped, and gotoDetailActivity does nothing while either is
     * null.
     */
    private String operatorName, stuffCategory;
    ViewPager vpOperators;

    /**
     * Ids other than 0, 1 and 2 leave both buttons as styled by the layout and visible, but the
     * image lookup still indexes Operator.Images with the id.
     */
    private void fillData() {
        ImageUtils.LoadImageViaGlide(getActivity(), Operator.Images[operatorId], ivOperatorImage, false);
        if (operatorId == 2) {
            bCredit.setTextColor(Operator.getStuffColor(getActivity(), "hamrahaval", "credit").getStuffTextColor());
            bInternet.setTextColor(Operator.getStuffColor(getActivity(), "hamrahaval", "internet").getStuffTextColor());
            ViewCompat.setBackgroundTintList(bCredit, Operator.getStuffButtonBackground(getActivity(), "hamrahaval", "credit"));
            ViewCompat.setBackgroundTintList(bInternet, Operator.getStuffButtonBackground(getActivity(), "hamrahaval", "internet"));
            if (!PaymentCreditDatabaseHandler.isDataAvailable(getActivity(), "hamrahaval", "internet")) {
                bInternet.setVisibility(View.GONE);
            }
            if (!PaymentCreditDatabaseHandler.isDataAvailable(getActivity(), "hamrahaval", "credit")) {
                bCredit.setVisibility(View.GONE);
            }
        } else if (operatorId == 1) {
            bCredit.setTextColor(Operator.getStuffColor(getActivity(), "irancell", "credit").getStuffTextColor());
            bInternet.setTextColor(Operator.getStuffColor(getActivity(), "irancell", "internet").getStuffTextColor());
            ViewCompat.setBackgroundTintList(bCredit, Operator.getStuffButtonBackground(getActivity(), "irancell", "credit"));
            ViewCompat.setBackgroundTintList(bInternet, Operator.getStuffButtonBackground(getActivity(), "irancell", "internet"));
            if (!PaymentCreditDatabaseHandler.isDataAvailable(getActivity(), "irancell", "internet")) {
                bInternet.setVisibility(View.GONE);
            }
            if (!PaymentCreditDatabaseHandler.isDataAvailable(getActivity(), "irancell", "credit")) {
                bCredit.setVisibility(View.GONE);
            }
        } else if (operatorId == 0) {
            bCredit.setTextColor(Operator.getStuffColor(getActivity(), "rightel", "credit").getStuffTextColor());
            bInternet.setTextColor(Operator.getStuffColor(getActivity(), "rightel", "internet").getStuffTextColor());
            ViewCompat.setBackgroundTintList(bCredit, Operator.getStuffButtonBackground(getActivity(), "rightel", "credit"));
            ViewCompat.setBackgroundTintList(bInternet, Operator.getStuffButtonBackground(getActivity(), "rightel", "internet"));
            // This must follow the tint and colour calls above, because it overrides the internet
            // text colour set two lines earlier with black for this operator only.
            bInternet.setTextColor(Color.BLACK);
            if (!PaymentCreditDatabaseHandler.isDataAvailable(getActivity(), "rightel", "internet")) {
                bInternet.setVisibility(View.GONE);
            }
            if (!PaymentCreditDatabaseHandler.isDataAvailable(getActivity(), "rightel", "credit")) {
                bCredit.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are not applied; the bottom
     * panel is inflated on its own and added into the drag layout's bottom frame.
     */
    private View initViews(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_operator
                , null);
        dlOperatorContainer = view.findViewById(R.id.drag_layout);
        dlTopView = dlOperatorContainer.findViewById(R.id.top_view);
        flBottomView = dlOperatorContainer.findViewById(R.id.bottom_view);
        // Looked up in the hosting activity, so the fragment must already be attached and the
        // result is null if that id is absent there.
        vpOperators = getActivity().findViewById(R.id.vp_operators);
        dlBottomView = (ViewGroup) inflater.inflate(R.layout.view_fragment_select_credit_internet, null);
        bInternet = dlBottomView.findViewById(R.id.btn_internet);
        bCredit = dlBottomView.findViewById(R.id.btn_credit);
        flBottomView.addView(dlBottomView);
        ivOperatorImage = dlOperatorContainer.findViewById(R.id.image);
        // Uses the shared bold font, which needs to be set before this view is built.
        bCredit.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
        bInternet.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
        return view;
    }

    /**
     * The argument keys here must match those read back in onCreate.
     */
    public static OperatorFragment newInstance(int id, String stuffOpenedFrom) {
        OperatorFragment fragment = new OperatorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_purchases_stuffs_opened_from", stuffOpenedFrom);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each button listener sets operatorName from the current operatorId, and its own category,
     * before navigating. An unknown id leaves operatorName as it was, so a first tap does nothing.
     */
    private void setupListeners() {
        bInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatorId == 2) {
                    operatorName = "hamrahaval";
                } else if (operatorId == 1) {
                    operatorName = "irancell";
                } else if (operatorId == 0) {
                    operatorName = "rightel";
                }
                stuffCategory = "internet";
                gotoDetailActivity();
            }
        });
        bCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatorId == 2) {
                    operatorName = "hamrahaval";
                } else if (operatorId == 1) {
                    operatorName = "irancell";
                } else if (operatorId == 0) {
                    operatorName = "rightel";
                }
                stuffCategory = "credit";
                gotoDetailActivity();
            }
        });
        // An empty listener still makes the top view clickable, so it consumes taps instead of
        // letting them reach views beneath.
        dlTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Lets the drag layout invoke gotoDetailActivity on this fragment.
        dlOperatorContainer.setGotoDetailListener(this);
    }

    /**
     * Passes operator, category, both colours and the opened-from value as extras. For example,
     * tapping credit with operatorId 1 sends "irancell" and "credit" plus that pair's colours. The
     * tapped button is shared under three transition names, together with the bottom frame and the
     * image.
     */
    @Override
    public void gotoDetailActivity() {
        if (operatorName == null || stuffCategory == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BuyStuffDetailActivity.class);
        intent.putExtra("key_stuff_operator", operatorName);
        intent.putExtra("key_stuff_category", stuffCategory);
        StuffColor stuffColor = Operator.getStuffColor(getActivity(), operatorName, stuffCategory);
        intent.putExtra("key_stuff_color", stuffColor.getStuffColor());
        intent.putExtra("key_stuff_text_color", stuffColor.getStuffTextColor());
        intent.putExtra("intent_purchases_stuffs_opened_from", stuffOpenedFrom);
        if (stuffCategory.equals("internet")) {
            ActivityTransitions.startActivityWithTransitions(getActivity(), intent, true, new Pair<>(flBottomView, "transition_root_view"), new Pair<>((View) bInternet, "transition_selector"),
                    new Pair<>((View) bInternet, "transition_separator"), new Pair<>((View) ivOperatorImage, "transition_image_view"),
                    new Pair<>((View) bInternet, "transition_button_internet"));
        } else if (stuffCategory.equals("credit")) {
            ActivityTransitions.startActivityWithTransitions(getActivity(), intent, true, new Pair<>(flBottomView, "transition_root_view"), new Pair<>((View) bCredit, "transition_selector"),
                    new Pair<>((View) bCredit, "transition_separator"), new Pair<>((View) ivOperatorImage, "transition_image_view"),
                    new Pair<>((View) bCredit, "transition_button_internet"));
        }
    }

    /**
     * A missing "id" defaults to 0, which is the "rightel" branch; with no arguments at all,
     * stuffOpenedFrom stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            operatorId = getArguments().getInt("id", 0);
            stuffOpenedFrom = getArguments().getString("intent_purchases_stuffs_opened_from");
        }
    }

    /**
     * The container is not used for inflation; views, data and listeners are set up in dependency
     * order.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = initViews(inflater);
        fillData();
        setupListeners();
        return root;
    }
}
