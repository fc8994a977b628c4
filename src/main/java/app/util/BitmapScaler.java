/*
 * Resizes a bitmap to an exact width and height through a scale matrix, reached through a lazily
 * made shared instance.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {
    public static BitmapScaler instance;

    public static BitmapScaler getInstance() {
        if (instance == null) {
            instance = new BitmapScaler();
        }
        return instance;
    }

    /**
     * 按比例缩放图片
     *
     * @param bitmap 原始图片
     * @return 新的bitmap
     */
    public Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The axes scale independently, so the aspect ratio is not kept. For example, 200x100 to
        // 100x100 gives sX 0.5 and sY 1.0.
        float sX = (float) newWidth / width;
        float sY = (float) newHeight / height;
        matrix.postScale(sX, sY);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
    }
}
