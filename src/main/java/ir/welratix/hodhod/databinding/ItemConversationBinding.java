/*
 * Binds the item_conversation layout to typed fields, one per view that callers need, so they can
 * reach each view without doing their own lookups. Either inflate overload builds the view tree
 * from R.layout.item_conversation and hands it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks up thirty child views in a fixed order and keeps track of
 * the id it is seeking. It constructs the binding only when every lookup succeeds. The root
 * RelativeLayout is taken by cast and stored twice, as rootView and as rlConversationItemBcg.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.welratix.widgets.Button;
import ir.tapsell.plus.nd1;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and set there once.
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; rlConversationItemBcg points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This Button comes from the ir.welratix.widgets package, not the platform. The layout must
   * declare that class, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnMessageAction;

  @NonNull
  public final ImageView ivCancelSendMessage;

  @NonNull
  public final ImageView ivConversationStatusSticker;

  @NonNull
  public final ImageView ivConversationStatusText;

  @NonNull
  public final ImageView ivConversationSticker;

  @NonNull
  public final ImageView ivGetStickerPack;

  @NonNull
  public final ImageView ivOperatorName;

  @NonNull
  public final ImageView ivOperatorNamePlainText;

  @NonNull
  public final ImageView ivScheduleClose;

  @NonNull
  public final ImageView ivSim;

  @NonNull
  public final ImageView ivSimPlanText;

  @NonNull
  public final RelativeLayout lThreadIconIncoming;

  @NonNull
  public final RelativeLayout lThreadIconOutgoing;

  /**
   * Unlike the two thread-icon containers above, this one is looked up as an ImageView, so the
   * layout must declare an ImageView or a subclass for l_thread_icon_outgoing_bcg.
   */
  @NonNull
  public final ImageView lThreadIconOutgoingBcg;

  /**
   * Declared as a plain View, so any view class under the id messageTypeCDView satisfies the
   * lookup, and callers get only View methods without a cast.
   */
  @NonNull
  public final View messageTypeCDView;

  /**
   * ProgressWheel is a library widget, so the layout must declare that class or a subclass for
   * pb_cancel_send_message.
   */
  @NonNull
  public final ProgressWheel pbCancelSendMessage;

  @NonNull
  public final ImageView rivConversationIconIncoming;

  @NonNull
  public final ImageView rivConversationIconOutgoing;

  @NonNull
  public final RelativeLayout rlBodyContainer;

  @NonNull
  public final RelativeLayout rlBodySticker;

  @NonNull
  public final RelativeLayout rlBodyText;

  @NonNull
  public final RelativeLayout rlConversationContent;

  /**
   * Not a child view: bind fills this field with the root itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlConversationItemBcg;

  @NonNull
  public final RelativeLayout rlConversationStatusDateSticker;

  @NonNull
  public final RelativeLayout rlConversationStatusDateText;

  /**
   * RoundedLetterView is the project's own widget, and both the incoming and the outgoing instance
   * must be declared with that class in the layout.
   */
  @NonNull
  public final RoundedLetterView rlvConversationNameViewIncoming;

  @NonNull
  public final RoundedLetterView rlvConversationNameViewOutgoing;

  /**
   * A plain View like messageTypeCDView, so the lookup accepts any view class.
   */
  @NonNull
  public final View selectedCDView;

  @NonNull
  public final TextView tvConversationDatetimeSticker;

  @NonNull
  public final TextView tvConversationDatetimeText;

  /**
   * EmojiTextView comes from the emoji library, so the layout must use it for tv_conversation_text
   * rather than a plain TextView.
   */
  @NonNull
  public final EmojiTextView tvConversationText;

  /**
   * Takes the views in the same order as the fields. Many neighbouring parameters share the
   * ImageView or RelativeLayout type, so the compiler cannot catch two of them being swapped in
   * the call from bind.
   */
  private ItemConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMessageAction, @NonNull ImageView ivCancelSendMessage,
      @NonNull ImageView ivConversationStatusSticker, @NonNull ImageView ivConversationStatusText,
      @NonNull ImageView ivConversationSticker, @NonNull ImageView ivGetStickerPack,
      @NonNull ImageView ivOperatorName, @NonNull ImageView ivOperatorNamePlainText,
      @NonNull ImageView ivScheduleClose, @NonNull ImageView ivSim,
      @NonNull ImageView ivSimPlanText, @NonNull RelativeLayout lThreadIconIncoming,
      @NonNull RelativeLayout lThreadIconOutgoing, @NonNull ImageView lThreadIconOutgoingBcg,
      @NonNull View messageTypeCDView, @NonNull ProgressWheel pbCancelSendMessage,
      @NonNull ImageView rivConversationIconIncoming, @NonNull ImageView rivConversationIconOutgoing,
      @NonNull RelativeLayout rlBodyContainer, @NonNull RelativeLayout rlBodySticker,
      @NonNull RelativeLayout rlBodyText, @NonNull RelativeLayout rlConversationContent,
      @NonNull RelativeLayout rlConversationItemBcg,
      @NonNull RelativeLayout rlConversationStatusDateSticker,
      @NonNull RelativeLayout rlConversationStatusDateText,
      @NonNull RoundedLetterView rlvConversationNameViewIncoming,
      @NonNull RoundedLetterView rlvConversationNameViewOutgoing, @NonNull View selectedCDView,
      @NonNull TextView tvConversationDatetimeSticker, @NonNull TextView tvConversationDatetimeText,
      @NonNull EmojiTextView tvConversationText) {
    this.rootView = rootView;
    this.btnMessageAction = btnMessageAction;
    this.ivCancelSendMessage = ivCancelSendMessage;
    this.ivConversationStatusSticker = ivConversationStatusSticker;
    this.ivConversationStatusText = ivConversationStatusText;
    this.ivConversationSticker = ivConversationSticker;
    this.ivGetStickerPack = ivGetStickerPack;
    this.ivOperatorName = ivOperatorName;
    this.ivOperatorNamePlainText = ivOperatorNamePlainText;
    this.ivScheduleClose = ivScheduleClose;
    this.ivSim = ivSim;
    this.ivSimPlanText = ivSimPlanText;
    this.lThreadIconIncoming = lThreadIconIncoming;
    this.lThreadIconOutgoing = lThreadIconOutgoing;
    this.lThreadIconOutgoingBcg = lThreadIconOutgoingBcg;
    this.messageTypeCDView = messageTypeCDView;
    this.pbCancelSendMessage = pbCancelSendMessage;
    this.rivConversationIconIncoming = rivConversationIconIncoming;
    this.rivConversationIconOutgoing = rivConversationIconOutgoing;
    this.rlBodyContainer = rlBodyContainer;
    this.rlBodySticker = rlBodySticker;
    this.rlBodyText = rlBodyText;
    this.rlConversationContent = rlConversationContent;
    this.rlConversationItemBcg = rlConversationItemBcg;
    this.rlConversationStatusDateSticker = rlConversationStatusDateSticker;
    this.rlConversationStatusDateText = rlConversationStatusDateText;
    this.rlvConversationNameViewIncoming = rlvConversationNameViewIncoming;
    this.rlvConversationNameViewOutgoing = rlvConversationNameViewOutgoing;
    this.selectedCDView = selectedCDView;
    this.tvConversationDatetimeSticker = tvConversationDatetimeSticker;
    this.tvConversationDatetimeText = tvConversationDatetimeText;
    this.tvConversationText = tvConversationText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the root
   * as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container; use the
   * three-argument form when the result will go into a known ViewGroup.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      // If the inflater did the attaching, inflate would return the parent rather than the item
      // root, and bind would then search the wrong view.
      parent.addView(root);
    }
    // The lookups run only after the tree exists, so any view missing from the layout shows up
    // here rather than later, when a field is used.
    return bind(root);
  }

  /**
   * Collects the views from an already inflated tree. rootView must be a RelativeLayout, because
   * it is cast to one both for rlConversationItemBcg and for the stored root.
   */
  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    // The labelled block lets each failed lookup leave the whole block with one break, which skips
    // construction.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if iv_sim is absent, the lookups stop there, the report names iv_sim, and the
      // later views are never searched.
      id = R.id.btn_message_action;
      // findChildViewById searches the root's children, not the root itself. The result type is
      // inferred from the variable, so a view of a different class under this id throws
      // ClassCastException at the assignment instead of yielding null.
      Button btnMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageAction == null) {
        break missingId;
      }

      id = R.id.iv_cancel_send_message;
      ImageView ivCancelSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSendMessage == null) {
        break missingId;
      }

      id = R.id.iv_conversation_status_sticker;
      ImageView ivConversationStatusSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationStatusSticker == null) {
        break missingId;
      }

      id = R.id.iv_conversation_status_text;
      ImageView ivConversationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationStatusText == null) {
        break missingId;
      }

      id = R.id.iv_conversation_sticker;
      ImageView ivConversationSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationSticker == null) {
        break missingId;
      }

      id = R.id.iv_get_sticker_pack;
      ImageView ivGetStickerPack = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStickerPack == null) {
        break missingId;
      }

      id = R.id.iv_operator_name;
      ImageView ivOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorName == null) {
        break missingId;
      }

      id = R.id.iv_operator_name_plain_text;
      ImageView ivOperatorNamePlainText = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorNamePlainText == null) {
        break missingId;
      }

      id = R.id.iv_schedule_close;
      ImageView ivScheduleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleClose == null) {
        break missingId;
      }

      id = R.id.iv_sim;
      ImageView ivSim = ViewBindings.findChildViewById(rootView, id);
      if (ivSim == null) {
        break missingId;
      }

      id = R.id.iv_sim_plan_text;
      ImageView ivSimPlanText = ViewBindings.findChildViewById(rootView, id);
      if (ivSimPlanText == null) {
        break missingId;
      }

      id = R.id.l_thread_icon_incoming;
      RelativeLayout lThreadIconIncoming = ViewBindings.findChildViewById(rootView, id);
      if (lThreadIconIncoming == null) {
        break missingId;
      }

      id = R.id.l_thread_icon_outgoing;
      RelativeLayout lThreadIconOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (lThreadIconOutgoing == null) {
        break missingId;
      }

      id = R.id.l_thread_icon_outgoing_bcg;
      ImageView lThreadIconOutgoingBcg = ViewBindings.findChildViewById(rootView, id);
      if (lThreadIconOutgoingBcg == null) {
        break missingId;
      }

      id = R.id.messageTypeCDView;
      View messageTypeCDView = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeCDView == null) {
        break missingId;
      }

      id = R.id.pb_cancel_send_message;
      ProgressWheel pbCancelSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbCancelSendMessage == null) {
        break missingId;
      }

      id = R.id.riv_conversation_icon_incoming;
      ImageView rivConversationIconIncoming = ViewBindings.findChildViewById(rootView, id);
      if (rivConversationIconIncoming == null) {
        break missingId;
      }

      id = R.id.riv_conversation_icon_outgoing;
      ImageView rivConversationIconOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (rivConversationIconOutgoing == null) {
        break missingId;
      }

      id = R.id.rl_body_container;
      RelativeLayout rlBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyContainer == null) {
        break missingId;
      }

      id = R.id.rl_body_sticker;
      RelativeLayout rlBodySticker = ViewBindings.findChildViewById(rootView, id);
      if (rlBodySticker == null) {
        break missingId;
      }

      id = R.id.rl_body_text;
      RelativeLayout rlBodyText = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyText == null) {
        break missingId;
      }

      id = R.id.rl_conversation_content;
      RelativeLayout rlConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rlConversationContent == null) {
        break missingId;
      }

      // This field is filled from the root rather than by lookup, since findChildViewById never
      // matches the root; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlConversationItemBcg = (RelativeLayout) rootView;

      id = R.id.rl_conversation_status_date_sticker;
      RelativeLayout rlConversationStatusDateSticker = ViewBindings.findChildViewById(rootView, id);
      if (rlConversationStatusDateSticker == null) {
        break missingId;
      }

      id = R.id.rl_conversation_status_date_text;
      RelativeLayout rlConversationStatusDateText = ViewBindings.findChildViewById(rootView, id);
      if (rlConversationStatusDateText == null) {
        break missingId;
      }

      id = R.id.rlv_conversation_name_view_incoming;
      RoundedLetterView rlvConversationNameViewIncoming = ViewBindings.findChildViewById(rootView, id);
      if (rlvConversationNameViewIncoming == null) {
        break missingId;
      }

      id = R.id.rlv_conversation_name_view_outgoing;
      RoundedLetterView rlvConversationNameViewOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (rlvConversationNameViewOutgoing == null) {
        break missingId;
      }

      id = R.id.selectedCDView;
      View selectedCDView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCDView == null) {
        break missingId;
      }

      id = R.id.tv_conversation_datetime_sticker;
      TextView tvConversationDatetimeSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationDatetimeSticker == null) {
        break missingId;
      }

      id = R.id.tv_conversation_datetime_text;
      TextView tvConversationDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationDatetimeText == null) {
        break missingId;
      }

      id = R.id.tv_conversation_text;
      EmojiTextView tvConversationText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have found a view. rootView is cast again here and is
      // also passed as rlConversationItemBcg, so two arguments hold the same object.
      return new ItemConversationBinding((RelativeLayout) rootView, btnMessageAction,
          ivCancelSendMessage, ivConversationStatusSticker, ivConversationStatusText,
          ivConversationSticker, ivGetStickerPack, ivOperatorName, ivOperatorNamePlainText,
          ivScheduleClose, ivSim, ivSimPlanText, lThreadIconIncoming, lThreadIconOutgoing,
          lThreadIconOutgoingBcg, messageTypeCDView, pbCancelSendMessage, rivConversationIconIncoming,
          rivConversationIconOutgoing, rlBodyContainer, rlBodySticker, rlBodyText,
          rlConversationContent, rlConversationItemBcg, rlConversationStatusDateSticker,
          rlConversationStatusDateText, rlvConversationNameViewIncoming,
          rlvConversationNameViewOutgoing, selectedCDView, tvConversationDatetimeSticker,
          tvConversationDatetimeText, tvConversationText);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the report
    // names the view, for example with an entry of iv_sim.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
