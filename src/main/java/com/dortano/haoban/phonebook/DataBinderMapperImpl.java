/*
 * Maps this module's data-binding layouts to the binding classes that wrap them, so the Android
 * data binding library can build a binding for an inflated view. A layout resource id is first
 * turned into a dense local number through a sparse table filled when the class loads. A switch on
 * that number then checks the root view's tag string and constructs the matching binding, and a
 * missing or wrong tag ends in an exception. Reverse lookups, from tag string to layout id and
 * from BR id to property name, live in two nested holder classes whose tables are built on first
 * use. The mapper also hands back seven further mappers so that layouts and ids outside this class
 * can be resolved alongside these.
 */
package com.dortano.haoban.phonebook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.databinding.ActContactsSearchClickBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActContactsSearchMultiSelectBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActStaffSelectBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityAddSubDepartmentBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityArchitectureDepartmentSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityArchitectureMainBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityArchitectureStaffSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityBusinessCardBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentManagementBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentRadioBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityDepartmentSettingBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityDeptStaffSelectBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseCreateBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseManagementBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseStaffAddBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityGroupManagementBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityGroupSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityMemberSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityPersonalAdminAddBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivitySharedMainBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStaffAddBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStaffSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreAddBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreAssistantAddBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreDeleteBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreHeadManageBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreHomeImageBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreInDoorImageBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreMessageBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreRadioBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreSettingBindingImpl;
import com.dortano.haoban.phonebook.databinding.ActivityStoreTypeBindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerBusinessCard1BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerDepartmentSetting1BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerDepartmentSetting2BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerEnterpriseManagement1BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerEnterpriseManagement2BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerEnterpriseManagement3BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerEnterpriseManagement4BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerPhoneBookBindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerPhoneBookEmptyBindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerPhonebookBusinessCardBindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStaffAdd1BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStaffAdd2BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStaffAdd3BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStoreAdd1BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStoreMessage1BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStoreMessage2BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStoreMessage3BindingImpl;
import com.dortano.haoban.phonebook.databinding.ContainerStoreMessage4BindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentArchitectureBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentArchitectureEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentArchitectureBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentRadioDepartmentBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentRadioEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentRadioMainBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentDepartmentSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentEnterpriseSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentOrganizationArchitectureBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentPhoneBookBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentRadioBrandBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentRadioGroupBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentRadioStoreBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSelectionMainBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSelectionSearchBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSharedEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSharedOrganizationDepartmentBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSharedStoreBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSharedStoreBrandBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentSharedStoreGroupBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffFilterBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionContainerBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionDepartmentBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionGroupBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionMainBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionStoreBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreArchitectureBrandBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreArchitectureGroupBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreArchitectureStoreBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreFilterBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioBrandBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioGroupBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioMainBindingImpl;
import com.dortano.haoban.phonebook.databinding.FragmentStoreSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemDepartmentRadioBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemGroupSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbAreaBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbBrandBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbDepartmentBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbGroupBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbSharedEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbStaffBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemHbStoreBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemPersonalCenterBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemPhoneBookBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStaffGroupSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionSubEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStoreArchitectureBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStoreHomeImageBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStoreRadioBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStoreRadioStoreBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemStoreSelectionBindingImpl;
import com.dortano.haoban.phonebook.databinding.ItemSubEnterpriseBindingImpl;
import com.dortano.haoban.phonebook.databinding.WidgetInviteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here appears in four places that must agree: its local constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder, and its tag entry in
 * InnerLayoutIdLookup. A layout missing from the lookup or the switch makes getDataBinder return
 * null. A layout missing from InnerLayoutIdLookup makes getLayoutId return 0 for its tag. So a
 * layout added to only some of the four is silently treated as unknown by part of this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 109 in the same order as the puts and switch cases
   * below. Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * 0 therefore has to stay free to mean that a layout id does not belong to this mapper.
   */
  private static final int LAYOUT_ACTCONTACTSSEARCHCLICK = 1;

  /**
   * The constants are private and are read only by the static table and the switch in this class.
   * Their values never leave the class, so renumbering is harmless as long as every layout keeps a
   * distinct value from 1 upward.
   */
  private static final int LAYOUT_ACTCONTACTSSEARCHMULTISELECT = 2;

  /**
   * Each constant name is its layout name uppercased with the underscores dropped, e.g.
   * act_staff_select becomes ACTSTAFFSELECT. The three act_ layouts come first and are separate
   * from the activity_ group that follows, because the list is ordered by layout name and act_
   * sorts before activity_.
   */
  private static final int LAYOUT_ACTSTAFFSELECT = 3;

  /**
   * The activity_ group occupies local numbers 4 to 32, which is 29 layouts.
   */
  private static final int LAYOUT_ACTIVITYADDSUBDEPARTMENT = 4;

  private static final int LAYOUT_ACTIVITYARCHITECTUREDEPARTMENTSELECTION = 5;

  private static final int LAYOUT_ACTIVITYARCHITECTUREMAIN = 6;

  private static final int LAYOUT_ACTIVITYARCHITECTURESTAFFSELECTION = 7;

  private static final int LAYOUT_ACTIVITYBUSINESSCARD = 8;

  private static final int LAYOUT_ACTIVITYDEPARTMENTMANAGEMENT = 9;

  private static final int LAYOUT_ACTIVITYDEPARTMENTRADIO = 10;

  private static final int LAYOUT_ACTIVITYDEPARTMENTSETTING = 11;

  /**
   * activity_dept_staff_select (12) is unrelated to act_staff_select (3); only the full names tell
   * them apart.
   */
  private static final int LAYOUT_ACTIVITYDEPTSTAFFSELECT = 12;

  private static final int LAYOUT_ACTIVITYENTERPRISECREATE = 13;

  private static final int LAYOUT_ACTIVITYENTERPRISEMANAGEMENT = 14;

  private static final int LAYOUT_ACTIVITYENTERPRISESTAFFADD = 15;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 16;

  private static final int LAYOUT_ACTIVITYGROUPSELECTION = 17;

  private static final int LAYOUT_ACTIVITYMEMBERSELECTION = 18;

  private static final int LAYOUT_ACTIVITYPERSONALADMINADD = 19;

  private static final int LAYOUT_ACTIVITYSHAREDMAIN = 20;

  private static final int LAYOUT_ACTIVITYSTAFFADD = 21;

  private static final int LAYOUT_ACTIVITYSTAFFSELECTION = 22;

  private static final int LAYOUT_ACTIVITYSTOREADD = 23;

  private static final int LAYOUT_ACTIVITYSTOREASSISTANTADD = 24;

  private static final int LAYOUT_ACTIVITYSTOREDELETE = 25;

  private static final int LAYOUT_ACTIVITYSTOREHEADMANAGE = 26;

  private static final int LAYOUT_ACTIVITYSTOREHOMEIMAGE = 27;

  /**
   * The layout name spells in_door with an underscore, which vanishes here to give INDOOR. The
   * binding class reads InDoor, and the tag string keeps the underscore.
   */
  private static final int LAYOUT_ACTIVITYSTOREINDOORIMAGE = 28;

  private static final int LAYOUT_ACTIVITYSTOREMESSAGE = 29;

  private static final int LAYOUT_ACTIVITYSTORERADIO = 30;

  private static final int LAYOUT_ACTIVITYSTORESETTING = 31;

  private static final int LAYOUT_ACTIVITYSTORETYPE = 32;

  /**
   * The container_ group occupies 33 to 50, which is 18 layouts. A trailing digit in a layout name
   * stays in the constant, e.g. container_business_card_1 becomes CONTAINERBUSINESSCARD1.
   */
  private static final int LAYOUT_CONTAINERBUSINESSCARD1 = 33;

  private static final int LAYOUT_CONTAINERDEPARTMENTSETTING1 = 34;

  private static final int LAYOUT_CONTAINERDEPARTMENTSETTING2 = 35;

  private static final int LAYOUT_CONTAINERENTERPRISEMANAGEMENT1 = 36;

  private static final int LAYOUT_CONTAINERENTERPRISEMANAGEMENT2 = 37;

  private static final int LAYOUT_CONTAINERENTERPRISEMANAGEMENT3 = 38;

  private static final int LAYOUT_CONTAINERENTERPRISEMANAGEMENT4 = 39;

  /**
   * container_phone_book (40), container_phone_book_empty (41) and
   * container_phonebook_business_card (42) are three distinct layouts. Dropping underscores leaves
   * their constant names apart only because of their different suffixes.
   */
  private static final int LAYOUT_CONTAINERPHONEBOOK = 40;

  private static final int LAYOUT_CONTAINERPHONEBOOKEMPTY = 41;

  private static final int LAYOUT_CONTAINERPHONEBOOKBUSINESSCARD = 42;

  private static final int LAYOUT_CONTAINERSTAFFADD1 = 43;

  private static final int LAYOUT_CONTAINERSTAFFADD2 = 44;

  private static final int LAYOUT_CONTAINERSTAFFADD3 = 45;

  private static final int LAYOUT_CONTAINERSTOREADD1 = 46;

  private static final int LAYOUT_CONTAINERSTOREMESSAGE1 = 47;

  private static final int LAYOUT_CONTAINERSTOREMESSAGE2 = 48;

  private static final int LAYOUT_CONTAINERSTOREMESSAGE3 = 49;

  private static final int LAYOUT_CONTAINERSTOREMESSAGE4 = 50;

  /**
   * The fragment_ group occupies 51 to 86, which is 36 layouts, the largest group in the mapper.
   */
  private static final int LAYOUT_FRAGMENTARCHITECTURE = 51;

  private static final int LAYOUT_FRAGMENTARCHITECTUREENTERPRISE = 52;

  private static final int LAYOUT_FRAGMENTDEPARTMENTARCHITECTURE = 53;

  private static final int LAYOUT_FRAGMENTDEPARTMENTRADIODEPARTMENT = 54;

  private static final int LAYOUT_FRAGMENTDEPARTMENTRADIOENTERPRISE = 55;

  private static final int LAYOUT_FRAGMENTDEPARTMENTRADIOMAIN = 56;

  private static final int LAYOUT_FRAGMENTDEPARTMENTSELECTION = 57;

  private static final int LAYOUT_FRAGMENTENTERPRISESELECTION = 58;

  private static final int LAYOUT_FRAGMENTORGANIZATIONARCHITECTURE = 59;

  private static final int LAYOUT_FRAGMENTPHONEBOOK = 60;

  /**
   * fragment_radio_brand, fragment_radio_group and fragment_radio_store (61 to 63) are separate
   * layouts from fragment_store_radio_brand, fragment_store_radio_group and
   * fragment_store_radio_main (82 to 85), even though the words overlap.
   */
  private static final int LAYOUT_FRAGMENTRADIOBRAND = 61;

  private static final int LAYOUT_FRAGMENTRADIOGROUP = 62;

  private static final int LAYOUT_FRAGMENTRADIOSTORE = 63;

  private static final int LAYOUT_FRAGMENTSELECTIONMAIN = 64;

  private static final int LAYOUT_FRAGMENTSELECTIONSEARCH = 65;

  private static final int LAYOUT_FRAGMENTSHAREDENTERPRISE = 66;

  private static final int LAYOUT_FRAGMENTSHAREDORGANIZATIONDEPARTMENT = 67;

  private static final int LAYOUT_FRAGMENTSHAREDSTORE = 68;

  private static final int LAYOUT_FRAGMENTSHAREDSTOREBRAND = 69;

  private static final int LAYOUT_FRAGMENTSHAREDSTOREGROUP = 70;

  private static final int LAYOUT_FRAGMENTSTAFFFILTER = 71;

  private static final int LAYOUT_FRAGMENTSTAFFSELECTIONCONTAINER = 72;

  private static final int LAYOUT_FRAGMENTSTAFFSELECTIONDEPARTMENT = 73;

  private static final int LAYOUT_FRAGMENTSTAFFSELECTIONENTERPRISE = 74;

  private static final int LAYOUT_FRAGMENTSTAFFSELECTIONGROUP = 75;

  private static final int LAYOUT_FRAGMENTSTAFFSELECTIONMAIN = 76;

  private static final int LAYOUT_FRAGMENTSTAFFSELECTIONSTORE = 77;

  private static final int LAYOUT_FRAGMENTSTOREARCHITECTUREBRAND = 78;

  private static final int LAYOUT_FRAGMENTSTOREARCHITECTUREGROUP = 79;

  private static final int LAYOUT_FRAGMENTSTOREARCHITECTURESTORE = 80;

  private static final int LAYOUT_FRAGMENTSTOREFILTER = 81;

  private static final int LAYOUT_FRAGMENTSTORERADIOBRAND = 82;

  private static final int LAYOUT_FRAGMENTSTORERADIOENTERPRISE = 83;

  private static final int LAYOUT_FRAGMENTSTORERADIOGROUP = 84;

  private static final int LAYOUT_FRAGMENTSTORERADIOMAIN = 85;

  private static final int LAYOUT_FRAGMENTSTORESELECTION = 86;

  /**
   * The item_ group occupies 87 to 108, which is 22 layouts. The item_hb_ layouts sit together at
   * 89 to 96.
   */
  private static final int LAYOUT_ITEMDEPARTMENTRADIO = 87;

  private static final int LAYOUT_ITEMGROUPSELECTION = 88;

  private static final int LAYOUT_ITEMHBAREA = 89;

  private static final int LAYOUT_ITEMHBBRAND = 90;

  private static final int LAYOUT_ITEMHBDEPARTMENT = 91;

  private static final int LAYOUT_ITEMHBENTERPRISE = 92;

  private static final int LAYOUT_ITEMHBGROUP = 93;

  private static final int LAYOUT_ITEMHBSHAREDENTERPRISE = 94;

  private static final int LAYOUT_ITEMHBSTAFF = 95;

  private static final int LAYOUT_ITEMHBSTORE = 96;

  private static final int LAYOUT_ITEMPERSONALCENTER = 97;

  private static final int LAYOUT_ITEMPHONEBOOK = 98;

  private static final int LAYOUT_ITEMSTAFFGROUPSELECTION = 99;

  private static final int LAYOUT_ITEMSTAFFSELECTION = 100;

  private static final int LAYOUT_ITEMSTAFFSELECTIONENTERPRISE = 101;

  private static final int LAYOUT_ITEMSTAFFSELECTIONSUBENTERPRISE = 102;

  private static final int LAYOUT_ITEMSTOREARCHITECTURE = 103;

  private static final int LAYOUT_ITEMSTOREHOMEIMAGE = 104;

  private static final int LAYOUT_ITEMSTORERADIO = 105;

  private static final int LAYOUT_ITEMSTORERADIOSTORE = 106;

  private static final int LAYOUT_ITEMSTORESELECTION = 107;

  private static final int LAYOUT_ITEMSUBENTERPRISE = 108;

  /**
   * 109 is the highest local number. It equals both the count of layouts and the initial
   * capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. 3 act_, 29 activity_,
   * 18 container_, 36 fragment_, 22 item_ and 1 widget_ layout add up to 109.
   */
  private static final int LAYOUT_WIDGETINVITE = 109;

  /**
   * Maps each R.layout id of this module to its local number. Resource ids are large ints rather
   * than small indexes, so a sparse structure keyed by them is used. SparseIntArray keeps its keys
   * sorted and binary-searches them, so one get over 109 keys needs at most 7 comparisons, since 2
   * to the 7th is 128. An initial capacity of 109 covers every put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(109);

  static {
    // The static block runs once, when the class is initialized, before any getDataBinder call can
    // read the table. Put order does not affect lookups, because SparseIntArray sorts by key on
    // insertion; the source order only mirrors the constants. Every value put is one of the
    // constants 1 to 109, never 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_contacts_search_click, LAYOUT_ACTCONTACTSSEARCHCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_contacts_search_multi_select, LAYOUT_ACTCONTACTSSEARCHMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_staff_select, LAYOUT_ACTSTAFFSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sub_department, LAYOUT_ACTIVITYADDSUBDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_architecture_department_selection, LAYOUT_ACTIVITYARCHITECTUREDEPARTMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_architecture_main, LAYOUT_ACTIVITYARCHITECTUREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_architecture_staff_selection, LAYOUT_ACTIVITYARCHITECTURESTAFFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_card, LAYOUT_ACTIVITYBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_management, LAYOUT_ACTIVITYDEPARTMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_radio, LAYOUT_ACTIVITYDEPARTMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_setting, LAYOUT_ACTIVITYDEPARTMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dept_staff_select, LAYOUT_ACTIVITYDEPTSTAFFSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_create, LAYOUT_ACTIVITYENTERPRISECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_management, LAYOUT_ACTIVITYENTERPRISEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_staff_add, LAYOUT_ACTIVITYENTERPRISESTAFFADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_selection, LAYOUT_ACTIVITYGROUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_selection, LAYOUT_ACTIVITYMEMBERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_admin_add, LAYOUT_ACTIVITYPERSONALADMINADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_main, LAYOUT_ACTIVITYSHAREDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_add, LAYOUT_ACTIVITYSTAFFADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_selection, LAYOUT_ACTIVITYSTAFFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_add, LAYOUT_ACTIVITYSTOREADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_assistant_add, LAYOUT_ACTIVITYSTOREASSISTANTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_delete, LAYOUT_ACTIVITYSTOREDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_head_manage, LAYOUT_ACTIVITYSTOREHEADMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_home_image, LAYOUT_ACTIVITYSTOREHOMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_in_door_image, LAYOUT_ACTIVITYSTOREINDOORIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_message, LAYOUT_ACTIVITYSTOREMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_radio, LAYOUT_ACTIVITYSTORERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_setting, LAYOUT_ACTIVITYSTORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_type, LAYOUT_ACTIVITYSTORETYPE);
    // From here the numbered container layouts begin. Each layout's own digit, such as the _1 in
    // container_business_card_1, is part of its name and is distinct from the _0 that ends every
    // tag string in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_business_card_1, LAYOUT_CONTAINERBUSINESSCARD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_department_setting_1, LAYOUT_CONTAINERDEPARTMENTSETTING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_department_setting_2, LAYOUT_CONTAINERDEPARTMENTSETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_enterprise_management_1, LAYOUT_CONTAINERENTERPRISEMANAGEMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_enterprise_management_2, LAYOUT_CONTAINERENTERPRISEMANAGEMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_enterprise_management_3, LAYOUT_CONTAINERENTERPRISEMANAGEMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_enterprise_management_4, LAYOUT_CONTAINERENTERPRISEMANAGEMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_phone_book, LAYOUT_CONTAINERPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_phone_book_empty, LAYOUT_CONTAINERPHONEBOOKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_phonebook_business_card, LAYOUT_CONTAINERPHONEBOOKBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_staff_add_1, LAYOUT_CONTAINERSTAFFADD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_staff_add_2, LAYOUT_CONTAINERSTAFFADD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_staff_add_3, LAYOUT_CONTAINERSTAFFADD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_store_add_1, LAYOUT_CONTAINERSTOREADD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_store_message_1, LAYOUT_CONTAINERSTOREMESSAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_store_message_2, LAYOUT_CONTAINERSTOREMESSAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_store_message_3, LAYOUT_CONTAINERSTOREMESSAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_store_message_4, LAYOUT_CONTAINERSTOREMESSAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_architecture, LAYOUT_FRAGMENTARCHITECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_architecture_enterprise, LAYOUT_FRAGMENTARCHITECTUREENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_architecture, LAYOUT_FRAGMENTDEPARTMENTARCHITECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_radio_department, LAYOUT_FRAGMENTDEPARTMENTRADIODEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_radio_enterprise, LAYOUT_FRAGMENTDEPARTMENTRADIOENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_radio_main, LAYOUT_FRAGMENTDEPARTMENTRADIOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_selection, LAYOUT_FRAGMENTDEPARTMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enterprise_selection, LAYOUT_FRAGMENTENTERPRISESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_architecture, LAYOUT_FRAGMENTORGANIZATIONARCHITECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_book, LAYOUT_FRAGMENTPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_brand, LAYOUT_FRAGMENTRADIOBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_group, LAYOUT_FRAGMENTRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_store, LAYOUT_FRAGMENTRADIOSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_main, LAYOUT_FRAGMENTSELECTIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_search, LAYOUT_FRAGMENTSELECTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_enterprise, LAYOUT_FRAGMENTSHAREDENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_organization_department, LAYOUT_FRAGMENTSHAREDORGANIZATIONDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_store, LAYOUT_FRAGMENTSHAREDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_store_brand, LAYOUT_FRAGMENTSHAREDSTOREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_store_group, LAYOUT_FRAGMENTSHAREDSTOREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_filter, LAYOUT_FRAGMENTSTAFFFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_selection_container, LAYOUT_FRAGMENTSTAFFSELECTIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_selection_department, LAYOUT_FRAGMENTSTAFFSELECTIONDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_selection_enterprise, LAYOUT_FRAGMENTSTAFFSELECTIONENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_selection_group, LAYOUT_FRAGMENTSTAFFSELECTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_selection_main, LAYOUT_FRAGMENTSTAFFSELECTIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_selection_store, LAYOUT_FRAGMENTSTAFFSELECTIONSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_architecture_brand, LAYOUT_FRAGMENTSTOREARCHITECTUREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_architecture_group, LAYOUT_FRAGMENTSTOREARCHITECTUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_architecture_store, LAYOUT_FRAGMENTSTOREARCHITECTURESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_filter, LAYOUT_FRAGMENTSTOREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_radio_brand, LAYOUT_FRAGMENTSTORERADIOBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_radio_enterprise, LAYOUT_FRAGMENTSTORERADIOENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_radio_group, LAYOUT_FRAGMENTSTORERADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_radio_main, LAYOUT_FRAGMENTSTORERADIOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_selection, LAYOUT_FRAGMENTSTORESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_radio, LAYOUT_ITEMDEPARTMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_selection, LAYOUT_ITEMGROUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_area, LAYOUT_ITEMHBAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_brand, LAYOUT_ITEMHBBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_department, LAYOUT_ITEMHBDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_enterprise, LAYOUT_ITEMHBENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_group, LAYOUT_ITEMHBGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_shared_enterprise, LAYOUT_ITEMHBSHAREDENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_staff, LAYOUT_ITEMHBSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_store, LAYOUT_ITEMHBSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_center, LAYOUT_ITEMPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_book, LAYOUT_ITEMPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_group_selection, LAYOUT_ITEMSTAFFGROUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_selection, LAYOUT_ITEMSTAFFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_selection_enterprise, LAYOUT_ITEMSTAFFSELECTIONENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_selection_sub_enterprise, LAYOUT_ITEMSTAFFSELECTIONSUBENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_architecture, LAYOUT_ITEMSTOREARCHITECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_home_image, LAYOUT_ITEMSTOREHOMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_radio, LAYOUT_ITEMSTORERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_radio_store, LAYOUT_ITEMSTORERADIOSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_selection, LAYOUT_ITEMSTORESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_enterprise, LAYOUT_ITEMSUBENTERPRISE);
    // widget_invite is the last put, so after this block the table holds exactly 109 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_invite, LAYOUT_WIDGETINVITE);
  }

  /**
   * Builds the binding for one inflated root view. It translates layoutId to a local number and
   * returns null at once when that number is 0. It then requires a non-null tag on view, and in
   * the case for that number accepts only the one expected tag string. A match yields a new
   * binding instance built from component and view, a tag mismatch throws
   * IllegalArgumentException, and a null tag throws RuntimeException. view must be non-null
   * whenever layoutId is in the table, because getTag is called on it; for other layouts view is
   * never touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table gives 0, and a present one gives 1 to 109, so the > 0 test means
    // exactly that this mapper owns the layout. Example: an id that none of the puts above used
    // gives 0, skips the tag check entirely and reaches the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. It is typed Object, and each case calls
      // equals on the string literal, so a tag that is not a String simply fails the comparison
      // and is reported as invalid rather than raising a cast error.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a message that names no layout. The
      // per-layout branches therefore only ever see a non-null value and need no null handling of
      // their own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The lookup only produces 1 to 109, each of those has a case,
      // and every case ends in either a return or a throw. Control therefore never leaves this
      // switch normally, and the final null is reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        // Trace: getDataBinder(c, v, R.layout.act_contacts_search_click) finds local number 1 and
        // lands here. It returns a new ActContactsSearchClickBindingImpl only if v's tag is
        // exactly layout/act_contacts_search_click_0. The comparison is whole-string and
        // case-sensitive.
        case  LAYOUT_ACTCONTACTSSEARCHCLICK: {
          if ("layout/act_contacts_search_click_0".equals(tag)) {
            return new ActContactsSearchClickBindingImpl(component, view);
          }
          // The return before this throw means no case can fall through into the next one, even
          // though no break is written. For example, a tag of layout/act_staff_select_0 arriving
          // with this layout id gives a message that names act_contacts_search_click and prints
          // the received value.
          throw new IllegalArgumentException("The tag for act_contacts_search_click is invalid. Received: " + tag);
        }
        // Exact equality keeps similar names apart. The tag layout/act_contacts_search_click_0
        // does not satisfy this case even though both layouts share the act_contacts_search
        // prefix, so a view inflated from the wrong one of the pair is rejected here.
        case  LAYOUT_ACTCONTACTSSEARCHMULTISELECT: {
          if ("layout/act_contacts_search_multi_select_0".equals(tag)) {
            return new ActContactsSearchMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_contacts_search_multi_select is invalid. Received: " + tag);
        }
        // Local number 3. The tag layout/activity_dept_staff_select_0 also contains staff_select
        // but is a different string, so it is only accepted under number 12.
        case  LAYOUT_ACTSTAFFSELECT: {
          if ("layout/act_staff_select_0".equals(tag)) {
            return new ActStaffSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_staff_select is invalid. Received: " + tag);
        }
        // Each case body is its own brace block following the same pattern: compare the tag,
        // construct with the shared component and the root view, otherwise throw. component is
        // passed through unchanged and never inspected by this method, so a null component reaches
        // the binding constructor as is.
        case  LAYOUT_ACTIVITYADDSUBDEPARTMENT: {
          if ("layout/activity_add_sub_department_0".equals(tag)) {
            return new ActivityAddSubDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_sub_department is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_architecture_department_selection maps to 5. Only the tag
        // layout/activity_architecture_department_selection_0 produces a binding here, and any
        // other value, even one for activity_architecture_main, throws.
        case  LAYOUT_ACTIVITYARCHITECTUREDEPARTMENTSELECTION: {
          if ("layout/activity_architecture_department_selection_0".equals(tag)) {
            return new ActivityArchitectureDepartmentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_architecture_department_selection is invalid. Received: " + tag);
        }
        // Nothing is cached in this mapper. Binding the same root view twice through this case
        // constructs two separate ActivityArchitectureMainBindingImpl objects, and keeping a
        // single instance is left to the caller.
        case  LAYOUT_ACTIVITYARCHITECTUREMAIN: {
          if ("layout/activity_architecture_main_0".equals(tag)) {
            return new ActivityArchitectureMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_architecture_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCHITECTURESTAFFSELECTION: {
          if ("layout/activity_architecture_staff_selection_0".equals(tag)) {
            return new ActivityArchitectureStaffSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_architecture_staff_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSCARD: {
          if ("layout/activity_business_card_0".equals(tag)) {
            return new ActivityBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTMENTMANAGEMENT: {
          if ("layout/activity_department_management_0".equals(tag)) {
            return new ActivityDepartmentManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTMENTRADIO: {
          if ("layout/activity_department_radio_0".equals(tag)) {
            return new ActivityDepartmentRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTMENTSETTING: {
          if ("layout/activity_department_setting_0".equals(tag)) {
            return new ActivityDepartmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_setting is invalid. Received: " + tag);
        }
        // Local number 12. This is the activity_ layout whose name contains dept_staff_select, not
        // the act_ layout act_staff_select handled under number 3.
        case  LAYOUT_ACTIVITYDEPTSTAFFSELECT: {
          if ("layout/activity_dept_staff_select_0".equals(tag)) {
            return new ActivityDeptStaffSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dept_staff_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISECREATE: {
          if ("layout/activity_enterprise_create_0".equals(tag)) {
            return new ActivityEnterpriseCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISEMANAGEMENT: {
          if ("layout/activity_enterprise_management_0".equals(tag)) {
            return new ActivityEnterpriseManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISESTAFFADD: {
          if ("layout/activity_enterprise_staff_add_0".equals(tag)) {
            return new ActivityEnterpriseStaffAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_staff_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
          if ("layout/activity_group_management_0".equals(tag)) {
            return new ActivityGroupManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPSELECTION: {
          if ("layout/activity_group_selection_0".equals(tag)) {
            return new ActivityGroupSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSELECTION: {
          if ("layout/activity_member_selection_0".equals(tag)) {
            return new ActivityMemberSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALADMINADD: {
          if ("layout/activity_personal_admin_add_0".equals(tag)) {
            return new ActivityPersonalAdminAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_admin_add is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_shared_main maps to 20, and the only accepted tag is
        // layout/activity_shared_main_0.
        case  LAYOUT_ACTIVITYSHAREDMAIN: {
          if ("layout/activity_shared_main_0".equals(tag)) {
            return new ActivitySharedMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFADD: {
          if ("layout/activity_staff_add_0".equals(tag)) {
            return new ActivityStaffAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFSELECTION: {
          if ("layout/activity_staff_selection_0".equals(tag)) {
            return new ActivityStaffSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREADD: {
          if ("layout/activity_store_add_0".equals(tag)) {
            return new ActivityStoreAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREASSISTANTADD: {
          if ("layout/activity_store_assistant_add_0".equals(tag)) {
            return new ActivityStoreAssistantAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_assistant_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDELETE: {
          if ("layout/activity_store_delete_0".equals(tag)) {
            return new ActivityStoreDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREHEADMANAGE: {
          if ("layout/activity_store_head_manage_0".equals(tag)) {
            return new ActivityStoreHeadManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_head_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREHOMEIMAGE: {
          if ("layout/activity_store_home_image_0".equals(tag)) {
            return new ActivityStoreHomeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_home_image is invalid. Received: " + tag);
        }
        // The tag keeps the underscore in in_door, so layout/activity_store_indoor_image_0 would
        // not match. The error text uses the same in_door spelling.
        case  LAYOUT_ACTIVITYSTOREINDOORIMAGE: {
          if ("layout/activity_store_in_door_image_0".equals(tag)) {
            return new ActivityStoreInDoorImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_in_door_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREMESSAGE: {
          if ("layout/activity_store_message_0".equals(tag)) {
            return new ActivityStoreMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORERADIO: {
          if ("layout/activity_store_radio_0".equals(tag)) {
            return new ActivityStoreRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESETTING: {
          if ("layout/activity_store_setting_0".equals(tag)) {
            return new ActivityStoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_setting is invalid. Received: " + tag);
        }
        // Number 32 is the last activity_ case. The container_ cases start right after at 33,
        // matching the constant order.
        case  LAYOUT_ACTIVITYSTORETYPE: {
          if ("layout/activity_store_type_0".equals(tag)) {
            return new ActivityStoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_type is invalid. Received: " + tag);
        }
        // Trace for a numbered layout: R.layout.container_business_card_1 maps to 33, and the
        // expected tag is layout/container_business_card_1_0, where the _1 belongs to the layout
        // name and the _0 is the suffix common to every tag here.
        case  LAYOUT_CONTAINERBUSINESSCARD1: {
          if ("layout/container_business_card_1_0".equals(tag)) {
            return new ContainerBusinessCard1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_business_card_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERDEPARTMENTSETTING1: {
          if ("layout/container_department_setting_1_0".equals(tag)) {
            return new ContainerDepartmentSetting1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_department_setting_1 is invalid. Received: " + tag);
        }
        // Local number 35. container_department_setting_1 and container_department_setting_2
        // differ only in their digit, so a view inflated from the _1 layout but bound with this id
        // throws, printing layout/container_department_setting_1_0 as the received tag.
        case  LAYOUT_CONTAINERDEPARTMENTSETTING2: {
          if ("layout/container_department_setting_2_0".equals(tag)) {
            return new ContainerDepartmentSetting2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_department_setting_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERENTERPRISEMANAGEMENT1: {
          if ("layout/container_enterprise_management_1_0".equals(tag)) {
            return new ContainerEnterpriseManagement1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_enterprise_management_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERENTERPRISEMANAGEMENT2: {
          if ("layout/container_enterprise_management_2_0".equals(tag)) {
            return new ContainerEnterpriseManagement2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_enterprise_management_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERENTERPRISEMANAGEMENT3: {
          if ("layout/container_enterprise_management_3_0".equals(tag)) {
            return new ContainerEnterpriseManagement3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_enterprise_management_3 is invalid. Received: " + tag);
        }
        // Number 39 closes the four container_enterprise_management cases, 36 to 39, which must
        // all stay distinct for each tag to reach its own class.
        case  LAYOUT_CONTAINERENTERPRISEMANAGEMENT4: {
          if ("layout/container_enterprise_management_4_0".equals(tag)) {
            return new ContainerEnterpriseManagement4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_enterprise_management_4 is invalid. Received: " + tag);
        }
        // Local number 40 accepts only layout/container_phone_book_0. The tag of
        // container_phone_book_empty starts with the same text but is a longer string, so equals
        // rejects it here.
        case  LAYOUT_CONTAINERPHONEBOOK: {
          if ("layout/container_phone_book_0".equals(tag)) {
            return new ContainerPhoneBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_phone_book is invalid. Received: " + tag);
        }
        // Local number 41, the _empty variant. Its tag must carry the full layout name before the
        // _0 suffix.
        case  LAYOUT_CONTAINERPHONEBOOKEMPTY: {
          if ("layout/container_phone_book_empty_0".equals(tag)) {
            return new ContainerPhoneBookEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_phone_book_empty is invalid. Received: " + tag);
        }
        // Local number 42. Here phonebook is one word in the layout name, which is why the class
        // name has a lowercase b in Phonebook while the number 40 class uses PhoneBook.
        case  LAYOUT_CONTAINERPHONEBOOKBUSINESSCARD: {
          if ("layout/container_phonebook_business_card_0".equals(tag)) {
            return new ContainerPhonebookBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_phonebook_business_card is invalid. Received: " + tag);
        }
        // The three container_staff_add cases, 43 to 45, and the single container_store_add case
        // at 46 follow the same digit-in-name pattern as the other numbered containers.
        case  LAYOUT_CONTAINERSTAFFADD1: {
          if ("layout/container_staff_add_1_0".equals(tag)) {
            return new ContainerStaffAdd1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_staff_add_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSTAFFADD2: {
          if ("layout/container_staff_add_2_0".equals(tag)) {
            return new ContainerStaffAdd2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_staff_add_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSTAFFADD3: {
          if ("layout/container_staff_add_3_0".equals(tag)) {
            return new ContainerStaffAdd3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_staff_add_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSTOREADD1: {
          if ("layout/container_store_add_1_0".equals(tag)) {
            return new ContainerStoreAdd1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_store_add_1 is invalid. Received: " + tag);
        }
        // The container_store_message cases run from 47 to 50. For example,
        // layout/container_store_message_3_0 is accepted only under 49.
        case  LAYOUT_CONTAINERSTOREMESSAGE1: {
          if ("layout/container_store_message_1_0".equals(tag)) {
            return new ContainerStoreMessage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_store_message_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSTOREMESSAGE2: {
          if ("layout/container_store_message_2_0".equals(tag)) {
            return new ContainerStoreMessage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_store_message_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSTOREMESSAGE3: {
          if ("layout/container_store_message_3_0".equals(tag)) {
            return new ContainerStoreMessage3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_store_message_3 is invalid. Received: " + tag);
        }
        // Number 50 is the last container_ case.
        case  LAYOUT_CONTAINERSTOREMESSAGE4: {
          if ("layout/container_store_message_4_0".equals(tag)) {
            return new ContainerStoreMessage4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_store_message_4 is invalid. Received: " + tag);
        }
        // The fragment_ cases begin at 51. Trace: R.layout.fragment_architecture maps to 51 and
        // needs layout/fragment_architecture_0. layout/fragment_architecture_enterprise_0 is
        // handled separately under 52.
        case  LAYOUT_FRAGMENTARCHITECTURE: {
          if ("layout/fragment_architecture_0".equals(tag)) {
            return new FragmentArchitectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_architecture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHITECTUREENTERPRISE: {
          if ("layout/fragment_architecture_enterprise_0".equals(tag)) {
            return new FragmentArchitectureEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_architecture_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTARCHITECTURE: {
          if ("layout/fragment_department_architecture_0".equals(tag)) {
            return new FragmentDepartmentArchitectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_architecture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTRADIODEPARTMENT: {
          if ("layout/fragment_department_radio_department_0".equals(tag)) {
            return new FragmentDepartmentRadioDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_radio_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTRADIOENTERPRISE: {
          if ("layout/fragment_department_radio_enterprise_0".equals(tag)) {
            return new FragmentDepartmentRadioEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_radio_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTRADIOMAIN: {
          if ("layout/fragment_department_radio_main_0".equals(tag)) {
            return new FragmentDepartmentRadioMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_radio_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTSELECTION: {
          if ("layout/fragment_department_selection_0".equals(tag)) {
            return new FragmentDepartmentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPRISESELECTION: {
          if ("layout/fragment_enterprise_selection_0".equals(tag)) {
            return new FragmentEnterpriseSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enterprise_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORGANIZATIONARCHITECTURE: {
          if ("layout/fragment_organization_architecture_0".equals(tag)) {
            return new FragmentOrganizationArchitectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organization_architecture is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_phone_book maps to 60. Its tag is distinct from
        // layout/container_phone_book_0 and layout/item_phone_book_0, which belong to numbers 40
        // and 98.
        case  LAYOUT_FRAGMENTPHONEBOOK: {
          if ("layout/fragment_phone_book_0".equals(tag)) {
            return new FragmentPhoneBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_book is invalid. Received: " + tag);
        }
        // Numbers 61 to 63 are the fragment_radio_ layouts. A tag for fragment_store_radio_brand
        // reaching this case is rejected, since the two names differ from the second word on.
        case  LAYOUT_FRAGMENTRADIOBRAND: {
          if ("layout/fragment_radio_brand_0".equals(tag)) {
            return new FragmentRadioBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIOGROUP: {
          if ("layout/fragment_radio_group_0".equals(tag)) {
            return new FragmentRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIOSTORE: {
          if ("layout/fragment_radio_store_0".equals(tag)) {
            return new FragmentRadioStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONMAIN: {
          if ("layout/fragment_selection_main_0".equals(tag)) {
            return new FragmentSelectionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONSEARCH: {
          if ("layout/fragment_selection_search_0".equals(tag)) {
            return new FragmentSelectionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDENTERPRISE: {
          if ("layout/fragment_shared_enterprise_0".equals(tag)) {
            return new FragmentSharedEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared_enterprise is invalid. Received: " + tag);
        }
        // Local number 67, whose tag layout/fragment_shared_organization_department_0 is the
        // longest among the fragment_shared_ cases, 66 to 70.
        case  LAYOUT_FRAGMENTSHAREDORGANIZATIONDEPARTMENT: {
          if ("layout/fragment_shared_organization_department_0".equals(tag)) {
            return new FragmentSharedOrganizationDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared_organization_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDSTORE: {
          if ("layout/fragment_shared_store_0".equals(tag)) {
            return new FragmentSharedStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDSTOREBRAND: {
          if ("layout/fragment_shared_store_brand_0".equals(tag)) {
            return new FragmentSharedStoreBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared_store_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDSTOREGROUP: {
          if ("layout/fragment_shared_store_group_0".equals(tag)) {
            return new FragmentSharedStoreGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared_store_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFFILTER: {
          if ("layout/fragment_staff_filter_0".equals(tag)) {
            return new FragmentStaffFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_filter is invalid. Received: " + tag);
        }
        // The fragment_staff_selection_ cases run from 72 to 77, with container at 72 and main at
        // 76. Each compares against its own full tag.
        case  LAYOUT_FRAGMENTSTAFFSELECTIONCONTAINER: {
          if ("layout/fragment_staff_selection_container_0".equals(tag)) {
            return new FragmentStaffSelectionContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_selection_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFSELECTIONDEPARTMENT: {
          if ("layout/fragment_staff_selection_department_0".equals(tag)) {
            return new FragmentStaffSelectionDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_selection_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFSELECTIONENTERPRISE: {
          if ("layout/fragment_staff_selection_enterprise_0".equals(tag)) {
            return new FragmentStaffSelectionEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_selection_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFSELECTIONGROUP: {
          if ("layout/fragment_staff_selection_group_0".equals(tag)) {
            return new FragmentStaffSelectionGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_selection_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFSELECTIONMAIN: {
          if ("layout/fragment_staff_selection_main_0".equals(tag)) {
            return new FragmentStaffSelectionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_selection_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFSELECTIONSTORE: {
          if ("layout/fragment_staff_selection_store_0".equals(tag)) {
            return new FragmentStaffSelectionStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_selection_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREARCHITECTUREBRAND: {
          if ("layout/fragment_store_architecture_brand_0".equals(tag)) {
            return new FragmentStoreArchitectureBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_architecture_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREARCHITECTUREGROUP: {
          if ("layout/fragment_store_architecture_group_0".equals(tag)) {
            return new FragmentStoreArchitectureGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_architecture_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREARCHITECTURESTORE: {
          if ("layout/fragment_store_architecture_store_0".equals(tag)) {
            return new FragmentStoreArchitectureStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_architecture_store is invalid. Received: " + tag);
        }
        // Local number 81. fragment_store_filter is separate from fragment_staff_filter at 71,
        // though both end in _filter.
        case  LAYOUT_FRAGMENTSTOREFILTER: {
          if ("layout/fragment_store_filter_0".equals(tag)) {
            return new FragmentStoreFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORERADIOBRAND: {
          if ("layout/fragment_store_radio_brand_0".equals(tag)) {
            return new FragmentStoreRadioBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_radio_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORERADIOENTERPRISE: {
          if ("layout/fragment_store_radio_enterprise_0".equals(tag)) {
            return new FragmentStoreRadioEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_radio_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORERADIOGROUP: {
          if ("layout/fragment_store_radio_group_0".equals(tag)) {
            return new FragmentStoreRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_radio_group is invalid. Received: " + tag);
        }
        // Number 85, main, closes the fragment_store_radio_ cases, 82 to 85. Brand is 82,
        // enterprise 83 and group 84.
        case  LAYOUT_FRAGMENTSTORERADIOMAIN: {
          if ("layout/fragment_store_radio_main_0".equals(tag)) {
            return new FragmentStoreRadioMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_radio_main is invalid. Received: " + tag);
        }
        // Number 86 is the last fragment_ case.
        case  LAYOUT_FRAGMENTSTORESELECTION: {
          if ("layout/fragment_store_selection_0".equals(tag)) {
            return new FragmentStoreSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_selection is invalid. Received: " + tag);
        }
        // The item_ cases begin at 87. These are the same mapping and tag check as for screens,
        // with one binding constructed per call to this method.
        case  LAYOUT_ITEMDEPARTMENTRADIO: {
          if ("layout/item_department_radio_0".equals(tag)) {
            return new ItemDepartmentRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_department_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSELECTION: {
          if ("layout/item_group_selection_0".equals(tag)) {
            return new ItemGroupSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_selection is invalid. Received: " + tag);
        }
        // The eight item_hb_ layouts run from 89 to 96. Trace: R.layout.item_hb_area maps to 89
        // and accepts only layout/item_hb_area_0.
        case  LAYOUT_ITEMHBAREA: {
          if ("layout/item_hb_area_0".equals(tag)) {
            return new ItemHbAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBBRAND: {
          if ("layout/item_hb_brand_0".equals(tag)) {
            return new ItemHbBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBDEPARTMENT: {
          if ("layout/item_hb_department_0".equals(tag)) {
            return new ItemHbDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_department is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBENTERPRISE: {
          if ("layout/item_hb_enterprise_0".equals(tag)) {
            return new ItemHbEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBGROUP: {
          if ("layout/item_hb_group_0".equals(tag)) {
            return new ItemHbGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBSHAREDENTERPRISE: {
          if ("layout/item_hb_shared_enterprise_0".equals(tag)) {
            return new ItemHbSharedEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_shared_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBSTAFF: {
          if ("layout/item_hb_staff_0".equals(tag)) {
            return new ItemHbStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBSTORE: {
          if ("layout/item_hb_store_0".equals(tag)) {
            return new ItemHbStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_store is invalid. Received: " + tag);
        }
        // Local number 97. Its tag is layout/item_personal_center_0.
        case  LAYOUT_ITEMPERSONALCENTER: {
          if ("layout/item_personal_center_0".equals(tag)) {
            return new ItemPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBOOK: {
          if ("layout/item_phone_book_0".equals(tag)) {
            return new ItemPhoneBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFFGROUPSELECTION: {
          if ("layout/item_staff_group_selection_0".equals(tag)) {
            return new ItemStaffGroupSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff_group_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFFSELECTION: {
          if ("layout/item_staff_selection_0".equals(tag)) {
            return new ItemStaffSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFFSELECTIONENTERPRISE: {
          if ("layout/item_staff_selection_enterprise_0".equals(tag)) {
            return new ItemStaffSelectionEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff_selection_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFFSELECTIONSUBENTERPRISE: {
          if ("layout/item_staff_selection_sub_enterprise_0".equals(tag)) {
            return new ItemStaffSelectionSubEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff_selection_sub_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREARCHITECTURE: {
          if ("layout/item_store_architecture_0".equals(tag)) {
            return new ItemStoreArchitectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_architecture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREHOMEIMAGE: {
          if ("layout/item_store_home_image_0".equals(tag)) {
            return new ItemStoreHomeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_home_image is invalid. Received: " + tag);
        }
        // Local number 105. The tag of item_store_radio_store (106) begins with the same text but
        // is longer, so equals keeps the two apart.
        case  LAYOUT_ITEMSTORERADIO: {
          if ("layout/item_store_radio_0".equals(tag)) {
            return new ItemStoreRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_radio is invalid. Received: " + tag);
        }
        // Local number 106, which requires the full layout/item_store_radio_store_0 tag.
        case  LAYOUT_ITEMSTORERADIOSTORE: {
          if ("layout/item_store_radio_store_0".equals(tag)) {
            return new ItemStoreRadioStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_radio_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORESELECTION: {
          if ("layout/item_store_selection_0".equals(tag)) {
            return new ItemStoreSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_selection is invalid. Received: " + tag);
        }
        // Number 108 is the last item_ case.
        case  LAYOUT_ITEMSUBENTERPRISE: {
          if ("layout/item_sub_enterprise_0".equals(tag)) {
            return new ItemSubEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_enterprise is invalid. Received: " + tag);
        }
        // Number 109, the highest local number and the only widget_ layout, accepts
        // layout/widget_invite_0.
        case  LAYOUT_WIDGETINVITE: {
          if ("layout/widget_invite_0".equals(tag)) {
            return new WidgetInviteBindingImpl(component, view);
          }
          // This is the last possible throw in the switch. After it every local number from 1 to
          // 109 has a case that returns or throws.
          throw new IllegalArgumentException("The tag for widget_invite is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layoutId not put into
    // INTERNAL_LAYOUT_ID_LOOKUP. The null tells the caller that this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Variant that receives an array of root views instead of one. It returns null for a null or
   * empty array before any lookup, and otherwise reads only the first element's tag. Its switch
   * has no cases, so for an id in the table the method throws when view[0] has no tag and
   * otherwise returns null. An id outside the table also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The length check keeps the view[0] read below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method, so the same ids count as owned by this
    // mapper and 0 still means foreign.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined here.
      // view[0] itself must be non-null, because getTag is called on it.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every local number from 1 to 109 leaves this switch at once and reaches the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the R.layout id it belongs to. Example:
   * getLayoutId("layout/widget_invite_0") returns R.layout.widget_invite. A tag without the _0
   * suffix, or any tag not listed in InnerLayoutIdLookup, gets 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is referenced, so such a call never triggers
    // that holder's initialization.
    if (tag == null) {
      return 0;
    }
    // The map value is unboxed only on the branch where it is known to be non-null. An unknown tag
    // takes the 0 branch and cannot cause an unboxing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name through InnerBrLookup, e.g. 28 gives viewModel and 0
   * gives _all. Ids outside 0 to 52 are not stored, and SparseArray.get returns null for a missing
   * key, so for those this method returns null. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers handed to the data binding library, so it can also resolve layouts
   * and BR ids that this class does not cover. Every call creates a new list and new mapper
   * instances. The capacity of 7 equals the number of adds, so the list never grows while being
   * filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Fully qualified names are needed because all these classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.function.DataBinderMapperImpl());
    // This is a different class from this mapper: it lives in the phonebook.api package, not in
    // com.dortano.haoban.phonebook itself.
    result.add(new com.dortano.haoban.phonebook.api.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class. A nested class is initialized only when first used, so this table is built the
   * first time convertBrIdToString runs, not when DataBinderMapperImpl loads. Its keys are the
   * ints that convertBrIdToString receives, and they run densely from 0 to 52.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 54 leaves room for the 53 entries, 0 to 52, without regrowth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      // In the data binding library, BR id 0 is _all, the id used when every property is reported
      // as changed at once.
      sKeys.put(0, "_all");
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
      // viewModel (28), mainViewModel (43) and vm (45) are three separate ids with three separate
      // names; none of them aliases another.
      sKeys.put(28, "viewModel");
      sKeys.put(29, "checked");
      sKeys.put(30, "text");
      sKeys.put(31, "editContent");
      sKeys.put(32, "image");
      sKeys.put(33, "countryCode");
      sKeys.put(34, "history");
      sKeys.put(35, "staffVO");
      sKeys.put(36, "region");
      sKeys.put(37, "data");
      sKeys.put(38, "enterprise");
      sKeys.put(39, "hasOperatePermission");
      sKeys.put(40, "storeRadio");
      sKeys.put(41, "staff");
      sKeys.put(42, "store");
      sKeys.put(43, "mainViewModel");
      sKeys.put(44, "component");
      sKeys.put(45, "vm");
      sKeys.put(46, "hbBrand");
      sKeys.put(47, "hbArea");
      sKeys.put(48, "department");
      sKeys.put(49, "brand");
      sKeys.put(50, "group");
      sKeys.put(51, "architecture");
      // 52 is the highest id stored. convertBrIdToString(53) or any larger value returns null.
      sKeys.put(52, "font");
    }
  }

  /**
   * A second holder class, built on the first getLayoutId call that has a non-null tag. Its keys
   * are the same strings the switch in getDataBinder compares against. So for each of the 109
   * tags, getLayoutId returns an id that INTERNAL_LAYOUT_ID_LOOKUP maps to the case expecting that
   * very tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 109 up to a 128-bucket table. At the default 0.75 load factor
     * its resize threshold is 96, so the 109 puts cross that threshold once and the table doubles
     * to 256 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(109);

    static {
      // The fully qualified R.layout values are the same ids that the unqualified R.layout
      // references in the static table resolve to, because this class lives in the
      // com.dortano.haoban.phonebook package.
      sKeys.put("layout/act_contacts_search_click_0", com.dortano.haoban.phonebook.R.layout.act_contacts_search_click);
      sKeys.put("layout/act_contacts_search_multi_select_0", com.dortano.haoban.phonebook.R.layout.act_contacts_search_multi_select);
      sKeys.put("layout/act_staff_select_0", com.dortano.haoban.phonebook.R.layout.act_staff_select);
      sKeys.put("layout/activity_add_sub_department_0", com.dortano.haoban.phonebook.R.layout.activity_add_sub_department);
      sKeys.put("layout/activity_architecture_department_selection_0", com.dortano.haoban.phonebook.R.layout.activity_architecture_department_selection);
      sKeys.put("layout/activity_architecture_main_0", com.dortano.haoban.phonebook.R.layout.activity_architecture_main);
      sKeys.put("layout/activity_architecture_staff_selection_0", com.dortano.haoban.phonebook.R.layout.activity_architecture_staff_selection);
      sKeys.put("layout/activity_business_card_0", com.dortano.haoban.phonebook.R.layout.activity_business_card);
      sKeys.put("layout/activity_department_management_0", com.dortano.haoban.phonebook.R.layout.activity_department_management);
      sKeys.put("layout/activity_department_radio_0", com.dortano.haoban.phonebook.R.layout.activity_department_radio);
      sKeys.put("layout/activity_department_setting_0", com.dortano.haoban.phonebook.R.layout.activity_department_setting);
      sKeys.put("layout/activity_dept_staff_select_0", com.dortano.haoban.phonebook.R.layout.activity_dept_staff_select);
      sKeys.put("layout/activity_enterprise_create_0", com.dortano.haoban.phonebook.R.layout.activity_enterprise_create);
      sKeys.put("layout/activity_enterprise_management_0", com.dortano.haoban.phonebook.R.layout.activity_enterprise_management);
      sKeys.put("layout/activity_enterprise_staff_add_0", com.dortano.haoban.phonebook.R.layout.activity_enterprise_staff_add);
      sKeys.put("layout/activity_group_management_0", com.dortano.haoban.phonebook.R.layout.activity_group_management);
      sKeys.put("layout/activity_group_selection_0", com.dortano.haoban.phonebook.R.layout.activity_group_selection);
      sKeys.put("layout/activity_member_selection_0", com.dortano.haoban.phonebook.R.layout.activity_member_selection);
      sKeys.put("layout/activity_personal_admin_add_0", com.dortano.haoban.phonebook.R.layout.activity_personal_admin_add);
      sKeys.put("layout/activity_shared_main_0", com.dortano.haoban.phonebook.R.layout.activity_shared_main);
      sKeys.put("layout/activity_staff_add_0", com.dortano.haoban.phonebook.R.layout.activity_staff_add);
      sKeys.put("layout/activity_staff_selection_0", com.dortano.haoban.phonebook.R.layout.activity_staff_selection);
      sKeys.put("layout/activity_store_add_0", com.dortano.haoban.phonebook.R.layout.activity_store_add);
      sKeys.put("layout/activity_store_assistant_add_0", com.dortano.haoban.phonebook.R.layout.activity_store_assistant_add);
      sKeys.put("layout/activity_store_delete_0", com.dortano.haoban.phonebook.R.layout.activity_store_delete);
      sKeys.put("layout/activity_store_head_manage_0", com.dortano.haoban.phonebook.R.layout.activity_store_head_manage);
      sKeys.put("layout/activity_store_home_image_0", com.dortano.haoban.phonebook.R.layout.activity_store_home_image);
      sKeys.put("layout/activity_store_in_door_image_0", com.dortano.haoban.phonebook.R.layout.activity_store_in_door_image);
      sKeys.put("layout/activity_store_message_0", com.dortano.haoban.phonebook.R.layout.activity_store_message);
      sKeys.put("layout/activity_store_radio_0", com.dortano.haoban.phonebook.R.layout.activity_store_radio);
      sKeys.put("layout/activity_store_setting_0", com.dortano.haoban.phonebook.R.layout.activity_store_setting);
      sKeys.put("layout/activity_store_type_0", com.dortano.haoban.phonebook.R.layout.activity_store_type);
      // Worked example for a numbered layout: the key layout/container_business_card_1_0 maps back
      // to R.layout.container_business_card_1. Feeding that id to getDataBinder leads to local
      // number 33, which expects this same key as its tag.
      sKeys.put("layout/container_business_card_1_0", com.dortano.haoban.phonebook.R.layout.container_business_card_1);
      sKeys.put("layout/container_department_setting_1_0", com.dortano.haoban.phonebook.R.layout.container_department_setting_1);
      sKeys.put("layout/container_department_setting_2_0", com.dortano.haoban.phonebook.R.layout.container_department_setting_2);
      sKeys.put("layout/container_enterprise_management_1_0", com.dortano.haoban.phonebook.R.layout.container_enterprise_management_1);
      sKeys.put("layout/container_enterprise_management_2_0", com.dortano.haoban.phonebook.R.layout.container_enterprise_management_2);
      sKeys.put("layout/container_enterprise_management_3_0", com.dortano.haoban.phonebook.R.layout.container_enterprise_management_3);
      sKeys.put("layout/container_enterprise_management_4_0", com.dortano.haoban.phonebook.R.layout.container_enterprise_management_4);
      sKeys.put("layout/container_phone_book_0", com.dortano.haoban.phonebook.R.layout.container_phone_book);
      sKeys.put("layout/container_phone_book_empty_0", com.dortano.haoban.phonebook.R.layout.container_phone_book_empty);
      sKeys.put("layout/container_phonebook_business_card_0", com.dortano.haoban.phonebook.R.layout.container_phonebook_business_card);
      sKeys.put("layout/container_staff_add_1_0", com.dortano.haoban.phonebook.R.layout.container_staff_add_1);
      sKeys.put("layout/container_staff_add_2_0", com.dortano.haoban.phonebook.R.layout.container_staff_add_2);
      sKeys.put("layout/container_staff_add_3_0", com.dortano.haoban.phonebook.R.layout.container_staff_add_3);
      sKeys.put("layout/container_store_add_1_0", com.dortano.haoban.phonebook.R.layout.container_store_add_1);
      sKeys.put("layout/container_store_message_1_0", com.dortano.haoban.phonebook.R.layout.container_store_message_1);
      sKeys.put("layout/container_store_message_2_0", com.dortano.haoban.phonebook.R.layout.container_store_message_2);
      sKeys.put("layout/container_store_message_3_0", com.dortano.haoban.phonebook.R.layout.container_store_message_3);
      sKeys.put("layout/container_store_message_4_0", com.dortano.haoban.phonebook.R.layout.container_store_message_4);
      sKeys.put("layout/fragment_architecture_0", com.dortano.haoban.phonebook.R.layout.fragment_architecture);
      sKeys.put("layout/fragment_architecture_enterprise_0", com.dortano.haoban.phonebook.R.layout.fragment_architecture_enterprise);
      sKeys.put("layout/fragment_department_architecture_0", com.dortano.haoban.phonebook.R.layout.fragment_department_architecture);
      sKeys.put("layout/fragment_department_radio_department_0", com.dortano.haoban.phonebook.R.layout.fragment_department_radio_department);
      sKeys.put("layout/fragment_department_radio_enterprise_0", com.dortano.haoban.phonebook.R.layout.fragment_department_radio_enterprise);
      sKeys.put("layout/fragment_department_radio_main_0", com.dortano.haoban.phonebook.R.layout.fragment_department_radio_main);
      sKeys.put("layout/fragment_department_selection_0", com.dortano.haoban.phonebook.R.layout.fragment_department_selection);
      sKeys.put("layout/fragment_enterprise_selection_0", com.dortano.haoban.phonebook.R.layout.fragment_enterprise_selection);
      sKeys.put("layout/fragment_organization_architecture_0", com.dortano.haoban.phonebook.R.layout.fragment_organization_architecture);
      sKeys.put("layout/fragment_phone_book_0", com.dortano.haoban.phonebook.R.layout.fragment_phone_book);
      sKeys.put("layout/fragment_radio_brand_0", com.dortano.haoban.phonebook.R.layout.fragment_radio_brand);
      sKeys.put("layout/fragment_radio_group_0", com.dortano.haoban.phonebook.R.layout.fragment_radio_group);
      sKeys.put("layout/fragment_radio_store_0", com.dortano.haoban.phonebook.R.layout.fragment_radio_store);
      sKeys.put("layout/fragment_selection_main_0", com.dortano.haoban.phonebook.R.layout.fragment_selection_main);
      sKeys.put("layout/fragment_selection_search_0", com.dortano.haoban.phonebook.R.layout.fragment_selection_search);
      sKeys.put("layout/fragment_shared_enterprise_0", com.dortano.haoban.phonebook.R.layout.fragment_shared_enterprise);
      sKeys.put("layout/fragment_shared_organization_department_0", com.dortano.haoban.phonebook.R.layout.fragment_shared_organization_department);
      sKeys.put("layout/fragment_shared_store_0", com.dortano.haoban.phonebook.R.layout.fragment_shared_store);
      sKeys.put("layout/fragment_shared_store_brand_0", com.dortano.haoban.phonebook.R.layout.fragment_shared_store_brand);
      sKeys.put("layout/fragment_shared_store_group_0", com.dortano.haoban.phonebook.R.layout.fragment_shared_store_group);
      sKeys.put("layout/fragment_staff_filter_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_filter);
      sKeys.put("layout/fragment_staff_selection_container_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_selection_container);
      sKeys.put("layout/fragment_staff_selection_department_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_selection_department);
      sKeys.put("layout/fragment_staff_selection_enterprise_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_selection_enterprise);
      sKeys.put("layout/fragment_staff_selection_group_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_selection_group);
      sKeys.put("layout/fragment_staff_selection_main_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_selection_main);
      sKeys.put("layout/fragment_staff_selection_store_0", com.dortano.haoban.phonebook.R.layout.fragment_staff_selection_store);
      sKeys.put("layout/fragment_store_architecture_brand_0", com.dortano.haoban.phonebook.R.layout.fragment_store_architecture_brand);
      sKeys.put("layout/fragment_store_architecture_group_0", com.dortano.haoban.phonebook.R.layout.fragment_store_architecture_group);
      sKeys.put("layout/fragment_store_architecture_store_0", com.dortano.haoban.phonebook.R.layout.fragment_store_architecture_store);
      sKeys.put("layout/fragment_store_filter_0", com.dortano.haoban.phonebook.R.layout.fragment_store_filter);
      sKeys.put("layout/fragment_store_radio_brand_0", com.dortano.haoban.phonebook.R.layout.fragment_store_radio_brand);
      sKeys.put("layout/fragment_store_radio_enterprise_0", com.dortano.haoban.phonebook.R.layout.fragment_store_radio_enterprise);
      sKeys.put("layout/fragment_store_radio_group_0", com.dortano.haoban.phonebook.R.layout.fragment_store_radio_group);
      sKeys.put("layout/fragment_store_radio_main_0", com.dortano.haoban.phonebook.R.layout.fragment_store_radio_main);
      sKeys.put("layout/fragment_store_selection_0", com.dortano.haoban.phonebook.R.layout.fragment_store_selection);
      sKeys.put("layout/item_department_radio_0", com.dortano.haoban.phonebook.R.layout.item_department_radio);
      sKeys.put("layout/item_group_selection_0", com.dortano.haoban.phonebook.R.layout.item_group_selection);
      sKeys.put("layout/item_hb_area_0", com.dortano.haoban.phonebook.R.layout.item_hb_area);
      sKeys.put("layout/item_hb_brand_0", com.dortano.haoban.phonebook.R.layout.item_hb_brand);
      sKeys.put("layout/item_hb_department_0", com.dortano.haoban.phonebook.R.layout.item_hb_department);
      sKeys.put("layout/item_hb_enterprise_0", com.dortano.haoban.phonebook.R.layout.item_hb_enterprise);
      sKeys.put("layout/item_hb_group_0", com.dortano.haoban.phonebook.R.layout.item_hb_group);
      sKeys.put("layout/item_hb_shared_enterprise_0", com.dortano.haoban.phonebook.R.layout.item_hb_shared_enterprise);
      sKeys.put("layout/item_hb_staff_0", com.dortano.haoban.phonebook.R.layout.item_hb_staff);
      sKeys.put("layout/item_hb_store_0", com.dortano.haoban.phonebook.R.layout.item_hb_store);
      sKeys.put("layout/item_personal_center_0", com.dortano.haoban.phonebook.R.layout.item_personal_center);
      sKeys.put("layout/item_phone_book_0", com.dortano.haoban.phonebook.R.layout.item_phone_book);
      sKeys.put("layout/item_staff_group_selection_0", com.dortano.haoban.phonebook.R.layout.item_staff_group_selection);
      sKeys.put("layout/item_staff_selection_0", com.dortano.haoban.phonebook.R.layout.item_staff_selection);
      sKeys.put("layout/item_staff_selection_enterprise_0", com.dortano.haoban.phonebook.R.layout.item_staff_selection_enterprise);
      sKeys.put("layout/item_staff_selection_sub_enterprise_0", com.dortano.haoban.phonebook.R.layout.item_staff_selection_sub_enterprise);
      sKeys.put("layout/item_store_architecture_0", com.dortano.haoban.phonebook.R.layout.item_store_architecture);
      sKeys.put("layout/item_store_home_image_0", com.dortano.haoban.phonebook.R.layout.item_store_home_image);
      sKeys.put("layout/item_store_radio_0", com.dortano.haoban.phonebook.R.layout.item_store_radio);
      sKeys.put("layout/item_store_radio_store_0", com.dortano.haoban.phonebook.R.layout.item_store_radio_store);
      sKeys.put("layout/item_store_selection_0", com.dortano.haoban.phonebook.R.layout.item_store_selection);
      sKeys.put("layout/item_sub_enterprise_0", com.dortano.haoban.phonebook.R.layout.item_sub_enterprise);
      // widget_invite is the last entry, bringing the map to 109 keys, the same count as the
      // layouts in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/widget_invite_0", com.dortano.haoban.phonebook.R.layout.widget_invite);
    }
  }
}
