/*
 * Shows a live camera preview in a SurfaceView under the protractor overlay. The camera is opened
 * on resume or when permission is granted. The preview starts once both camera and surface exist:
 * openCamera starts it if the surface came first, surfaceCreated otherwise. surfaceDestroyed
 * pauses the preview and onPause stops it, all on the shared CameraPreview instance.
 */
package com.ss.functionalcollection.views.protractor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityProtractorBinding;

import app.util.CameraPreview;

/**
 * Protractor: the camera preview (CameraPreview) under a protractor dial the user reads an angle
 * from.
 */
public class ProtractorActivity extends BaseActivity implements SurfaceHolder.Callback {
  public ActivityProtractorBinding binding;
  /**
   * Set only between surfaceCreated and surfaceDestroyed; null means there is no surface to draw
   * on yet.
   */
  public SurfaceHolder surfaceHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityProtractorBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.surfaceView.getHolder().addCallback(this);
    // Asks only when the permission is missing; the answer arrives in allGranted or notGranted,
    // which override BaseActivity.
    if (!isCameraGranted()) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }
  }

  public boolean isCameraGranted() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked again on every resume, so the camera reopens on return from the background only
    // while permission holds.
    if (isCameraGranted()) {
      openCamera();
    }
  }

  @Override
  public void allGranted() {
    openCamera();
  }

  @Override
  public void notGranted() {
    showMessage(getString(R.string.protractor_no_permission));
  }

  /**
   * Opens the camera once, and starts the preview if the surface is already there. CameraPreview's
   * flag is set when stopPreview has released the camera and cleared when one is opened.
   */
  public void openCamera() {
    CameraPreview preview = CameraPreview.getInstance();
    if (CameraPreview.camera == null || preview.isPreviewing()) {
      preview.openCamera(this);
      // On first start the surface may not exist yet, and then surfaceCreated starts the preview
      // instead.
      if (surfaceHolder != null) {
        preview.startPreview(this, surfaceHolder);
      }
    }
  }

  @Override
  public void surfaceCreated(@NonNull SurfaceHolder holder) {
    surfaceHolder = holder;
    CameraPreview.getInstance().startPreview(this, holder);
  }

  @Override
  public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    surfaceHolder = null;
    CameraPreview.getInstance().pausePreview();
  }

  @Override
  public void onPause() {
    CameraPreview.getInstance().stopPreview();
    super.onPause();
  }
}
