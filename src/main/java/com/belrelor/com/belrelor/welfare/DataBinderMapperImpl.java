/*
 * Maps layout resource ids to generated binding classes for the data binding runtime. A static
 * SparseIntArray turns each R.layout id into a private index from 1 to 26. getDataBinder switches
 * on that index, checks the root view's tag against the expected "layout/<name>_0" string and
 * builds the matching binding. Five layouts are built here directly, by collecting their child
 * views and priming the binding's state. getLayoutId works the other way, turning a tag back into
 * a resource id by reflection on R.layout and checking it against the same table.
 * collectDependencies names three further mappers from other modules; for layouts missing from the
 * table, the lookups here return null or 0.
 */
package com.belrelor.com.belrelor.welfare;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelor.plus.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppSettingMemberBinding;
import app.databinding.AppSettingBinding;
import app.databinding.LoginAuthPopupBinding;
import app.databinding.LoginTypeBinding;
import app.databinding.LoginOptionBindingImpl;
import app.databinding.PopupLoginBindingImpl;
import app.databinding.LockNumberInputBinding;
import app.databinding.LockNumberLoginInputBinding;
import app.databinding.LockNumberMainLoginBinding;
import app.databinding.OpenLicenseBindingImpl;
import app.databinding.ScidLoginBinding;
import app.databinding.SelectCompanyBindingImpl;
import app.databinding.SelectCompanyBindingV26Impl;
import app.databinding.SelectCompanyBackBinding;
import app.databinding.ButtonPairCountBinding;
import app.databinding.ApcLayoutTitleBindingImpl;
import app.databinding.QuickSupportBindingImpl;
import app.databinding.PushConsentPopupBindingImpl;
import app.databinding.AccessRightsBinding;
import app.databinding.NetfunnelBinding;
import app.databinding.HolderEditAppCardPwBinding;
import app.databinding.HolderEditLockNumberBinding;
import app.databinding.LayoutTitleMainBinding;
import app.databinding.LayoutTitlePopupBindingImpl;
import app.databinding.PopupBinding;
import app.databinding.ProgressLottieBinding;
import app.databinding.BulletItemBinding;

