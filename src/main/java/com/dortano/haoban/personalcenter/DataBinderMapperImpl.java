/*
 * Maps layout resource ids of this module to data binding classes and back, for the data binding
 * runtime. A layout id passed to getDataBinder is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag string and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to a
 * layout id, and convertBrIdToString turns a bindable property id into its name; both read tables
 * held in static nested classes. collectDependencies hands back the mappers of other modules, so
 * ids this mapper does not know can be answered elsewhere. Every table is filled once in a static
 * block and only read after that.
 */
package com.dortano.haoban.personalcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.databinding.ActivityAccountSecurityBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityActiveStaffListBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityActiveStaffSearchBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityArchivesCenterBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityCompleteInformationBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityDepartureEditBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityForDepartureBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityHelpServiceBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityLoginEnterpriseGuideBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityMyCollectionBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityMyWalletBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityPasswordEditBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityPersonalInformationBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityPhoneEditBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityPrivacySettingBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityProblemBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityProblemDetailBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityShanjiSettingBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityStaffRecordBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ActivityTransactionRegularBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveDateBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveDateRangeBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveEdtiableBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveImageListBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveLayoutBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveMultiSelectionBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveNumberInputBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveSingleChoiceBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ArchiveTextFieldBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ContainerBusinessCard2BindingImpl;
import com.dortano.haoban.personalcenter.databinding.ContainerBusinessCardBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentBusinessRecordBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentDialogQrcodeBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentFaqDetailBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentManageCenterBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentPersonalArchivesBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentPersonalCenterBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentRecordTemplateBindingImpl;
import com.dortano.haoban.personalcenter.databinding.FragmentWorkArchivesBindingImpl;
import com.dortano.haoban.personalcenter.databinding.Item2LineContentBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemActiveStaffTypeBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemContentBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemFiltrateDetailBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemHbActiveStaffBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemProblemBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemUserInformationBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemUserInformationBirthdayBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemUserInformationSexBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemWorkMessageBindingImpl;
import com.dortano.haoban.personalcenter.databinding.ItemWorkTrajectoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves data binding classes for the layouts in com.dortano.haoban.personalcenter. Three tables
 * must stay in step: the local constants with INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in
 * getDataBinder, and the tag keys in InnerLayoutIdLookup. Adding or renaming a layout means
 * changing all three, or a view inflates without a binding or throws on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 50 in the alphabetical order of the layout file names. None of
   * them is 0, because INTERNAL_LAYOUT_ID_LOOKUP.get answers 0 for an id it does not hold, and
   * getDataBinder reads 0 as "not a layout of this module". The values only need to be distinct
   * and positive, so a new layout can take 51 without renumbering the others.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  /**
   * The constant name is the layout file name with its underscores removed and upper-cased:
   * activity_active_staff_list becomes LAYOUT_ACTIVITYACTIVESTAFFLIST. Numbers 1 to 20 cover the
   * activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYACTIVESTAFFLIST = 2;

  private static final int LAYOUT_ACTIVITYACTIVESTAFFSEARCH = 3;

  private static final int LAYOUT_ACTIVITYARCHIVESCENTER = 4;

  private static final int LAYOUT_ACTIVITYCOMPLETEINFORMATION = 5;

  private static final int LAYOUT_ACTIVITYDEPARTUREEDIT = 6;

  private static final int LAYOUT_ACTIVITYFORDEPARTURE = 7;

  private static final int LAYOUT_ACTIVITYHELPSERVICE = 8;

  private static final int LAYOUT_ACTIVITYLOGINENTERPRISEGUIDE = 9;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 10;

  private static final int LAYOUT_ACTIVITYMYWALLET = 11;

  private static final int LAYOUT_ACTIVITYPASSWORDEDIT = 12;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 13;

  private static final int LAYOUT_ACTIVITYPHONEEDIT = 14;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 15;

  private static final int LAYOUT_ACTIVITYPROBLEM = 16;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 17;

  private static final int LAYOUT_ACTIVITYSHANJISETTING = 18;

  private static final int LAYOUT_ACTIVITYSTAFFRECORD = 19;

  private static final int LAYOUT_ACTIVITYTRANSACTIONREGULAR = 20;

  /**
   * Numbers 21 to 29 cover the archive_ layouts. archive_date and archive_date_range get separate
   * numbers even though one name starts with the other, because every lookup below compares whole
   * values, not prefixes.
   */
  private static final int LAYOUT_ARCHIVEDATE = 21;

  private static final int LAYOUT_ARCHIVEDATERANGE = 22;

  /**
   * The spelling edtiable matches the layout file. This constant, the R.layout field, the tag
   * literal and ArchiveEdtiableBindingImpl all carry the same spelling, and all four must change
   * together or the lookups stop matching.
   */
  private static final int LAYOUT_ARCHIVEEDTIABLE = 23;

  private static final int LAYOUT_ARCHIVEIMAGELIST = 24;

  private static final int LAYOUT_ARCHIVELAYOUT = 25;

  private static final int LAYOUT_ARCHIVEMULTISELECTION = 26;

  private static final int LAYOUT_ARCHIVENUMBERINPUT = 27;

  private static final int LAYOUT_ARCHIVESINGLECHOICE = 28;

  private static final int LAYOUT_ARCHIVETEXTFIELD = 29;

  /**
   * Numbers 30 and 31 belong to container_business_card and container_business_card_2. Because
   * underscores are dropped, two file names that differed only in their underscores would collide
   * on one constant name.
   */
  private static final int LAYOUT_CONTAINERBUSINESSCARD = 30;

  private static final int LAYOUT_CONTAINERBUSINESSCARD2 = 31;

  /**
   * Numbers 32 to 39 cover the fragment_ layouts, still in alphabetical order by file name.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSRECORD = 32;

  private static final int LAYOUT_FRAGMENTDIALOGQRCODE = 33;

  private static final int LAYOUT_FRAGMENTFAQDETAIL = 34;

  private static final int LAYOUT_FRAGMENTMANAGECENTER = 35;

  private static final int LAYOUT_FRAGMENTPERSONALARCHIVES = 36;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 37;

  private static final int LAYOUT_FRAGMENTRECORDTEMPLATE = 38;

  private static final int LAYOUT_FRAGMENTWORKARCHIVES = 39;

  /**
   * Numbers 40 to 50 cover the item_ layouts. item_2_line_content sorts first among them because
   * the digit comes before any letter.
   */
  private static final int LAYOUT_ITEM2LINECONTENT = 40;

  private static final int LAYOUT_ITEMACTIVESTAFFTYPE = 41;

  private static final int LAYOUT_ITEMCONTENT = 42;

  private static final int LAYOUT_ITEMFILTRATEDETAIL = 43;

  private static final int LAYOUT_ITEMHBACTIVESTAFF = 44;

  private static final int LAYOUT_ITEMPROBLEM = 45;

  private static final int LAYOUT_ITEMUSERINFORMATION = 46;

  private static final int LAYOUT_ITEMUSERINFORMATIONBIRTHDAY = 47;

  private static final int LAYOUT_ITEMUSERINFORMATIONSEX = 48;

  private static final int LAYOUT_ITEMWORKMESSAGE = 49;

  /**
   * This is the highest local number. It matches the 50 puts into INTERNAL_LAYOUT_ID_LOOKUP and
   * the 50 cases in getDataBinder, so the next layout added would take 51.
   */
  private static final int LAYOUT_ITEMWORKTRAJECTORY = 50;

  /**
   * Sized for exactly the 50 pairs the static block puts, so filling it never grows the arrays.
   * Keys are R.layout resource ids, which are large and sparse. Values are the local numbers,
   * which are compile-time constants. A switch needs constant case labels, and R.layout fields are
   * not always final, so the switch works on these local numbers instead.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // If the same resource id were put twice, the later put would replace the earlier local
    // number, and the first layout would lose its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_active_staff_list, LAYOUT_ACTIVITYACTIVESTAFFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_active_staff_search, LAYOUT_ACTIVITYACTIVESTAFFSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_archives_center, LAYOUT_ACTIVITYARCHIVESCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_complete_information, LAYOUT_ACTIVITYCOMPLETEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_departure_edit, LAYOUT_ACTIVITYDEPARTUREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_for_departure, LAYOUT_ACTIVITYFORDEPARTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_help_service, LAYOUT_ACTIVITYHELPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_login_enterprise_guide, LAYOUT_ACTIVITYLOGINENTERPRISEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_password_edit, LAYOUT_ACTIVITYPASSWORDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_phone_edit, LAYOUT_ACTIVITYPHONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_problem, LAYOUT_ACTIVITYPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_shanji_setting, LAYOUT_ACTIVITYSHANJISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_staff_record, LAYOUT_ACTIVITYSTAFFRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.activity_transaction_regular, LAYOUT_ACTIVITYTRANSACTIONREGULAR);
    // Example pair: R.layout.archive_date maps to 21. A lookup of that id in getDataBinder
    // therefore reaches the LAYOUT_ARCHIVEDATE case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_date, LAYOUT_ARCHIVEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_date_range, LAYOUT_ARCHIVEDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_edtiable, LAYOUT_ARCHIVEEDTIABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_image_list, LAYOUT_ARCHIVEIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_layout, LAYOUT_ARCHIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_multi_selection, LAYOUT_ARCHIVEMULTISELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_number_input, LAYOUT_ARCHIVENUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_single_choice, LAYOUT_ARCHIVESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.archive_text_field, LAYOUT_ARCHIVETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.container_business_card, LAYOUT_CONTAINERBUSINESSCARD);
    // The file name ends in _2 and the constant ends in 2. The tag for this layout, checked later,
    // is "layout/container_business_card_2_0", where the _0 follows the _2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.container_business_card_2, LAYOUT_CONTAINERBUSINESSCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_business_record, LAYOUT_FRAGMENTBUSINESSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_dialog_qrcode, LAYOUT_FRAGMENTDIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_faq_detail, LAYOUT_FRAGMENTFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_manage_center, LAYOUT_FRAGMENTMANAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_personal_archives, LAYOUT_FRAGMENTPERSONALARCHIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_record_template, LAYOUT_FRAGMENTRECORDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.fragment_work_archives, LAYOUT_FRAGMENTWORKARCHIVES);
    // The digit in the file name stays in the constant name, LAYOUT_ITEM2LINECONTENT. Number 40 is
    // the first of the item layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_2_line_content, LAYOUT_ITEM2LINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_active_staff_type, LAYOUT_ITEMACTIVESTAFFTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_filtrate_detail, LAYOUT_ITEMFILTRATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_hb_active_staff, LAYOUT_ITEMHBACTIVESTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_problem, LAYOUT_ITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_user_information, LAYOUT_ITEMUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_user_information_birthday, LAYOUT_ITEMUSERINFORMATIONBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_user_information_sex, LAYOUT_ITEMUSERINFORMATIONSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_work_message, LAYOUT_ITEMWORKMESSAGE);
    // The last of the 50 pairs. A new layout needs a put here, a case in getDataBinder and a key
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.personalcenter.R.layout.item_work_trajectory, LAYOUT_ITEMWORKTRAJECTORY);
  }

  /**
   * Builds the binding for one inflated root view. layoutId is turned into a local number. If that
   * number is 0, the id is not in this module's table and the method falls through to return null.
   * For a known id, the view's tag must equal the single literal listed for that layout, or the
   * method throws. So a view whose tag belongs to another layout is never wrapped in the wrong
   * binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no local number is 0, so 0 serves as the
    // not-found marker. Example: R.layout.item_problem gives 45, while a layout id from another
    // module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in this module's table. Views from other
      // modules' layouts are therefore never checked for a tag here.
      final Object tag = view.getTag();
      // For a known layout, a missing tag throws instead of returning null. The caller never gets
      // a silent "no binding" for a layout this mapper does own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case takes the same two steps: compare the tag with one literal, then construct the
      // binding or throw. Each local number 1 to 50 has a case, and each case ends in either
      // return or throw. So no known number falls through to the final return.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_account_security gives local number 1, which lands
        // here. A tag of "layout/activity_account_security_0" yields an
        // ActivityAccountSecurityBindingImpl over the passed component and view.
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast. A non-String tag is never equal and reaches the throw below.
          if("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          // The tag is appended through string concatenation, so its toString appears in the
          // message and shows which layout the view actually came from.
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        // activity_active_staff_list and activity_active_staff_search share a prefix. Only a
        // whole-string match counts, so a list tag arriving here still throws.
        case  LAYOUT_ACTIVITYACTIVESTAFFLIST: {
          if("layout/activity_active_staff_list_0".equals(tag)) {
            return new ActivityActiveStaffListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_staff_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVESTAFFSEARCH: {
          if("layout/activity_active_staff_search_0".equals(tag)) {
            return new ActivityActiveStaffSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_staff_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCHIVESCENTER: {
          if("layout/activity_archives_center_0".equals(tag)) {
            return new ActivityArchivesCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_archives_center is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_complete_information gives 5. Only the tag
        // "layout/activity_complete_information_0" produces the binding; any other non-null tag
        // throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYCOMPLETEINFORMATION: {
          if("layout/activity_complete_information_0".equals(tag)) {
            return new ActivityCompleteInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTUREEDIT: {
          if("layout/activity_departure_edit_0".equals(tag)) {
            return new ActivityDepartureEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_departure_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORDEPARTURE: {
          if("layout/activity_for_departure_0".equals(tag)) {
            return new ActivityForDepartureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_departure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPSERVICE: {
          if("layout/activity_help_service_0".equals(tag)) {
            return new ActivityHelpServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINENTERPRISEGUIDE: {
          if("layout/activity_login_enterprise_guide_0".equals(tag)) {
            return new ActivityLoginEnterpriseGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_enterprise_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDEDIT: {
          if("layout/activity_password_edit_0".equals(tag)) {
            return new ActivityPasswordEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if("layout/activity_personal_information_0".equals(tag)) {
            return new ActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEEDIT: {
          if("layout/activity_phone_edit_0".equals(tag)) {
            return new ActivityPhoneEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        // "layout/activity_problem_0" and "layout/activity_problem_detail_0" differ after
        // activity_problem. Exact comparison keeps the detail layout's tag from satisfying this
        // case, and the reverse.
        case  LAYOUT_ACTIVITYPROBLEM: {
          if("layout/activity_problem_0".equals(tag)) {
            return new ActivityProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
          if("layout/activity_problem_detail_0".equals(tag)) {
            return new ActivityProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHANJISETTING: {
          if("layout/activity_shanji_setting_0".equals(tag)) {
            return new ActivityShanjiSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shanji_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFRECORD: {
          if("layout/activity_staff_record_0".equals(tag)) {
            return new ActivityStaffRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONREGULAR: {
          if("layout/activity_transaction_regular_0".equals(tag)) {
            return new ActivityTransactionRegularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_regular is invalid. Received: " + tag);
        }
        // Trace: R.layout.archive_date gives 21. A view tagged "layout/archive_date_range_0" would
        // still throw here, because equals compares the whole string.
        case  LAYOUT_ARCHIVEDATE: {
          if("layout/archive_date_0".equals(tag)) {
            return new ArchiveDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEDATERANGE: {
          if("layout/archive_date_range_0".equals(tag)) {
            return new ArchiveDateRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_date_range is invalid. Received: " + tag);
        }
        // The literal keeps the same spelling as the layout file, edtiable. A tag spelled any
        // other way does not match and throws.
        case  LAYOUT_ARCHIVEEDTIABLE: {
          if("layout/archive_edtiable_0".equals(tag)) {
            return new ArchiveEdtiableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_edtiable is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEIMAGELIST: {
          if("layout/archive_image_list_0".equals(tag)) {
            return new ArchiveImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVELAYOUT: {
          if("layout/archive_layout_0".equals(tag)) {
            return new ArchiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEMULTISELECTION: {
          if("layout/archive_multi_selection_0".equals(tag)) {
            return new ArchiveMultiSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_multi_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVENUMBERINPUT: {
          if("layout/archive_number_input_0".equals(tag)) {
            return new ArchiveNumberInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_number_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVESINGLECHOICE: {
          if("layout/archive_single_choice_0".equals(tag)) {
            return new ArchiveSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVETEXTFIELD: {
          if("layout/archive_text_field_0".equals(tag)) {
            return new ArchiveTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_text_field is invalid. Received: " + tag);
        }
        // This case accepts only "layout/container_business_card_0". A view tagged
        // "layout/container_business_card_2_0" fails here and is bound only through case 31.
        case  LAYOUT_CONTAINERBUSINESSCARD: {
          if("layout/container_business_card_0".equals(tag)) {
            return new ContainerBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_business_card is invalid. Received: " + tag);
        }
        // Trace: local number 31 expects "layout/container_business_card_2_0". The layout's own
        // suffix _2 comes before the _0 that ends every tag in this switch.
        case  LAYOUT_CONTAINERBUSINESSCARD2: {
          if("layout/container_business_card_2_0".equals(tag)) {
            return new ContainerBusinessCard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_business_card_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSRECORD: {
          if("layout/fragment_business_record_0".equals(tag)) {
            return new FragmentBusinessRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGQRCODE: {
          if("layout/fragment_dialog_qrcode_0".equals(tag)) {
            return new FragmentDialogQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQDETAIL: {
          if("layout/fragment_faq_detail_0".equals(tag)) {
            return new FragmentFaqDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGECENTER: {
          if("layout/fragment_manage_center_0".equals(tag)) {
            return new FragmentManageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALARCHIVES: {
          if("layout/fragment_personal_archives_0".equals(tag)) {
            return new FragmentPersonalArchivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_archives is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALCENTER: {
          if("layout/fragment_personal_center_0".equals(tag)) {
            return new FragmentPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDTEMPLATE: {
          if("layout/fragment_record_template_0".equals(tag)) {
            return new FragmentRecordTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_template is invalid. Received: " + tag);
        }
        // The last of the fragment cases, number 39. The item cases that follow start at 40.
        case  LAYOUT_FRAGMENTWORKARCHIVES: {
          if("layout/fragment_work_archives_0".equals(tag)) {
            return new FragmentWorkArchivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_archives is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_2_line_content gives 40, and the tag "layout/item_2_line_content_0"
        // yields Item2LineContentBindingImpl.
        case  LAYOUT_ITEM2LINECONTENT: {
          if("layout/item_2_line_content_0".equals(tag)) {
            return new Item2LineContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_2_line_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVESTAFFTYPE: {
          if("layout/item_active_staff_type_0".equals(tag)) {
            return new ItemActiveStaffTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_staff_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTRATEDETAIL: {
          if("layout/item_filtrate_detail_0".equals(tag)) {
            return new ItemFiltrateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filtrate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBACTIVESTAFF: {
          if("layout/item_hb_active_staff_0".equals(tag)) {
            return new ItemHbActiveStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_active_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEM: {
          if("layout/item_problem_0".equals(tag)) {
            return new ItemProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem is invalid. Received: " + tag);
        }
        // item_user_information has two longer relatives, _birthday and _sex, in the next two
        // cases. Each of the three accepts only its own full tag.
        case  LAYOUT_ITEMUSERINFORMATION: {
          if("layout/item_user_information_0".equals(tag)) {
            return new ItemUserInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFORMATIONBIRTHDAY: {
          if("layout/item_user_information_birthday_0".equals(tag)) {
            return new ItemUserInformationBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_information_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFORMATIONSEX: {
          if("layout/item_user_information_sex_0".equals(tag)) {
            return new ItemUserInformationSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_information_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKMESSAGE: {
          if("layout/item_work_message_0".equals(tag)) {
            return new ItemWorkMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_message is invalid. Received: " + tag);
        }
        // The last case, number 50. Adding a layout means adding its case after this one, with a
        // literal that matches the new key in InnerLayoutIdLookup.
        case  LAYOUT_ITEMWORKTRAJECTORY: {
          if("layout/item_work_trajectory_0".equals(tag)) {
            return new ItemWorkTrajectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_trajectory is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside this module's table, since every known local number returns or
    // throws inside the switch. The null tells the caller that this mapper has no binding for the
    // id.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. It returns null when the array is null
   * or empty. For an id in this module's table, it first requires the first view to carry a tag
   * and throws if that tag is null. After that check it returns null for every layoutId, since no
   * switch follows. So no layout of this module gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id is not one of the 50 layouts
    // listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw, whether or not the id was found.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id, through the map in
   * InnerLayoutIdLookup. It returns 0 for a null tag and for any tag that is not a key, so 0 means
   * "unknown" here just as in the local table. Example: "layout/item_work_message_0" gives
   * R.layout.item_work_message, while "layout/item_work_message_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag does not trigger that class's
    // initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block. The map is therefore
    // built on the first call to this method, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. Testing for null before unboxing keeps a missing tag from
    // raising a NullPointerException and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup: 28 gives "viewModel" and 0
   * gives "_all". SparseArray.get returns null for a key with no entry, so a negative id or one
   * above 58 yields null. That null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup and fills its 59 entries. Later calls only
    // search the array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one builds on: eight in all, including the base adapters
   * from the data binding library. A new list and new mapper objects are created on every call;
   * nothing is cached here. The order of the result is the order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of add calls, so the list never grows while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Mapper from the data binding library's own base adapters, listed first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.function.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.h5.api.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.phonebook.api.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of bindable property ids 0 to 58, one entry each. As a static nested class, it
   * is initialised only when convertBrIdToString first reads sKeys. An app that never converts an
   * id never builds this table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 60 leaves room for the 59 entries put below, so filling it never grows the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // _all at 0 is the id that data binding uses to mean that every property changed.
      // convertBrIdToString(0) therefore returns it.
      sKeys.put(0, "_all");
      // Ids run in one unbroken sequence from 0, so each put appends at the end of the
      // SparseArray's sorted key array.
      sKeys.put(1, "rightClick");
      sKeys.put(2, "rightValid");
      sKeys.put(3, "rightVisible");
      sKeys.put(4, "left");
      sKeys.put(5, "background");
      sKeys.put(6, "imageUrl");
      sKeys.put(7, "leftClick");
      sKeys.put(8, "right");
      sKeys.put(9, "title");
      sKeys.put(10, "textColor");
      sKeys.put(11, "content");
      sKeys.put(12, "onClick");
      sKeys.put(13, "rootClick");
      sKeys.put(14, "editable");
      sKeys.put(15, "icon");
      sKeys.put(16, "pattern");
      sKeys.put(17, "phoneRegionClick");
      sKeys.put(18, "type");
      sKeys.put(19, "click");
      sKeys.put(20, "pickHint");
      sKeys.put(21, "valid");
      sKeys.put(22, "imageUri");
      sKeys.put(23, "phoneNumber");
      sKeys.put(24, "selection");
      sKeys.put(25, "pick");
      sKeys.put(26, "phoneRegion");
      sKeys.put(27, "hint");
      // Example entry: convertBrIdToString(28) returns "viewModel".
      sKeys.put(28, "viewModel");
      sKeys.put(29, "checked");
      sKeys.put(30, "text");
      sKeys.put(31, "editContent");
      sKeys.put(32, "image");
      sKeys.put(33, "countryCode");
      sKeys.put(34, "history");
      sKeys.put(35, "staffVO");
      sKeys.put(36, "region");
      sKeys.put(37, "date");
      sKeys.put(38, "birthday");
      sKeys.put(39, "container");
      sKeys.put(40, "numberInput");
      sKeys.put(41, "dateRange");
      sKeys.put(42, "textField");
      sKeys.put(43, "problem");
      sKeys.put(44, "activeStaff");
      sKeys.put(45, "record");
      sKeys.put(46, "workMessage");
      sKeys.put(47, "selected");
      sKeys.put(48, "sex");
      sKeys.put(49, "staff");
      sKeys.put(50, "cancelClick");
      sKeys.put(51, "trajectory");
      sKeys.put(52, "mainViewModel");
      // content1 and content2 are distinct properties with their own ids, 55 and 53. Their order
      // here follows the id, not the name.
      sKeys.put(53, "content2");
      sKeys.put(54, "vm");
      sKeys.put(55, "content1");
      sKeys.put(56, "finishClick");
      sKeys.put(57, "choice");
      // Highest id in the table. Any id above 58 makes convertBrIdToString return null.
      sKeys.put(58, "imageList");
    }
  }

  /**
   * Maps each root tag string back to its R.layout id, 50 entries in all. The keys are the same
   * literals that getDataBinder compares against. A tag that getLayoutId resolves therefore names
   * a layout that getDataBinder accepts for that same view. As a static nested class, it is built
   * only on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Written only inside the static block and read afterwards. JVM class initialisation finishes
     * that block before any other thread can see sKeys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Example: getLayoutId("layout/activity_account_security_0") returns
      // R.layout.activity_account_security. getDataBinder maps that id to local number 1, whose
      // case accepts this same tag.
      sKeys.put("layout/activity_account_security_0", com.dortano.haoban.personalcenter.R.layout.activity_account_security);
      sKeys.put("layout/activity_active_staff_list_0", com.dortano.haoban.personalcenter.R.layout.activity_active_staff_list);
      sKeys.put("layout/activity_active_staff_search_0", com.dortano.haoban.personalcenter.R.layout.activity_active_staff_search);
      sKeys.put("layout/activity_archives_center_0", com.dortano.haoban.personalcenter.R.layout.activity_archives_center);
      sKeys.put("layout/activity_complete_information_0", com.dortano.haoban.personalcenter.R.layout.activity_complete_information);
      sKeys.put("layout/activity_departure_edit_0", com.dortano.haoban.personalcenter.R.layout.activity_departure_edit);
      sKeys.put("layout/activity_for_departure_0", com.dortano.haoban.personalcenter.R.layout.activity_for_departure);
      sKeys.put("layout/activity_help_service_0", com.dortano.haoban.personalcenter.R.layout.activity_help_service);
      sKeys.put("layout/activity_login_enterprise_guide_0", com.dortano.haoban.personalcenter.R.layout.activity_login_enterprise_guide);
      sKeys.put("layout/activity_my_collection_0", com.dortano.haoban.personalcenter.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_wallet_0", com.dortano.haoban.personalcenter.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_password_edit_0", com.dortano.haoban.personalcenter.R.layout.activity_password_edit);
      sKeys.put("layout/activity_personal_information_0", com.dortano.haoban.personalcenter.R.layout.activity_personal_information);
      sKeys.put("layout/activity_phone_edit_0", com.dortano.haoban.personalcenter.R.layout.activity_phone_edit);
      sKeys.put("layout/activity_privacy_setting_0", com.dortano.haoban.personalcenter.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_problem_0", com.dortano.haoban.personalcenter.R.layout.activity_problem);
      sKeys.put("layout/activity_problem_detail_0", com.dortano.haoban.personalcenter.R.layout.activity_problem_detail);
      sKeys.put("layout/activity_shanji_setting_0", com.dortano.haoban.personalcenter.R.layout.activity_shanji_setting);
      sKeys.put("layout/activity_staff_record_0", com.dortano.haoban.personalcenter.R.layout.activity_staff_record);
      sKeys.put("layout/activity_transaction_regular_0", com.dortano.haoban.personalcenter.R.layout.activity_transaction_regular);
      sKeys.put("layout/archive_date_0", com.dortano.haoban.personalcenter.R.layout.archive_date);
      sKeys.put("layout/archive_date_range_0", com.dortano.haoban.personalcenter.R.layout.archive_date_range);
      sKeys.put("layout/archive_edtiable_0", com.dortano.haoban.personalcenter.R.layout.archive_edtiable);
      sKeys.put("layout/archive_image_list_0", com.dortano.haoban.personalcenter.R.layout.archive_image_list);
      sKeys.put("layout/archive_layout_0", com.dortano.haoban.personalcenter.R.layout.archive_layout);
      sKeys.put("layout/archive_multi_selection_0", com.dortano.haoban.personalcenter.R.layout.archive_multi_selection);
      sKeys.put("layout/archive_number_input_0", com.dortano.haoban.personalcenter.R.layout.archive_number_input);
      sKeys.put("layout/archive_single_choice_0", com.dortano.haoban.personalcenter.R.layout.archive_single_choice);
      sKeys.put("layout/archive_text_field_0", com.dortano.haoban.personalcenter.R.layout.archive_text_field);
      sKeys.put("layout/container_business_card_0", com.dortano.haoban.personalcenter.R.layout.container_business_card);
      // The key keeps both suffixes, _2 and then _0. It must stay identical to the literal in the
      // LAYOUT_CONTAINERBUSINESSCARD2 case.
      sKeys.put("layout/container_business_card_2_0", com.dortano.haoban.personalcenter.R.layout.container_business_card_2);
      sKeys.put("layout/fragment_business_record_0", com.dortano.haoban.personalcenter.R.layout.fragment_business_record);
      sKeys.put("layout/fragment_dialog_qrcode_0", com.dortano.haoban.personalcenter.R.layout.fragment_dialog_qrcode);
      sKeys.put("layout/fragment_faq_detail_0", com.dortano.haoban.personalcenter.R.layout.fragment_faq_detail);
      sKeys.put("layout/fragment_manage_center_0", com.dortano.haoban.personalcenter.R.layout.fragment_manage_center);
      sKeys.put("layout/fragment_personal_archives_0", com.dortano.haoban.personalcenter.R.layout.fragment_personal_archives);
      sKeys.put("layout/fragment_personal_center_0", com.dortano.haoban.personalcenter.R.layout.fragment_personal_center);
      sKeys.put("layout/fragment_record_template_0", com.dortano.haoban.personalcenter.R.layout.fragment_record_template);
      sKeys.put("layout/fragment_work_archives_0", com.dortano.haoban.personalcenter.R.layout.fragment_work_archives);
      sKeys.put("layout/item_2_line_content_0", com.dortano.haoban.personalcenter.R.layout.item_2_line_content);
      sKeys.put("layout/item_active_staff_type_0", com.dortano.haoban.personalcenter.R.layout.item_active_staff_type);
      sKeys.put("layout/item_content_0", com.dortano.haoban.personalcenter.R.layout.item_content);
      sKeys.put("layout/item_filtrate_detail_0", com.dortano.haoban.personalcenter.R.layout.item_filtrate_detail);
      sKeys.put("layout/item_hb_active_staff_0", com.dortano.haoban.personalcenter.R.layout.item_hb_active_staff);
      sKeys.put("layout/item_problem_0", com.dortano.haoban.personalcenter.R.layout.item_problem);
      sKeys.put("layout/item_user_information_0", com.dortano.haoban.personalcenter.R.layout.item_user_information);
      sKeys.put("layout/item_user_information_birthday_0", com.dortano.haoban.personalcenter.R.layout.item_user_information_birthday);
      sKeys.put("layout/item_user_information_sex_0", com.dortano.haoban.personalcenter.R.layout.item_user_information_sex);
      sKeys.put("layout/item_work_message_0", com.dortano.haoban.personalcenter.R.layout.item_work_message);
      // The last of the 50 keys, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the last
      // case of the switch.
      sKeys.put("layout/item_work_trajectory_0", com.dortano.haoban.personalcenter.R.layout.item_work_trajectory);
    }
  }
}
