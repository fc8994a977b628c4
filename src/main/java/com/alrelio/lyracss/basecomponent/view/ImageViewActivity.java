/*
 * Full-screen image viewer. onCreate reads a file path from the filepath extra, loads it with
 * Glide into a PinchImageView, and closes on a tap on the image or on the back view. getImage is a
 * separate helper that decodes a file downsampled to about half the screen size and applies EXIF
 * rotation.
 */
package com.alrelio.lyracss.basecomponent.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alrelio.lyracss.basecomponent.R;
import com.alrelio.lyracss.basecomponent.databinding.ActivityImageViewBinding;
import com.bumptech.glide.Glide;

import app.theme.ThemeViewModel;

import java.io.IOException;

public class ImageViewActivity extends Activity {

    private ActivityImageViewBinding mBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view);
        mBinding.setViewModel(ThemeViewModel.Companion.getInstance());
        View back=findViewById(R.id.ib_back);
        // A missing extra gives null, which is passed to Glide as is.
        String filepath=getIntent().getStringExtra("filepath");
        PinchImageView piv=(PinchImageView)findViewById(R.id.image);
        Glide.with(this).load(filepath).into(piv);
        back.setOnClickListener(v -> finish());
        piv.setOnClickListener(v -> finish());
    }

    private Bitmap getImage(String srcPath){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image dimensions into options; no pixels are decoded.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(srcPath, options);

        int bitmapWidth=options.outWidth;
        int bitmapHeight=options.outHeight;
        int desiredWidth;
        int desiredHeight;

        // Landscape images target half the screen width and portrait ones half the height, keeping
        // the aspect ratio. For example, a 4000x3000 image on a 1080-wide screen gives a target of
        // 540x405.
        if(bitmapWidth>bitmapHeight){
            desiredWidth=getWindowManager().getDefaultDisplay().getWidth()/2;
            desiredHeight=desiredWidth*bitmapHeight/bitmapWidth;
        }else{
            desiredHeight=getWindowManager().getDefaultDisplay().getHeight()/2;
            desiredWidth=bitmapWidth*desiredHeight/bitmapHeight;
        }
        int scale=1;
        if(bitmapHeight>desiredHeight||bitmapWidth>desiredWidth){
            int halfHeight=bitmapHeight/2;
            int halfWidth=bitmapWidth/2;
            // Doubles scale while both halves still exceed the target, so each decoded side stays
            // at least the desired size. For the 4000x3000 example, the checks 1500>405 and
            // 2000>540 hold at scale 1 and at scale 2, so scale ends at 4 and the image decodes to
            // 1000x750.
            while(halfHeight/scale>desiredHeight&&halfWidth/scale>desiredWidth){
                scale*=2;
            }
        }
        try{
            options.inSampleSize=scale;
            options.inJustDecodeBounds=false;
            Matrix matrix = new Matrix();
            Bitmap mBitmap=BitmapFactory.decodeFile(srcPath, options);
            if(mBitmap!=null){
                ExifInterface exif = new ExifInterface(srcPath);
                // Only the 90 and 180 degree tags rotate. Any other value, including 270 and
                // mirrored tags, leaves the matrix as the identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                }
                return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
            }else{
                // A failed decode shows a toast and falls through to return null. An IOException
                // while reading EXIF also ends in null with no message.
                Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
            }
        }catch (IOException e){
        }
        return null;
    }
}
