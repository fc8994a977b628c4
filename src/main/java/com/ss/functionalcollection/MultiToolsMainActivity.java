/*
 * Opens the tool menu. A MultiToolsMainFragment is placed into the container only when the
 * launching intent carries a non-empty "id" extra, and it gets that id before the transaction
 * commits; otherwise the container stays empty.
 */
package com.ss.functionalcollection;

import android.content.Intent;
import android.os.Bundle;

import com.ss.functionalcollection.base.BaseActivity;

import java.util.Objects;

import util.StringUtils;

public class MultiToolsMainActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before initView, because the fragment transaction targets R.id.fragment in
    // this layout.
    setContentView(R.layout.activity_multi_main);
    initView();
  }

  private void initView() {
    Intent intent = getIntent();
    if(!Objects.isNull(intent)){
      String id = intent.getStringExtra("id");
      if(!StringUtils.isEmpty(id)) {
        MultiToolsMainFragment fragment = new MultiToolsMainFragment();
        // The id is set before commit so the fragment already holds it when its tiles are tapped.
        fragment.setSourceId(id);
        getSupportFragmentManager().beginTransaction()
              .replace(R.id.fragment, fragment)
              .commit();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
