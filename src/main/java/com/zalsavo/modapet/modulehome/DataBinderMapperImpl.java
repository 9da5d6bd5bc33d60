/*
 * Maps this module's data-binding layouts to their binding classes, and translates between layout
 * resource ids, view tag strings and binding-variable ids. A static table turns each layout
 * resource id into a dense number from 1 to 48. getDataBinder switches on that number, checks the
 * root view's tag and builds the matching binding. getLayoutId runs the other way, from a tag
 * string back to a resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies returns three more mappers from other packages, so lookups can reach their
 * layouts too. All tables are filled once in static initialisers and only read afterwards.
 */
package com.zalsavo.modapet.modulehome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.CoinItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.CoinLogItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardOpenedBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogCoinRewardBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogCoinSuccessBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogEarnCoinBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogEggPetBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogInvitePartnerBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogLackOfCoinBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogPayTipBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogPetZoomBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogSignBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogSignSuccessBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogTryPetBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogUpgradeNeedLoveBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogUpgradeSuccessBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.EggPetItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentAdapterBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentCoinListBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentDetailUpgradeBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentEggBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentFeedbackBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentGameListBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentHomeBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentLuckPanBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentMineBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentMyPetsBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentPetListBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentRechargeBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentRedEnvBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentSettingBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentThemeDetailBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentThemeListBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentUploadBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentUserGuideBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.GameItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.LikePetItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.MyPetsItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.PetAdapterItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.PetItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.PetWatingLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.RootFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only the static tables below, so any instance
 * behaves like any other. A layout belongs to this mapper only if its resource id is a key of
 * INTERNAL_LAYOUT_ID_LOOKUP. For anything else, getDataBinder returns null, getLayoutId returns 0
 * and convertBrIdToString returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 48 without gaps, one per layout, in alphabetical order of
   * the layout name. 0 is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as a layout it does not own. A new layout needs the next number above
   * 48, a lookup entry, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ADSLAYDIALOG = 1;

  private static final int LAYOUT_COINITEMLAY = 2;

  private static final int LAYOUT_COINLOGITEMLAY = 3;

  private static final int LAYOUT_DIALOGADSCOINREWARD = 4;

  private static final int LAYOUT_DIALOGADSCOINREWARDOPENED = 5;

  private static final int LAYOUT_DIALOGCOINREWARD = 6;

  private static final int LAYOUT_DIALOGCOINSUCCESS = 7;

  private static final int LAYOUT_DIALOGEARNCOIN = 8;

  private static final int LAYOUT_DIALOGEGGPET = 9;

  private static final int LAYOUT_DIALOGINVITEPARTNER = 10;

  private static final int LAYOUT_DIALOGLACKOFCOIN = 11;

  private static final int LAYOUT_DIALOGPAYPETLAY = 12;

  private static final int LAYOUT_DIALOGPAYTIP = 13;

  private static final int LAYOUT_DIALOGPETZOOM = 14;

  private static final int LAYOUT_DIALOGREGISTERLAY = 15;

  private static final int LAYOUT_DIALOGSHAREPETLAY = 16;

  private static final int LAYOUT_DIALOGSIGN = 17;

  private static final int LAYOUT_DIALOGSIGNSUCCESS = 18;

  private static final int LAYOUT_DIALOGTRYPET = 19;

  private static final int LAYOUT_DIALOGUPGRADENEEDLOVE = 20;

  private static final int LAYOUT_DIALOGUPGRADESUCCESS = 21;

  private static final int LAYOUT_DIALOGUSEPETLAY = 22;

  private static final int LAYOUT_EGGPETITEMLAY = 23;

  private static final int LAYOUT_FRAGMENTADAPTER = 24;

  private static final int LAYOUT_FRAGMENTCOINLIST = 25;

  private static final int LAYOUT_FRAGMENTDETAILUPGRADE = 26;

  private static final int LAYOUT_FRAGMENTEGG = 27;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 28;

  private static final int LAYOUT_FRAGMENTGAMELIST = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTLUCKPAN = 31;

  private static final int LAYOUT_FRAGMENTMINE = 32;

  private static final int LAYOUT_FRAGMENTMYPETS = 33;

  private static final int LAYOUT_FRAGMENTPETLIST = 34;

  private static final int LAYOUT_FRAGMENTRECHARGE = 35;

  private static final int LAYOUT_FRAGMENTREDENV = 36;

  private static final int LAYOUT_FRAGMENTSETTING = 37;

  private static final int LAYOUT_FRAGMENTTHEMEDETAIL = 38;

  private static final int LAYOUT_FRAGMENTTHEMELIST = 39;

  private static final int LAYOUT_FRAGMENTUPLOAD = 40;

  private static final int LAYOUT_FRAGMENTUSERGUIDE = 41;

  private static final int LAYOUT_GAMEITEMLAY = 42;

  private static final int LAYOUT_LIKEPETITEMLAY = 43;

  private static final int LAYOUT_MYPETSITEMLAY = 44;

  private static final int LAYOUT_PETADAPTERITEMLAY = 45;

  private static final int LAYOUT_PETITEMLAY = 46;

  private static final int LAYOUT_PETWATINGLAY = 47;

  /**
   * The highest number, 48, equals the entry count and the initial capacity given to both layout
   * tables, so those tables hold every entry without growing.
   */
  private static final int LAYOUT_ROOTFRAGMENT = 48;

  /**
   * Maps a layout resource id to its local number. The switch in getDataBinder branches on these
   * local constants rather than on R.layout fields, and this table connects the two. The capacity
   * of 48 matches the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one layout resource with its constant. A resource id left out here makes
    // getDataBinder return null for that layout even though a case exists for it. Two entries
    // sharing one constant would send both layouts to the same binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_lay_dialog, LAYOUT_ADSLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_item_lay, LAYOUT_COINITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_log_item_lay, LAYOUT_COINLOGITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ads_coin_reward, LAYOUT_DIALOGADSCOINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ads_coin_reward_opened, LAYOUT_DIALOGADSCOINREWARDOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_reward, LAYOUT_DIALOGCOINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_success, LAYOUT_DIALOGCOINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_earn_coin, LAYOUT_DIALOGEARNCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_egg_pet, LAYOUT_DIALOGEGGPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_partner, LAYOUT_DIALOGINVITEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lack_of_coin, LAYOUT_DIALOGLACKOFCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_pet_lay, LAYOUT_DIALOGPAYPETLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_tip, LAYOUT_DIALOGPAYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_zoom, LAYOUT_DIALOGPETZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register_lay, LAYOUT_DIALOGREGISTERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_pet_lay, LAYOUT_DIALOGSHAREPETLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_success, LAYOUT_DIALOGSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_try_pet, LAYOUT_DIALOGTRYPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_need_love, LAYOUT_DIALOGUPGRADENEEDLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_success, LAYOUT_DIALOGUPGRADESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_pet_lay, LAYOUT_DIALOGUSEPETLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.egg_pet_item_lay, LAYOUT_EGGPETITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adapter, LAYOUT_FRAGMENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_list, LAYOUT_FRAGMENTCOINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_upgrade, LAYOUT_FRAGMENTDETAILUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_egg, LAYOUT_FRAGMENTEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_luck_pan, LAYOUT_FRAGMENTLUCKPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_pets, LAYOUT_FRAGMENTMYPETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pet_list, LAYOUT_FRAGMENTPETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_env, LAYOUT_FRAGMENTREDENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_detail, LAYOUT_FRAGMENTTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_list, LAYOUT_FRAGMENTTHEMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_guide, LAYOUT_FRAGMENTUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_lay, LAYOUT_GAMEITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_pet_item_lay, LAYOUT_LIKEPETITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_pets_item_lay, LAYOUT_MYPETSITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pet_adapter_item_lay, LAYOUT_PETADAPTERITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pet_item_lay, LAYOUT_PETITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pet_wating_lay, LAYOUT_PETWATINGLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_fragment, LAYOUT_ROOTFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first turned into a local
   * number, and 0 means this mapper does not own the layout, so null is returned. For an owned
   * layout the view's tag must equal the expected string exactly, or an exception is thrown.
   * Example: R.layout.fragment_home looks up 30. The LAYOUT_FRAGMENTHOME case then compares the
   * tag with "layout/fragment_home_0" and, on a match, returns a new FragmentHomeBindingImpl built
   * from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id not in the table, such as a layout from another
    // package, so no separate contains check is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test relies on the constants starting at 1. A constant of 0 would make its layout
    // look like an unknown one.
    if(localizedLayoutId > 0) {
      // The tag is read only for owned layouts. A view from a foreign layout is never inspected,
      // so it may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a RuntimeException before any case runs. This keeps "no
        // tag at all" apart from "wrong tag", which each case reports as an
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape. It calls equals on the expected literal, so a tag that is
        // not a String fails the comparison instead of throwing a ClassCastException. On a match
        // it builds the binding and passes the component and view through unchanged.
        case  LAYOUT_ADSLAYDIALOG: {
          if ("layout/ads_lay_dialog_0".equals(tag)) {
            return new AdsLayDialogBindingImpl(component, view);
          }
          // Reached when the view carries a tag meant for another layout, or any other value. The
          // message appends the received tag, converted by string concatenation, to show what the
          // view actually held.
          throw new IllegalArgumentException("The tag for ads_lay_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COINITEMLAY: {
          if ("layout/coin_item_lay_0".equals(tag)) {
            return new CoinItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_COINLOGITEMLAY: {
          if ("layout/coin_log_item_lay_0".equals(tag)) {
            return new CoinLogItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_log_item_lay is invalid. Received: " + tag);
        }
        // dialog_ads_coin_reward and dialog_ads_coin_reward_opened are separate layouts with
        // separate tags. Because equals is exact, neither tag matches the other layout's case.
        case  LAYOUT_DIALOGADSCOINREWARD: {
          if ("layout/dialog_ads_coin_reward_0".equals(tag)) {
            return new DialogAdsCoinRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_coin_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADSCOINREWARDOPENED: {
          if ("layout/dialog_ads_coin_reward_opened_0".equals(tag)) {
            return new DialogAdsCoinRewardOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_coin_reward_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINREWARD: {
          if ("layout/dialog_coin_reward_0".equals(tag)) {
            return new DialogCoinRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSUCCESS: {
          if ("layout/dialog_coin_success_0".equals(tag)) {
            return new DialogCoinSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEARNCOIN: {
          if ("layout/dialog_earn_coin_0".equals(tag)) {
            return new DialogEarnCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_earn_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEGGPET: {
          if ("layout/dialog_egg_pet_0".equals(tag)) {
            return new DialogEggPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_egg_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEPARTNER: {
          if ("layout/dialog_invite_partner_0".equals(tag)) {
            return new DialogInvitePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLACKOFCOIN: {
          if ("layout/dialog_lack_of_coin_0".equals(tag)) {
            return new DialogLackOfCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lack_of_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYPETLAY: {
          if ("layout/dialog_pay_pet_lay_0".equals(tag)) {
            return new DialogPayPetLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_pet_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYTIP: {
          if ("layout/dialog_pay_tip_0".equals(tag)) {
            return new DialogPayTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPETZOOM: {
          if ("layout/dialog_pet_zoom_0".equals(tag)) {
            return new DialogPetZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pet_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERLAY: {
          if ("layout/dialog_register_lay_0".equals(tag)) {
            return new DialogRegisterLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREPETLAY: {
          if ("layout/dialog_share_pet_lay_0".equals(tag)) {
            return new DialogSharePetLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_pet_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSUCCESS: {
          if ("layout/dialog_sign_success_0".equals(tag)) {
            return new DialogSignSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRYPET: {
          if ("layout/dialog_try_pet_0".equals(tag)) {
            return new DialogTryPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_try_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADENEEDLOVE: {
          if ("layout/dialog_upgrade_need_love_0".equals(tag)) {
            return new DialogUpgradeNeedLoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_need_love is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADESUCCESS: {
          if ("layout/dialog_upgrade_success_0".equals(tag)) {
            return new DialogUpgradeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEPETLAY: {
          if ("layout/dialog_use_pet_lay_0".equals(tag)) {
            return new DialogUsePetLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_pet_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_EGGPETITEMLAY: {
          if ("layout/egg_pet_item_lay_0".equals(tag)) {
            return new EggPetItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egg_pet_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADAPTER: {
          if ("layout/fragment_adapter_0".equals(tag)) {
            return new FragmentAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINLIST: {
          if ("layout/fragment_coin_list_0".equals(tag)) {
            return new FragmentCoinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILUPGRADE: {
          if ("layout/fragment_detail_upgrade_0".equals(tag)) {
            return new FragmentDetailUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEGG: {
          if ("layout/fragment_egg_0".equals(tag)) {
            return new FragmentEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_egg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELIST: {
          if ("layout/fragment_game_list_0".equals(tag)) {
            return new FragmentGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
        }
        // Local number 30. Only R.layout.fragment_home reaches this case, because each layout id
        // is a key exactly once in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKPAN: {
          if ("layout/fragment_luck_pan_0".equals(tag)) {
            return new FragmentLuckPanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_luck_pan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPETS: {
          if ("layout/fragment_my_pets_0".equals(tag)) {
            return new FragmentMyPetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_pets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETLIST: {
          if ("layout/fragment_pet_list_0".equals(tag)) {
            return new FragmentPetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENV: {
          if ("layout/fragment_red_env_0".equals(tag)) {
            return new FragmentRedEnvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_env is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEDETAIL: {
          if ("layout/fragment_theme_detail_0".equals(tag)) {
            return new FragmentThemeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMELIST: {
          if ("layout/fragment_theme_list_0".equals(tag)) {
            return new FragmentThemeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOAD: {
          if ("layout/fragment_upload_0".equals(tag)) {
            return new FragmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGUIDE: {
          if ("layout/fragment_user_guide_0".equals(tag)) {
            return new FragmentUserGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEITEMLAY: {
          if ("layout/game_item_lay_0".equals(tag)) {
            return new GameItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEPETITEMLAY: {
          if ("layout/like_pet_item_lay_0".equals(tag)) {
            return new LikePetItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_pet_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPETSITEMLAY: {
          if ("layout/my_pets_item_lay_0".equals(tag)) {
            return new MyPetsItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_pets_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_PETADAPTERITEMLAY: {
          if ("layout/pet_adapter_item_lay_0".equals(tag)) {
            return new PetAdapterItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pet_adapter_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_PETITEMLAY: {
          if ("layout/pet_item_lay_0".equals(tag)) {
            return new PetItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pet_item_lay is invalid. Received: " + tag);
        }
        // The tag must match the layout name character for character, spelled as written here.
        // Renaming the layout means changing the R.layout key, this literal, the exception message
        // and the InnerLayoutIdLookup entry together.
        case  LAYOUT_PETWATINGLAY: {
          if ("layout/pet_wating_lay_0".equals(tag)) {
            return new PetWatingLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pet_wating_lay is invalid. Received: " + tag);
        }
        // Last case, local number 48. There is no default branch, so a positive number without a
        // case would leave the switch and reach the null return below, the same result as an
        // unknown layout.
        case  LAYOUT_ROOTFRAGMENT: {
          if ("layout/root_fragment_0".equals(tag)) {
            return new RootFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for root_fragment is invalid. Received: " + tag);
        }
      }
    }
    // The only way out for a layout this mapper does not own. An owned layout either returns a
    // binding above or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views. It returns null at once for a null
   * or empty array. For an owned layout it only checks that the first view carries a tag and
   * throws if it does not. After that check, and for every other input, it returns null, so this
   * path never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to local number as the single-view variant, and 0 again
    // means the layout is not in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id through InnerLayoutIdLookup. A null
   * tag and an unknown tag both give 0, so callers cannot tell them apart. Example:
   * "layout/fragment_egg_0" returns R.layout.fragment_egg, while "layout/fragment_egg" without the
   * suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. Checking for null before unboxing avoids the
    // NullPointerException that returning tmpVal directly would throw for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 24 are known, and
   * 10, for example, gives "petItem". For any other id, such as 25 or -1, SparseArray.get returns
   * null, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is needed, because SparseArray accepts any int key, negative ones included,
    // and simply finds nothing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three other packages alongside this module's own. Each call builds a new
   * instance of every mapper, in the order of the add calls. The capacity of 3 matches the number
   * of adds, so the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baselibrary.DataBinderMapperImpl());
    result.add(new com.zalsavo.librarywidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable id to name, filled once when the nested class is first used. Ids
   * run without gaps from 0 to 24, 25 entries to match the SparseArray capacity. Names are in
   * character-code order, with "_all" first at 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 maps to "_all". The other names, underscores and mixed case included, are stored
      // exactly as spelled, and convertBrIdToString returns them unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "adsCoinRet");
      sKeys.put(2, "cancel");
      sKeys.put(3, "choice1");
      sKeys.put(4, "choice2");
      sKeys.put(5, "close");
      sKeys.put(6, "getCode");
      sKeys.put(7, "hotListRet");
      sKeys.put(8, "inviteTask");
      sKeys.put(9, "newListRet");
      sKeys.put(10, "petItem");
      sKeys.put(11, "petListRet");
      sKeys.put(12, "petLuckPayRet");
      sKeys.put(13, "petLuckRet");
      sKeys.put(14, "shut");
      sKeys.put(15, "signRecordRet");
      sKeys.put(16, "sign_day_coin");
      sKeys.put(17, "sign_day_number");
      sKeys.put(18, "submit");
      sKeys.put(19, "submitDouble");
      sKeys.put(20, "turnChanceRet");
      sKeys.put(21, "turnRewardRet");
      sKeys.put(22, "userInfo");
      sKeys.put(23, "userInfoBean");
      sKeys.put(24, "videoTask");
    }
  }

  /**
   * Maps each tag getDataBinder expects to its layout resource id, which makes it the inverse of
   * INTERNAL_LAYOUT_ID_LOOKUP combined with the tag format. With an initial capacity of 48 and the
   * default load factor of 0.75, HashMap uses 64 buckets and a resize threshold of 48. The 48
   * entries below therefore fit without a rehash, and a 49th would trigger one.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must equal, character for character, the literal tested in the matching
      // getDataBinder case. If not, getLayoutId would give an id whose view getDataBinder then
      // rejects. The fully qualified R here is the same R this package uses elsewhere.
      sKeys.put("layout/ads_lay_dialog_0", com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog);
      sKeys.put("layout/coin_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.coin_item_lay);
      sKeys.put("layout/coin_log_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.coin_log_item_lay);
      sKeys.put("layout/dialog_ads_coin_reward_0", com.zalsavo.modapet.modulehome.R.layout.dialog_ads_coin_reward);
      sKeys.put("layout/dialog_ads_coin_reward_opened_0", com.zalsavo.modapet.modulehome.R.layout.dialog_ads_coin_reward_opened);
      sKeys.put("layout/dialog_coin_reward_0", com.zalsavo.modapet.modulehome.R.layout.dialog_coin_reward);
      sKeys.put("layout/dialog_coin_success_0", com.zalsavo.modapet.modulehome.R.layout.dialog_coin_success);
      sKeys.put("layout/dialog_earn_coin_0", com.zalsavo.modapet.modulehome.R.layout.dialog_earn_coin);
      sKeys.put("layout/dialog_egg_pet_0", com.zalsavo.modapet.modulehome.R.layout.dialog_egg_pet);
      sKeys.put("layout/dialog_invite_partner_0", com.zalsavo.modapet.modulehome.R.layout.dialog_invite_partner);
      sKeys.put("layout/dialog_lack_of_coin_0", com.zalsavo.modapet.modulehome.R.layout.dialog_lack_of_coin);
      sKeys.put("layout/dialog_pay_pet_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay);
      sKeys.put("layout/dialog_pay_tip_0", com.zalsavo.modapet.modulehome.R.layout.dialog_pay_tip);
      sKeys.put("layout/dialog_pet_zoom_0", com.zalsavo.modapet.modulehome.R.layout.dialog_pet_zoom);
      sKeys.put("layout/dialog_register_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay);
      sKeys.put("layout/dialog_share_pet_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay);
      sKeys.put("layout/dialog_sign_0", com.zalsavo.modapet.modulehome.R.layout.dialog_sign);
      sKeys.put("layout/dialog_sign_success_0", com.zalsavo.modapet.modulehome.R.layout.dialog_sign_success);
      sKeys.put("layout/dialog_try_pet_0", com.zalsavo.modapet.modulehome.R.layout.dialog_try_pet);
      sKeys.put("layout/dialog_upgrade_need_love_0", com.zalsavo.modapet.modulehome.R.layout.dialog_upgrade_need_love);
      sKeys.put("layout/dialog_upgrade_success_0", com.zalsavo.modapet.modulehome.R.layout.dialog_upgrade_success);
      sKeys.put("layout/dialog_use_pet_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay);
      sKeys.put("layout/egg_pet_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.egg_pet_item_lay);
      sKeys.put("layout/fragment_adapter_0", com.zalsavo.modapet.modulehome.R.layout.fragment_adapter);
      sKeys.put("layout/fragment_coin_list_0", com.zalsavo.modapet.modulehome.R.layout.fragment_coin_list);
      sKeys.put("layout/fragment_detail_upgrade_0", com.zalsavo.modapet.modulehome.R.layout.fragment_detail_upgrade);
      sKeys.put("layout/fragment_egg_0", com.zalsavo.modapet.modulehome.R.layout.fragment_egg);
      sKeys.put("layout/fragment_feedback_0", com.zalsavo.modapet.modulehome.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_game_list_0", com.zalsavo.modapet.modulehome.R.layout.fragment_game_list);
      sKeys.put("layout/fragment_home_0", com.zalsavo.modapet.modulehome.R.layout.fragment_home);
      sKeys.put("layout/fragment_luck_pan_0", com.zalsavo.modapet.modulehome.R.layout.fragment_luck_pan);
      sKeys.put("layout/fragment_mine_0", com.zalsavo.modapet.modulehome.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_pets_0", com.zalsavo.modapet.modulehome.R.layout.fragment_my_pets);
      sKeys.put("layout/fragment_pet_list_0", com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list);
      sKeys.put("layout/fragment_recharge_0", com.zalsavo.modapet.modulehome.R.layout.fragment_recharge);
      sKeys.put("layout/fragment_red_env_0", com.zalsavo.modapet.modulehome.R.layout.fragment_red_env);
      sKeys.put("layout/fragment_setting_0", com.zalsavo.modapet.modulehome.R.layout.fragment_setting);
      sKeys.put("layout/fragment_theme_detail_0", com.zalsavo.modapet.modulehome.R.layout.fragment_theme_detail);
      sKeys.put("layout/fragment_theme_list_0", com.zalsavo.modapet.modulehome.R.layout.fragment_theme_list);
      sKeys.put("layout/fragment_upload_0", com.zalsavo.modapet.modulehome.R.layout.fragment_upload);
      sKeys.put("layout/fragment_user_guide_0", com.zalsavo.modapet.modulehome.R.layout.fragment_user_guide);
      sKeys.put("layout/game_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.game_item_lay);
      sKeys.put("layout/like_pet_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.like_pet_item_lay);
      sKeys.put("layout/my_pets_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.my_pets_item_lay);
      sKeys.put("layout/pet_adapter_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.pet_adapter_item_lay);
      sKeys.put("layout/pet_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.pet_item_lay);
      sKeys.put("layout/pet_wating_lay_0", com.zalsavo.modapet.modulehome.R.layout.pet_wating_lay);
      // Last of the 48 entries. The keys match the 48 switch cases of getDataBinder one to one.
      sKeys.put("layout/root_fragment_0", com.zalsavo.modapet.modulehome.R.layout.root_fragment);
    }
  }
}
