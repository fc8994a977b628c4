/*
 * Shows the tool menu. onCreateView inflates the layout and initViews wires the back area and six
 * tiles. Each tile click goes through navigateTo, then openActivity, then
 * ActivityNavigator.navigateWithId with the stored sourceId, so that id reaches every tool
 * activity opened from here. The host must call setSourceId before the user taps a tile, as
 * MultiToolsMainActivity does before committing; otherwise null is passed. The back area is hidden
 * when the host app's package name matches the hard-coded one.
 */
package com.ss.functionalcollection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;

import app.util.ActivityNavigator;

public class MultiToolsMainFragment extends Fragment {
  public LinearLayout backArea;
  public TextView titleView;
  /**
   * One clickable row per tool; each opens a different activity in initViews.
   */
  public RelativeLayout flashLightLayout,entertainingLayout,rulerLayout,protractorLayout,decibelLayout,hearTestLayout;
  /**
   * Stays null until setSourceId is called, and is passed unchanged to the navigator.
   */
  public String sourceId = null;

  /**
   * A static entry point for the click listeners, which delegate to the instance method
   * openActivity.
   */
  public static void navigateTo(MultiToolsMainFragment fragment, Class cls) {
    fragment.openActivity(cls);
  }

  public String getSourceId() {
    return sourceId;
  }

  /**
   * This is called from onCreateView on the freshly inflated view, so each findViewById here
   * searches that view's tree.
   */
  public final void initViews(View view) {
    backArea = view.findViewById(R.id.back_area);
    titleView = view.findViewById(R.id.firstmiddleTitle);
    titleView.setText("工具箱");
    backArea.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A click on the back area closes the hosting activity, not only this fragment.
        getActivity().finish();
      }
    });
    // The comparison ignores case, so any capitalization of that package name hides the back area.
    if(getActivity().getPackageName().equalsIgnoreCase("com.lyracss.cccompass")) {
      backArea.setVisibility(View.GONE);
    } else {
      backArea.setVisibility(View.VISIBLE);
    }

    flashLightLayout = view.findViewById(R.id.toFlashLight);
    flashLightLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(MultiToolsMainFragment.this, FlashlightActivity.class);
      }
    });
    entertainingLayout = view.findViewById(R.id.toEntertaining);
    entertainingLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(MultiToolsMainFragment.this, EntertainingDiversionsActivity.class);
      }
    });
    rulerLayout = view.findViewById(R.id.ruler);
    rulerLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(MultiToolsMainFragment.this, MyRulerActivity.class);
      }
    });
    protractorLayout = view.findViewById(R.id.protractor);
    protractorLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(MultiToolsMainFragment.this, ProtractorActivity.class);
      }
    });
    decibelLayout = view.findViewById(R.id.decibel);
    decibelLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(MultiToolsMainFragment.this, DecibelMeterActivity.class);
      }
    });
    hearTestLayout = view.findViewById(R.id.hearTest);
    hearTestLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(MultiToolsMainFragment.this, HearingLaunchActivity.class);
      }
    });
  }

  public final void openActivity(Class cls){
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity
    // at click time.
    ActivityNavigator.getInstance().navigateWithId(requireActivity(),cls,getSourceId());
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // It inflates with no parent and attachToRoot false, so the returned view is the layout's own
    // root and the fragment manager attaches it.
    View view = inflater.inflate(R.layout.fragment_main_tools,null,false);
    initViews(view);
    return view;
  }
}
