/*
 * Maps this module's layout resource ids to their data binding classes, so the androidx data
 * binding library can build a binding object for an inflated view. A layout id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that
 * number, checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the matching binding. The reverse direction, from tag string to layout id, goes through
 * InnerLayoutIdLookup for getLayoutId, and InnerBrLookup turns binding variable ids into their
 * names. All tables are static and filled once in static initializers, and collectDependencies
 * names one further mapper for the library to consult.
 */
package com.albeza.flete;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.databinding.ActivityBudgetDetailsBindingImpl;
import com.albeza.flete.databinding.ActivityChatBindingImpl;
import com.albeza.flete.databinding.ActivityCompleteProfileBindingImpl;
import com.albeza.flete.databinding.ActivityFleteProfileBindingImpl;
import com.albeza.flete.databinding.ActivityForceUpgradeBindingImpl;
import com.albeza.flete.databinding.ActivityHelpBatteryBindingImpl;
import com.albeza.flete.databinding.ActivityHelpLocationBindingImpl;
import com.albeza.flete.databinding.ActivityHelpProfileBindingImpl;
import com.albeza.flete.databinding.ActivityInstantRequestBindingImpl;
import com.albeza.flete.databinding.ActivityOpportunityDetailBindingImpl;
import com.albeza.flete.databinding.ActivityOpportunityListBindingImpl;
import com.albeza.flete.databinding.ActivityPackageSelectionBindingImpl;
import com.albeza.flete.databinding.ActivityTermsBindingImpl;
import com.albeza.flete.databinding.ActivityTripDetailsBindingImpl;
import com.albeza.flete.databinding.FragmentAddVehicleinfoBindingImpl;
import com.albeza.flete.databinding.FragmentBalanceBakBindingImpl;
import com.albeza.flete.databinding.FragmentBalanceListBindingImpl;
import com.albeza.flete.databinding.FragmentBudgetListBindingImpl;
import com.albeza.flete.databinding.FragmentHomeBindingImpl;
import com.albeza.flete.databinding.FragmentMovesBindingImpl;
import com.albeza.flete.databinding.FragmentProfileBindingImpl;
import com.albeza.flete.databinding.LayoutAdditionalInformationDialogBindingImpl;
import com.albeza.flete.databinding.LayoutBudgetDialogBindingImpl;
import com.albeza.flete.databinding.LayoutHorizontalRequestedPackagesBindingImpl;
import com.albeza.flete.databinding.LayoutPackageSelectedBindingImpl;
import com.albeza.flete.databinding.ListItemBudgetsBindingImpl;
import com.albeza.flete.databinding.ListItemChatReceivedBindingImpl;
import com.albeza.flete.databinding.ListItemChatSentBindingImpl;
import com.albeza.flete.databinding.ListItemChatSuggessionBindingImpl;
import com.albeza.flete.databinding.ListItemMultipleLocationBindingImpl;
import com.albeza.flete.databinding.ListItemOpportunityBindingImpl;
import com.albeza.flete.databinding.ListItemSingleLocationBindingImpl;
import com.albeza.flete.databinding.ListItemTripsBindingImpl;
import com.albeza.flete.databinding.RawBalanceBindingImpl;
import com.albeza.flete.databinding.RawPackagesBindingImpl;
import com.albeza.flete.databinding.RawPackagesCheckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every answer comes from static tables or from the arguments, so any two
 * instances behave the same and need no setup call before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder reads 0 as "not a layout of this module"; a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBUDGETDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 3;

  private static final int LAYOUT_ACTIVITYFLETEPROFILE = 4;

  private static final int LAYOUT_ACTIVITYFORCEUPGRADE = 5;

  private static final int LAYOUT_ACTIVITYHELPBATTERY = 6;

  private static final int LAYOUT_ACTIVITYHELPLOCATION = 7;

  private static final int LAYOUT_ACTIVITYHELPPROFILE = 8;

  private static final int LAYOUT_ACTIVITYINSTANTREQUEST = 9;

  private static final int LAYOUT_ACTIVITYOPPORTUNITYDETAIL = 10;

  private static final int LAYOUT_ACTIVITYOPPORTUNITYLIST = 11;

  private static final int LAYOUT_ACTIVITYPACKAGESELECTION = 12;

  private static final int LAYOUT_ACTIVITYTERMS = 13;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 14;

  private static final int LAYOUT_FRAGMENTADDVEHICLEINFO = 15;

  private static final int LAYOUT_FRAGMENTBALANCEBAK = 16;

  private static final int LAYOUT_FRAGMENTBALANCELIST = 17;

  private static final int LAYOUT_FRAGMENTBUDGETLIST = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTMOVES = 20;

  private static final int LAYOUT_FRAGMENTPROFILE = 21;

  private static final int LAYOUT_LAYOUTADDITIONALINFORMATIONDIALOG = 22;

  private static final int LAYOUT_LAYOUTBUDGETDIALOG = 23;

  private static final int LAYOUT_LAYOUTHORIZONTALREQUESTEDPACKAGES = 24;

  private static final int LAYOUT_LAYOUTPACKAGESELECTED = 25;

  private static final int LAYOUT_LISTITEMBUDGETS = 26;

  private static final int LAYOUT_LISTITEMCHATRECEIVED = 27;

  private static final int LAYOUT_LISTITEMCHATSENT = 28;

  private static final int LAYOUT_LISTITEMCHATSUGGESSION = 29;

  private static final int LAYOUT_LISTITEMMULTIPLELOCATION = 30;

  private static final int LAYOUT_LISTITEMOPPORTUNITY = 31;

  private static final int LAYOUT_LISTITEMSINGLELOCATION = 32;

  private static final int LAYOUT_LISTITEMTRIPS = 33;

  private static final int LAYOUT_RAWBALANCE = 34;

  private static final int LAYOUT_RAWPACKAGES = 35;

  /**
   * The highest local number, 36, equals the number of layouts handled, the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and the number of switch cases and tag entries below.
   */
  private static final int LAYOUT_RAWPACKAGESCHECK = 36;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* numbers above; the initial capacity
   * of 36 lets the 36 puts in the static block fit without the array having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. Each layout gets exactly one distinct local number, so adding a layout takes
    // a new constant, a put here, a case in the switch and a tag entry in InnerLayoutIdLookup, all
    // kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_details, LAYOUT_ACTIVITYBUDGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flete_profile, LAYOUT_ACTIVITYFLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_upgrade, LAYOUT_ACTIVITYFORCEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_battery, LAYOUT_ACTIVITYHELPBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_location, LAYOUT_ACTIVITYHELPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_profile, LAYOUT_ACTIVITYHELPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instant_request, LAYOUT_ACTIVITYINSTANTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunity_detail, LAYOUT_ACTIVITYOPPORTUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunity_list, LAYOUT_ACTIVITYOPPORTUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_selection, LAYOUT_ACTIVITYPACKAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicleinfo, LAYOUT_FRAGMENTADDVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_bak, LAYOUT_FRAGMENTBALANCEBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_list, LAYOUT_FRAGMENTBALANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_budget_list, LAYOUT_FRAGMENTBUDGETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moves, LAYOUT_FRAGMENTMOVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_additional_information_dialog, LAYOUT_LAYOUTADDITIONALINFORMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_budget_dialog, LAYOUT_LAYOUTBUDGETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_requested_packages, LAYOUT_LAYOUTHORIZONTALREQUESTEDPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_selected, LAYOUT_LAYOUTPACKAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_budgets, LAYOUT_LISTITEMBUDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_received, LAYOUT_LISTITEMCHATRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_sent, LAYOUT_LISTITEMCHATSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_suggession, LAYOUT_LISTITEMCHATSUGGESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_multiple_location, LAYOUT_LISTITEMMULTIPLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_opportunity, LAYOUT_LISTITEMOPPORTUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_single_location, LAYOUT_LISTITEMSINGLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_trips, LAYOUT_LISTITEMTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_balance, LAYOUT_RAWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_packages, LAYOUT_RAWPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_packages_check, LAYOUT_RAWPACKAGESCHECK);
  }

  /**
   * Returns null for a layout id this module does not know, and otherwise either returns a new
   * binding or throws. For example, R.layout.activity_chat looks up to 2, selects case
   * LAYOUT_ACTIVITYCHAT, and a view tagged "layout/activity_chat_0" yields a new
   * ActivityChatBindingImpl built from component and view; the same view passed with
   * R.layout.activity_terms reaches case 13 and throws, because the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0 (SparseIntArray's default), which fails the
    // check below and falls through to the null return without the view ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of layouts outside this table are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, kept apart from the
      // IllegalArgumentException each case throws for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 36 local numbers placed in the table has a case here, and every case either
      // returns or throws, so control never leaves this switch for a known layout.
      switch(localizedLayoutId) {
        // The literal string is the receiver of equals, so a tag of any other type, or a String
        // differing in even one character such as the "_0" suffix, simply fails the match and
        // reaches the throw.
        case  LAYOUT_ACTIVITYBUDGETDETAILS: {
          if ("layout/activity_budget_details_0".equals(tag)) {
            return new ActivityBudgetDetailsBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, which calls its toString,
          // so the reported value is whatever object the view actually carried.
          throw new IllegalArgumentException("The tag for activity_budget_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
          if ("layout/activity_complete_profile_0".equals(tag)) {
            return new ActivityCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLETEPROFILE: {
          if ("layout/activity_flete_profile_0".equals(tag)) {
            return new ActivityFleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPGRADE: {
          if ("layout/activity_force_upgrade_0".equals(tag)) {
            return new ActivityForceUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPBATTERY: {
          if ("layout/activity_help_battery_0".equals(tag)) {
            return new ActivityHelpBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPLOCATION: {
          if ("layout/activity_help_location_0".equals(tag)) {
            return new ActivityHelpLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPPROFILE: {
          if ("layout/activity_help_profile_0".equals(tag)) {
            return new ActivityHelpProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTANTREQUEST: {
          if ("layout/activity_instant_request_0".equals(tag)) {
            return new ActivityInstantRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instant_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITYDETAIL: {
          if ("layout/activity_opportunity_detail_0".equals(tag)) {
            return new ActivityOpportunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITYLIST: {
          if ("layout/activity_opportunity_list_0".equals(tag)) {
            return new ActivityOpportunityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGESELECTION: {
          if ("layout/activity_package_selection_0".equals(tag)) {
            return new ActivityPackageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPDETAILS: {
          if ("layout/activity_trip_details_0".equals(tag)) {
            return new ActivityTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLEINFO: {
          if ("layout/fragment_add_vehicleinfo_0".equals(tag)) {
            return new FragmentAddVehicleinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicleinfo is invalid. Received: " + tag);
        }
        // Follows the same rule as every other case: one exact tag string accepted, one binding
        // class constructed, anything else rejected with the layout's name in the message.
        case  LAYOUT_FRAGMENTBALANCEBAK: {
          if ("layout/fragment_balance_bak_0".equals(tag)) {
            return new FragmentBalanceBakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_bak is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCELIST: {
          if ("layout/fragment_balance_list_0".equals(tag)) {
            return new FragmentBalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUDGETLIST: {
          if ("layout/fragment_budget_list_0".equals(tag)) {
            return new FragmentBudgetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVES: {
          if ("layout/fragment_moves_0".equals(tag)) {
            return new FragmentMovesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moves is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDITIONALINFORMATIONDIALOG: {
          if ("layout/layout_additional_information_dialog_0".equals(tag)) {
            return new LayoutAdditionalInformationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_additional_information_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUDGETDIALOG: {
          if ("layout/layout_budget_dialog_0".equals(tag)) {
            return new LayoutBudgetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_budget_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALREQUESTEDPACKAGES: {
          if ("layout/layout_horizontal_requested_packages_0".equals(tag)) {
            return new LayoutHorizontalRequestedPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_requested_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPACKAGESELECTED: {
          if ("layout/layout_package_selected_0".equals(tag)) {
            return new LayoutPackageSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_package_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBUDGETS: {
          if ("layout/list_item_budgets_0".equals(tag)) {
            return new ListItemBudgetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_budgets is invalid. Received: " + tag);
        }
        // Received and sent chat items are separate layouts with separate binding classes; a view
        // inflated from one and passed with the other's layout id fails the tag check and throws
        // instead of returning a mismatched binding.
        case  LAYOUT_LISTITEMCHATRECEIVED: {
          if ("layout/list_item_chat_received_0".equals(tag)) {
            return new ListItemChatReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_received is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATSENT: {
          if ("layout/list_item_chat_sent_0".equals(tag)) {
            return new ListItemChatSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATSUGGESSION: {
          if ("layout/list_item_chat_suggession_0".equals(tag)) {
            return new ListItemChatSuggessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_suggession is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMULTIPLELOCATION: {
          if ("layout/list_item_multiple_location_0".equals(tag)) {
            return new ListItemMultipleLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_multiple_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOPPORTUNITY: {
          if ("layout/list_item_opportunity_0".equals(tag)) {
            return new ListItemOpportunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_opportunity is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSINGLELOCATION: {
          if ("layout/list_item_single_location_0".equals(tag)) {
            return new ListItemSingleLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_single_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTRIPS: {
          if ("layout/list_item_trips_0".equals(tag)) {
            return new ListItemTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_RAWBALANCE: {
          if ("layout/raw_balance_0".equals(tag)) {
            return new RawBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raw_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_RAWPACKAGES: {
          if ("layout/raw_packages_0".equals(tag)) {
            return new RawPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raw_packages is invalid. Received: " + tag);
        }
        // Last case, number 36; after it the switch has no default branch.
        case  LAYOUT_RAWPACKAGESCHECK: {
          if ("layout/raw_packages_check_0".equals(tag)) {
            return new RawPackagesCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raw_packages_check is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup yielded 0 or less, that is when layoutId is not one of this
    // module's 36 layouts.
    return null;
  }

  /**
   * The array variant returns null for a null or empty array before any lookup. For a known
   * layout, a null tag on the first view throws a RuntimeException; in every other case, known
   * layout or not, the method returns null, as it contains no switch and builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/fragment_home_0" returns
   * R.layout.fragment_home, while a null tag or any string not in InnerLayoutIdLookup returns 0,
   * the same "no layout" value that INTERNAL_LAYOUT_ID_LOOKUP yields for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits here to 0 without touching InnerLayoutIdLookup, so that nested
    // class is not initialized by this call.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys triggers that class's static initializer, so its
    // table is filled lazily, on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key; the null check avoids unboxing null, which would
    // throw a NullPointerException, and maps that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 to "_all" and 1 through 8 to the names listed in
   * InnerBrLookup. For any other id SparseArray.get returns null, and that null is handed back
   * unchanged with no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, sized for exactly one entry, holding a fresh instance of the
   * base adapters mapper from androidx.databinding.library.baseAdapters; no instance is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table; because it is nested and static, its initializer
   * runs only on the first convertBrIdToString call, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 9 matches the nine puts below, covering ids 0 through 8 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all"; ids 1 to 8 follow in alphabetical order of name, so a new name sorted
      // into the middle would shift the numbers after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "budget");
      sKeys.put(2, "flete");
      sKeys.put(3, "message");
      sKeys.put(4, "packages");
      sKeys.put(5, "request");
      sKeys.put(6, "requestLocation");
      sKeys.put(7, "suggestion");
      sKeys.put(8, "user");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, likewise filled on first use. Each key
   * is the exact tag string one getDataBinder case accepts, and each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that same case, so a tag resolved here leads back to a case
   * that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With 36 entries and initial capacity 36, HashMap rounds its table up to 64 buckets, so its
     * resize threshold is 48 and the puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Keys must match the getDataBinder strings exactly, "_0" suffix included; changing one side
      // alone makes getLayoutId return a layout whose case then rejects that same tag, or makes a
      // valid tag resolve to 0.
      sKeys.put("layout/activity_budget_details_0", R.layout.activity_budget_details);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
      sKeys.put("layout/activity_flete_profile_0", R.layout.activity_flete_profile);
      sKeys.put("layout/activity_force_upgrade_0", R.layout.activity_force_upgrade);
      sKeys.put("layout/activity_help_battery_0", R.layout.activity_help_battery);
      sKeys.put("layout/activity_help_location_0", R.layout.activity_help_location);
      sKeys.put("layout/activity_help_profile_0", R.layout.activity_help_profile);
      sKeys.put("layout/activity_instant_request_0", R.layout.activity_instant_request);
      sKeys.put("layout/activity_opportunity_detail_0", R.layout.activity_opportunity_detail);
      sKeys.put("layout/activity_opportunity_list_0", R.layout.activity_opportunity_list);
      sKeys.put("layout/activity_package_selection_0", R.layout.activity_package_selection);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/fragment_add_vehicleinfo_0", R.layout.fragment_add_vehicleinfo);
      sKeys.put("layout/fragment_balance_bak_0", R.layout.fragment_balance_bak);
      sKeys.put("layout/fragment_balance_list_0", R.layout.fragment_balance_list);
      sKeys.put("layout/fragment_budget_list_0", R.layout.fragment_budget_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_moves_0", R.layout.fragment_moves);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/layout_additional_information_dialog_0", R.layout.layout_additional_information_dialog);
      sKeys.put("layout/layout_budget_dialog_0", R.layout.layout_budget_dialog);
      sKeys.put("layout/layout_horizontal_requested_packages_0", R.layout.layout_horizontal_requested_packages);
      sKeys.put("layout/layout_package_selected_0", R.layout.layout_package_selected);
      sKeys.put("layout/list_item_budgets_0", R.layout.list_item_budgets);
      sKeys.put("layout/list_item_chat_received_0", R.layout.list_item_chat_received);
      sKeys.put("layout/list_item_chat_sent_0", R.layout.list_item_chat_sent);
      sKeys.put("layout/list_item_chat_suggession_0", R.layout.list_item_chat_suggession);
      sKeys.put("layout/list_item_multiple_location_0", R.layout.list_item_multiple_location);
      sKeys.put("layout/list_item_opportunity_0", R.layout.list_item_opportunity);
      sKeys.put("layout/list_item_single_location_0", R.layout.list_item_single_location);
      sKeys.put("layout/list_item_trips_0", R.layout.list_item_trips);
      sKeys.put("layout/raw_balance_0", R.layout.raw_balance);
      sKeys.put("layout/raw_packages_0", R.layout.raw_packages);
      // The 36th and last entry, matching the 36 layouts in INTERNAL_LAYOUT_ID_LOOKUP and the 36
      // switch cases; any layout added or removed there needs the same change here.
      sKeys.put("layout/raw_packages_check_0", R.layout.raw_packages_check);
    }
  }
}
