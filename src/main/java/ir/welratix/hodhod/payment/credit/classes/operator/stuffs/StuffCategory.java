/*
 * Groups Stuff items under a category string and a SubCategory so the expandable list library can
 * show them as one collapsible row. The library's Parent interface reads the children through
 * getChildList, which returns the same mutable list that getStuffs exposes, and every group starts
 * collapsed.
 */
package ir.welratix.hodhod.payment.credit.classes.operator.stuffs;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;

import java.util.ArrayList;
import java.util.List;

public class StuffCategory implements Parent<Stuff> {
    /**
     * Starts empty and is never reassigned, so a group is filled by adding to the list returned
     * from getStuffs.
     */
    private List<Stuff> stuffs = new ArrayList<>();
    public String category;
    private SubCategory subCategory;

    public StuffCategory(String category, SubCategory subCat) {
        this.category = category;
        this.subCategory = subCat;
    }

    public StuffCategory() {
    }

    public List<Stuff> getStuffs() {
        return stuffs;
    }

    @Override
    public List<Stuff> getChildList() {
        return getStuffs();
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategoryByObject(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
