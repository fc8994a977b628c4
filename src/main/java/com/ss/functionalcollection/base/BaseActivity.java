/*
 * Base for this module's activities. Each instance is registered with ActivityHolder in onCreate
 * and removed in onDestroy. finish applies a fade transition. Results for permission request code
 * 1 are routed to the empty allGranted or notGranted hooks, which subclasses override.
 */
package com.ss.functionalcollection.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ss.functionalcollection.R;

import app.common.ActivityHolder;

import app.permission.ToastUtil;

public class BaseActivity extends AppCompatActivity {

  /**
   * 跳转Activity动画的实现
   */

  @Override
  public void finish() {
    super.finish();
    // Called right after super.finish() so that the fade animations replace the default exit
    // transition.
    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration happens after super.onCreate and is paired with removeActivity in onDestroy.
    ActivityHolder.getInstance().addActivity(this,this.getClass());
  }

  /**
   * toast Message
   */
  public void showMessage(String msg) {
    ToastUtil.getInstance().showToast(msg,Toast.LENGTH_LONG);
  }

  //请求权限
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 1 is handled here; any other code falls to default and reaches no hook.
    switch(requestCode){
      case 1:
        // An empty grantResults array (a cancelled request) counts as not granted.
        boolean allGranted = grantResults.length > 0;
        // One denied entry is enough: for example, [GRANTED, DENIED] sets false and breaks, which
        // leads to notGranted.
        for(int result:grantResults){
          if(result!= PackageManager.PERMISSION_GRANTED){
            allGranted = false;
            break;
          }
        }
        if(allGranted){
          allGranted();
        }else{
          notGranted();
        }
        break;
      default:
        break;
    }
  }

  public void allGranted(){ }
  public void notGranted(){ }

  @Override
  public void onDestroy(){
    // The instance is removed before super.onDestroy, so the holder drops it while it is still in
    // its destroy callback.
    ActivityHolder.getInstance().removeActivity(this);
    super.onDestroy();
  }


  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
