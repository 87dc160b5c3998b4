/*
 * Shows stuff categories as expandable parent rows and their stuffs as child rows, with the
 * library calling the create methods to inflate item_stuff_category and item_stuff rows and the
 * bind methods to fill them. The same category list is given to the library and kept here, so a
 * child's bind can find out how many siblings it has. The context inflates the rows and is handed
 * to each StuffViewHolder, whose click handler casts it to BuyStuffDetailActivity.
 */
package ir.welratix.hodhod.payment.credit.ui.adapters.stuffs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffCategory;
import ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.viewHolders.StuffCategoryViewHolder;
import ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.viewHolders.StuffViewHolder;

import java.util.List;

/**
 * a adapter for expandable recycler view items of stuff categories and their stuffs
 */
public class StuffAdapter extends ExpandableRecyclerAdapter<StuffCategory, Stuff, StuffCategoryViewHolder, StuffViewHolder> {

    /**
     * Same list object passed to super; it is indexed by the library's parent position, so it must
     * stay in step with the list the library shows.
     */
    private List<StuffCategory> categories;
    public Context context;
    String stuffOpenedFrom;

    public StuffAdapter(Context context, @NonNull List<StuffCategory> parentItemList, String stuffOpenedFrom) {
        super(parentItemList);
        this.categories = parentItemList;
        this.context = context;
        this.stuffOpenedFrom = stuffOpenedFrom;
    }

    @Override
    public void onBindChildViewHolder(@NonNull StuffViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull Stuff child) {
        // Passes the child's index and its category's child count so the row can pick shadows and
        // separator; a category of three stuffs gives count 3 and positions 0 to 2.
        childViewHolder.bindData(child, childPosition, categories.get(parentPosition).getChildList().size(), stuffOpenedFrom);
    }

    @Override
    public void onBindParentViewHolder(@NonNull StuffCategoryViewHolder parentViewHolder, int parentPosition, @NonNull StuffCategory stuffCategory) {
        parentViewHolder.bindData(context, stuffCategory);
    }

    @NonNull
    @Override
    public StuffViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stuff, childViewGroup, false);
        return new StuffViewHolder(context, view);
    }

    @NonNull
    @Override
    public StuffCategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stuff_category, parentViewGroup, false);
        return new StuffCategoryViewHolder(view);
    }
}