/**
 * The constants, the static table and the switch cases in getDataBinder must stay in step. A new
 * layout needs a constant, a put in the static block and a case, or its lookup yields 0 and the
 * layout is treated as unknown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key. The value 0
   * therefore means "not a layout of this mapper", and both getDataBinder overloads test for a
   * value above 0.
   */
  private static final int LAYOUT_ACTIVITYAPPSETTINGMEMBER = 1;

  private static final int LAYOUT_ACTIVITYAPPSETTINGNONMEMBER = 2;

  private static final int LAYOUT_ACTIVITYAPPCARDAUTHENTICATION = 3;

  private static final int LAYOUT_ACTIVITYAPPCARDLOGIN = 4;

  private static final int LAYOUT_ACTIVITYAUTOLOGIN = 5;

  private static final int LAYOUT_ACTIVITYFINGERLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOCKNUMBERINPUT = 7;

  private static final int LAYOUT_ACTIVITYLOCKNUMBERLOGININPUT = 8;

  private static final int LAYOUT_ACTIVITYLOCKNUMBERMAINLOGIN = 9;

  private static final int LAYOUT_ACTIVITYOPENLICENSE = 10;

  private static final int LAYOUT_ACTIVITYSCIDLOGIN = 11;

  private static final int LAYOUT_ACTIVITYSELECTCOMPANY = 12;

  private static final int LAYOUT_ACTIVITYSELECTCOMPANYBACK = 13;

  private static final int LAYOUT_ACTIVITYVIEWMODELEXAMPLE = 14;

  private static final int LAYOUT_APCLAYOUTTITLE = 15;

  private static final int LAYOUT_BOTTOMSHEETREMOTEAPPGUIDE = 16;

  private static final int LAYOUT_DIALOGAPPPUSHPOPUP = 17;

  private static final int LAYOUT_DIALOGAUTHGUIDE = 18;

  private static final int LAYOUT_DIALOGNETFUNNEL = 19;

  private static final int LAYOUT_HOLDEREDITAPPCARDPW = 20;

  private static final int LAYOUT_HOLDEREDITLOCKNUMBER = 21;

  private static final int LAYOUT_LAYOUTTITLEMAIN = 22;

  private static final int LAYOUT_LAYOUTTITLEPOPUP = 23;

  private static final int LAYOUT_POPUPCOMMON = 24;

  private static final int LAYOUT_PROGRESSVIEW = 25;

  private static final int LAYOUT_VIEWBULLETTEXTVIEW = 26;

  /**
   * Initial capacity 26 equals the number of put calls below, so filling the table never has to
   * grow it. The field is public and mutable, so anything that writes to it changes what every
   * method here recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once when the class loads, before any method can read the table. Keys are resource
    // ids and values are the private indices above, so two layouts must never share one index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_app_setting_member, LAYOUT_ACTIVITYAPPSETTINGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_app_setting_non_member, LAYOUT_ACTIVITYAPPSETTINGNONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_appcard_authentication, LAYOUT_ACTIVITYAPPCARDAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_appcard_login, LAYOUT_ACTIVITYAPPCARDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_auto_login, LAYOUT_ACTIVITYAUTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_finger_login, LAYOUT_ACTIVITYFINGERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_lock_number_input, LAYOUT_ACTIVITYLOCKNUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_lock_number_login_input, LAYOUT_ACTIVITYLOCKNUMBERLOGININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_lock_number_main_login, LAYOUT_ACTIVITYLOCKNUMBERMAINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_open_license, LAYOUT_ACTIVITYOPENLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_scid_login, LAYOUT_ACTIVITYSCIDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_select_company, LAYOUT_ACTIVITYSELECTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_select_company_back, LAYOUT_ACTIVITYSELECTCOMPANYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.activity_view_model_example, LAYOUT_ACTIVITYVIEWMODELEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.apc_layout_title, LAYOUT_APCLAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.bottom_sheet_remote_app_guide, LAYOUT_BOTTOMSHEETREMOTEAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.dialog_app_push_popup, LAYOUT_DIALOGAPPPUSHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.dialog_auth_guide, LAYOUT_DIALOGAUTHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.dialog_netfunnel, LAYOUT_DIALOGNETFUNNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.holder_edit_app_card_pw, LAYOUT_HOLDEREDITAPPCARDPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.holder_edit_lock_number, LAYOUT_HOLDEREDITLOCKNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.layout_title_main, LAYOUT_LAYOUTTITLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.layout_title_popup, LAYOUT_LAYOUTTITLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.popup_common, LAYOUT_POPUPCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.progress_view, LAYOUT_PROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelor.plus.R.layout.view_bullet_textview, LAYOUT_VIEWBULLETTEXTVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three mappers added below. The data binding runtime asks these
    // for layouts that this mapper does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvivio.nfilter.DataBinderMapperImpl());
    result.add(new kr.co.belrelor.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id from another module, or any unknown id, gives 0 here and falls straight through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the layout's root view names the resource folder and layout, and it decides
      // which binding class is built.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a variant, so it fails at
      // once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPSETTINGMEMBER: {
          // The match must be exact. For example, "layout/activity_app_setting_member_0" builds
          // AppSettingMemberBinding, while any other tag, even one with a different folder
          // qualifier, throws below.
          if ("layout/activity_app_setting_member_0".equals(tag)) {
            return new AppSettingMemberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setting_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETTINGNONMEMBER: {
          if ("layout/activity_app_setting_non_member_0".equals(tag)) {
            return new AppSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setting_non_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPCARDAUTHENTICATION: {
          if ("layout/activity_appcard_authentication_0".equals(tag)) {
            return new LoginAuthPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appcard_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPCARDLOGIN: {
          if ("layout/activity_appcard_login_0".equals(tag)) {
            return new LoginTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appcard_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOLOGIN: {
          if ("layout/activity_auto_login_0".equals(tag)) {
            return new LoginOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERLOGIN: {
          if ("layout/activity_finger_login_0".equals(tag)) {
            return new PopupLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKNUMBERINPUT: {
          if ("layout/activity_lock_number_input_0".equals(tag)) {
            return new LockNumberInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_number_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKNUMBERLOGININPUT: {
          if ("layout/activity_lock_number_login_input_0".equals(tag)) {
            return new LockNumberLoginInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_number_login_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKNUMBERMAINLOGIN: {
          if ("layout/activity_lock_number_main_login_0".equals(tag)) {
            return new LockNumberMainLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_number_main_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENLICENSE: {
          if ("layout/activity_open_license_0".equals(tag)) {
            return new OpenLicenseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCIDLOGIN: {
          if ("layout/activity_scid_login_0".equals(tag)) {
            return new ScidLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scid_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOMPANY: {
          // This layout has two folder variants. The plain "layout/" tag selects
          // SelectCompanyBindingImpl and the "layout-v26/" tag selects
          // SelectCompanyBindingV26Impl, so one resource id can give either class depending on
          // which file was inflated.
          if ("layout/activity_select_company_0".equals(tag)) {
            return new SelectCompanyBindingImpl(bindingComponent, view);
          }
          if ("layout-v26/activity_select_company_0".equals(tag)) {
            return new SelectCompanyBindingV26Impl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOMPANYBACK: {
          if ("layout/activity_select_company_back_0".equals(tag)) {
            return new SelectCompanyBackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_company_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWMODELEXAMPLE: {
          if ("layout/activity_view_model_example_0".equals(tag)) {
            return new ButtonPairCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_model_example is invalid. Received: " + tag);
        }
        case  LAYOUT_APCLAYOUTTITLE: {
          // The check is inverted here so that the valid path can go on to build the binding by
          // hand.
          if (!"layout/apc_layout_title_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for apc_layout_title is invalid. Received: " + tag);
          }
          // mapBindings walks the view tree under the root and fills a 10-slot array, using the
          // layout tags and the class's sViewsWithIds table. Slot 0 holds the root and slots 1 to
          // 9 hold the other views, so each cast below depends on the slot matching the view type
          // declared in the layout.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ApcLayoutTitleBindingImpl.sViewsWithIds);
          RelativeLayout layout1 = (RelativeLayout) bindings[1];
          RelativeLayout layout2 = (RelativeLayout) bindings[2];
          RelativeLayout layout7 = (RelativeLayout) bindings[7];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image6 = (ImageView) bindings[6];
          RelativeLayout layout4 = (RelativeLayout) bindings[4];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view9 = (View) bindings[9];
          // Only the root (slot 0) and slots 1, 3 and 4 reach the constructor; the other slots are
          // cast but not passed on.
          ApcLayoutTitleBindingImpl binding = new ApcLayoutTitleBindingImpl(bindingComponent, view, layout1, layout4, layout0, text3);
          // Setting all 64 bits marks every binding expression as dirty, so the first pass
          // refreshes every bound view.
          binding.mDirtyFlags = -1L;
          // Clears the layout tag that was used for matching, so the root's plain tag no longer
          // carries the "layout/..._0" marker.
          binding.homeLayout.setTag(null);
          // Storing the binding under R.id.dataBinding lets later lookups on this view return this
          // same instance instead of building a new one.
          view.setTag(R.id.dataBinding, binding);
          // Called last, after the fields and the view tag are in place, so that the binding pass
          // it requests sees a fully built object.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_BOTTOMSHEETREMOTEAPPGUIDE: {
          if ("layout/bottom_sheet_remote_app_guide_0".equals(tag)) {
            return new QuickSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_remote_app_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPPUSHPOPUP: {
          if ("layout/dialog_app_push_popup_0".equals(tag)) {
            return new PushConsentPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_push_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHGUIDE: {
          if ("layout/dialog_auth_guide_0".equals(tag)) {
            return new AccessRightsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETFUNNEL: {
          if ("layout/dialog_netfunnel_0".equals(tag)) {
            return new NetfunnelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_netfunnel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREDITAPPCARDPW: {
          if (!"layout/holder_edit_app_card_pw_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for holder_edit_app_card_pw is invalid. Received: " + tag);
          }
          // Eight slots: slot 0 is the LinearLayout root, slot 1 the edit text and slots 2 to 7
          // six image views. All eight are passed to the constructor in that order.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, HolderEditAppCardPwBinding.viewsWithIds);
          AppCompatEditText edit1 = (AppCompatEditText) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          HolderEditAppCardPwBinding binding = new HolderEditAppCardPwBinding(bindingComponent, view, edit1, image2, image3, image4, image5, image6, image7, layout0);
          // The same priming sequence as the title layout above: mark everything dirty, clear the
          // root's layout tag, attach the binding to the view, then request a refresh. This class
          // names its flag field dirtyFlags and its root rootLayout.
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_HOLDEREDITLOCKNUMBER: {
          if (!"layout/holder_edit_lock_number_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for holder_edit_lock_number is invalid. Received: " + tag);
          }
          // Six slots: slot 0 is the root, slot 1 the edit text and slots 2 to 5 four image views.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, HolderEditLockNumberBinding.viewsWithIds);
          AppCompatEditText edit1 = (AppCompatEditText) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          HolderEditLockNumberBinding binding = new HolderEditLockNumberBinding(bindingComponent, view, edit1, image2, image3, image4, image5, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_LAYOUTTITLEMAIN: {
          if (!"layout/layout_title_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_title_main is invalid. Received: " + tag);
          }
          // Eight slots are mapped, but the constructor takes seven views; slot 7 is cast to View
          // and not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, LayoutTitleMainBinding.viewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          View view7 = (View) bindings[7];
          LayoutTitleMainBinding binding = new LayoutTitleMainBinding(bindingComponent, view, image1, image4, image3, layout5, text6, layout0, text2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_LAYOUTTITLEPOPUP: {
          if (!"layout/layout_title_popup_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_title_popup is invalid. Received: " + tag);
          }
          // Four slots: slot 0 is the root, slot 1 the title text, slot 2 an image, and slot 3 is
          // cast but not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, LayoutTitlePopupBindingImpl.viewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          View view3 = (View) bindings[3];
          LayoutTitlePopupBindingImpl binding = new LayoutTitlePopupBindingImpl(bindingComponent, view, image2, layout0, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_POPUPCOMMON: {
          if ("layout/popup_common_0".equals(tag)) {
            return new PopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_common is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSVIEW: {
          if ("layout/progress_view_0".equals(tag)) {
            return new ProgressLottieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBULLETTEXTVIEW: {
          if ("layout/view_bullet_textview_0".equals(tag)) {
            return new BulletItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bullet_textview is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layout ids, which tells the caller that this mapper cannot build the
    // binding.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views, where the first view carries the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With an empty array there is no first view whose tag could be read, so nothing is attempted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the only effect is the tag check: an untagged first view throws, and a
    // tagged one still reaches the return below.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several roots, so this overload gives null for every input
    // that does not throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag of a bound root is "layout/<name>_0" (or "layout-v26/...").
    if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      // For example, null, "popup_common" (no slash) or "layout/popup_common_1" (wrong suffix) all
      // give 0 without any reflection.
      return 0;
    }
    // The tag must end in "_0", so the slash sits at most three characters from the end and both
    // bounds stay valid. For example, "layout-v26/activity_select_company_0" has its slash at
    // index 10, so the name runs from 11 to length minus 2, giving "activity_select_company".
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    int layoutId;
    try {
      // Reads the public static int field of that name on R.layout; getInt receives null because
      // the field is static.
      layoutId = com.belrelor.plus.R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
    // A field that exists but belongs to a layout missing from the table still gives 0, so only
    // the 26 listed layouts produce a non-zero id.
    return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No layout declares variables, so the only BR id is _all (0).
    return id == 0 ? "_all" : null;
  }
}
