/*
 * Binds the act_blocker_numbers_list layout, exposing sixteen required child views as final public
 * fields. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * view by id in a fixed order and constructs the binding only when every lookup succeeds. The
 * layout carries two separate Toolbar views and a CustomViewPager from the app's widgets package,
 * and all of them must be present. On the first missing view, bind reports its resource name and
 * returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.EditText;
import com.danh32.fontify.TextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.CustomViewPager;
import ir.tapsell.plus.nd1;

public final class ActBlockerNumbersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fontify EditText, not android.widget.EditText; a different class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivTAddNumberFromContacts;

  @NonNull
  public final ImageView ivTAddNumberToList;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final LinearLayout llAddnumber;

  @NonNull
  public final LinearLayout llInitItems;

  /**
   * Typed as the app's CustomViewPager, so the layout must declare that class under the pager id
   * for the generic lookup to succeed.
   */
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final RelativeLayout rlTAddNumberFromContacts;

  @NonNull
  public final RelativeLayout rlTAddNumberToList;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final View statusBarPadding;

  /**
   * Distinct from toolbarAddnumber below; the two are found under separate ids and neither may be
   * absent.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarAddnumber;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * The fontify TextView imported above.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final SmartTabLayout viewpagertabBlockerList;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field is ever left null.
   */
  private ActBlockerNumbersListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNumber, @NonNull ImageView ivTAddNumberFromContacts,
      @NonNull ImageView ivTAddNumberToList, @NonNull ImageView ivTBack,
      @NonNull LinearLayout llAddnumber, @NonNull LinearLayout llInitItems,
      @NonNull CustomViewPager pager, @NonNull RelativeLayout rlTAddNumberFromContacts,
      @NonNull RelativeLayout rlTAddNumberToList, @NonNull RelativeLayout rlTBack,
      @NonNull View statusBarPadding, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarAddnumber, @NonNull RelativeLayout toolbarContainer,
      @NonNull TextView tvToolbarTitle, @NonNull SmartTabLayout viewpagertabBlockerList) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivTAddNumberFromContacts = ivTAddNumberFromContacts;
    this.ivTAddNumberToList = ivTAddNumberToList;
    this.ivTBack = ivTBack;
    this.llAddnumber = llAddnumber;
    this.llInitItems = llInitItems;
    this.pager = pager;
    this.rlTAddNumberFromContacts = rlTAddNumberFromContacts;
    this.rlTAddNumberToList = rlTAddNumberToList;
    this.rlTBack = rlTBack;
    this.statusBarPadding = statusBarPadding;
    this.toolbar = toolbar;
    this.toolbarAddnumber = toolbarAddnumber;
    this.toolbarContainer = toolbarContainer;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpagertabBlockerList = viewpagertabBlockerList;
  }

  /**
   * Returns the stored root without any lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout params.
   */
  @NonNull
  public static ActBlockerNumbersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActBlockerNumbersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root, using parent only for
    // layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.act_blocker_numbers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout built from this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActBlockerNumbersListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the failing
    // view.
    int id;
    // Each check sets id, searches, and breaks on null, so the order of these steps decides which
    // id is reported. For example, if ll_addnumber and toolbar_addnumber were both missing, id
    // would be R.id.ll_addnumber.
    missingId: {
      id = R.id.et_number;
      // findChildViewById searches the root's descendants and yields null rather than throwing
      // when nothing matches.
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_t_add_number_from_contacts;
      ImageView ivTAddNumberFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivTAddNumberFromContacts == null) {
        break missingId;
      }

      id = R.id.iv_t_add_number_to_list;
      ImageView ivTAddNumberToList = ViewBindings.findChildViewById(rootView, id);
      if (ivTAddNumberToList == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.ll_addnumber;
      LinearLayout llAddnumber = ViewBindings.findChildViewById(rootView, id);
      if (llAddnumber == null) {
        break missingId;
      }

      id = R.id.ll_init_items;
      LinearLayout llInitItems = ViewBindings.findChildViewById(rootView, id);
      if (llInitItems == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_t_add_number_from_contacts;
      RelativeLayout rlTAddNumberFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlTAddNumberFromContacts == null) {
        break missingId;
      }

      id = R.id.rl_t_add_number_to_list;
      RelativeLayout rlTAddNumberToList = ViewBindings.findChildViewById(rootView, id);
      if (rlTAddNumberToList == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_addnumber;
      // The second toolbar lookup; its absence aborts binding just as the first toolbar's would.
      Toolbar toolbarAddnumber = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddnumber == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpagertab_blocker_list;
      SmartTabLayout viewpagertabBlockerList = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertabBlockerList == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast and stored rather than
      // searched for.
      return new ActBlockerNumbersListBinding((RelativeLayout) rootView, etNumber,
          ivTAddNumberFromContacts, ivTAddNumberToList, ivTBack, llAddnumber, llInitItems, pager,
          rlTAddNumberFromContacts, rlTAddNumberToList, rlTBack, statusBarPadding, toolbar,
          toolbarAddnumber, toolbarContainer, tvToolbarTitle, viewpagertabBlockerList);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Reached only after a failed lookup; the caller gets null rather than a partly filled
    // binding.
    return null;
  }
}
