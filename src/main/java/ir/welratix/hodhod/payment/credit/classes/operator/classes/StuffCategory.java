/*
 * Wraps a category name, an optional SubCategory and a list of Stuff, which serves as a
 * collapsible parent in an expandable list. The list starts empty and is never replaced, so items
 * added through getStuffs appear as children.
 */
package ir.welratix.hodhod.payment.credit.classes.operator.classes;

import java.util.ArrayList;
import java.util.List;

import com.bignerdranch.expandablerecyclerview.model.Parent;

/**
 * Groups Stuff entries under a category name and a SubCategory, exposing them as the Parent child
 * list.
 */
public class StuffCategory implements Parent<Stuff> {

    public String category;

    /**
     * getStuffs and getChildList return this same list object, so changes made through either one
     * show up in both.
     */
    private List<Stuff> stuffs = new ArrayList<Stuff>();

    private SubCategory subCategory;


    public StuffCategory(String category, SubCategory subCategory) {
        this.category = category;
        this.subCategory = subCategory;
    }


    /**
     * Leaves category and subCategory null.
     */
    public StuffCategory() {

    }


    public String getCategory() {
        return category;
    }

    @Override
    public List<Stuff> getChildList() {
        return getStuffs();
    }

    public List<Stuff> getStuffs() {
        return stuffs;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    /**
     * Every group starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategoryByObject(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

}
